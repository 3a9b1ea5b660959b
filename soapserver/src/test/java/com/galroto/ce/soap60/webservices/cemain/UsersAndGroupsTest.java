package com.galroto.ce.soap60.webservices.cemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidPasswordFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.BehindLicence;
import com.jalvinex.sf.common.configuration.SfConfiguration;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * Users and user groups, through GalroToSoap behind the licence check.
 */
public class UsersAndGroupsTest {

    private final GalroToSoap soap = BehindLicence.GALROTO;

    @Test
    public void usersAndGroups() throws Exception {
        String token = BehindLicence.adminToken();
        String tag = "users" + System.nanoTime();
        UserSoapDO ann = soap.createUser(token, tag + "ann", tag + "ann@example.org", "Ann " + tag, "Acme", "en",
                "UTC", "ALM", false, false, "Secret123");
        soap.createUser(token, tag + "bob", tag + "bob@example.org", "Bob " + tag, "Acme", "en_US", "UTC", "ALM",
                false, false, "Secret456");
        assertEquals(tag + "ann", ann.getUsername());
        try {
            soap.createUser(token, tag + "ann", "other@example.org", "Other", "Acme", "en", "UTC", "ALM", false, false,
                    "Secret789");
            fail("the user name is taken");
        } catch (ObjectAlreadyExistsFault expected) {
        }

        UserSoapDO edited = soap.getUserData(token, tag + "ann");
        edited.setFullName("Ann Edited " + tag);
        soap.setUserData(token, edited);
        assertEquals("Ann Edited " + tag, soap.getUserByName(token, "Ann Edited " + tag).getFullName());
        assertEquals(tag + "bob", soap.getUserByEmail(token, tag + "bob@example.org").getUsername());
        try {
            soap.setUserData(token, edited);
            fail("the data was changed since it was read");
        } catch (VersionMismatchFault expected) {
        }
        assertEquals(2, soap.findUsers(token, tag).getDataRows().length);
        UserSoapRow[] bobOnly = soap.getUserList(token, BehindLicence.filter("username", tag + "b")[0]).getDataRows();
        assertEquals(1, bobOnly.length);
        assertEquals(tag + "bob", bobOnly[0].getUserName());

        soap.changePassword(token, tag + "ann", "Changed123");
        String annToken = BehindLicence.token(tag + "ann", "Changed123");
        assertEquals(tag + "ann", soap.getCurrentUserData(annToken).getUsername());
        SfConfiguration.getConfiguration().setIsUsingExternalUserAuthentication(true);
        try {
            soap.createUser(annToken, tag + "bob", "b@example.org", "Bob", "Acme", "en", "UTC", "ALM", false, false,
                    "Wrong456");
            fail("ann may not create users");
        } catch (PermissionDeniedFault expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("Create permission"));
        } finally {
            SfConfiguration.getConfiguration().setIsUsingExternalUserAuthentication(false);
        }
        try {
            soap.changePassword(token, tag + "ann", "short");
            fail("shorter than the site's minimum");
        } catch (InvalidPasswordFault expected) {
        }
        try {
            soap.changePassword(annToken, tag + "bob", "Changed456");
            fail("not one's own password");
        } catch (PermissionDeniedFault expected) {
        }
        String bobToken = soap.doMandatoryPasswordChange(tag + "bob", "Secret456", "Mandated456");
        assertEquals(tag + "bob", soap.getCurrentUserData(bobToken).getUsername());
        BehindLicence.token(tag + "bob", "Mandated456");
        try {
            soap.doMandatoryPasswordChange(tag + "bob", "Mandated456", "Again456");
            fail("the password was changed once already");
        } catch (InvalidOperationFault expected) {
        }

        String devs = soap.createUserGroup(token, "Devs " + tag, "Developers").getId();
        String ops = soap.createUserGroup(token, "Ops " + tag, "Operators").getId();
        try {
            soap.createUserGroup(token, "devs " + tag, "Again");
            fail("the group name is taken");
        } catch (ObjectAlreadyExistsFault expected) {
        }
        soap.addUserGroupMember(token, devs, tag + "ann");
        soap.addUserGroupMember(token, devs, tag + "bob");
        soap.addUserGroupMember(token, ops, tag + "ann");
        try {
            soap.addUserGroupMember(token, devs, tag + "nobody");
            fail("unknown user");
        } catch (NoSuchObjectFault expected) {
        }
        assertEquals(new HashSet<String>(Arrays.asList(tag + "ann", tag + "bob")), usernames(soap.getUserGroupMembers(token, devs)));
        assertEquals(2, soap.getUserGroupListForUser(token, tag + "ann").getDataRows().length);
        soap.removeUserGroupMember(token, devs, tag + "bob");
        assertEquals(new HashSet<String>(Arrays.asList(tag + "ann")), usernames(soap.getUserGroupMembers(token, devs)));

        UserGroupSoapDO group = soap.getUserGroupData(token, ops);
        group.setFullName("Operations " + tag);
        soap.setUserGroupData(token, group);
        assertEquals("Operations " + tag, soap.getUserGroupData(token, ops).getFullName());
        soap.deleteUserGroup(token, ops);
        assertEquals(1, soap.getUserGroupListForUser(token, tag + "ann").getDataRows().length);
        try {
            soap.getUserGroupData(token, ops);
            fail("deleted");
        } catch (NoSuchObjectFault expected) {
        }
    }

    private static Set<String> usernames(UserSoapList list) {
        Set<String> names = new HashSet<String>();
        for (UserSoapRow row : list.getDataRows()) {
            names.add(row.getUserName());
        }
        return names;
    }
}
