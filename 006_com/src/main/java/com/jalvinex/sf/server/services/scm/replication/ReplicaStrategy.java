/*
 * Turns repository locations into checkout commands for one SCM client command. Every command is
 * that client command, a space and a URL. The URL comes either from the ScmSystemDO, in HTTP or
 * SSH form, or from a replica server's SSL flag, host, port and context path through the shared
 * private getRepositoryUrl. Both getCheckoutCommands methods wrap their results in a
 * CheckoutCommandSpecification keyed by protocol.
 */
package com.jalvinex.sf.server.services.scm.replication;

import com.jalvinex.sf.server.services.integration.ScmSystemDO;
import com.jalvinex.sf.server.services.scm.CheckoutCommand;
import com.jalvinex.sf.server.services.scm.CheckoutCommand.CheckoutCommandSpecification;
import com.jalvinex.sf.server.services.scm.ReplicaServerDO;
import com.jalvinex.sf.server.services.scm.RepositoryDO;
import com.jalvinex.sf.server.services.scm.RepositoryReplicaServerRow;
import com.jalvinex.sf.server.services.user.UserDO;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * How the repositories of one kind of SCM system, and their replicas, are checked out: the
 * command of the SCM client followed by the URL of the repository.
 */
public class ReplicaStrategy {

    /**
     * The SCM client command that checks out the repository at a URL given after it.
     */
    private final String mCheckoutCommand;

    public ReplicaStrategy(String checkoutCommand) {
        mCheckoutCommand = checkoutCommand;
    }

    /**
     * @return the command that checks out the repository at the given URL
     */
    public String getCheckoutString(String url) {
        return mCheckoutCommand + " " + url;
    }

    /**
     * The commands that check out a repository from its SCM system: by HTTP when the system has
     * a base URL, by SSH when it has an SSH host.
     */
    public CheckoutCommandSpecification getCheckoutCommands(UserDO user, RepositoryDO repository, ScmSystemDO system) {
        // A LinkedHashMap keeps insertion order, so HTTP is listed before SSH when both exist. A
        // system with neither gives an empty map.
        Map<CheckoutCommand.Protocol, String> commands = new LinkedHashMap<CheckoutCommand.Protocol, String>();
        String url = system.getRepositoryUrl(repository.getRepositoryPath());
        if (url != null) {
            commands.put(CheckoutCommand.Protocol.HTTP, getCheckoutString(url));
        }
        url = system.getSshUrl(user.getUsername(), repository.getRepositoryPath());
        if (url != null) {
            commands.put(CheckoutCommand.Protocol.SSH, getCheckoutString(url));
        }
        // The default is whatever the system's DefaultProtocol parameter names, regardless of
        // which entries the map holds.
        return new CheckoutCommandSpecification(commands, system.getDefaultProtocol());
    }

    /**
     * The command that checks out a repository from a replica of it.
     */
    public CheckoutCommandSpecification getCheckoutCommands(UserDO user, RepositoryDO repository, ScmSystemDO system,
            ReplicaServerDO replica) {
        Map<CheckoutCommand.Protocol, String> commands = new LinkedHashMap<CheckoutCommand.Protocol, String>();
        String url = getRepositoryUrl(replica.getSsl(), replica.getHostname(), replica.getPort(),
                replica.getContextPath(), new File(repository.getRepositoryPath()).getName());
        commands.put(CheckoutCommand.Protocol.HTTP, getCheckoutString(url));
        // Replica access is offered only under the HTTP key, and that key is used even when the
        // replica's SSL flag makes the URL https.
        return new CheckoutCommandSpecification(commands, CheckoutCommand.Protocol.HTTP);
    }

    /**
     * @return the command that checks out the named repository from the given replica
     */
    public String getCheckoutString(String username, String repositoryName, RepositoryReplicaServerRow replica) {
        return getCheckoutString(getRepositoryUrl(replica, repositoryName));
    }

    /**
     * @return the URL of the named repository on the given replica, e.g.
     *         https://replica.example:8443/svn/alpha for context path "svn"
     */
    public String getRepositoryUrl(RepositoryReplicaServerRow replica, String repositoryName) {
        return getRepositoryUrl(replica.getSsl(), replica.getHostname(), replica.getPort(), replica.getContextPath(),
                repositoryName);
    }

    private static String getRepositoryUrl(boolean ssl, String hostname, int port, String contextPath,
            String repositoryName) {
        StringBuilder url = new StringBuilder(ssl ? "https://" : "http://").append(hostname);
        // A port of zero or less is left out, so the scheme's default port applies.
        if (port > 0) {
            url.append(':').append(port);
        }
        // An empty or slash-only context path adds nothing. Otherwise outer slashes are stripped
        // and inner ones kept, so "/svn/repos/" becomes "svn/repos".
        if (contextPath != null && contextPath.replace("/", "").length() > 0) {
            url.append('/').append(contextPath.replaceAll("^/+|/+$", ""));
        }
        return url.append('/').append(repositoryName).toString();
    }
}
