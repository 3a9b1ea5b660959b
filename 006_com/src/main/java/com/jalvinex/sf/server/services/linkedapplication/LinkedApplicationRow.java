/*
 * Holds one linked-application row: seven values (application URL, type, icon key, display order,
 * single-sign-on flag, visibility and tooltype) on top of what ItemRow carries. Callers fill it
 * through the setters. getColumnDataById then serves those values by numeric column id from
 * LinkedApplicationListAlias and passes any other id up to ItemRow. equals compares ItemRow's
 * state and then each of the seven values through DOUtil.compare, while hashCode and clone add
 * nothing to the superclass versions.
 */
package com.jalvinex.sf.server.services.linkedapplication;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.ItemRow;
import com.jalvinex.sf.server.types.StoredFileKey;

import java.io.Serializable;

/**
 * An LinkedApplicationRow is a row from an LinkedApplicationList.
 */
public class LinkedApplicationRow extends ItemRow implements Cloneable, Serializable {

    private String applicationUrl;
    private String applicationType;
    /**
     * A key to a stored file rather than the icon itself; getColumnDataById returns this key
     * object as is for the icon column.
     */
    private StoredFileKey iconKey;
    /**
     * Boxed types let a row leave the display order and both flags unset as null rather than 0 or
     * false.
     */
    private Integer displayOrder;
    private Boolean singleSignonEnabled;
    private Boolean visible;
    private String tooltype;

    /**
     * Only super.clone() runs; no code here copies the seven fields, so the copy holds whatever
     * that call gives them, and the iconKey object is not duplicated here.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getApplicationUrl() {
        return applicationUrl;
    }

    public void setApplicationUrl(String applicationUrl) {
        this.applicationUrl = applicationUrl;
    }

    /**
     * Each compare helper hands both values to DOUtil.compare, so how null against null, or null
     * against a value, compares is decided there.
     */
    private boolean compareApplicationUrl(LinkedApplicationRow otherDO) {
        return DOUtil.compare(getApplicationUrl(), otherDO.getApplicationUrl());
    }

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    private boolean compareApplicationType(LinkedApplicationRow otherDO) {
        return DOUtil.compare(getApplicationType(), otherDO.getApplicationType());
    }

    public StoredFileKey getIconKey() {
        return iconKey;
    }

    public void setIconKey(StoredFileKey iconKey) {
        this.iconKey = iconKey;
    }

    private boolean compareIconKey(LinkedApplicationRow otherDO) {
        return DOUtil.compare(getIconKey(), otherDO.getIconKey());
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    private boolean compareDisplayOrder(LinkedApplicationRow otherDO) {
        return DOUtil.compare(getDisplayOrder(), otherDO.getDisplayOrder());
    }

    public Boolean getSingleSignonEnabled() {
        return singleSignonEnabled;
    }

    public void setSingleSignonEnabled(Boolean singleSignonEnabled) {
        this.singleSignonEnabled = singleSignonEnabled;
    }

    private boolean compareSingleSignonEnabled(LinkedApplicationRow otherDO) {
        return DOUtil.compare(getSingleSignonEnabled(), otherDO.getSingleSignonEnabled());
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    private boolean compareVisible(LinkedApplicationRow otherDO) {
        return DOUtil.compare(getVisible(), otherDO.getVisible());
    }

    public String getTooltype() {
        return tooltype;
    }

    public void setTooltype(String tooltype) {
        this.tooltype = tooltype;
    }

    private boolean compareTooltype(LinkedApplicationRow otherDO) {
        return DOUtil.compare(getTooltype(), otherDO.getTooltype());
    }

    /**
     * Ids are tested one after another and the first match wins; an id equal to i_VISIBLE, for
     * example, returns getVisible(), which may be null, and an id matching none of the seven goes
     * to ItemRow.
     */
    public Object getColumnDataById(int columnId) {
        if (columnId == LinkedApplicationListAlias.i_APPLICATION_URL) {
            return getApplicationUrl();
        }
        if (columnId == LinkedApplicationListAlias.i_APPLICATION_TYPE) {
            return getApplicationType();
        }
        if (columnId == LinkedApplicationListAlias.i_ICON_KEY) {
            return getIconKey();
        }
        if (columnId == LinkedApplicationListAlias.i_DISPLAY_ORDER) {
            return getDisplayOrder();
        }
        if (columnId == LinkedApplicationListAlias.i_SINGLE_SIGNON_ENABLED) {
            return getSingleSignonEnabled();
        }
        if (columnId == LinkedApplicationListAlias.i_VISIBLE) {
            return getVisible();
        }
        if (columnId == LinkedApplicationListAlias.i_TOOLTYPE) {
            return getTooltype();
        }
        return super.getColumnDataById(columnId);
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // Classes must match exactly, so a subclass instance never equals a LinkedApplicationRow,
        // even with identical values.
        if (getClass() != object.getClass()) {
            return false;
        }
        LinkedApplicationRow otherDO = (LinkedApplicationRow) object;

        // ItemRow's state is checked first; the seven field comparisons below stop at the first
        // mismatch.
        if (!super.equals(otherDO)) {
            return false;
        }

        if (!compareApplicationUrl(otherDO)) {
            return false;
        }

        if (!compareApplicationType(otherDO)) {
            return false;
        }

        if (!compareIconKey(otherDO)) {
            return false;
        }

        if (!compareDisplayOrder(otherDO)) {
            return false;
        }

        if (!compareSingleSignonEnabled(otherDO)) {
            return false;
        }

        if (!compareVisible(otherDO)) {
            return false;
        }

        if (!compareTooltype(otherDO)) {
            return false;
        }

        return true;
    }

    /**
     * Only the superclass hash is used; none of the seven fields here feeds into it.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[LinkedApplicationRow ");
        sb.append("applicationUrl = ").append(applicationUrl).append(", ");
        sb.append("applicationType = ").append(applicationType).append(", ");
        sb.append("iconKey = ").append(iconKey).append(", ");
        sb.append("displayOrder = ").append(displayOrder).append(", ");
        sb.append("singleSignonEnabled = ").append(singleSignonEnabled).append(", ");
        sb.append("visible = ").append(visible).append(", ");
        sb.append("tooltype = ").append(tooltype).append(", ");
        // Null fields print as the text null; ItemRow's own text is nested just before the closing
        // bracket.
        sb.append(super.toString()).append("]");
        return sb.toString();
    }
}
