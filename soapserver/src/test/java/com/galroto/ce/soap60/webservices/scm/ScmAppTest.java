/*
 * Tests drive the SCM SOAP service, covering external systems built on installed adapters and
 * repositories that are created, edited, moved and deleted. They also cover commits, checkout
 * commands, replica servers with replicated repositories, and SSH authorized keys. The second test
 * checks the faults for bad adapter parameters, duplicate directories, stale versions, mismatched
 * replicas, unknown filters and unknown users. Data the service only reads is written straight
 * into Store.STORE by helpers, so the service's lookups find it: the adapters, the commits and the
 * replica servers. As in the RBAC test, token validation is forced to skip the licence check.
 */
package com.galroto.ce.soap60.webservices.scm;

import static com.galroto.ce.soap60.webservices.BehindLicence.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.BehindLicence;
import com.galroto.stubs.backend.Store;
import com.jalvinex.sf.server.services.integration.AdapterDO;
import com.jalvinex.sf.server.services.scm.CommitDO;
import com.jalvinex.sf.server.services.scm.ReplicaServerDO;
import com.jalvinex.sf.server.services.scm.RepositoryDO;
import com.jalvinex.sf.server.services.scm.ScmFileList;
import com.jalvinex.sf.server.types.CommitKey;
import com.jalvinex.sf.server.types.CommitType;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.NamedValue;
import com.jalvinex.sf.server.types.ReplicaServerKey;
import com.jalvinex.sf.server.types.ReplicaServerType;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

/**
 * SCM, through ScmAppSoap. What the host side has of itself (the adapters installed, the
 * commits its SCM systems report, the replica servers that register) is put in its store here.
 */
public class ScmAppTest {

    /**
     * Every call validates the token with the licence check turned off, whatever the caller
     * passes.
     */
    private final ScmAppSoap soap = new ScmAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    /**
     * A new suffix for each test instance keeps system names, paths and base urls apart across
     * tests and runs.
     */
    private final String unique = Long.toString(System.nanoTime());

    static {
        // The static block runs once when the class loads, before either test, so both tests find
        // the Subversion and Git adapters in the store.
        adapter("Subversion");
        adapter("Git");
    }

