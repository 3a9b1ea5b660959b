/*
 * Supplies field names for folders inside page apps by overriding FolderFields getters, each of
 * which passes a fixed name to append and returns the result. Getters for linked records wrap that
 * result in another field set, so a chain such as createdBy() followed by a UserFields getter
 * builds names nested under this folder's own. The no-argument constructor sets the prefix
 * "SfMain.Folder", the same value PlanningAppFolderFields uses, so both classes name the same
 * underlying folder fields.
 */
package com.jalvinex.sf.server.fields.page;

import com.jalvinex.sf.server.fields.sfmain.FolderFields;
import com.jalvinex.sf.server.fields.sfmain.ObjectTypeFields;
import com.jalvinex.sf.server.fields.sfmain.ProjectFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;

/**
 * This class defines the fields for Page apps. We're using it to alias
 * out all the fields for folders in page apps.
 */
@SuppressWarnings("deprecation")
public class PageAppFolderFields extends FolderFields {

    /**
     * Accepts any prefix, so a caller can nest this set beneath a name built by another field set,
     * the same way the getters below nest their own sets.
     */
    public PageAppFolderFields(String parentFieldPrefix) {
        super(parentFieldPrefix);
    }

    public PageAppFolderFields() {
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
     * Returns a plain FolderFields rather than this subclass, so names reached through the parent
     * folder come from FolderFields' own getters and not from the overrides in this class.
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

    // we don't currently have any getters for fields on the PageApp
}
