package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.RepositoryKey;
import com.jalvinex.sf.server.types.RepositoryType;
import com.jalvinex.sf.server.types.SfKey;

import java.io.Serializable;
import java.util.Collection;

/**
 * Contains the online values associated with an SCM repository.
 */
public class RepositoryDO extends FolderDO implements Cloneable, Serializable {

    /**
     * Keep this value fixed while the serialized form stays compatible. Changing it makes
     * previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7811230756206526206L;

    /** Repository external system ID. */
    private ExternalSystemKey systemId;

    /** Repository external system title. */
    private String systemTitle;

    /** Path to the SCM repository. */
    private String repositoryPath;

    /** URL that points to the root of the SCM repository viewer. */
    private String scmViewerUrl;

    /** SCM adapter name. */
    private String scmAdapterName;

    /** If true, commits to this repository must include an artifact ID in the comment. */
    private boolean idRequiredOnCommit;

    /** If true, this repository is on a managed SCM server. */
    private boolean isOnManagedScmServer;

    /** If true, we'll not display a link to the SCM monitoring page. */
    private boolean hideMonitoringDetails;

    /** True if this repository is included in the search index. */
    private boolean searchEnabled;

    /** List of parameter value for this repository. */
    private RepositoryParamDO[] params;

    /**
     * Returns a copy of this DO with the same field values. The params array is shared
     * with the copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone() already copies every field by reference, so the setter calls below assign
        // the same values a second time.
        RepositoryDO cloneObj = (RepositoryDO) super.clone();
        cloneObj.setSystemId(getSystemId());
        cloneObj.setSystemTitle(getSystemTitle());
        cloneObj.setRepositoryPath(getRepositoryPath());
        cloneObj.setScmViewerUrl(getScmViewerUrl());
        cloneObj.setScmAdapterName(getScmAdapterName());
        cloneObj.setIdRequiredOnCommit(getIdRequiredOnCommit());
        cloneObj.setIsOnManagedScmServer(getIsOnManagedScmServer());
        cloneObj.setHideMonitoringDetails(getHideMonitoringDetails());
        cloneObj.setSearchEnabled(getSearchEnabled());
        // When params is null this stores a new empty array in the clone, so the clone never holds
        // null. Otherwise the clone and this object share one array, and a change to an element
        // through either one is seen by both.
        cloneObj.setParams(getParams());
        return cloneObj;
    }

    /**
     * Returns the systemId value.
     */
    public ExternalSystemKey getSystemId() {
        return systemId;
    }

    /**
     * Sets the systemId value.
     *
     * @param systemId The new systemId value.
     */
    public void setSystemId(ExternalSystemKey systemId) {
        this.systemId = systemId;
    }

    /**
     * Finds the difference between the systemId values of the two objects.
     *
     * @param otherDO   The DO to compare to.
     * @return          true if systemId values are the same, false if different.
     */
    private boolean compareSystemId(RepositoryDO otherDO) {
        return DOUtil.compare(getSystemId(), otherDO.getSystemId());
    }

    /**
     * Returns the systemTitle value.
     */
    public String getSystemTitle() {
        return systemTitle;
    }

    /**
     * Sets the systemTitle value.
     *
     * @param systemTitle The new systemTitle value.
     */
    public void setSystemTitle(String systemTitle) {
        this.systemTitle = systemTitle;
    }

    /**
     * Finds the difference between the systemTitle values of the two objects.
     *
     * @param otherDO   The DO to compare to.
     * @return          true if systemTitle values are the same, false if different.
     */
    private boolean compareSystemTitle(RepositoryDO otherDO) {
        return DOUtil.compare(getSystemTitle(), otherDO.getSystemTitle());
    }

    /**
     * Returns the repositoryPath value.
     */
    public String getRepositoryPath() {
        return repositoryPath;
    }

    /**
     * Sets the repositoryPath value.
     *
     * @param repositoryPath The new repositoryPath value.
     */
    public void setRepositoryPath(String repositoryPath) {
        this.repositoryPath = repositoryPath;
    }

    /**
     * Finds the difference between the repositoryPath values of the two objects.
     *
     * @param otherDO   The DO to compare to.
     * @return          true if repositoryPath values are the same, false if different.
     */
    private boolean compareRepositoryPath(RepositoryDO otherDO) {
        return DOUtil.compare(getRepositoryPath(), otherDO.getRepositoryPath());
    }

