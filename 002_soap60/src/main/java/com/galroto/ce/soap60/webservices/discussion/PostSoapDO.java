/*
 * Bean holding a discussion post's content, reply-to id and status on top of the item fields. Its
 * registration hook puts an Axis bean serializer and deserializer for the class on a Call, under
 * the QName SfQName gives, then registers the item type so the whole object can travel.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of Post data object.
 */
public class PostSoapDO extends ItemSoapDO {
    private String mContent;
    private String mReplyToId;
    private String mStatus;

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getReplyToId() {
        return mReplyToId;
    }

    public void setReplyToId(String replyToId) {
        mReplyToId = replyToId;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PostSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // The inherited item fields are serialized too, so ItemSoapDO's mapping must be registered
        // on the same call.
        ItemSoapDO.registerTypeMappings(call);
    }
}
