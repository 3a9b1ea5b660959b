// Stand-in for the code-search server that 005_sdk's clients call: the ProjectApi operations.
package com.galroto.stubs.codesearch;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.ws.Provider;
import javax.xml.ws.Service;
import javax.xml.ws.ServiceMode;
import javax.xml.ws.WebServiceProvider;

import org.w3c.dom.Element;

/**
 * Answers the document/literal wrapped requests of ProjectApi (see 005_sdk's projectApi.wsdl).
 */
@WebServiceProvider(serviceName = "ProjectApiService", portName = "ProjectApiPort",
        targetNamespace = ProjectEndpoint.NS)
@ServiceMode(Service.Mode.PAYLOAD)
public class ProjectEndpoint implements Provider<Source> {

    static final String NS = "urn:codesight.garnorio.com:sdk:v2.1:project";

    private final ProjectStore store;

    public ProjectEndpoint(ProjectStore store) {
        this.store = store;
    }

    @Override
    public Source invoke(Source request) {
        try {
            Element in = Xml.element(request);
            String operation = in.getLocalName();
            Element out = Xml.wrapper(NS, operation + "Response");
            switch (operation) {
                case "createProject":
                    Element projectRequest = Xml.child(in, "projectRequest");
                    if (projectRequest == null) {
                        throw Xml.fault("NO_PROJECT_REQUEST", "No project request given");
                    }
                    Xml.add(out, "return", store.create(Xml.text(projectRequest, "projectName"), codeLocations(projectRequest)));
                    break;
                case "updateProject":
                    Element update = Xml.child(in, "projectUpdateRequest");
                    if (update == null) {
                        throw Xml.fault("NO_PROJECT_REQUEST", "No project request given");
                    }
                    store.update(Xml.longValue(update, "projectId"), Xml.text(update, "projectName"), codeLocations(update));
                    break;
                case "deleteProject":
                    store.delete(Xml.longValue(in, "projectId"));
                    break;
                case "getProjectById":
                    writeProject(Xml.add(out, "return"), store.get(Xml.longValue(in, "projectId")));
                    break;
                case "searchProjects":
                    searchProjects(in, out);
                    break;
                case "getProjectSearchAccess":
                    getProjectSearchAccess(in, out);
                    break;
                case "setProjectSearchAccess":
                    setProjectSearchAccess(in, out);
                    break;
                case "getProjectSearchPermission":
                    for (String[] pair : store.get(Xml.longValue(in, "projectId")).permissions) {
                        Element entry = Xml.add(out, "return");
                        entry.setAttributeNS(Xml.XSI_NS, "xsi:type", "ns:" + pair[0]);
                        Xml.add(entry, "projectRoleName", pair[2]);
                        Xml.add(entry, "userRoleNamePair".equals(pair[0]) ? "userName" : "userGroupName", pair[1]);
                    }
                    break;
                case "assignProjectSearchPermission":
                case "removeProjectSearchPermission":
                    changePermissions(in, operation.startsWith("assign"));
                    break;
                default:
                    throw Xml.fault("UNKNOWN_ERROR", "Unknown operation " + operation);
            }
            return new DOMSource(out.getOwnerDocument());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw Xml.fault("UNEXPECTED_EXCEPTION_ERROR", String.valueOf(e));
        }
    }

    private static List<Map<String, String>> codeLocations(Element request) {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (Element element : Xml.children(request, "codeLocations")) {
            Map<String, String> location = new LinkedHashMap<String, String>();
            for (String field : ProjectStore.CODE_LOCATION_FIELDS) {
                location.put(field, Xml.text(element, field));
            }
            list.add(location);
        }
        return list;
    }

    /** Writes a project as the SDK's Project bean; passwords are not given back. */
    private static void writeProject(Element target, ProjectStore.Project project) {
        Xml.add(target, "projectName", project.name);
        for (Map<String, String> location : project.codeLocations) {
            Element element = Xml.add(target, "codeLocations");
            for (String field : ProjectStore.CODE_LOCATION_FIELDS) {
                if (!"password".equals(field)) {
                    Xml.add(element, field, location.get(field));
                }
            }
        }
        Xml.add(target, "projectId", project.id);
        Xml.add(target, "status", project.status);
    }

    /** The projects whose name contains the term; the page filter is not applied. */
    private void searchProjects(Element in, Element out) {
        String term = Xml.text(in, "searchTerm");
        if (term == null) {
            throw Xml.fault("NO_SEARCH_TERM", "No search term given");
        }
        for (ProjectStore.Project project : store.findByName(term)) {
            writeProject(Xml.add(out, "return"), project);
        }
    }

    /** Declares no fault: an unknown project gives an empty answer. */
    private void getProjectSearchAccess(Element in, Element out) {
        ProjectStore.Project project = store.find(Xml.longValue(in, "arg0"));
        if (project != null) {
            Xml.add(out, "return", project.searchAccess);
        }
    }

    private void setProjectSearchAccess(Element in, Element out) {
        String access = Xml.text(in, "searchAccessType");
        if (access == null) {
            throw Xml.fault("NO_SEARCH_ACCESS_TYPE", "No search access type given");
        }
        Long id = Xml.longValue(in, "projectId");
        ProjectStore.Project project = store.find(id);
        if (project == null) {
            throw Xml.fault("PROJECT_NOT_EXISTS_TO_SET_SEARCHACCESS", "No project with id " + id);
        }
        project.searchAccess = access;
        Xml.add(out, "return", "true");
    }

    private void changePermissions(Element in, boolean assign) {
        ProjectStore.Project project = store.get(Xml.longValue(in, "projectId"));
        List<Element> pairs = Xml.children(in, "userRoleNameList");
        if (pairs.isEmpty()) {
            throw Xml.fault("USER_ROLE_LIST_EMPTY", "No user and role pairs given");
        }
        for (Element element : pairs) {
            String xsiType = element.getAttributeNS(Xml.XSI_NS, "type");
            String type = xsiType.substring(xsiType.indexOf(':') + 1);
            String name = Xml.text(element, "userRoleNamePair".equals(type) ? "userName" : "userGroupName");
            String role = Xml.text(element, "projectRoleName");
            synchronized (store) {
                project.permissions.removeIf(p -> p[0].equals(type) && Objects.equals(p[1], name) && Objects.equals(p[2], role));
                if (assign) {
                    project.permissions.add(new String[] { type, name, role });
                }
            }
        }
    }
}