    /**
     * Returns the scmViewerUrl value.
     */
    public String getScmViewerUrl() {
        return scmViewerUrl;
    }

    /**
     * Sets the scmViewerUrl value.
     *
     * @param scmViewerUrl The new scmViewerUrl value.
     */
    public void setScmViewerUrl(String scmViewerUrl) {
        this.scmViewerUrl = scmViewerUrl;
    }

    /**
     * Finds the difference between the scmViewerUrl values of the two objects.
     *
     * @param otherDO   The DO to compare to.
     * @return          true if scmViewerUrl values are the same, false if different.
     */
    private boolean compareScmViewerUrl(RepositoryDO otherDO) {
        return DOUtil.compare(getScmViewerUrl(), otherDO.getScmViewerUrl());
    }

    /**
     * Returns the scmAdapterName value.
     */
    public String getScmAdapterName() {
        return scmAdapterName;
    }

    /**
     * Sets the scmAdapterName value.
     *
     * @param scmAdapterName The new scmAdapterName value.
     */
    public void setScmAdapterName(String scmAdapterName) {
        this.scmAdapterName = scmAdapterName;
    }

    /**
     * Finds the difference between the scmAdapterName values of the two objects.
     *
     * @param otherDO   The DO to compare to.
     * @return          true if scmAdapterName values are the same, false if different.
     */
    private boolean compareScmAdapterName(RepositoryDO otherDO) {
        return DOUtil.compare(getScmAdapterName(), otherDO.getScmAdapterName());
    }

    /**
     * Returns the idRequiredOnCommit value.
     */
    public boolean getIdRequiredOnCommit() {
        return idRequiredOnCommit;
    }

    /**
     * Sets the idRequiredOnCommit value.
     *
     * @param idRequiredOnCommit The new idRequiredOnCommit value.
     */
    public void setIdRequiredOnCommit(boolean idRequiredOnCommit) {
        this.idRequiredOnCommit = idRequiredOnCommit;
    }

    /**
     * Finds the difference between the idRequiredOnCommit values of the two objects.
     *
     * @param otherDO   The DO to compare to.
     * @return          true if idRequiredOnCommit values are the same, false if different.
     */
    private boolean compareIdRequiredOnCommit(RepositoryDO otherDO) {
        return DOUtil.compare(getIdRequiredOnCommit(), otherDO.getIdRequiredOnCommit());
    }

    /**
     * Returns the isOnManagedScmServer value.
     */
    public boolean getIsOnManagedScmServer() {
        return isOnManagedScmServer;
    }

    /**
     * Sets the isOnManagedScmServer value.
     *
     * @param isOnManagedScmServer The new isOnManagedScmServer value.
     */
    public void setIsOnManagedScmServer(boolean isOnManagedScmServer) {
        this.isOnManagedScmServer = isOnManagedScmServer;
    }

    /**
     * Finds the difference between the isOnManagedScmServer values of the two objects.
     *
     * @param otherDO   The DO to compare to.
     * @return          true if isOnManagedScmServer values are the same, false if different.
     */
    private boolean compareIsOnManagedScmServer(RepositoryDO otherDO) {
        return DOUtil.compare(getIsOnManagedScmServer(), otherDO.getIsOnManagedScmServer());
    }

    /**
     * @return true if we should hide the monitoring details
     */
    public boolean getHideMonitoringDetails() {
        return hideMonitoringDetails;
    }

    /**
     * @param hideMonitoringDetails the hideMonitoringDetails value to set
     */
    public void setHideMonitoringDetails(boolean hideMonitoringDetails) {
        this.hideMonitoringDetails = hideMonitoringDetails;
    }

    /**
     * Finds the difference between the hideMonitoringDetails values of the two objects.
     *
     * @param otherDO   The DO to compare to.
     * @return          true if hideMonitoringDetails values are the same, false if different.
     */
    private boolean compareHideMonitoringDetails(RepositoryDO otherDO) {
        return DOUtil.compare(getHideMonitoringDetails(), otherDO.getHideMonitoringDetails());
    }

    /**
     * @return true if this repository is searched
     */
    public boolean getSearchEnabled() {
        return searchEnabled;
    }

