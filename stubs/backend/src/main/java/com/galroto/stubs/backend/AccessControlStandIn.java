// Stand-in for the backend's host side: AccessControlService, the licence check.
package com.galroto.stubs.backend;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.services.access.rbac.RoleDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.HashSet;
import java.util.Set;

public class AccessControlStandIn extends StandIn {

    /**
     * The licence check stays in force: no licence can be had here, so there is never a valid one.
     */
    public boolean isLicenseValid(UserSessionKey... systemSessionKeys) {
        return false;
    }

    // rbactask

    /**
     * The site administrator passes; another user passes who is granted, in the root project path,
     * a site-wide role with the operation's cluster: "sitewide_" + object type (lower case, words
     * joined by "_") + "_" + the operation's category, or + "_admin" for every category.
     */
    public boolean hasPermissionInSiteWideCluster(String username, Operation operation, UserSessionKey... sessionKeys)
            throws InvalidUsernameException {
        UserDO user = Users.get(username);
        if (user.getIsSuperUser()) {
            return true;
        }
        String type = "sitewide_" + operation.getObjectType().getObjectTypeName().replaceAll("(.)([A-Z])", "$1_$2")
                .toLowerCase() + "_";
        for (RoleDO role : Store.STORE.children(null, RoleDO.class)) {
            if (RBACStandIn.SITE.equals(role.getRoleType())
                    && RBACStandIn.holds(user.getId().getGuid(), role.getId().getGuid(), ProjectPath.ROOT_PROJECT_PATH)) {
                for (String[] cluster : RBACStandIn.clusters(role.getId().getGuid())) {
                    if (cluster[0].equals(type + operation.getCategoryName()) || cluster[0].equals(type + "admin")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** @return the operation strings of those operations the caller holds site-wide (see above) */
    public Set<String> hasPermissionsInSiteWideClusterIgnoringLicense(Operation[] operations,
            UserSessionKey... sessionKeys) {
        Set<String> held = new HashSet<String>();
        for (Operation operation : operations) {
            try {
                if (hasPermissionInSiteWideCluster(Dos.username(sessionKeys), operation, sessionKeys)) {
                    held.add(operation.getOperationString());
                }
            } catch (InvalidUsernameException e) {
                return held;
            }
        }
        return held;
    }
}
