/*
 * SOAP bean for a commit that adds a commit message, the author's full name and a file list of
 * type ScmFile2SoapList to the inherited item fields. registerTypeMappings binds Axis bean
 * serializer and deserializer factories to this class under its SfQName. It then registers the
 * nested file list type and the item base type, so that one Call can encode and decode the whole
 * object graph.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.SoapSafeString;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class Commit2SoapDO extends ItemSoapDO {

    public static final String FILTER_CREATED_AFTER = "createdAfter";
    public static final String FILTER_CREATED_BEFORE = "createdBefore";
    public static final String FILTER_CREATED_BY = "createdBy";
    private String commitMessage;
    private String createdByFullname;
    private ScmFile2SoapList files;

    public String getCommitMessage() {
        return commitMessage;
    }

    public void setCommitMessage(String commitMessage) {
        // Only the commit message goes through SoapSafeString.makeSafe; the full name and the file
        // list are stored exactly as given.
        this.commitMessage = SoapSafeString.makeSafe(commitMessage);
    }

    public String getCreatedByFullname() {
        return createdByFullname;
    }

    public void setCreatedByFullname(String createdByFullname) {
        this.createdByFullname = createdByFullname;
    }

    public ScmFile2SoapList getFiles() {
        return files;
    }

    public void setFiles(ScmFile2SoapList files) {
        this.files = files;
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = Commit2SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass,
                qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The nested list type and the base type are registered as well, because the files field
        // and the inherited item fields need their own mappings on the same Call.
        ScmFile2SoapList.registerTypeMappings(call);
        ItemSoapDO.registerTypeMappings(call);
    }
}
