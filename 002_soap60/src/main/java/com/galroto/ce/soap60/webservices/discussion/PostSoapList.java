package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A list of data objects that is returned by a manager's select query. The
 * data will be passed off to the client, so fields need to be optimized.
 *
 *
 */
public class PostSoapList {

    /**
     * List of post rows
     */
    PostSoapRow[] mDataRows;

    /**
     * Gets the list of data rows
     *
     * @return The data
     */
    public PostSoapRow[] getDataRows() {
        // This class extends no list base, so list-level data consists only of these rows.
        return mDataRows;
    }

    /**
     * Sets the list of data rows
     *
     * @param rows
     *            The data
     */
    public void setDataRows(PostSoapRow[] rows) {
        mDataRows = rows;
    }

    /**
     * Register the QName and type mappings
     *
     * @param call
     *            The axis client call object
     */
    public static void registerTypeMappings(Call call) {
        // The QName is derived from the class and used for both serializer and deserializer.
        Class myClass = PostSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The row type must be registered too, or the PostSoapRow[] elements in dataRows could not
        // be mapped. There is no parent mapping to delegate to.
        PostSoapRow.registerTypeMappings(call);
    }
}

/*
 * Modeline for vim
 *
 * vim:ts=4:sw=4:et
 */
