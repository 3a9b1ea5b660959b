/*
 * Holds one search-or-filter entry as a row: a key, a name, an owning folder key and title, a type
 * string, and the creating user's key and name. Each field has a getter, a setter and a private
 * compare helper, and equals chains those helpers. getColumnDataById exposes the same seven fields
 * by numeric position, so generic list code can read a row by column without knowing its getters.
 */
package com.jalvinex.sf.server.services.search;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.SearchOrFilterKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;

/*******************************************************************************
 * class SearchOrFilterRow
 *
 * Data object to hold SearchOrFilter information
 */
public class SearchOrFilterRow extends com.jalvinex.sf.server.services.core.CustomDataRow implements Cloneable, Serializable {

    private SearchOrFilterKey id;

    private java.lang.String name;

    private FolderKey folderId;

    private String folderTitle;

    private java.lang.String type;

    private UserKey createdByUserId;

    private String createdByUsername;;


    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public SearchOrFilterKey getId() {
        return this.id;
    }

    public void setId(SearchOrFilterKey id) {
        this.id = id;
    }

    /**
     * Used only by equals. Each compare helper passes this row's value and the other row's value
     * to DOUtil.compare, so null handling for every field follows that utility.
     */
    private boolean compareId(SearchOrFilterRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public java.lang.String getName() {
        return this.name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    private boolean compareName(SearchOrFilterRow otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    public FolderKey getFolderId() {
        return this.folderId;
    }

    public void setFolderId(FolderKey folderId) {
        this.folderId = folderId;
    }

    private boolean compareFolderId(SearchOrFilterRow otherDO) {
        return DOUtil.compare(getFolderId(), otherDO.getFolderId());
    }

    public String getFolderTitle() {
        return this.folderTitle;
    }

    public void setFolderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
    }

    private boolean compareFolderTitle(SearchOrFilterRow otherDO) {
        return DOUtil.compare(getFolderTitle(), otherDO.getFolderTitle());
    }

    public java.lang.String getType() {
        return this.type;
    }

    public void setType(java.lang.String type) {
        this.type = type;
    }

    private boolean compareType(SearchOrFilterRow otherDO) {
        return DOUtil.compare(getType(), otherDO.getType());
    }

    public UserKey getCreatedByUserId() {
        return this.createdByUserId;
    }

    public void setCreatedByUserId(UserKey createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    private boolean compareCreatedByUserId(SearchOrFilterRow otherDO) {
        return DOUtil.compare(getCreatedByUserId(), otherDO.getCreatedByUserId());
    }

    public String getCreatedByUsername() {
        return this.createdByUsername;
    }

    public void setCreatedByUsername(String createdByUsername) {
        this.createdByUsername = createdByUsername;
    }

    private boolean compareCreatedByUsername(SearchOrFilterRow otherDO) {
        return DOUtil.compare(getCreatedByUsername(), otherDO.getCreatedByUsername());
    }

    /**
     * Column positions follow the field order: 0 id, 1 name, 2 folderId, 3 folderTitle, 4 type, 5
     * createdByUserId, 6 createdByUsername. For example, columnId 3 returns the folder title
     * string. Any other value, such as -1 or 7, throws IllegalArgumentException naming the id, so
     * callers looping over columns must stay within 0 to 6.
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
            case 0:
                return getId();
            case 1:
                return getName();
            case 2:
                return getFolderId();
            case 3:
                return getFolderTitle();
            case 4:
                return getType();
            case 5:
                return getCreatedByUserId();
            case 6:
                return getCreatedByUsername();
            default:
                throw new IllegalArgumentException("columnId: " + columnId);
        }
    }

    public boolean equals(Object obj) {
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // SearchOrFilterRow even when every field matches. A null argument returns false.
        if (obj == null || !this.getClass().equals(obj.getClass())) {
            return false;
        }

        SearchOrFilterRow otherDO = (SearchOrFilterRow) obj;
        // Evaluates left to right and stops at the first mismatch: the inherited state is checked
        // first, then each of the seven fields declared here.
        if (super.equals(otherDO) && compareId(otherDO) && compareName(otherDO) && compareFolderId(otherDO) && compareFolderTitle(otherDO) && compareType(otherDO) && compareCreatedByUserId(otherDO) && compareCreatedByUsername(otherDO)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Uses only the inherited hash, so two rows that differ only in the fields declared in this
     * class get the same hash code.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Concatenates the raw fields, so a null field prints as the text null, and the inherited
     * toString is appended at the end.
     */
    public String toString() {
        return "[SearchOrFilterRow id = " + id + ", " + "name = " + name + ", " + "folderId = " + folderId + ", " + "folderTitle = " + folderTitle + ", " + "type = " + type + ", " + "createdByUserId = " + createdByUserId + ", " + "createdByUsername = " + createdByUsername + ", " + super.toString() + "]";
    }
}
