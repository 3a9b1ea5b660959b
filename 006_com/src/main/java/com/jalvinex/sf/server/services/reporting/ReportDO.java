/*
 * Stores a saved report as an ItemDO with a description, a report type name and a raw parameter
 * map. The clone, equals and toString methods extend the base versions with these three fields.
 * auditableChanges builds on the base list of changes and adds entries for description and report
 * type. The object's type is fixed to ReportType: setType only checks the type it is given, and
 * key() builds a ReportKey from the GUID of the item id.
 */
package com.jalvinex.sf.server.services.reporting;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ReportKey;
import com.jalvinex.sf.server.types.ReportType;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public class ReportDO extends ItemDO implements Cloneable, Serializable {

    private String description;
    private String reportType;
    private Map reportParameters;

    public Object clone() throws CloneNotSupportedException {

        ReportDO cloneObj = (ReportDO)super.clone();

        cloneObj.setDescription(this.getDescription());
        cloneObj.setReportType(this.getReportType());

        // Only the map reference is copied, so the clone and the original share one parameter map,
        // and changes made to its entries through either are seen by both.
        cloneObj.setReportParameters(this.getReportParameters());
        return cloneObj;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    private boolean compareDescription(ReportDO otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }
    public String getReportType() {
        return reportType;
    }
    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
    private boolean compareReportType(ReportDO otherDO) {
        return DOUtil.compare(getReportType(), otherDO.getReportType());
    }
    public Map getReportParameters() {
        return reportParameters;
    }
    public void setReportParameters(Map reportParameters) {
        this.reportParameters = reportParameters;
    }
    private boolean compareReportParameters(ReportDO otherDO) {
        return DOUtil.compare(getReportParameters(), otherDO.getReportParameters());
    }

    /**
     * Requires the exact same runtime class, then an equal base item, then equal description, type
     * and parameters as judged by DOUtil.compare.
     */
    public boolean equals(Object object) {

        // in case a null is passed in
        if (object == null)
            return false;

        // If it's a different class, they're not equal.
        if (getClass() != object.getClass())
            return false;

        ReportDO otherDO = (ReportDO)object;
        if (super.equals(otherDO)
            && compareDescription(otherDO)
            && compareReportType(otherDO)
            && compareReportParameters(otherDO))
            return true;
        return false;
    }

    /**
     * The hash code uses only the base item, which stays consistent with equals because equals
     * also requires super.equals to be true.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer("[ReportDO ");
        buffer.append("description = " + description + ", ");
        buffer.append("reportType = " + reportType + ", ");
        buffer.append("reportParameters = " + reportParameters + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * The argument must be a ReportDO, or the cast throws ClassCastException. This object supplies
     * the old values and the argument the new ones, and entries are appended to the collection
     * returned by the base class.
     */
    public Collection auditableChanges(EntityDO object) {
        ReportDO otherDO = (ReportDO)object;
        Collection changes = super.auditableChanges(otherDO);

        // For example, if this object's description is "a" and the other's is "b", one
        // AuditChange("description", STRING, "a", "b") is added; equal values add nothing.
        if (!compareDescription(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getDescription();
            newValue = otherDO.getDescription();

            if (!changeAdded) {
                changes.add(new AuditChange("description", propertyType, oldValue, newValue));
            }
        }

        if (!compareReportType(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getReportType();
            newValue = otherDO.getReportType();

            if (!changeAdded) {
                changes.add(new AuditChange("reportType", propertyType, oldValue, newValue));
            }
        }

        // No auditing for reportParameters field.
        return changes;
    }

    public ObjectType getType() {
        return ReportType.getType();
    }

    /**
     * Nothing is stored; the method only checks the type. A null argument throws
     * NullPointerException, and a type string that differs from ReportType's throws
     * SfSystemException.
     */
    public void setType(ObjectType objectType) {
        if (!objectType.getTypeString().equals(ReportType.getType().getTypeString()))
            throw new SfSystemException();
    }

    /**
     * Needs getId() to be non-null, or a NullPointerException is thrown. The new key carries only
     * the GUID of the id.
     */
    public ReportKey key() {
        return new ReportKey(this.getId().getGuid());
    }
}