    /**
     * @param searchEnabled set if the repo is searched
     */
    public void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    /**
     * Finds the difference between the searchEnabled values of the two objects.
     *
     * @param otherDO   The DO to compare to.
     * @return          true if searchEnabled values are the same, false if different.
     */
    private boolean compareSearchEnabled(RepositoryDO otherDO) {
        return DOUtil.compare(getSearchEnabled(), otherDO.getSearchEnabled());
    }

    /**
     * Returns the params value.
     */
    public RepositoryParamDO[] getParams() {
        // Never returns null. When params is unset, each call returns a fresh zero-length array,
        // so callers can loop without a null check. Anything written into that returned array is
        // not kept.
        if (params == null) {
            return new RepositoryParamDO[0];
        }
        return params;
    }

    /**
     * Sets the params value.
     *
     * @param params The new params value.
     */
    public void setParams(RepositoryParamDO[] params) {
        this.params = params;
    }

    /**
     * Finds the difference between the params values of the two objects.
     *
     * @param otherDO   The DO to compare to.
     * @return          true if params values are the same, false if different.
     */
    private boolean compareParams(RepositoryDO otherDO) {
        // Both sides go through getParams(), so a null array and an empty array count as equal.
        // Comparing the elements is left to DOUtil.compare.
        return DOUtil.compare(getParams(), otherDO.getParams());
    }

