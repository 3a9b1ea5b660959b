package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.PluggableComponentKey;
import com.jalvinex.sf.server.types.StoredFileKey;

import java.io.Serializable;

/**
 * Flat row of pluggable component columns. Every field is readable by position through
 * getColumnDataById, and every field takes part in equals and toString.
 */
public class PluggableComponentRow extends CustomDataRow implements Cloneable, Serializable {
    private PluggableComponentKey id;
    private String name;
    private String description;
    private String baseurl;
    private StoredFileKey iconKey;
    private String prefix;
    private String endpoint;
    private String prefixinxml;
    private String adminurl;
    /**
     * Stored as a String, not a Boolean like enabled, so callers get whatever text was set rather
     * than a true/false value.
     */
    private String isPageComponentRequired;
    private String pceInputType;
    private String pceResultFormat;
    private String pceDescription;
    private String pceTitle;
    /**
     * The Boolean wrappers allow null as a third state. Their getters return null, not false, when
     * unset, so unboxing them directly can throw a NullPointerException.
     */
    private Boolean enabled;
    private String idPattern;
    private String serviceType;
    private String category;
    private Boolean isBaseApp;
    private Boolean isSearchSupported;
    /**
     * A Float wrapper for the same reason: an unset score stays null instead of 0.
     */
    private Float searchScore;

    public PluggableComponentRow() {
    }

    /**
     * No field is reassigned after super.clone. The copy depends entirely on the superclass clone
     * copying this class's fields, and any references it holds are shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        PluggableComponentRow cloneObj = (PluggableComponentRow) super.clone();
        return cloneObj;
    }

    /**
     * Get the primary key of this entity
     * 
     * @return id
     */
    public PluggableComponentKey getId() {
        return id;
    }
    /**
     * Update the primary Id of this entity
     * 
     * @param id
     */
    public void setId(PluggableComponentKey id) {
        this.id = id;
    }

