/*
 * Test double for the categorization SOAP interface that answers calls from results prepared in
 * advance instead of contacting a server. Each operation has a prepare method that hands
 * addSimulatedResult the operation name, an argument array and the value to return. The matching
 * interface method passes the same name and an argument array built in the same order to
 * simulateCall, then casts what comes back. A test therefore calls a prepare method before the
 * operation it covers. Operations without a return value record the string "void" as their result,
 * and their overloads taking an Exception record that exception in its place.
 */
package com.galroto.ce.soap60.webservices.categorization;

import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapList;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * Storing and looking up results is left to the inherited addSimulatedResult and simulateCall; the
 * constructor only forwards the server URL to the base class.
 */
public class CategorizationAppSoapMockStub extends ClientSoapMockStub implements
        ICategorizationAppSoap {

    public CategorizationAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * The returnValue should be a Boolean, because isCategorizationEnabled casts the simulated
     * result to Boolean and unboxes it.
     */
    public void prepareIsCategorizationEnabled(String sessionId,
            Object returnValue) {
        addSimulatedResult("isCategorizationEnabled", new Object[] { sessionId },
                returnValue);
    }

    @Override
    public boolean isCategorizationEnabled(String sessionId) throws RemoteException {
        Object result = simulateCall("isCategorizationEnabled",
                new Object[] { sessionId });
        // A null result throws NullPointerException on unboxing, and a result of any other type
        // throws ClassCastException.
        return ((Boolean) result).booleanValue();
    }

    public void prepareCreateCategory(String sessionId, String parentId,
            String title, String description, Object returnValue) {
        // The argument order here (session, parent, title, description) must stay the same as in
        // createCategory so that both build the same array.
        addSimulatedResult("createCategory", new Object[] { sessionId,
                parentId, title, description }, returnValue);
    }

    @Override
    public CategorySoapDO createCategory(String sessionId, String parentId,
            String title, String description) throws RemoteException {
        Object result = simulateCall("createCategory", new Object[] { sessionId,
                parentId, title, description });
        // A prepared null passes the cast and is returned as null; a result of any other type than
        // CategorySoapDO throws ClassCastException.
        return (CategorySoapDO) result;
    }

    public void prepareGetCategoryData(String sessionId, String categoryId,
            Object returnValue) {
        addSimulatedResult("getCategoryData", new Object[] { sessionId, categoryId },
                returnValue);
    }
    
    @Override
    public CategorySoapDO getCategoryData(String sessionId, String categoryId)
            throws RemoteException {
        Object result = simulateCall("getCategoryData", new Object[] { sessionId,
                categoryId });
        return (CategorySoapDO) result;
    }
    
    public void prepareGetRootCategoryData(String sessionId, Object returnValue) {
        addSimulatedResult("getRootCategoryData",
                new Object[] { sessionId }, returnValue);
    }
    
    @Override
    public CategorySoapDO getRootCategoryData(String sessionId) throws RemoteException {
        Object result = simulateCall("getRootCategoryData", new Object[] { sessionId });
        return (CategorySoapDO) result;
    }

    /**
     * Records the marker string "void" as the result; setCategoryData treats exactly this value as
     * success.
     */
    public void prepareSetCategoryData(String sessionId, CategorySoapDO categoryData) {
        String returnValue = "void";
        addSimulatedResult("setCategoryData", new Object[] { sessionId, categoryData },
                returnValue);
    }

    /**
     * Records the exception as the result for this name and these arguments, in place of the
     * "void" marker.
     */
    public void prepareSetCategoryData(String sessionId, CategorySoapDO categoryData,
            Exception exception) {
        addSimulatedResult("setCategoryData", new Object[] { sessionId, categoryData },
                exception);
    }

    @Override
    public void setCategoryData(String sessionId, CategorySoapDO categoryData)
            throws RemoteException {
        Object result = simulateCall("setCategoryData", new Object[] { sessionId,
                categoryData });
        // Any result other than the "void" marker, null included, ends in a StubNotFoundException
        // carrying the operation name; a prepared success returns normally.
        if (!"void".equals(result))
            throw new StubNotFoundException("setCategoryData");
    }

    public void prepareDeleteCategory(String sessionId, String categoryId) {
        String returnValue = "void";
        addSimulatedResult("deleteCategory", new Object[] { sessionId, categoryId },
                returnValue);
    }

    public void prepareDeleteCategory(String sessionId, String categoryId,
            Exception exception) {
        addSimulatedResult("deleteCategory", new Object[] { sessionId, categoryId },
                exception);
    }

    @Override
    public void deleteCategory(String sessionId, String categoryId) throws RemoteException {
        Object result = simulateCall("deleteCategory", new Object[] { sessionId,
                categoryId });
        // Same check as in setCategoryData: only the "void" marker counts as success, anything
        // else throws StubNotFoundException("deleteCategory").
        if (!"void".equals(result))
            throw new StubNotFoundException("deleteCategory");
    }
    
    public void prepareGetAllCategories(String sessionId, Object returnValue) {
        addSimulatedResult("getAllCategories", new Object[] { sessionId
                }, returnValue);
    }
    
    @Override
    public CategorySoapList getAllCategories(String sessionId) throws RemoteException {
        Object result = simulateCall("getAllCategories", new Object[] { sessionId });
        return (CategorySoapList) result;
    }
    
    public void prepareGetSubcategories(String sessionId, String categoryId,
            boolean recursive, Object returnValue) {
        // The flag is boxed with Boolean.valueOf here and in getSubcategories, so both argument
        // arrays hold a Boolean in the third position.
        addSimulatedResult("getSubcategories", new Object[] { sessionId, categoryId,
                Boolean.valueOf(recursive) }, returnValue);
    }
    
    @Override
    public CategorySoapList getSubcategories(String sessionId, String categoryId, boolean recursive)
            throws RemoteException {
        Object result = simulateCall("getSubcategories", new Object[] { sessionId, categoryId,
                Boolean.valueOf(recursive) });
        return (CategorySoapList) result;
    }

    public void prepareMoveCategory(String sessionId, String categoryId, String dstCategoryId) {
        String returnValue = "void";
        addSimulatedResult("moveCategory", new Object[] { sessionId, categoryId,
                dstCategoryId }, returnValue);
    }

    public void prepareMoveCategory(String sessionId, String categoryId, String dstCategoryId,
            Exception exception) {
        addSimulatedResult("moveCategory", new Object[] { sessionId, categoryId,
                dstCategoryId }, exception);
    }

    @Override
    public void moveCategory(String sessionId, String categoryId, String dstCategoryId)
            throws RemoteException {
        Object result = simulateCall("moveCategory", new Object[] { sessionId, categoryId,
                dstCategoryId });
        // Only the "void" marker recorded by the two-ID prepareMoveCategory lets the move return
        // normally.
        if (!"void".equals(result))
            throw new StubNotFoundException("moveCategory");
    }
    
    public void prepareAddProjectToCategory(String sessionId, String projectId,
            String categoryId) {
        String returnValue = "void";
        addSimulatedResult("addProjectToCategory", new Object[] { sessionId,
                projectId, categoryId }, returnValue);
    }

    public void prepareAddProjectToCategory(String sessionId, String projectId, 
            String categoryId, Exception exception) {
        addSimulatedResult("addProjectToCategory", new Object[] { sessionId,
                projectId, categoryId }, exception);
    }

    @Override
    public void addProjectToCategory(String sessionId, String projectId, String categoryId) 
            throws RemoteException {
        Object result = simulateCall("addProjectToCategory", new Object[] { sessionId, 
                projectId, categoryId });
        // A result other than "void" throws StubNotFoundException naming addProjectToCategory.
        if (!"void".equals(result))
            throw new StubNotFoundException("addProjectToCategory");
    }
    
    public void prepareRemoveProjectFromCategory(String sessionId, String projectId,
            String categoryId) {
        String returnValue = "void";
        addSimulatedResult("removeProjectFromCategory", new Object[] { sessionId,
                projectId, categoryId }, returnValue);
    }

    public void prepareRemoveProjectFromCategory(String sessionId, String projectId, 
            String categoryId, Exception exception) {
        addSimulatedResult("removeProjectFromCategory", new Object[] { sessionId,
                projectId, categoryId }, exception);
    }

    @Override
    public void removeProjectFromCategory(String sessionId, String projectId, String categoryId)
            throws RemoteException {
        Object result = simulateCall("removeProjectFromCategory", new Object[] { sessionId, 
                projectId, categoryId });
        // A result other than "void" throws StubNotFoundException naming
        // removeProjectFromCategory.
        if (!"void".equals(result))
            throw new StubNotFoundException("removeProjectFromCategory");
    }
    
    public void prepareGetProjectCategories(String sessionId, String projectId,
            Object returnValue) {
        addSimulatedResult("getProjectCategories", new Object[] { sessionId,
                projectId }, returnValue);
    }
    
    @Override
    public CategorySoapList getProjectCategories(String sessionId, String projectId)
            throws RemoteException {
        Object result = simulateCall("getProjectCategories", new Object[] { sessionId, 
                projectId });
        return (CategorySoapList) result;
    }
    
    public void prepareGetCategoryProjects(String sessionId, String categoryId,
            boolean includeSubcategories, Object returnValue) {
        // As with getSubcategories, the includeSubcategories flag is boxed so that the prepared
        // array and the array in getCategoryProjects match element by element.
        addSimulatedResult("getCategoryProjects", new Object[] { sessionId,
                categoryId, Boolean.valueOf(includeSubcategories) }, returnValue);
    }
    
    @Override
    public ProjectSoapList getCategoryProjects(String sessionId, String categoryId,
            boolean includeSubcategories) throws RemoteException {
        Object result = simulateCall("getCategoryProjects", new Object[] { sessionId, 
                categoryId, Boolean.valueOf(includeSubcategories) });
        // The result is cast to ProjectSoapList from the cemain package, so the prepared value
        // must be of that type or null.
        return (ProjectSoapList) result;
    }
    
    public void prepareGetUncategorizedProjects(String sessionId, Object returnValue) {
        addSimulatedResult("getUncategorizedProjects", new Object[] { sessionId },
                returnValue);
    }
    
    @Override
    public ProjectSoapList getUncategorizedProjects(String sessionId) throws RemoteException {
        Object result = simulateCall("getUncategorizedProjects", new Object[] { sessionId });
        // A prepared null comes back as null; any other type than ProjectSoapList throws
        // ClassCastException.
        return (ProjectSoapList) result;
    }

}