    /**
     * Determines if two DOs are equivalent.
     *
     * @param object    The other object.
     * @return          True if the two objects are equivalent.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass instance is never equal to a plain
        // RepositoryDO. This keeps equals symmetric.
        if (getClass() != object.getClass()) {
            return false;
        }
        RepositoryDO otherDO = (RepositoryDO) object;

        // Superclass fields are checked first. Each field check below runs only if all earlier
        // ones matched, and the first mismatch returns false. A new field needs a compare method
        // and a step in this chain. It also needs entries in clone(), toString() and
        // auditableChanges().
        if (super.equals(otherDO)) {
            if (compareSystemId(otherDO)) {
                if (compareSystemTitle(otherDO)) {
                    if (compareRepositoryPath(otherDO)) {
                        if (compareScmViewerUrl(otherDO)) {
                            if (compareScmAdapterName(otherDO)) {
                                if (compareIdRequiredOnCommit(otherDO)) {
                                    if (compareIsOnManagedScmServer(otherDO)) {
                                        if (compareHideMonitoringDetails(otherDO)) {
                                            if (compareSearchEnabled(otherDO)) {
                                                if (compareParams(otherDO)) {
                                                    return true;
                                                } else {
                                                    return false;
                                                }
                                            } else {
                                                return false;
                                            }
                                        } else {
                                            return false;
                                        }
                                    } else {
                                        return false;
                                    }
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the hash code for the persistent object, delegating to the superclass so that
     * equal data objects have equal hash codes.
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Only superclass state is hashed. This stays consistent with equals() because two
        // RepositoryDOs are equal here only when super.equals() also holds. That relies on the
        // superclass hash agreeing with the superclass equals, so equals() must keep its
        // super.equals() check.
        return super.hashCode();
    }

    /**
     * Renders the data object in a printable format.
     *
     * @return A String representing the DO.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("[RepositoryDO ");
        buffer.append("systemId = " + systemId + ", ");
        buffer.append("systemTitle = " + systemTitle + ", ");
        buffer.append("repositoryPath = " + repositoryPath + ", ");
        buffer.append("scmViewerUrl = " + scmViewerUrl + ", ");
        buffer.append("scmAdapterName = " + scmAdapterName + ", ");
        buffer.append("idRequiredOnCommit = " + idRequiredOnCommit + ", ");
        buffer.append("isOnManagedScmServer = " + isOnManagedScmServer + ", ");
        buffer.append("hideMonitoringDetails = " + hideMonitoringDetails + ", ");
        buffer.append("searchEnabled = " + searchEnabled + ", ");

        // Generate a String walking the Array
        buffer.append("params = Array: [");
        // Reads the field directly rather than getParams(), so a null array prints the same as an
        // empty one: params = Array: [ ], .
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                buffer.append(params[i] + "");
                if (i != (params.length - 1)) buffer.append(" ,"); else buffer.append("]");
            }
        }

        buffer.append(" ], ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * Finds the auditable changes between the two objects.
     *
     * @param object    The other object.
     * @return          A Collection of AuditChange objects.
     */
    @Override
    public Collection auditableChanges(EntityDO object) {
        // The cast throws ClassCastException for any other EntityDO. Old values come from this
        // object and new values from the argument, so call this on the previous state and pass the
        // updated DO. Entries are added to the superclass changes. A difference in params never
        // produces an entry.
        RepositoryDO otherDO = (RepositoryDO) object;
        Collection changes = super.auditableChanges(otherDO);

        if (!compareSystemId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            ExternalSystemKey systemId = getSystemId();
            ExternalSystemKey otherSystemId = otherDO.getSystemId();

            // The key is audited as its GUID string, and a null key on either side is recorded as
            // a null value. The property type is found by the name ExternalSystemKey, so that name
            // must stay in step with the auditing types.
            propertyType = AuditingPropertyType.lookup("ExternalSystemKey");
            oldValue = (systemId == null) ? null : ((SfKey) systemId).getGuid();
            newValue = (otherSystemId == null) ? null : ((SfKey) otherSystemId).getGuid();

            if (!changeAdded) {
                changes.add(new AuditChange("systemId", propertyType, oldValue, newValue));
            }
        }

        if (!compareSystemTitle(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // String fields are recorded unchanged, including null.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getSystemTitle();
            newValue = otherDO.getSystemTitle();

            if (!changeAdded) {
                changes.add(new AuditChange("systemTitle", propertyType, oldValue, newValue));
            }
        }

        if (!compareRepositoryPath(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getRepositoryPath();
            newValue = otherDO.getRepositoryPath();

            if (!changeAdded) {
                changes.add(new AuditChange("repositoryPath", propertyType, oldValue, newValue));
            }
        }

        if (!compareScmViewerUrl(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getScmViewerUrl();
            newValue = otherDO.getScmViewerUrl();

            if (!changeAdded) {
                changes.add(new AuditChange("scmViewerUrl", propertyType, oldValue, newValue));
            }
        }

        if (!compareScmAdapterName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getScmAdapterName();
            newValue = otherDO.getScmAdapterName();

            if (!changeAdded) {
                changes.add(new AuditChange("scmAdapterName", propertyType, oldValue, newValue));
            }
        }

        if (!compareIdRequiredOnCommit(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.BOOLEAN;
            // Boolean fields are recorded as the strings true and false under the BOOLEAN property
            // type.
            oldValue = Boolean.toString(getIdRequiredOnCommit());
            newValue = Boolean.toString(otherDO.getIdRequiredOnCommit());

            if (!changeAdded) {
                changes.add(new AuditChange("idRequiredOnCommit", propertyType, oldValue, newValue));
            }
        }

        if (!compareIsOnManagedScmServer(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getIsOnManagedScmServer());
            newValue = Boolean.toString(otherDO.getIsOnManagedScmServer());

            if (!changeAdded) {
                changes.add(new AuditChange("isOnManagedScmServer", propertyType, oldValue, newValue));
            }
        }

        if (!compareHideMonitoringDetails(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getHideMonitoringDetails());
            newValue = Boolean.toString(otherDO.getHideMonitoringDetails());

            if (!changeAdded) {
                changes.add(new AuditChange("hideMonitoringDetails", propertyType, oldValue, newValue));
            }
        }

        if (!compareSearchEnabled(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getSearchEnabled());
            newValue = Boolean.toString(otherDO.getSearchEnabled());

            if (!changeAdded) {
                changes.add(new AuditChange("searchEnabled", propertyType, oldValue, newValue));
            }
        }

        return changes;
    }

    /**
     * Returns the type for this object.
     *
     * @return A valid ObjectType.
     */
    @Override
    public ObjectType getType() {
        return RepositoryType.getType();
    }

    /**
     * Sets the object type.
     *
     * @param objectType  The type of object.
     */
    @Override
    public void setType(ObjectType objectType) {
        // This only validates: the argument is not stored, and getType() returns the repository
        // type whatever was passed. A type whose string differs raises SfSystemException, and a
        // null argument raises NullPointerException.
        if (!objectType.getTypeString().equals(RepositoryType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
     * Returns the repository key for this DO.
     */
    public RepositoryKey key() {
        // Builds a new key from the GUID of getId() on each call, so the id must be set first.
        // When getId() returns null this fails with NullPointerException.
        return new RepositoryKey(getId().getGuid());
    }
}
