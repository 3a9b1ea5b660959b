package com.galroto.ce.soap60.webservices.categorization;

import com.galroto.ce.soap60.webservices.cemain.ProjectSoapList;

/**
 * The CategorizationApp Soap Interface which lists the services provided by the
 * CategorizationApp.
 */

public interface ICategorizationAppSoap  {
    // Method to determine if the categorization features are enabled
    public boolean isCategorizationEnabled(String sessionId)
            throws java.rmi.RemoteException;

    // Method to create a category
    public CategorySoapDO createCategory(String sessionId, String parentId,
            String title, String description) throws java.rmi.RemoteException;

    // Method to retrieve a category
    public CategorySoapDO getCategoryData(String sessionId,
            String categoryId) throws java.rmi.RemoteException;

    // This method returns the root category
    public CategorySoapDO getRootCategoryData(String sessionId)
            throws java.rmi.RemoteException;

    // Method to update a category
    public void setCategoryData(String sessionId,
            CategorySoapDO categoryData) throws java.rmi.RemoteException;

    // Method to delete a category
    public void deleteCategory(String sessionId, String categoryId)
            throws java.rmi.RemoteException;

    // Utility method to retrieve a list of all categories
    public CategorySoapList getAllCategories(String sessionId)
            throws java.rmi.RemoteException;

    // Utility method to retrieve a list of subcategories of a category
    // Indicate if you would also like to walk the tree recursively.
    public CategorySoapList getSubcategories(String sessionId, String categoryId,
            boolean recursive) throws java.rmi.RemoteException;

    // Utility method to move the category
    public void moveCategory(String sessionId, String categoryId,
            String dstCategoryId) throws java.rmi.RemoteException;

    // Add a project to a category
    public void addProjectToCategory(String sessionId, String projectId,
            String categoryId) throws java.rmi.RemoteException;

    // Remove a project from a category
    public void removeProjectFromCategory(String sessionId, String projectId,
            String categoryId) throws java.rmi.RemoteException;

    // Utility method to retrieve a list of all categories for a project
    public CategorySoapList getProjectCategories(String sessionId,
            String projectId) throws java.rmi.RemoteException;

    // Utility method to retrieve a list of all projects for category
    // includeSubcategories indicates if you would also like projects
    // for all categories down the tree
    public ProjectSoapList getCategoryProjects(String sessionId, String categoryId,
            boolean includeSubcategories) throws java.rmi.RemoteException;

    // Utility method to retrieve a list of uncategorized projects
    public ProjectSoapList getUncategorizedProjects(String sessionId)
            throws java.rmi.RemoteException;
}
