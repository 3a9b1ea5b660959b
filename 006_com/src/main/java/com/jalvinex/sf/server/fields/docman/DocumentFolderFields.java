/*
 * Builds field-path strings for document folders rooted at DocMan.DocumentFolder, adding only an
 * id accessor to FolderExtensionFields.
 */
package com.jalvinex.sf.server.fields.docman;

import com.jalvinex.sf.server.fields.FolderExtensionFields;

public class DocumentFolderFields extends FolderExtensionFields {

    public String id() {
        return append("id");
    }

    public DocumentFolderFields(String prefix) {
        super(prefix);
    }

    public DocumentFolderFields() {
        super("DocMan.DocumentFolder");
    }
}
