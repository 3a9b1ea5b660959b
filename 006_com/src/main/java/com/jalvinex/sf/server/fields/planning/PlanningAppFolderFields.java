/*
 * Supplies field names for folders inside planning apps by overriding FolderFields getters, each
 * handing a fixed name to append and returning the result. Getters for related records such as the
 * project, the users and the parent folder wrap that result in their own field set, so later calls
 * on it build names nested under this one. The no-argument constructor uses "SfMain.Folder",
 * matching PageAppFolderFields, so both point at the same folder fields.
 */
package com.jalvinex.sf.server.fields.planning;

import com.jalvinex.sf.server.fields.sfmain.FolderFields;
import com.jalvinex.sf.server.fields.sfmain.ObjectTypeFields;
import com.jalvinex.sf.server.fields.sfmain.ProjectFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;

/**
 * This class defines the fields for Planning apps. We're using it to alias
 * out all the fields for folders in planning apps.
 */
@SuppressWarnings("deprecation")
public class PlanningAppFolderFields extends FolderFields {

    /**
     * Lets a caller place this set under any prefix, for example one built by another field set's
     * append.
     */
    public PlanningAppFolderFields(String parentFieldPrefix) {
        super(parentFieldPrefix);
    }

    public PlanningAppFolderFields() {
        super("SfMain.Folder");
    }

    @Override
    public String id() {
		return append("id");
	}

    @Override
    public ObjectTypeFields containedTypeInternal() {
		return new ObjectTypeFields(append("containedTypeInternal"));
	}

    @Override
    public ObjectTypeFields folderTypeInternal() {
		return new ObjectTypeFields(append("folderTypeInternal"));
	}

    @Override
    public String path() {
		return append("path");
	}

    @Override
    public String title() {
		return append("title");
	}

    @Override
    public String description() {
		return append("description");
	}

    @Override
    public UserFields lastModifiedBy() {
		return new UserFields(append("lastModifiedBy"));
	}

    @Override
    public UserFields createdBy() {
		return new UserFields(append("createdBy"));
	}

    /**
     * Hands back a base FolderFields, so names chained through the parent use FolderFields'
     * getters and not the overrides here.
     */
    @Override
    public FolderFields parentFolder() {
		return new FolderFields(append("parentFolder"));
	}

    @Override
    public ProjectFields project() {
		return new ProjectFields(append("project"));
	}

    @Override
    public String displayPosition() {
		return append("displayPosition");
	}

    @Override
    public String version() {
		return append("version");
	}

    @Override
    public String dateCreated() {
		return append("dateCreated");
	}

    @Override
    public String dateLastModified() {
		return append("dateLastModified");
	}

    @Override
    public String deleted() {
		return append("deleted");
	}

    // we don't currently have any getters for fields on the PlanningApp
}
