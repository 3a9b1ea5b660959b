/*
 * Builds access strings for an SCM external system from its adapter parameters. Every parameter
 * read goes through getAdapterParam, which treats a missing map, a missing key and a blank value
 * alike as null and trims everything else. getRepositoryUrl and getSshUrl join those values to the
 * repository path after trimSlashes, and getDefaultProtocol picks the preferred protocol.
 * getCheckoutString then chooses a URL by that protocol and hands it to the system's
 * ReplicaStrategy for the final command.
 */
package com.jalvinex.sf.server.services.integration;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.services.scm.CheckoutCommand;
import com.jalvinex.sf.server.services.scm.ScmAdapterParamKeys;
import com.jalvinex.sf.server.services.scm.replication.ReplicaStrategyFactory;

import java.io.Serializable;

/**
 * An external system that is a source code management (SCM) system. Its repositories are reached
 * through the base URL of its adapter parameters and, if an SSH host is set, through SSH.
 */
public class ScmSystemDO extends ExternalSystemDO implements Cloneable, Serializable {

    /**
     * @return the URL of the repository at the given path, or null if the system has no base URL
     */
    public String getRepositoryUrl(String repositoryPath) {
        String baseUrl = getAdapterParam(ScmAdapterParamKeys.BASE_URL);
        return baseUrl == null ? null : trimSlashes(baseUrl, false) + "/" + trimSlashes(repositoryPath, true);
    }

    /**
     * @return the SSH URL of the repository at the given path for the given user, or null if the
     *         system has no SSH host
     */
    public String getSshUrl(String userName, String repositoryPath) {
        String host = getAdapterParam(ScmAdapterParamKeys.SSH_HOST);
        if (host == null) {
            return null;
        }
        String port = getAdapterParam(ScmAdapterParamKeys.SSH_PORT);
        return "ssh://" + userName + "@" + host + (port == null ? "" : ":" + port) + "/"
                + trimSlashes(repositoryPath, true);
    }

    /**
     * @return the protocol named by the DefaultProtocol parameter; HTTP if none is named
     */
    public CheckoutCommand.Protocol getDefaultProtocol() {
        String protocol = getAdapterParam(ScmAdapterParamKeys.DEFAULT_PROTOCOL);
        // Matching ignores case, so "ssh" gives SSH. A name that is not a Protocol constant makes
        // valueOf throw IllegalArgumentException.
        return protocol == null ? CheckoutCommand.Protocol.HTTP : CheckoutCommand.Protocol.valueOf(protocol.toUpperCase());
    }

    /**
     * The command that checks out the repository at the given path for the given user, by the
     * system's default protocol.
     *
     * @throws NoSuchObjectException if there is no replica strategy for the system's adapter
     */
    public String getCheckoutString(String userName, String repositoryPath) throws NoSuchObjectException {
        // The SSH form is tried only when SSH is the default. In every other case, and when no SSH
        // host is set, the base URL form is used.
        String url = getDefaultProtocol() == CheckoutCommand.Protocol.SSH ? getSshUrl(userName, repositoryPath) : null;
        if (url == null) {
            url = getRepositoryUrl(repositoryPath);
        }
        return ReplicaStrategyFactory.getInstance().get(this).getCheckoutString(url);
    }

    private String getAdapterParam(String key) {
        String value = getAdapterParams() == null ? null : getAdapterParams().get(key);
        // Whitespace-only values count as unset, so callers only need to test for null.
        return value == null || value.trim().length() == 0 ? null : value.trim();
    }

    private static String trimSlashes(String path, boolean leading) {
        int start = 0;
        int end = path.length();
        // With leading false, leading slashes stay, but trailing ones are always removed. The
        // start < end bound makes an all-slash path end as an empty string.
        while (leading && start < end && path.charAt(start) == '/') {
            start++;
        }
        while (end > start && path.charAt(end - 1) == '/') {
            end--;
        }
        return path.substring(start, end);
    }
}
