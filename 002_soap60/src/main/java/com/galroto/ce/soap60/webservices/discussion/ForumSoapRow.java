package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A data object for a list that is returned by a manager's select query. The
 * data will be passed off to the client, so fields need to be optimized.
 *
 *
 */
public class ForumSoapRow extends FolderSoapRow {

    /**
     * The field and accessors are named isListEnabled, so the bean property here is isListEnabled,
     * not the listEnabled used by ForumSoapDO. Clients see different element names for the two
     * types.
     */
    private boolean isListEnabled;
    private String listName;
    private String prefix;
    private String footer;
    private String forumType;
    private boolean privateForum;
    /**
     * The lower-case t is part of the wire contract. The accessors getReplyto and setReplyto make
     * the property replyto, unlike replyTo on ForumSoapDO.
     */
    private String replyto;

    /**
     * Gets the isListEnabled attribute value
     *
     * @return The isListEnabled value
     */
    public boolean getIsListEnabled() {
        return this.isListEnabled;
    }

    /**
     * Sets the isListEnabled attribute value.
     *
     * @param isListEnabled
     *            The new isListEnabled value
     */
    public void setIsListEnabled(final boolean isListEnabled) {
        this.isListEnabled = isListEnabled;
    }

    /**
     * Gets the listName attribute value
     *
     * @return The listName value
     */
    public String getListName() {
        return this.listName;
    }

    /**
     * Sets the listName attribute value.
     *
     * @param listName
     *            The new listName value
     */
    public void setListName(final String listName) {
        this.listName = listName;
    }

    /**
     * Gets the prefix attribute value
     *
     * @return The prefix value
     */
    public String getPrefix() {
        return this.prefix;
    }

    /**
     * Sets the prefix attribute value.
     *
     * @param prefix
     *            The new prefix value
     */
    public void setPrefix(final String prefix) {
        this.prefix = prefix;
    }

    /**
     * Gets the footer attribute value
     *
     * @return The footer value
     */
    public String getFooter() {
        return this.footer;
    }

    /**
     * Sets the footer attribute value.
     *
     * @param footer
     *            The new footer value
     */
    public void setFooter(final String footer) {
        this.footer = footer;
    }

    /**
     * Gets the forumType attribute value
     *
     * @return The forumType value
     */
    public String getForumType() {
        return this.forumType;
    }

    /**
     * Sets the forumType attribute value.
     *
     * @param forumType
     *            The new forumType value
     */
    public void setForumType(final String forumType) {
        this.forumType = forumType;
    }

    /**
     * Gets the privateForum attribute value
     *
     * @return The privateForum value
     */
    public boolean getPrivateForum() {
        return this.privateForum;
    }

    /**
     * Sets the privateForum attribute value.
     *
     * @param privateForum
     *            The new privateForum value
     */
    public void setPrivateForum(final boolean privateForum) {
        this.privateForum = privateForum;
    }

    /**
     * Gets the replyto attribute value
     *
     * @return The replyto value
     */
    public String getReplyto() {
        // The row marshaler fills this from ForumRow.getReplyTo, so the capitalisation differs
        // only on the SOAP side.
        return this.replyto;
    }

    /**
     * Sets the replyto attribute value.
     *
     * @param replyto
     *            The new replyto value
     */
    public void setReplyto(final String replyto) {
        this.replyto = replyto;
    }

    /**
     * Register the QName and type mappings
     *
     * @param call
     *            The axis client call object
     */
    public static void registerTypeMappings(Call call) {
        // The row QName is derived from the class and shared by serializer and deserializer.
        Class myClass = ForumSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // Parent registration follows, so a single call maps FolderSoapRow fields too.
        FolderSoapRow.registerTypeMappings(call);
    }
}

/*
 * Modeline for vim
 *
 * vim:ts=4:sw=4:et
 */
