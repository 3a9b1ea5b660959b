/*
 * Checks the rules the SOAP marshalers keep: a data object's string id becomes the matching key
 * type and back, and a blank id clears the key. A list marshaler keeps row order, turns an empty
 * list into an empty array and refuses SOAP-to-server conversion. A project row carries a parent
 * id only when the server row has one.
 */
package com.galroto.ce.soap60.webservices.cemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.core.ProjectRow;
import com.jalvinex.sf.server.services.group.GroupDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.services.user.UserRow;
import com.jalvinex.sf.server.types.GroupKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.UserKey;

import org.junit.Test;

public class SoapMarshalerRulesTest {

    @Test
    public void dataObjectIdBecomesTheTypesKeyAndBack() {
        UserGroupSoapDO soap = new UserGroupSoapDO();
        soap.setId("group1001");
        soap.setFullName("Developers");
        soap.setVersion(3);
        // The id "group1001" must become a GroupKey, and the version 3 must carry over unchanged.
        GroupDO rmi = (GroupDO) UserGroupSoapDOMarshaler.getInstance().soapToRmi(soap);
        assertEquals(new GroupKey("group1001"), rmi.getId());
        assertEquals("Developers", rmi.getFullName());
        assertEquals(3, rmi.getVersion());

        UserGroupSoapDO back = (UserGroupSoapDO) UserGroupSoapDOMarshaler.getInstance().rmiToSoap(rmi);
        assertEquals("group1001", back.getId());
        assertEquals("Developers", back.getFullName());

        // A blank id clears the key instead of building one from "".
        soap.setId("");
        assertNull(((GroupDO) UserGroupSoapDOMarshaler.getInstance().soapToRmi(soap)).getId());
    }

    @Test
    public void listKeepsRowOrderAndGoesOneWayOnly() {
        UserList rmiList = new UserList();
        rmiList.add(userRow("alice"));
        rmiList.add(userRow("bob"));
        // Rows must come out in list order; an empty UserList must give a zero-length array rather
        // than null.
        UserSoapList soapList = (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(rmiList);
        assertEquals(2, soapList.getDataRows().length);
        assertEquals("alice", soapList.getDataRows()[0].getUserName());
        assertEquals("bob", soapList.getDataRows()[1].getUserName());
        assertEquals(0, ((UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(new UserList()))
                .getDataRows().length);
        try {
            // Lists go only from server to SOAP; the opposite direction must throw
            // SoapMarshalingException.
            UserSoapListMarshaler.getInstance().soapToRmi(soapList);
            fail("SOAP to RMI of a list");
        } catch (SoapMarshalingException expected) {
        }
    }

    @Test
    public void rowGivesParentOnlyForSubprojects() {
        ProjectRow rmiRow = new ProjectRow();
        rmiRow.setId(new ProjectKey("proj1002"));
        rmiRow.setTitle("Child");
        // Without a parent key the SOAP row's parent id stays null, not an empty string; after the
        // parent key is set, the same row gives "proj1001".
        ProjectSoapRow top = (ProjectSoapRow) ProjectSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
        assertEquals("proj1002", top.getId());
        assertNull(top.getParentProjectId());

        rmiRow.setParentProjectId(new ProjectKey("proj1001"));
        ProjectSoapRow child = (ProjectSoapRow) ProjectSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
        assertEquals("proj1001", child.getParentProjectId());
        assertEquals("Child", child.getTitle());
    }

    private static UserRow userRow(String username) {
        UserRow row = new UserRow();
        // Every row gets a key "user-" plus the name, a license type and a non-null super-user
        // flag, so the marshaler sees a fully filled row.
        row.setId(new UserKey("user-" + username));
        row.setUsername(username);
        row.setLicenseType("ALM");
        row.setIsSuperUser(Boolean.FALSE);
        return row;
    }
}
