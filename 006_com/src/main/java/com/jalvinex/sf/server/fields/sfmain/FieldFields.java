/*
 * Produces field-name strings for a field definition, starting from "SfMain.Field". Display,
 * validation and default settings are plain append results. folder, createdBy, lastModifiedBy and
 * parentField lead into FolderFields, UserFields and FieldFields so naming can continue into those
 * records.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for SfMain.Field
 */
public class FieldFields extends AbstractFields {

    /**
     * FieldDefaultUserFields.field and FieldValueFields.field pass their appended strings here, as
     * does parentField below; the accessors then build on that base.
     */
    public FieldFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public FieldFields() {

        super("SfMain.Field");
    }

    public String id() {

        return append("id");
    }

    public FolderFields folder() {

        // folder returns plain FolderFields, so folder accessors chained from a field use
        // FolderFields' own methods.
        return new FolderFields(append("folder"));
    }

    public String name() {

        return append("name");
    }

    public String memberName() {

        return append("memberName");
    }

    public String displayTypeValue() {

        return append("displayTypeValue");
    }

    public String displaySize() {

        return append("displaySize");
    }

    public String displayLines() {

        return append("displayLines");
    }

    public String valueType() {

        return append("valueType");
    }

    /**
     * Flags such as isRequired, isDisabled and isHiddenOnCreate are returned as name strings like
     * every other accessor here.
     */
    public String isRequired() {

        return append("isRequired");
    }

    public String isDisabled() {

        return append("isDisabled");
    }

    public String isHiddenOnCreate() {

        return append("isHiddenOnCreate");
    }

    public String defaultTextValue() {

        return append("defaultTextValue");
    }

    public String userFilter() {

        return append("userFilter");
    }

    public UserFields createdBy() {

        return new UserFields(append("createdBy"));
    }

    public UserFields lastModifiedBy() {

        return new UserFields(append("lastModifiedBy"));
    }

    public FieldFields parentField() {

        // Returns this same type built on the "parentField" string, so parentField() can be called
        // again on the result. Each level adds one more append step to the name.
        return new FieldFields(append("parentField"));
    }

    public String helpText() {

        return append("helpText");
    }

    public String pattern() {

        return append("pattern");
    }

    public String version() {

        return append("version");
    }

    public String dateCreated() {

        return append("dateCreated");
    }

    public String dateLastModified() {

        return append("dateLastModified");
    }

    public String deleted() {

        return append("deleted");
    }
}
