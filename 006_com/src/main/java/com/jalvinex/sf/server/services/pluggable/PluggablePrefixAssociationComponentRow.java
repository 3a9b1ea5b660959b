/*
 * Holds one row of three string columns, id, prplid and linkprefix, which can be read either
 * through getters or by numeric column id. getColumnDataById maps ids 0, 1 and 2 to the three
 * fields, matching the alias ids and the switch in the list that fills rows from column data.
 * equals checks the inherited row state first and then each field through DOUtil.compare. hashCode
 * uses only the inherited state.
 */
package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;

import java.io.Serializable;

/**
 * The data row object containing field getters/setters for the
 * PrplPrefix associated with the PrplPrefixList.
 * The object is a generated one that includes access logic via
 * each fields getters/setters.
 */
public class PluggablePrefixAssociationComponentRow extends CustomDataRow implements Cloneable, Serializable {
    private String id;
    private String prplid;
    private String linkprefix;

    /** see Object.clone() */
    public Object clone() throws CloneNotSupportedException {
        PluggablePrefixAssociationComponentRow clone = (PluggablePrefixAssociationComponentRow) super.clone();
        return clone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private boolean compareId(PluggablePrefixAssociationComponentRow that) {
        return DOUtil.compare(this.getId(), that.getId());
    }

    public String getPrplid() {
        return prplid;
    }

    public void setPrplid(String prplid) {
        this.prplid = prplid;
    }

    private boolean comparePrplid(PluggablePrefixAssociationComponentRow that) {
        return DOUtil.compare(this.getPrplid(), that.getPrplid());
    }

    public String getLinkprefix() {
        return linkprefix;
    }

    public void setLinkprefix(String linkprefix) {
        this.linkprefix = linkprefix;
    }

    private boolean compareLinkprefix(PluggablePrefixAssociationComponentRow that) {
        return DOUtil.compare(this.getLinkprefix(), that.getLinkprefix());
    }

    /**
     * Example: columnId 2 returns linkprefix. Any id outside 0 to 2 throws
     * IllegalArgumentException, so a new column needs a case here as well as an alias entry.
     */
    public Object getColumnDataById(int columnId){
        switch(columnId){
            case 0:
                return getId();
            case 1:
                return getPrplid();
            case 2:
                return getLinkprefix();
            default:
                throw new IllegalArgumentException("columnId: " + columnId);
        }
    }

    /** see Object.equals(Object) */
    public boolean equals(Object object) {
        if (object == null) return false;       // handle nulls
        // An exact class match is used instead of instanceof, so subclass rows never compare equal
        // to this class.
        if (this.getClass() != object.getClass()) return false; // first make sure we're the same object type
        PluggablePrefixAssociationComponentRow that = (PluggablePrefixAssociationComponentRow) object;
        if (super.equals(that)                       // check all data fields for equality
                && compareId(that)
                && comparePrplid(that)
                && compareLinkprefix(that)
                ) {
            return true;
        } else {
            return false;
        }
    }

    /** overrides Object.hashCode().*/
    public int hashCode() {
        // Only the inherited state feeds the hash. This stays consistent with equals because equal
        // rows must also pass super.equals, as long as the superclass keeps its own pair
        // consistent.
        return super.hashCode();
    }

    /** {@inheritDoc} */
    public String toString() {
        // Null fields appear as the text null, and the inherited toString output is appended last
        // before the closing bracket.
        return new StringBuilder()
                .append("[PluggablePrefixAssociationComponentRow id = ").append(id).append(", ")
                .append("prplid = ").append(prplid).append(", ")
                .append("linkprefix = ").append(linkprefix).append(", ")
                .append(super.toString()).append("]")
                .toString();
    }
}
