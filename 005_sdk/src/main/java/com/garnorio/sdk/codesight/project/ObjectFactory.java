package com.garnorio.sdk.codesight.project;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     * com.garnorio.sdk.codesight.project
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CreateProjectResponse }
     */
    public CreateProjectResponse createCreateProjectResponse() {
        // Each no-argument method returns a fresh, unpopulated instance, and nothing is shared
        // between calls. A new bound type that should be reachable through this registry needs its
        // own method here. Each request and response type also has an overload of the same name
        // further down that wraps a value; the two are told apart only by their parameter lists.
        return new CreateProjectResponse();
    }

    /**
     * Create an instance of {@link CreateProject }
     */
    public CreateProject createCreateProject() {
        return new CreateProject();
    }

    /**
     * Create an instance of {@link SetProjectSearchAccess }
     */
    public SetProjectSearchAccess createSetProjectSearchAccess() {
        return new SetProjectSearchAccess();
    }

    /**
     * Create an instance of {@link UpdateProjectResponse }
     */
    public UpdateProjectResponse createUpdateProjectResponse() {
        return new UpdateProjectResponse();
    }

    /**
     * Create an instance of {@link RemoveProjectSearchPermissionResponse }
     */
    public RemoveProjectSearchPermissionResponse createRemoveProjectSearchPermissionResponse() {
        return new RemoveProjectSearchPermissionResponse();
    }

    /**
     * Create an instance of {@link SearchProjectsResponse }
     */
    public SearchProjectsResponse createSearchProjectsResponse() {
        return new SearchProjectsResponse();
    }

    /**
     * Create an instance of {@link UpdateProject }
     */
    public UpdateProject createUpdateProject() {
        return new UpdateProject();
    }

    /**
     * Create an instance of {@link DeleteProject }
     */
    public DeleteProject createDeleteProject() {
        return new DeleteProject();
    }

    /**
     * Create an instance of {@link GetProjectById }
     */
    public GetProjectById createGetProjectById() {
        return new GetProjectById();
    }

    /**
     * Create an instance of {@link GetProjectSearchPermission }
     */
    public GetProjectSearchPermission createGetProjectSearchPermission() {
        return new GetProjectSearchPermission();
    }

    /**
     * Create an instance of {@link AssignProjectSearchPermission }
     */
    public AssignProjectSearchPermission createAssignProjectSearchPermission() {
        return new AssignProjectSearchPermission();
    }

    /**
     * Create an instance of {@link SearchProjects }
     */
    public SearchProjects createSearchProjects() {
        return new SearchProjects();
    }

    /**
     * Create an instance of {@link GetProjectSearchPermissionResponse }
     */
    public GetProjectSearchPermissionResponse createGetProjectSearchPermissionResponse() {
        return new GetProjectSearchPermissionResponse();
    }

    /**
     * Create an instance of {@link RemoveProjectSearchPermission }
     */
    public RemoveProjectSearchPermission createRemoveProjectSearchPermission() {
        return new RemoveProjectSearchPermission();
    }

    /**
     * Create an instance of {@link GetProjectSearchAccess }
     */
    public GetProjectSearchAccess createGetProjectSearchAccess() {
        return new GetProjectSearchAccess();
    }

    /**
     * Create an instance of {@link GetProjectByIdResponse }
     */
    public GetProjectByIdResponse createGetProjectByIdResponse() {
        return new GetProjectByIdResponse();
    }

    /**
     * Create an instance of {@link GetProjectSearchAccessResponse }
     */
    public GetProjectSearchAccessResponse createGetProjectSearchAccessResponse() {
        return new GetProjectSearchAccessResponse();
    }

    /**
     * Create an instance of {@link DeleteProjectResponse }
     */
    public DeleteProjectResponse createDeleteProjectResponse() {
        return new DeleteProjectResponse();
    }

    /**
     * Create an instance of {@link AssignProjectSearchPermissionResponse }
     */
    public AssignProjectSearchPermissionResponse createAssignProjectSearchPermissionResponse() {
        return new AssignProjectSearchPermissionResponse();
    }

    /**
     * Create an instance of {@link SetProjectSearchAccessResponse }
     */
    public SetProjectSearchAccessResponse createSetProjectSearchAccessResponse() {
        return new SetProjectSearchAccessResponse();
    }

    /**
     * Create an instance of {@link ProjectPageFilter }
     */
    public ProjectPageFilter createProjectPageFilter() {
        // PageFilter is abstract and has no factory method, so ProjectPageFilter is the type to
        // create when a pageFilter is sent. It is also the type that searchProjects takes.
        return new ProjectPageFilter();
    }

    /**
     * Create an instance of {@link ProjectRequest }
     */
    public ProjectRequest createProjectRequest() {
        // ProjectRequest, ProjectUpdateRequest, Project and CodeLocation have no global element
        // declared in this registry. Marshalling one of them on its own as a document root
        // therefore needs a JAXBElement built by the caller.
        return new ProjectRequest();
    }

    /**
     * Create an instance of {@link UserRoleNamePair }
     */
    public UserRoleNamePair createUserRoleNamePair() {
        return new UserRoleNamePair();
    }

    /**
     * Create an instance of {@link CodeLocation }
     */
    public CodeLocation createCodeLocation() {
        return new CodeLocation();
    }

    /**
     * Create an instance of {@link ProjectUpdateRequest }
     */
    public ProjectUpdateRequest createProjectUpdateRequest() {
        return new ProjectUpdateRequest();
    }

    /**
     * Create an instance of {@link Project }
     */
    public Project createProject() {
        return new Project();
    }

    /**
     * Create an instance of {@link UserGroupRoleNamePair }
     */
    public UserGroupRoleNamePair createUserGroupRoleNamePair() {
        // ProjectApi's permission operations carry lists of AbstractUserRoleNamePair, which has no
        // factory method here. The pairs this registry can create are UserRoleNamePair and
        // UserGroupRoleNamePair.
        return new UserGroupRoleNamePair();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetProjectSearchAccess }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "setProjectSearchAccess")     public JAXBElement<SetProjectSearchAccess> createSetProjectSearchAccess(SetProjectSearchAccess
            value) {
        // Wraps the value in the global element setProjectSearchAccess; a non-null value marshals
        // as <setProjectSearchAccess
        // xmlns="urn:codesight.garnorio.com:sdk:v2.1:project">. The null scope argument
        // makes JAXBElement treat the element as globally scoped. A null value gives an element
        // reported as nil rather than an exception. Every element factory below follows the same
        // pattern, pairing one QName constant with one class.
        return new JAXBElement<SetProjectSearchAccess>(_SetProjectSearchAccess_QNAME, SetProjectSearchAccess.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateProject }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "createProject")     public JAXBElement<CreateProject> createCreateProject(CreateProject value) {
        return new JAXBElement<CreateProject>(_CreateProject_QNAME, CreateProject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateProjectResponse }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "createProjectResponse")     public JAXBElement<CreateProjectResponse> createCreateProjectResponse(CreateProjectResponse
            value) {
        return new JAXBElement<CreateProjectResponse>(_CreateProjectResponse_QNAME, CreateProjectResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteProject }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "deleteProject")     public JAXBElement<DeleteProject> createDeleteProject(DeleteProject value) {
        // Request and response elements come in pairs named X and XResponse. The void operations
        // such as deleteProject still need their response element declared, because the response
        // wrapper is exchanged even when it carries no value.
        return new JAXBElement<DeleteProject>(_DeleteProject_QNAME, DeleteProject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateProject }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "updateProject")     public JAXBElement<UpdateProject> createUpdateProject(UpdateProject value) {
        return new JAXBElement<UpdateProject>(_UpdateProject_QNAME, UpdateProject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateProjectResponse }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "updateProjectResponse")     public JAXBElement<UpdateProjectResponse> createUpdateProjectResponse(UpdateProjectResponse
            value) {
        return new JAXBElement<UpdateProjectResponse>(_UpdateProjectResponse_QNAME, UpdateProjectResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveProjectSearchPermissionResponse }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "removeProjectSearchPermissionResponse")     public JAXBElement<RemoveProjectSearchPermissionResponse> createRemoveProjectSearchPermissionResponse(RemoveProjectSearchPermissionResponse value) {
        return new JAXBElement<RemoveProjectSearchPermissionResponse>(_RemoveProjectSearchPermissionResponse_QNAME, RemoveProjectSearchPermissionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchProjectsResponse }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "searchProjectsResponse")     public JAXBElement<SearchProjectsResponse> createSearchProjectsResponse(SearchProjectsResponse
            value) {
        return new JAXBElement<SearchProjectsResponse>(_SearchProjectsResponse_QNAME, SearchProjectsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchProjects }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "searchProjects")     public JAXBElement<SearchProjects> createSearchProjects(SearchProjects value) {
        return new JAXBElement<SearchProjects>(_SearchProjects_QNAME, SearchProjects.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AssignProjectSearchPermission }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "assignProjectSearchPermission")     public JAXBElement<AssignProjectSearchPermission> createAssignProjectSearchPermission(AssignProjectSearchPermission
            value) {
        return new JAXBElement<AssignProjectSearchPermission>(_AssignProjectSearchPermission_QNAME, AssignProjectSearchPermission.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProjectSearchPermission }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "getProjectSearchPermission")     public JAXBElement<GetProjectSearchPermission> createGetProjectSearchPermission(GetProjectSearchPermission
            value) {
        return new JAXBElement<GetProjectSearchPermission>(_GetProjectSearchPermission_QNAME, GetProjectSearchPermission.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProjectById }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "getProjectById")     public JAXBElement<GetProjectById> createGetProjectById(GetProjectById value) {
        return new JAXBElement<GetProjectById>(_GetProjectById_QNAME, GetProjectById.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetProjectSearchAccessResponse }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "setProjectSearchAccessResponse")     public JAXBElement<SetProjectSearchAccessResponse> createSetProjectSearchAccessResponse(SetProjectSearchAccessResponse
            value) {
        return new JAXBElement<SetProjectSearchAccessResponse>(_SetProjectSearchAccessResponse_QNAME, SetProjectSearchAccessResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AssignProjectSearchPermissionResponse }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "assignProjectSearchPermissionResponse")     public JAXBElement<AssignProjectSearchPermissionResponse> createAssignProjectSearchPermissionResponse(AssignProjectSearchPermissionResponse value) {
        return new JAXBElement<AssignProjectSearchPermissionResponse>(_AssignProjectSearchPermissionResponse_QNAME, AssignProjectSearchPermissionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteProjectResponse }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "deleteProjectResponse")     public JAXBElement<DeleteProjectResponse> createDeleteProjectResponse(DeleteProjectResponse
            value) {
        return new JAXBElement<DeleteProjectResponse>(_DeleteProjectResponse_QNAME, DeleteProjectResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProjectSearchAccessResponse }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "getProjectSearchAccessResponse")     public JAXBElement<GetProjectSearchAccessResponse> createGetProjectSearchAccessResponse(GetProjectSearchAccessResponse value) {
        return new JAXBElement<GetProjectSearchAccessResponse>(_GetProjectSearchAccessResponse_QNAME, GetProjectSearchAccessResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProjectByIdResponse }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "getProjectByIdResponse")     public JAXBElement<GetProjectByIdResponse> createGetProjectByIdResponse(GetProjectByIdResponse
            value) {
        return new JAXBElement<GetProjectByIdResponse>(_GetProjectByIdResponse_QNAME, GetProjectByIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProjectSearchAccess }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "getProjectSearchAccess")     public JAXBElement<GetProjectSearchAccess> createGetProjectSearchAccess(GetProjectSearchAccess
            value) {
        return new JAXBElement<GetProjectSearchAccess>(_GetProjectSearchAccess_QNAME, GetProjectSearchAccess.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveProjectSearchPermission }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "removeProjectSearchPermission")     public JAXBElement<RemoveProjectSearchPermission> createRemoveProjectSearchPermission(RemoveProjectSearchPermission value) {
        return new JAXBElement<RemoveProjectSearchPermission>(_RemoveProjectSearchPermission_QNAME, RemoveProjectSearchPermission.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProjectSearchPermissionResponse }{@code >}
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", name = "getProjectSearchPermissionResponse")     public JAXBElement<GetProjectSearchPermissionResponse> createGetProjectSearchPermissionResponse(GetProjectSearchPermissionResponse value) {
        return new JAXBElement<GetProjectSearchPermissionResponse>(_GetProjectSearchPermissionResponse_QNAME, GetProjectSearchPermissionResponse.class, null, value);
    }

    private static final QName _SetProjectSearchAccess_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "setProjectSearchAccess");
    /**
     * All constants share the single project namespace URI. PageFilter is bound in the common
     * namespace instead, so no constant for it belongs here.
     */
    private static final QName _CreateProject_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "createProject");
    private static final QName _CreateProjectResponse_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "createProjectResponse");
    private static final QName _DeleteProject_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "deleteProject");
    private static final QName _UpdateProject_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "updateProject");
    private static final QName _UpdateProjectResponse_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "updateProjectResponse");
    private static final QName _RemoveProjectSearchPermissionResponse_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "removeProjectSearchPermissionResponse");
    private static final QName _SearchProjectsResponse_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "searchProjectsResponse");
    private static final QName _SearchProjects_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "searchProjects");
    private static final QName _AssignProjectSearchPermission_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "assignProjectSearchPermission");
    private static final QName _GetProjectSearchPermission_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "getProjectSearchPermission");
    private static final QName _GetProjectById_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "getProjectById");
    private static final QName _SetProjectSearchAccessResponse_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "setProjectSearchAccessResponse");
    private static final QName _AssignProjectSearchPermissionResponse_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "assignProjectSearchPermissionResponse");
    private static final QName _DeleteProjectResponse_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "deleteProjectResponse");
    private static final QName _GetProjectSearchAccessResponse_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "getProjectSearchAccessResponse");
    private static final QName _GetProjectByIdResponse_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "getProjectByIdResponse");
    private static final QName _GetProjectSearchAccess_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "getProjectSearchAccess");
    private static final QName _RemoveProjectSearchPermission_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "removeProjectSearchPermission");
    private static final QName _GetProjectSearchPermissionResponse_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project", "getProjectSearchPermissionResponse");
}
