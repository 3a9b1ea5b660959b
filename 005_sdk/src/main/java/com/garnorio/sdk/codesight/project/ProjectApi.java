package com.garnorio.sdk.codesight.project;

import com.garnorio.sdk.fault.SdkFault;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Operations to create, delete, update and query information associated to projects
 */
@WebService(targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "ProjectApi")
@XmlSeeAlso({
    com.garnorio.sdk.fault.ObjectFactory.class,
    ObjectFactory.class
})
public interface ProjectApi {


    /**
     * Removes search permission for users on the project with id passed in.
     * 
     * @param projectId
     * @param userRoleNameList
     * @throws SdkFault
     */
    @RequestWrapper(localName = "removeProjectSearchPermission", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.RemoveProjectSearchPermission")
    @WebMethod
    @ResponseWrapper(localName = "removeProjectSearchPermissionResponse", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.RemoveProjectSearchPermissionResponse")
    public void removeProjectSearchPermission(
        @WebParam(name = "projectId", targetNamespace = "")
        Long projectId,
        @WebParam(name = "userRoleNameList", targetNamespace = "")
        List<AbstractUserRoleNamePair> userRoleNameList)
        throws SdkFault
    ;

    /**
     * Deletes a specific project.
     * 
     * @param projectId
     * @throws SdkFault
     */
    @RequestWrapper(localName = "deleteProject", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.DeleteProject")
    @WebMethod
    @ResponseWrapper(localName = "deleteProjectResponse", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.DeleteProjectResponse")
    public void deleteProject(
        @WebParam(name = "projectId", targetNamespace = "")
        Long projectId)
        throws SdkFault
    ;

    /**
     * Creates a new project.
     * 
     * @param projectRequest
     * @return
     *         the id of the newly created project
     * @throws SdkFault
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createProject", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.CreateProject")
    @WebMethod
    @ResponseWrapper(localName = "createProjectResponse", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.CreateProjectResponse")
    public Long createProject(
        @WebParam(name = "projectRequest", targetNamespace = "")
        ProjectRequest projectRequest)
        throws SdkFault
    ;

    /**
     * Searches for projects matching a search term.
     * 
     * @param searchTerm
     * @param pageFilter
     * @return
     *         the list of Project
     * @throws SdkFault
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "searchProjects", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.SearchProjects")
    @WebMethod
    @ResponseWrapper(localName = "searchProjectsResponse", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.SearchProjectsResponse")
    public List<Project> searchProjects(
        @WebParam(name = "searchTerm", targetNamespace = "")
        String searchTerm,
        @WebParam(name = "pageFilter", targetNamespace = "")
        ProjectPageFilter pageFilter)
        throws SdkFault
    ;

    /**
     * Assigns search permission on a project to users.
     * 
     * @param projectId
     * @param userRoleNameList
     * @throws SdkFault
     */
    @RequestWrapper(localName = "assignProjectSearchPermission", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.AssignProjectSearchPermission")
    @WebMethod
    @ResponseWrapper(localName = "assignProjectSearchPermissionResponse", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.AssignProjectSearchPermissionResponse")
    public void assignProjectSearchPermission(
        @WebParam(name = "projectId", targetNamespace = "")
        Long projectId,
        @WebParam(name = "userRoleNameList", targetNamespace = "")
        List<AbstractUserRoleNamePair> userRoleNameList)
        throws SdkFault
    ;

    /**
     * Get the search access type of a specific project.
     * 
     * @param projectId
     * @return
     *         the searchAccess type of project
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getProjectSearchAccess", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.GetProjectSearchAccess")
    @WebMethod
    @ResponseWrapper(localName = "getProjectSearchAccessResponse", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.GetProjectSearchAccessResponse")
    public SearchAccessType getProjectSearchAccess(
        @WebParam(name = "arg0", targetNamespace = "")
        Long projectId);

    /**
     * Change the search access type of a specific project.
     * 
     * @param projectId
     * @param searchAccessType
     * @return
     *         true if the change succeeds
     * @throws SdkFault
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "setProjectSearchAccess", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.SetProjectSearchAccess")
    @WebMethod
    @ResponseWrapper(localName = "setProjectSearchAccessResponse", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.SetProjectSearchAccessResponse")
    public boolean setProjectSearchAccess(
        @WebParam(name = "projectId", targetNamespace = "")
        Long projectId,
        @WebParam(name = "searchAccessType", targetNamespace = "")
        SearchAccessType searchAccessType)
        throws SdkFault
    ;

    /**
     * Updates an existing project.
     * 
     * @param projectUpdateRequest
     * @throws SdkFault
     */
    @RequestWrapper(localName = "updateProject", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.UpdateProject")
    @WebMethod
    @ResponseWrapper(localName = "updateProjectResponse", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.UpdateProjectResponse")
    public void updateProject(
        @WebParam(name = "projectUpdateRequest", targetNamespace = "")
        ProjectUpdateRequest projectUpdateRequest)
        throws SdkFault
    ;

    /**
     * Get permissions for a specific project.
     * 
     * @param projectId
     * @return
     *         the list of abstract user role name pair
     * @throws SdkFault
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getProjectSearchPermission", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.GetProjectSearchPermission")
    @WebMethod
    @ResponseWrapper(localName = "getProjectSearchPermissionResponse", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.GetProjectSearchPermissionResponse")
    public List<AbstractUserRoleNamePair> getProjectSearchPermission(
        @WebParam(name = "projectId", targetNamespace = "")
        Long projectId)
        throws SdkFault
    ;

    /**
     * Retrieve a specific project by id.
     * 
     * @param projectId
     * @return
     *         the Project
     * @throws SdkFault
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getProjectById", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.GetProjectById")
    @WebMethod
    @ResponseWrapper(localName = "getProjectByIdResponse", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:project", className = "com.garnorio.sdk.codesight.project.GetProjectByIdResponse")
    public Project getProjectById(
        @WebParam(name = "projectId", targetNamespace = "")
        Long projectId)
        throws SdkFault
    ;

}
