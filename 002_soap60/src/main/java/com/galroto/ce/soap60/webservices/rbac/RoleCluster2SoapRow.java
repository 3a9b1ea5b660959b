/*
 * Bean for one SOAP row that pairs an operation cluster with a folder GUID, a role GUID and an
 * integer user class. registerTypeMappings binds it to its QName on an Axis Call.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class RoleCluster2SoapRow {

    /**
     * Named user class values 1 to 4 for clients reading userClass. The marshaler fills userClass
     * from the RBAC default user class constants, not from these fields.
     */
    public static final int ANY_USERS = 1;

    public static final int AUTHENTICATED_USERS = 2;

    public static final int PROJECT_MEMBERS_AND_NON_RESTRICTED_USERS = 3;

    public static final int PROJECT_MEMBERS = 4;

    private String operationClusterName;

    /**
     * An empty string here stands for the wildcard resource, not for a missing folder.
     */
    private String folderId;

    private String roleId;

    /**
     * Holds 0 until it is set, since int fields default to zero.
     */
    private int userClass;

    public String getOperationClusterName() {
        return operationClusterName;
    }

    public void setOperationClusterName(String operationClusterName) {
        this.operationClusterName = operationClusterName;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public int getUserClass() {
        return userClass;
    }

    public void setUserClass(int userClass) {
        this.userClass = userClass;
    }

    public static void registerTypeMappings(Call call) {
        // primary class
        Class cls = RoleCluster2SoapRow.class;
        QName qName = SfQName.getQName(cls);
        call.registerTypeMapping(cls, qName,
                new BeanSerializerFactory(cls, qName),
                new BeanDeserializerFactory(cls, qName));
    }

}
