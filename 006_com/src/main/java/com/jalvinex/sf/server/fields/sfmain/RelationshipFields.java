/*
 * Supplies paths for SfMain.Relationship, which records an origin and a target by id and title, a
 * type name, forward and back descriptions, and a target type id. createdBy and lastModifiedBy
 * wrap the appended path in a new UserFields. Every other accessor returns append's result as a
 * string, so origin and target cannot be followed into other fields classes from here.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class RelationshipFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public RelationshipFields(final String alias)
    {
        super(alias);
    }

    public RelationshipFields()
    {
        super("SfMain.Relationship");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    public String originId()
    {
        return append("originId");
    }

    public String originTitle()
    {
        return append("originTitle");
    }

    public String targetId()
    {
        return append("targetId");
    }

    public String targetTitle()
    {
        return append("targetTitle");
    }

    public String relationshipTypeName()
    {
        return append("relationshipTypeName");
    }

    public String forwardDescription()
    {
        return append("forwardDescription");
    }

    public String backDescription()
    {
        return append("backDescription");
    }

    public UserFields createdBy()
    {
        return new UserFields(append("createdBy"));
    }

    public UserFields lastModifiedBy()
    {
        return new UserFields(append("lastModifiedBy"));
    }

    /**
     * targetTypeId is a plain string, unlike the ObjectTypeFields references on FolderFields and
     * ItemFields.
     */
    public String targetTypeId()
    {
        return append("targetTypeId");
    }

    public String version()
    {
        return append("version");
    }

    public String dateCreated()
    {
        return append("dateCreated");
    }

    public String dateLastModified()
    {
        return append("dateLastModified");
    }

    public String deleted()
    {
        return append("deleted");
    }
}
