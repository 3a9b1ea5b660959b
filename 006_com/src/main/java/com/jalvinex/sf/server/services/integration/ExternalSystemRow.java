/*
 * Holds one row of the external system list: the key plus the four string columns title,
 * description, adapterName and adapterCategory. ExternalSystemList fills a row through its
 * setters. getColumnDataById reads it back by the numeric column ids from ExternalSystemListAlias.
 * equals compares the inherited row state first, then each of the five fields through
 * DOUtil.compare.
 */
package com.jalvinex.sf.server.services.integration;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ExternalSystemKey;

import java.io.Serializable;

/**
 * External System row.
 */
public class ExternalSystemRow extends CustomDataRow implements Cloneable, Serializable {

    //
    // Getter/Setter methods, one pair for each data-object field.
    //

    private ExternalSystemKey id;

    public ExternalSystemKey getId() {
        return id;
    }

    public void setId(ExternalSystemKey id) {
        this.id = id;
    }

    /**
     * Used only by equals; DOUtil.compare decides how two keys, including null ones, match.
     */
    private boolean compareId(ExternalSystemRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean compareTitle(ExternalSystemRow otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(ExternalSystemRow otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    private String adapterName;

    public String getAdapterName() {
        return adapterName;
    }

    public void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }

    private boolean compareAdapterName(ExternalSystemRow otherDO) {
        return DOUtil.compare(getAdapterName(), otherDO.getAdapterName());
    }

    private String adapterCategory;

    public String getAdapterCategory() {
        return adapterCategory;
    }

    public void setAdapterCategory(String adapterCategory) {
        this.adapterCategory = adapterCategory;
    }

    private boolean compareAdapterCategory(ExternalSystemRow otherDO) {
        return DOUtil.compare(getAdapterCategory(), otherDO.getAdapterCategory());
    }

    public Object getColumnDataById(int columnId) {
        // Column ids 0 to 4 map to the five getters, so id 1 returns the title. Any other id,
        // including the next id the alias class reserves for extensions, throws
        // IllegalArgumentException naming the id.
        switch (columnId) {
            case ExternalSystemListAlias.i_ID : {
                return getId();
            }
            case ExternalSystemListAlias.i_TITLE : {
                return getTitle();
            }
            case ExternalSystemListAlias.i_DESCRIPTION : {
                return getDescription();
            }
            case ExternalSystemListAlias.i_ADAPTER_NAME : {
                return getAdapterName();
            }
            case ExternalSystemListAlias.i_ADAPTER_CATEGORY : {
                return getAdapterCategory();
            }
            default : {
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
            }
        }
    }

    //
    // Boilerplate methods.
    //

    public Object clone() throws CloneNotSupportedException {
        // Nothing is set after super.clone(), so the copy's five fields are whatever the inherited
        // clone produces.
        ExternalSystemRow cloneObj = (ExternalSystemRow)super.clone();

        return cloneObj;
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        // Requires the exact same class, so a row of a subclass never equals a row of this class.
        if (this.getClass() != object.getClass()) {
            return false;
        }

        ExternalSystemRow otherDO = (ExternalSystemRow)object;

        boolean rtn = false;

        // Stops at the first differing part, beginning with the inherited state and then the id.
        if (super.equals(otherDO) &&
            compareId(otherDO) &&
            compareTitle(otherDO) &&
            compareDescription(otherDO) &&
            compareAdapterName(otherDO) &&
            compareAdapterCategory(otherDO)) {
            rtn = true;
        }

        return rtn;
    }

    public int hashCode() {
        // The hash comes from inherited state only, so rows that differ only in these five fields
        // share a hash, as long as the superclass keeps its own contract.
        return super.hashCode();
    }

    public String toString() {
        // Reads the fields directly; a null value prints as the text null, and the inherited
        // description closes the bracket.
        StringBuilder buffer = new StringBuilder("[ExternalSystemRow ");

        buffer.append("id = " + id + ", ");
        buffer.append("title = " + title + ", ");
        buffer.append("description = " + description + ", ");
        buffer.append("adapterName = " + adapterName + ", ");
        buffer.append("adapterCategory = " + adapterCategory + ", ");
        buffer.append(super.toString() + "]");

        return buffer.toString();
    }
}
