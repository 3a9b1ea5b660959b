/*
 * Carries one replica-to-repository link across SOAP: the replica's id, the repository's id and a
 * status string, with Axis type registration for the bean.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

public class ReplicaRepositorySoapRow {

    /**
     * Named status values. setStatus does not check its argument against them, so any string is
     * stored as given.
     */
    public static final String PREPARING = "PREPARING";
    public static final String READY = "READY";
    public static final String PENDING = "PENDING";
    public static final String PENDING_REMOVAL = "PENDING_REMOVAL";
    /**
     * Both ids are GUID strings that ReplicaRepositorySoapRowMarshaler takes from server-side
     * keys.
     */
    private String replicaId;
    private String repositoryId;
    private String status;

    public String getReplicaId() {
        return replicaId;
    }

    public void setReplicaId(String replicaId) {
        this.replicaId = replicaId;
    }

    public String getRepositoryId() {
        return repositoryId;
    }

    public void setRepositoryId(String repositoryId) {
        this.repositoryId = repositoryId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static void registerTypeMappings(org.apache.axis.client.Call call) {
        java.lang.Class myClass = ReplicaRepositorySoapRow.class;
        javax.xml.namespace.QName qname = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qname, new org.apache.axis.encoding.ser.BeanSerializerFactory(myClass, qname),
                new org.apache.axis.encoding.ser.BeanDeserializerFactory(myClass, qname));
    }

}
