/*
 * Calls each ProjectApi operation once against the project web service from the command line. main
 * resolves a WSDL URL, builds ProjectApiService with it, takes one ProjectApiPort proxy and
 * invokes ten operations in a fixed order, each in its own block. Every argument is null except an
 * empty search term. Nine of the blocks catch SdkFault, print it and move on, so one failing call
 * does not stop the rest; main then exits with status 0.
 */
package com.garnorio.sdk.codesight.project;

import com.garnorio.sdk.fault.SdkFault;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.xml.namespace.QName;

public final class ProjectApi_ProjectApiPort_Client {

    /**
     * Has the same namespace and local part as ProjectApiService.SERVICE, so the lookup matches
     * the service the default constructor would use.
     */
    private static final QName SERVICE_NAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:project",
            "ProjectApiService");

    private ProjectApi_ProjectApiPort_Client() {
    }

    public static void main(String args[]) throws java.lang.Exception {
        // Starts from the WSDL fixed in ProjectApiService; this value is kept when no argument is
        // given or the argument cannot be turned into a URL.
        URL wsdlURL = ProjectApiService.WSDL_LOCATION;
        if (args.length > 0 && args[0] != null && !"".equals(args[0])) {
            File wsdlFile = new File(args[0]);
            try {
                // An existing file path wins: an args[0] naming a local projectApi.wsdl that
                // exists becomes a file: URL, while any other string is parsed as a URL itself.
                if (wsdlFile.exists()) {
                    wsdlURL = wsdlFile.toURI().toURL();
                } else {
                    wsdlURL = new URL(args[0]);
                }
            } catch (MalformedURLException e) {
                // A malformed URL is only printed, and wsdlURL keeps its earlier value, so the run
                // goes on with the default WSDL.
                e.printStackTrace();
            }
        }

        ProjectApiService ss = new ProjectApiService(wsdlURL, SERVICE_NAME);
        // One proxy serves every call below, so all operations share its endpoint and settings.
        ProjectApi port = ss.getProjectApiPort();

        {
            System.out.println("Invoking removeProjectSearchPermission...");
            java.lang.Long _removeProjectSearchPermission_arg0 = null;
            java.util.List<com.garnorio.sdk.codesight.project.AbstractUserRoleNamePair> _removeProjectSearchPermission_arg1 = null;
            try {
                // Both the project id and the user/role list are null, so the outcome depends on
                // how the server treats missing input; an SdkFault is printed and the next block
                // still runs.
                port.removeProjectSearchPermission(_removeProjectSearchPermission_arg0,
                        _removeProjectSearchPermission_arg1);

            } catch (SdkFault e) {
                System.out.println("Expected exception: SdkFault has occurred.");
                System.out.println(e.toString());
            }

        }
        {
            System.out.println("Invoking deleteProject...");
            java.lang.Long _deleteProject_arg0 = null;
            try {
                port.deleteProject(_deleteProject_arg0);

            } catch (SdkFault e) {
                System.out.println("Expected exception: SdkFault has occurred.");
                System.out.println(e.toString());
            }

        }
        {
            System.out.println("Invoking createProject...");
            com.garnorio.sdk.codesight.project.ProjectRequest _createProject_arg0 = null;
            try {
                java.lang.Long _createProject__return = port.createProject(_createProject_arg0);
                // String concatenation prints a null result as the text null rather than throwing.
                System.out.println("createProject.result=" + _createProject__return);

            } catch (SdkFault e) {
                System.out.println("Expected exception: SdkFault has occurred.");
                System.out.println(e.toString());
            }

        }
        {
            System.out.println("Invoking searchProjects...");
            // Sends an empty search term with no page filter, so neither a sort column nor paging
            // values go to the server.
            java.lang.String _searchProjects_arg0 = "";
            com.garnorio.sdk.codesight.project.ProjectPageFilter _searchProjects_arg1 = null;
            try {
                java.util.List<com.garnorio.sdk.codesight.project.Project> _searchProjects__return = port
                        .searchProjects(_searchProjects_arg0, _searchProjects_arg1);
                System.out.println("searchProjects.result=" + _searchProjects__return);

            } catch (SdkFault e) {
                System.out.println("Expected exception: SdkFault has occurred.");
                System.out.println(e.toString());
            }

        }
        {
            System.out.println("Invoking assignProjectSearchPermission...");
            java.lang.Long _assignProjectSearchPermission_arg0 = null;
            java.util.List<com.garnorio.sdk.codesight.project.AbstractUserRoleNamePair> _assignProjectSearchPermission_arg1 = null;
            try {
                port.assignProjectSearchPermission(_assignProjectSearchPermission_arg0,
                        _assignProjectSearchPermission_arg1);

            } catch (SdkFault e) {
                System.out.println("Expected exception: SdkFault has occurred.");
                System.out.println(e.toString());
            }

        }
        {
            System.out.println("Invoking getProjectSearchAccess...");
            java.lang.Long _getProjectSearchAccess_arg0 = null;
            // Unlike the other blocks, this call has no try/catch, so any exception thrown here
            // leaves main, skipping the remaining calls and System.exit(0).
            com.garnorio.sdk.codesight.project.SearchAccessType _getProjectSearchAccess__return = port
                    .getProjectSearchAccess(_getProjectSearchAccess_arg0);
            System.out.println("getProjectSearchAccess.result=" + _getProjectSearchAccess__return);

        }
        {
            System.out.println("Invoking setProjectSearchAccess...");
            java.lang.Long _setProjectSearchAccess_arg0 = null;
            com.garnorio.sdk.codesight.project.SearchAccessType _setProjectSearchAccess_arg1 = null;
            try {
                // The result is a primitive boolean, so this line cannot print null.
                boolean _setProjectSearchAccess__return = port.setProjectSearchAccess(_setProjectSearchAccess_arg0,
                        _setProjectSearchAccess_arg1);
                System.out.println("setProjectSearchAccess.result=" + _setProjectSearchAccess__return);

            } catch (SdkFault e) {
                System.out.println("Expected exception: SdkFault has occurred.");
                System.out.println(e.toString());
            }

        }
        {
            System.out.println("Invoking updateProject...");
            com.garnorio.sdk.codesight.project.ProjectUpdateRequest _updateProject_arg0 = null;
            try {
                port.updateProject(_updateProject_arg0);

            } catch (SdkFault e) {
                System.out.println("Expected exception: SdkFault has occurred.");
                System.out.println(e.toString());
            }

        }
        {
            System.out.println("Invoking getProjectSearchPermission...");
            java.lang.Long _getProjectSearchPermission_arg0 = null;
            try {
                java.util.List<com.garnorio.sdk.codesight.project.AbstractUserRoleNamePair> _getProjectSearchPermission__return = port
                        .getProjectSearchPermission(_getProjectSearchPermission_arg0);
                System.out.println("getProjectSearchPermission.result=" + _getProjectSearchPermission__return);

            } catch (SdkFault e) {
                System.out.println("Expected exception: SdkFault has occurred.");
                System.out.println(e.toString());
            }

        }
        {
            System.out.println("Invoking getProjectById...");
            java.lang.Long _getProjectById_arg0 = null;
            try {
                com.garnorio.sdk.codesight.project.Project _getProjectById__return = port
                        .getProjectById(_getProjectById_arg0);
                System.out.println("getProjectById.result=" + _getProjectById__return);

            } catch (SdkFault e) {
                System.out.println("Expected exception: SdkFault has occurred.");
                System.out.println(e.toString());
            }

        }

        // Ends the JVM with status 0 even if the web service runtime left non-daemon threads
        // running.
        System.exit(0);
    }

}
