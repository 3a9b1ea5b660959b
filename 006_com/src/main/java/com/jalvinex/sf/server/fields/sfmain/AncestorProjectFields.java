/*
 * Produces field-name strings for a link between a project and one of its ancestors, starting from
 * "SfMain.AncestorProject".
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for SfMain.AncestorProject
 */
public class AncestorProjectFields extends AbstractFields {

    public AncestorProjectFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public AncestorProjectFields() {

        super("SfMain.AncestorProject");
    }

    public String id() {

        return append("id");
    }

    public ProjectFields project() {

        // project and ancestorProject both return ProjectFields but on different field names, so
        // the same project accessors are reached from two separate bases.
        return new ProjectFields(append("project"));
    }

    public ProjectFields ancestorProject() {

        return new ProjectFields(append("ancestorProject"));
    }

    public String parentTypeDescription() {

        return append("parentTypeDescription");
    }
}
