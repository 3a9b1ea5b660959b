/*
 * Bean for one changed file on the SOAP side. It adds a reference version and a commit message to
 * the fields inherited from ScmFile2SoapRow. It also registers itself with an Axis call, so the
 * bean serializer can write and read it under the QName that SfQName derives from the class.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One file changed by a commit, with the commit's message.
 */
public class ScmFileSoapRow extends ScmFile2SoapRow {
    /**
     * ScmFileSoapRowMarshaler fills this field from ScmFileRow.getRefVersion.
     */
    private String refVersion;
    private String commitMessage;

    public String getRefVersion() {
        return refVersion;
    }

    public void setRefVersion(String refVersion) {
        this.refVersion = refVersion;
    }

    public String getCommitMessage() {
        return commitMessage;
    }

    public void setCommitMessage(String commitMessage) {
        this.commitMessage = commitMessage;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ScmFileSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