    /**
     * Test equality of member: id
     */
    private boolean compareId(PluggableComponentRow otherDO) {
        // Each compare helper delegates to DOUtil.compare, so null handling for every field is
        // whatever that method does for the pair.
        return DOUtil.compare(getId(), otherDO.getId());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Test equality of member: name
     */
    private boolean compareName(PluggableComponentRow otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Test equality of member: description
     */
    private boolean compareDescription(PluggableComponentRow otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return baseurl
     */
    public String getBaseurl() {
        return baseurl;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param baseurl
     */
    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    /**
     * Test equality of member: baseurl
     */
    private boolean compareBaseurl(PluggableComponentRow otherDO) {
        return DOUtil.compare(getBaseurl(), otherDO.getBaseurl());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return iconKey
     */
    public StoredFileKey getIconKey() {
        return iconKey;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param iconKey
     */
    public void setIconKey(StoredFileKey iconKey) {
        this.iconKey = iconKey;
    }

    /**
     * Test equality of member: iconKey
     */
    private boolean compareIconKey(PluggableComponentRow otherDO) {
        return DOUtil.compare(getIconKey(), otherDO.getIconKey());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return prefix
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param prefix
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Test equality of member: prefix
     */
    private boolean comparePrefix(PluggableComponentRow otherDO) {
        return DOUtil.compare(getPrefix(), otherDO.getPrefix());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return endpoint
     */
    public String getEndpoint() {
        return endpoint;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param endpoint
     */
    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * Test equality of member: endpoint
     */
    private boolean compareEndpoint(PluggableComponentRow otherDO) {
        return DOUtil.compare(getEndpoint(), otherDO.getEndpoint());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return prefixinxml
     */
    public String getPrefixinxml() {
        return prefixinxml;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param prefixinxml
     */
    public void setPrefixinxml(String prefixinxml) {
        this.prefixinxml = prefixinxml;
    }

    /**
     * Test equality of member: prefixinxml
     */
    private boolean comparePrefixinxml(PluggableComponentRow otherDO) {
        return DOUtil.compare(getPrefixinxml(), otherDO.getPrefixinxml());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return adminurl
     */
    public String getAdminurl() {
        return adminurl;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param adminurl
     */
    public void setAdminurl(String adminurl) {
        this.adminurl = adminurl;
    }

    /**
     * Test equality of member: adminurl
     */
    private boolean compareAdminurl(PluggableComponentRow otherDO) {
        return DOUtil.compare(getAdminurl(), otherDO.getAdminurl());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return isPageComponentRequired
     */
    public String getIsPageComponentRequired() {
        return isPageComponentRequired;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param isPageComponentRequired
     */
    public void setIsPageComponentRequired(String isPageComponentRequired) {
        this.isPageComponentRequired = isPageComponentRequired;
    }

    /**
     * Test equality of member: isPageComponentRequired
     */
    private boolean compareIsPageComponentRequired(PluggableComponentRow otherDO) {
        return DOUtil.compare(getIsPageComponentRequired(), otherDO.getIsPageComponentRequired());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return pceInputType
     */
    public String getPceInputType() {
        return pceInputType;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param pceInputType
     */
    public void setPceInputType(String pceInputType) {
        this.pceInputType = pceInputType;
    }

    /**
     * Test equality of member: pceInputType
     */
    private boolean comparePceInputType(PluggableComponentRow otherDO) {
        return DOUtil.compare(getPceInputType(), otherDO.getPceInputType());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return pceResultFormat
     */
    public String getPceResultFormat() {
        return pceResultFormat;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param pceResultFormat
     */
    public void setPceResultFormat(String pceResultFormat) {
        this.pceResultFormat = pceResultFormat;
    }

    /**
     * Test equality of member: pceResultFormat
     */
    private boolean comparePceResultFormat(PluggableComponentRow otherDO) {
        return DOUtil.compare(getPceResultFormat(), otherDO.getPceResultFormat());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return pceDescription
     */
    public String getPceDescription() {
        return pceDescription;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param pceDescription
     */
    public void setPceDescription(String pceDescription) {
        this.pceDescription = pceDescription;
    }

    /**
     * Test equality of member: pceDescription
     */
    private boolean comparePceDescription(PluggableComponentRow otherDO) {
        return DOUtil.compare(getPceDescription(), otherDO.getPceDescription());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return pceTitle
     */
    public String getPceTitle() {
        return pceTitle;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param pceTitle
     */
    public void setPceTitle(String pceTitle) {
        this.pceTitle = pceTitle;
    }

    /**
     * Test equality of member: pceTitle
     */
    private boolean comparePceTitle(PluggableComponentRow otherDO) {
        return DOUtil.compare(getPceTitle(), otherDO.getPceTitle());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return enabled
     */
    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param enabled
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Test equality of member: enabled
     */
    private boolean compareEnabled(PluggableComponentRow otherDO) {
        return DOUtil.compare(getEnabled(), otherDO.getEnabled());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return idPattern
     */
    public String getIdPattern() {
        return idPattern;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param idPattern
     */
    public void setIdPattern(String idPattern) {
        this.idPattern = idPattern;
    }

    /**
     * Test equality of member: idPattern
     */
    private boolean compareIdPattern(PluggableComponentRow otherDO) {
        return DOUtil.compare(getIdPattern(), otherDO.getIdPattern());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return serviceType
     */
    public String getServiceType() {
        return serviceType;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param serviceType
     */
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Test equality of member: serviceType
     */
    private boolean compareServiceType(PluggableComponentRow otherDO) {
        return DOUtil.compare(getServiceType(), otherDO.getServiceType());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return category
     */
    public String getCategory() {
        return category;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Test equality of member: category
     */
    private boolean compareCategory(PluggableComponentRow otherDO) {
        return DOUtil.compare(getCategory(), otherDO.getCategory());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return isBaseApp
     */
    public Boolean getIsBaseApp() {
        return isBaseApp;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param isBaseApp
     */
    public void setIsBaseApp(Boolean isBaseApp) {
        this.isBaseApp = isBaseApp;
    }

    /**
     * Test equality of member: isBaseApp
     */
    private boolean compareIsBaseApp(PluggableComponentRow otherDO) {
        return DOUtil.compare(getIsBaseApp(), otherDO.getIsBaseApp());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return isSearchSupported
     */
    public Boolean getIsSearchSupported() {
        return isSearchSupported;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param isSearchSupported
     */
    public void setIsSearchSupported(Boolean isSearchSupported) {
        this.isSearchSupported = isSearchSupported;
    }

    /**
     * Test equality of member: isSearchSupported
     */
    private boolean compareIsSearchSupported(PluggableComponentRow otherDO) {
        return DOUtil.compare(getIsSearchSupported(), otherDO.getIsSearchSupported());
    }
    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @return searchScore
     */
    public Float getSearchScore() {
        return searchScore;
    }

    /**
     * To Get and Update Values of the Custom Field.
     * 
     * @param searchScore
     */
    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    /**
     * Test equality of member: searchScore
     */
    private boolean compareSearchScore(PluggableComponentRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }
    /**
     * Method to Get the row indexed value associated with the current Custom Field.
     * The row index values are hard-coded here, in field order.
     * @return the value of the column with the given index
     */
    public Object getColumnDataById(int columnId){
        // Each index is a column position. The cases follow the field declaration order, 0 for id
        // through 20 for searchScore. A new field needs a new case here, and reordering the fields
        // does not change these numbers on its own.
        switch (columnId){
            case 0:     return this.getId();
            case 1:     return this.getName();
            case 2:     return this.getDescription();
            case 3:     return this.getBaseurl();
            case 4:     return this.getIconKey();
            case 5:     return this.getPrefix();
            case 6:     return this.getEndpoint();
            case 7:     return this.getPrefixinxml();
            case 8:     return this.getAdminurl();
            case 9:     return this.getIsPageComponentRequired();
            case 10:     return this.getPceInputType();
            case 11:     return this.getPceResultFormat();
            case 12:     return this.getPceDescription();
            case 13:     return this.getPceTitle();
            case 14:     return this.getEnabled();
            case 15:     return this.getIdPattern();
            case 16:     return this.getServiceType();
            case 17:     return this.getCategory();
            case 18:     return this.getIsBaseApp();
            case 19:     return this.getIsSearchSupported();
            case 20:     return this.getSearchScore();
        }
        // Any index outside 0 to 20 ends here. For example, 21 gives an IllegalArgumentException
        // with the message "columnId: 21", and -1 gives "columnId: -1".
        String msg = "columnId: " + columnId;
        throw new IllegalArgumentException(msg);
    }
    /**
     * Simple equality: compare all members if all neccessary conditions are met (same class & ...).
     */
    public boolean equals(Object object) {
        // A null argument is never equal.
        if(object == null)
            return false;
        // The exact class is compared, so a subclass instance never equals a
        // PluggableComponentRow. This check also guarantees the cast below succeeds.
        if(this.getClass() != object.getClass())
            return false;
        PluggableComponentRow otherDO = (PluggableComponentRow) object;

        // The superclass row state must match before any field here is looked at.
        if(!super.equals(otherDO))
            return false;
        // The fields are checked in declaration order, and the first difference returns false.
        // Adding a field means adding both its compare helper and a check here, or rows differing
        // only in that field will compare equal.
        if (!compareId(otherDO))
            return false;
        if (!compareName(otherDO))
            return false;
        if (!compareDescription(otherDO))
            return false;
        if (!compareBaseurl(otherDO))
            return false;
        if (!compareIconKey(otherDO))
            return false;
        if (!comparePrefix(otherDO))
            return false;
        if (!compareEndpoint(otherDO))
            return false;
        if (!comparePrefixinxml(otherDO))
            return false;
        if (!compareAdminurl(otherDO))
            return false;
        if (!compareIsPageComponentRequired(otherDO))
            return false;
        if (!comparePceInputType(otherDO))
            return false;
        if (!comparePceResultFormat(otherDO))
            return false;
        if (!comparePceDescription(otherDO))
            return false;
        if (!comparePceTitle(otherDO))
            return false;
        if (!compareEnabled(otherDO))
            return false;
        if (!compareIdPattern(otherDO))
            return false;
        if (!compareServiceType(otherDO))
            return false;
        if (!compareCategory(otherDO))
            return false;
        if (!compareIsBaseApp(otherDO))
            return false;
        if (!compareIsSearchSupported(otherDO))
            return false;
        // searchScore is compared as a Float object through DOUtil.compare, not as a primitive, so
        // two null scores go through the same helper as two set scores.
        if (!compareSearchScore(otherDO))
            return false;

        return true;
    }

    /**
     * Returns the hash code for this DO.
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Only the superclass hash is used, so rows that differ only in the fields above share a
        // hash. That stays consistent with equals because equality also requires super.equals.
        return super.hashCode();
    }

    /**
     * Returns a string representation of this DO.
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Field values are concatenated directly, so unset fields print as "null". The superclass
        // text is appended last, inside the closing bracket.
        return "[PluggableComponentRow " +
        "id = " + this.id +", " +
        "name = " + this.name +", " +
        "description = " + this.description +", " +
        "baseurl = " + this.baseurl +", " +
        "iconKey = " + this.iconKey +", " +
        "prefix = " + this.prefix +", " +
        "endpoint = " + this.endpoint +", " +
        "prefixinxml = " + this.prefixinxml +", " +
        "adminurl = " + this.adminurl +", " +
        "isPageComponentRequired = " + this.isPageComponentRequired +", " +
        "pceInputType = " + this.pceInputType +", " +
        "pceResultFormat = " + this.pceResultFormat +", " +
        "pceDescription = " + this.pceDescription +", " +
        "pceTitle = " + this.pceTitle +", " +
        "enabled = " + this.enabled +", " +
        "idPattern = " + this.idPattern +", " +
        "serviceType = " + this.serviceType +", " +
        "category = " + this.category +", " +
        "isBaseApp = " + this.isBaseApp +", " +
        "isSearchSupported = " + this.isSearchSupported +", " +
        "searchScore = " + this.searchScore +", " +
        "" + super.toString()+"]";
    }
}
