package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.webservices.cemain.GalroToSoap;
import com.galroto.stubs.backend.Store;
import com.jalvinex.sf.server.services.tracker.TrackerUnitDO;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.TrackerUnitKey;
import com.jalvinex.sf.server.types.TrackerUnitType;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;

/**
 * Test-only: the SOAP classes behind the licence check, and what the tracker tests start from: a
 * new project, and its tracker units (no SOAP operation makes units, the host has them per
 * project, so a test puts them in the stand-in's store).
 */
final class TrackerFixtures {

    static final TrackerAppSoap TRACKERS = new TrackerAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    private static final GalroToSoap GALROTO = new GalroToSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }

        @Override
        protected void verifyLicense(String oAuthToken) {
        }
    };

    private TrackerFixtures() {
    }

    /** @return the name of a new user, whose password is the name */
    static String user(String token, String name) throws Exception {
        String unique = name + System.nanoTime();
        GALROTO.createUser(token, unique, unique + "@example.org", "User " + unique, "Acme", "en", "UTC", "ALM",
                false, false, unique);
        return unique;
    }

    /** @return the id of a new project */
    static String project(String token, String name) throws Exception {
        String unique = name + System.nanoTime();
        return GALROTO.createProject(token, unique, "Project " + unique, "For " + name).getId();
    }

    /** @return the id of a new tracker unit of the project */
    static String unit(String projectId, String name, int displayOrder) {
        TrackerUnitDO unit = new TrackerUnitDO();
        unit.setId(new TrackerUnitKey(Store.STORE.newId(TrackerUnitType.getType())));
        unit.setName(name);
        unit.setProjectId(new ProjectKey(projectId));
        unit.setDisplayOrder(displayOrder);
        return Store.STORE.put(unit.getId().getGuid(), projectId, unit).getId().getGuid();
    }

    /** @return the id of a new tracker of the project, in its first unit */
    static String tracker(String token, String projectId, String name) throws Exception {
        return TRACKERS.createTracker2(token, projectId, name, name + " tracker", "", "icon", null).getId();
    }
}
