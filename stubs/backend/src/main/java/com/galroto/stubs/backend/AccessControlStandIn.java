// Stand-in for the backend's host side: AccessControlService, the licence check.
package com.galroto.stubs.backend;

import com.jalvinex.sf.server.types.UserSessionKey;

public class AccessControlStandIn extends StandIn {

    /**
     * The licence check stays in force: no licence can be had here, so there is never a valid one.
     */
    public boolean isLicenseValid(UserSessionKey... systemSessionKeys) {
        return false;
    }
}
