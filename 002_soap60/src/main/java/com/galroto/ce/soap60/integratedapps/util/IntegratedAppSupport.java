/*
 * Holds four strings about an integrated application's caller. The constructor sets them once and
 * the getters only return them. Serializable lets the object live in an HTTP session that may be
 * written out or moved.
 */
package com.galroto.ce.soap60.integratedapps.util;

import java.io.Serializable;

/**
 * What an integrated application knows of its caller: the server's base URL, the project and the
 * link the application was opened from, and the user. The application keeps it in the request or
 * session under "intAppSupport", where RenderButtonBar and RecentAccessFilter read it.
 */
public class IntegratedAppSupport implements Serializable {
    /**
     * Kept fixed so that a serialized copy stays readable after a recompile, as long as the fields
     * keep their names and types.
     */
    private static final long serialVersionUID = 1L;

    private final String ctfBaseUrl;
    private final String projectPath;
    private final String integratedAppId;
    private final String userId;

    /**
     * Takes the values as given; none is checked, so any of them may be null.
     */
    public IntegratedAppSupport(String ctfBaseUrl, String projectPath, String integratedAppId,
            String userId) {
        this.ctfBaseUrl = ctfBaseUrl;
        this.projectPath = projectPath;
        this.integratedAppId = integratedAppId;
        this.userId = userId;
    }

    public String getCtfBaseUrl() {
        return ctfBaseUrl;
    }

    public String getProjectPath() {
        return projectPath;
    }

    public String getIntegratedAppId() {
        return integratedAppId;
    }

    public String getUserId() {
        return userId;
    }
}
