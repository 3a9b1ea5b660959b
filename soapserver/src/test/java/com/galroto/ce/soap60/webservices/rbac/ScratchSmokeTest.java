package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.webservices.BehindLicence;
import com.galroto.ce.soap60.webservices.cemain.GalroToSoap;
import com.galroto.ce.soap60.webservices.taskmgr.TaskAppSoap;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;
import org.junit.Test;

public class ScratchSmokeTest {
    private final RbacAppSoap soap = new RbacAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean t) throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };
    private final TaskAppSoap task = new TaskAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean t) throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };
    private final GalroToSoap core = new GalroToSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean t) throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
        @Override
        protected void verifyLicense(String oAuthToken) {
        }
    };

    @Test
    public void smoke() throws Exception {
        String token = BehindLicence.adminToken();
        String name = "smoke" + System.nanoTime();
        String p = core.createProject(token, name, "S " + name, "x").getId();
        String r = soap.createRole(token, p, "Default User Class Role For 3", "d", false, false, false).getId();
        soap.addCluster(token, r, "tracker_view", null);
        System.out.println("DAP " + soap.listClusterForDefaultAccessPermissions(token, p).getDataRows().length);
        System.out.println("INH " + soap.getInheritedRoleList(token, p).getDataRows().length);
        soap.createGlobalRole(token, "G" + name, "g", false, false);
        System.out.println("GFA " + soap.getGlobalRolesForAssignment(token, p).getDataRows().length);
        String g = task.createTaskGroup(token, p, "G", "g").getId();
        task.createTask(token, g, "Findme", "x", 1, "", "OK", null, null, 1, 0, false);
        try {
            System.out.println("FIND " + task.findTasks(token, "Findme", p, false).getDataRows().length);
        } catch (Exception e) {
            System.out.println("FIND failed " + e);
        }
        try {
            String pg = core.createProjectGroup(token, "PG" + name, "pg").getId();
            System.out.println("PGR " + soap.listGroupRolesByProjectGroup(token, pg).getDataRows().length);
            String pr = soap.createRole(token, pg, "PGRole", "d", false, false, false).getId();
            System.out.println("PGROLE " + soap.getRoleData(token, pr).getTitle());
        } catch (Exception e) {
            System.out.println("PG failed " + e);
        }
    }
}
