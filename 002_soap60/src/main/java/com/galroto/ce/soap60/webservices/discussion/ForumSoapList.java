package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A list of data objects that is returned by a manager's select query. The
 * data will be passed off to the client, so fields need to be optimized.
 *
 */
public class ForumSoapList extends FolderSoapList {

    /**
     * List of forum rows
     */
    ForumSoapRow[] mDataRows;

    /**
     * Gets the list of data rows
     *
     * @return The data
     */
    public ForumSoapRow[] getDataRows() {
        return mDataRows;
    }

    /**
     * Sets the list of data rows
     *
     * @param rows
     *            The data
     */
    public void setDataRows(ForumSoapRow[] rows) {
        mDataRows = rows;
    }

    /**
     * Register the QName and type mappings
     *
     * @param call
     *            The axis client call object
     */
    public static void registerTypeMappings(Call call) {
        // The list type, its parent list type and the row type are all registered. Without the row
        // mapping, the ForumSoapRow[] in dataRows could not be (de)serialized.
        Class myClass = ForumSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // The parent list mapping is registered before the row mapping, and one call covers all
        // three.
        FolderSoapList.registerTypeMappings(call);
        ForumSoapRow.registerTypeMappings(call);
    }
}

/*
 * Modeline for vim
 *
 * vim:ts=4:sw=4:et
 */
