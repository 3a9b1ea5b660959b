package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * This row type defines the SOAP-side of the RoleCluster app.
 *
 */
public class RoleClusterSoapRow
{

    /**
     * Name of the operation cluster bound by this row.
     */
    private String operationClusterName;
    /**
     * Folder GUID, or an empty string when the cluster is bound to all resources.
     */
    private String folderId;

    /**
     * Obtain the operationClusterName.
     *
     * @return The operationClusterName
     */
    public String getOperationClusterName() {
        return this.operationClusterName;
    }

    /**
     * Sets the operationClusterName.
     *
     * @param operationClusterName The value to set.
     */
    public void setOperationClusterName( String operationClusterName ) {
        this.operationClusterName = operationClusterName;
    }

    /**
     * Obtain the folderId.
     *
     * @return The folderId
     */
    public String getFolderId() {
        return this.folderId;
    }

    /**
     * Sets the folderId.
     *
     * @param folderId The value to set.
     */
    public void setFolderId( String folderId ) {
        this.folderId = folderId;
    }

    /**
     * Registers only this class, because both of its properties are strings.
     */
    public static void registerTypeMappings(Call call) {
        // primary class
        Class cls = RoleClusterSoapRow.class;
        QName       qName = SfQName.getQName( cls );
        call.registerTypeMapping( cls, qName,
                                  new BeanSerializerFactory( cls, qName ),
                                  new BeanDeserializerFactory( cls, qName ) );
    }

}