    @Test
    public void scm() throws Exception {
        String token = BehindLicence.adminToken();
        String admin = BehindLicence.adminSetting("username");
        String first = BehindLicence.project(token, "scmfirst");
        String second = BehindLicence.project(token, "scmsecond");
        // containsAll rather than equality, since the store may hold other adapters as well.
        assertTrue(Arrays.asList(soap.getScmAdapterNames(token)).containsAll(Arrays.asList("Subversion", "Git")));
        // Parameters go as name/value pairs whose names match the parameter types that the adapter
        // helper declares.
        String svn = soap.addExternalSystem(token, "Subversion", "SVN " + unique, "Subversion server",
                values("RepositoryBaseUrl", "http://svn/" + unique, "RequireApproval", "false"));
        String git = soap.addExternalSystem(token, "Git", "Git " + unique, "Git server",
                values("RepositoryBaseUrl", "http://git/" + unique));
        ExternalSystemSoapDO system = soap.getExternalSystem(token, svn);
        system.setSystemDescription("Main Subversion server");
        soap.setExternalSystemData(token, system);
        assertEquals("Main Subversion server", soap.getExternalSystem(token, svn).getSystemDescription());

        // Repositories are made once through each create method, the second with an empty
        // parameter array.
        String app = soap.createRepository(token, first, svn, "/svn/app" + unique, "App", "The app",
                false, false, "").getId();
        String lib = soap.createRepository2(token, first, git, "/git/lib" + unique, "Lib", "The lib",
                true, false, "", new RepositoryParameter2SoapDO[0]).getId();
        assertEquals(2, soap.getRepositoryList(token, first).getDataRows().length);
        Repository2SoapDO edited = soap.getRepository2DataById(token, app);
        // The repository list's first row has the same path as app, so the list matches what the
        // by-id read returns.
        assertEquals(edited.getPath(), soap.getRepositoryList(token, first).getDataRows()[0].getPath());
        edited.setTitle("App main");
        soap.setRepositoryData(token, edited);
        // The edit is visible through a lookup by system id and repository path, not only by
        // repository id.
        assertEquals("App main", soap.getRepositoryData(token, svn, "/svn/app" + unique).getTitle());
        // Moving lib leaves second with exactly one repository.
        soap.moveRepository(token, lib, second);
        assertEquals(1, soap.getRepositoryList(token, second).getDataRows().length);

        // Commits are written straight into the store; filtering by "createdBy" for "someone"
        // keeps only r2.
        String r1 = commit(app, "r1", admin);
        commit(app, "r2", "someone");
        assertEquals("r2", soap.getCommitList(token, app, BehindLicence.filter("createdBy", "someone"))
                .getDataRows()[0].getTitle());
        // The helper builds the message as "Commit " plus the revision, and the revision is the
        // commit title used by getCommitId.
        assertEquals("Commit r1", soap.getCommitData(token, r1).getCommitMessage());
        assertEquals(r1, soap.getCommitId(token, "/svn/app" + unique, svn, "r1"));

        assertEquals("svn checkout http://svn/" + unique + "/svn/app" + unique,
                soap.getSCMCheckoutCommand(token, app, "alice"));
        assertEquals(1, soap.getSCMCheckoutCommands(token, app).getDataRows().length);

        // Two replicas of the same system, only one approved; passing true lists just the approved
        // one.
        String near = replica("near" + unique, svn, true);
        replica("far" + unique, svn, false);
        assertEquals(1, soap.getReplicaListForExternalSystem(token, svn, true).getDataRows().length);
        ReplicaDataSoapDO nearData = soap.getReplicaData(token, near);
        nearData.setDescription("The near replica");
        soap.setReplicaData(token, nearData);
        assertEquals("The near replica", soap.getReplicaData(token, near).getDescription());
        // Replicating once shows up from both sides: the repository's replicas and the replica's
        // repositories.
        soap.replicateRepository(token, app, near);
        assertEquals(1, soap.getReplicatedRepositoryList(token, app).getDataRows().length);
        assertEquals(1, soap.getReplicaRepositoryList(token, near).getDataRows().length);
        // For a replica the command uses the replica hostname as host and the repository path
        // without its "/svn" part.
        assertEquals("svn checkout http://near" + unique + "/app" + unique,
                soap.getSCMCheckoutCommandsForReplica(token, app, near).getDataRows()[0].getCommand());
        soap.removeRepositoryFromReplica(token, app, near);
        assertEquals(0, soap.getReplicaRepositoryList(token, near).getDataRows().length);

        // The key is set for the caller, who is the admin, so reading the admin's keys returns the
        // same line.
        soap.setAuthorizedKeys(token, "ssh-rsa AAAA" + unique + " admin@host");
        assertEquals("ssh-rsa AAAA" + unique + " admin@host", soap.getAuthorizedKeysForUser(token, admin));

        soap.deleteRepository(token, app);
        try {
            soap.getRepositoryDataById(token, app);
            fail("deleted repository");
        } catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void scmRules() throws Exception {
        String token = BehindLicence.adminToken();
        String project = BehindLicence.project(token, "scmrules");
        String svn = soap.addExternalSystem(token, "Subversion", "SVN rules " + unique, "Subversion server",
                values("RepositoryBaseUrl", "http://svn/" + unique));
        String git = soap.addExternalSystem(token, "Git", "Git rules " + unique, "Git server",
                values("RepositoryBaseUrl", "http://git/" + unique));
        try {
            // The adapter declares RequireApproval as boolean, and "maybe" makes the call fail
            // with NoSuchObjectFault.
            soap.addExternalSystem(token, "Subversion", "SVN bad " + unique, "Subversion server",
                    values("RequireApproval", "maybe"));
            fail("a parameter not of its type");
        } catch (NoSuchObjectFault expected) {
        }
        // "TRUE" in capitals is accepted as a boolean value.
        String approving = soap.addExternalSystem(token, "Subversion", "SVN approving " + unique, "Approves",
                values("RepositoryBaseUrl", "http://svn/" + unique, "RequireApproval", "TRUE"));
        // On a system that requires approval the repository comes back without an id.
        assertEquals(null, soap.createRepository(token, project, approving, "/svn/asked" + unique, "Asked",
                "Waits for approval", false, false, "").getId());

        String app = soap.createRepository(token, project, svn, "/svn/app" + unique, "App", "The app",
                false, false, "").getId();
        try {
            // A second repository at the same directory on the same system is a SystemFault.
            soap.createRepository(token, project, svn, "/svn/app" + unique, "Again", "Same directory",
                    false, false, "");
            fail("same directory");
        } catch (SystemFault expected) {
        }
        Repository2SoapDO stale = soap.getRepository2DataById(token, app);
        // The first write advances the stored version, so the same object sent again is a
        // VersionMismatchFault.
        soap.setRepositoryData(token, stale);
        try {
            soap.setRepositoryData(token, stale);
            fail("stale version");
        } catch (VersionMismatchFault expected) {
        }
        try {
            // The replica is registered for the Git system while app lives on Subversion, so
            // replicating is a SystemFault.
            soap.replicateRepository(token, app, replica("gitonly" + unique, git, true));
            fail("a replica of another system");
        } catch (SystemFault expected) {
        }
        try {
            // "colour" is not a filter the commit list knows.
            soap.getCommitList(token, app, BehindLicence.filter("colour", "red"));
            fail("unknown filter");
        } catch (InvalidFilterFault expected) {
        }
        try {
            // For an unknown user the call throws a RemoteException whose cause is the
            // NoSuchObjectFault.
            soap.setAuthorizedKeysForUser(token, "nosuch" + unique, "ssh-rsa AAAA");
            fail("unknown user");
        } catch (RemoteException expected) {
            assertTrue(expected.getCause() instanceof NoSuchObjectFault);
        }
    }

    /** An adapter the host has installed, of the SCM category. */
    private static void adapter(String name) {
        // The declared parameter types, "url" and "boolean", are what addExternalSystem's
        // parameters are checked against in scmRules.
        AdapterDO adapter = new AdapterDO();
        adapter.setAdapterName(name);
        adapter.setAdapterCategory("SCM");
        adapter.setTitle(name);
        adapter.setAdapterParamTypes(new NamedValue[] { new NamedValue("RepositoryBaseUrl", "url"),
                new NamedValue("RequireApproval", "boolean") });
        Store.STORE.put(name, "SCM", adapter);
    }

    /** A commit the SCM system reports to the host, by the user, titled as its revision. */
    private static String commit(String repositoryId, String revision, String user) {
        // The repository must already be in the store, since its project id, key and path are
        // copied into the commit.
        RepositoryDO repository = Store.STORE.get(repositoryId, RepositoryDO.class);
        // The id comes from the store's sequence for the commit type, and it also ends the
        // commit's item path under the repository path.
        String id = Store.STORE.newId(CommitType.getType());
        CommitDO commit = new CommitDO();
        commit.setId(new CommitKey(id));
        commit.setTitle(revision);
        commit.setCommitMessage("Commit " + revision);
        commit.setProjectId(repository.getProjectId());
        commit.setFolderId(repository.key());
        commit.setPath(new ItemPath(repository.getPath(), id));
        commit.setFiles(new ScmFileList());
        commit.setCreatedBy(user);
        commit.setLastModifiedBy(user);
        commit.setCreatedDate(new Date());
        // Created and modified dates are the same moment, and the version starts at 1.
        commit.setLastModifiedDate(commit.getCreatedDate());
        commit.setVersion(1);
        // The commit is stored with the repository id as its second argument, unlike replicas,
        // which pass null.
        Store.STORE.put(id, repositoryId, commit);
        return id;
    }

    /** A replica server of the system that has registered with the host. */
    private static String replica(String hostname, String systemId, boolean approved) {
        // The hostname is used for both name and hostname, and it is what the replica checkout
        // command is built from.
        String id = Store.STORE.newId(ReplicaServerType.getType());
        ReplicaServerDO replica = new ReplicaServerDO();
        replica.setId(new ReplicaServerKey(id));
        replica.setName(hostname);
        replica.setHostname(hostname);
        replica.setMasterSystemId(new ExternalSystemKey(systemId));
        replica.setApproved(approved);
        replica.setManagedByUsername("admin");
        Store.STORE.put(id, null, replica);
        return id;
    }
}
