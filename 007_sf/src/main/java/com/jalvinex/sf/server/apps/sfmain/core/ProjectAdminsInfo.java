/*
 * Carries three maps about project administrators. The username and full-name maps are set in the
 * constructor. The group-name map is null until setProjectAdminGroupnamesMap is called. Each map
 * is stored and returned as the same reference that was passed in.
 */
package com.jalvinex.sf.server.apps.sfmain.core;

import java.io.Serializable;
import java.util.Map;

public class ProjectAdminsInfo implements Serializable {

    Map mProjectAdminUsernamesMap;

    Map mProjectAdminFullNamesMap;

    Map mProjectAdminGroupnamesMap;

    public ProjectAdminsInfo(Map projectAdminUsernamesMap, Map projectAdminFullnamesMap) {
        mProjectAdminFullNamesMap = projectAdminFullnamesMap;
        mProjectAdminUsernamesMap = projectAdminUsernamesMap;
    }

    public Map getProjectAdminUsernamesMap() {
        return mProjectAdminUsernamesMap;
    }

    public Map getProjectAdminFullNamesMap() {
        return mProjectAdminFullNamesMap;
    }

    public Map getProjectAdminGroupnamesMap() {
        return mProjectAdminGroupnamesMap;
    }

    public void setProjectAdminGroupnamesMap(Map projectAdminGroupnamesMap) {
        mProjectAdminGroupnamesMap = projectAdminGroupnamesMap;
    }
}
