/*
 * Holds the stored settings of one pluggable component as a data object: plain text and flag
 * fields, one stored-file key for the icon, and five arrays of child data objects for parameters,
 * permissions, snippets and resource bundles. Getters and setters reach each field, and a private
 * compare helper per field feeds both equals and auditableChanges, so they judge "changed" the
 * same way. auditableChanges starts from the superclass's change list and adds one AuditChange per
 * differing non-array field, with this object as the old state and the argument as the new state.
 * getType, setType and key tie the object to the PluggableComponentType type and to a
 * PluggableComponentKey built from the inherited id.
 */
package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PluggableComponentKey;
import com.jalvinex.sf.server.types.PluggableComponentType;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.StoredFileKey;

import java.util.Collection;

/**
 * Adds no constructor, so every object field starts as null and the three boolean flags start as
 * false until a setter runs.
 */
public class PluggableComponentDO extends ObjectDO implements Cloneable, java.io.Serializable {
    private String name;
    private String description;
    private String baseurl;
    /**
     * Icon reference; auditableChanges records it by GUID string, not by the key object.
     */
    private StoredFileKey iconKey;
    private String prefix;
    private String gourl;
    private String endpoint;
    private String prefixinxml;
    /**
     * Kept as a String, not a boolean, so its changes are audited as STRING and compared as text.
     */
    private String isScmRequired;
    private String adminurl;
    /**
     * Null is allowed here, but the getter turns it into a zero-length array, so callers and the
     * compare helpers never receive null for this field.
     */
    private PluggableComponentParameterDO[] configParameters;
    private PluggableComponentParameterDO[] globalConfigParameters;
    private PluggablePermissionDO[] permissions;
    /**
     * Another flag held as free text; nothing in this class limits which strings it may hold.
     */
    private String isPageComponentRequired;
    private String pceInputType;
    private String pceResultFormat;
    private String pceDescription;
    private String pceTitle;
    /**
     * Primitive, so it can't be null; auditing turns it into "true" or "false".
     */
    private boolean enabled;
    /**
     * Array field handled like configParameters: null is stored but read back as a zero-length
     * array.
     */
    private PluggableComponentSnippetDO[] snippetParameters;
    private IntegratedAppResourceBundleDO[] resourceBundles;
    private String idPattern;
    private String serviceType;
    private String category;
    /**
     * Together with isSearchSupported, one of the three primitive flags that auditableChanges
     * records as BOOLEAN.
     */
    private boolean isBaseApp;
    private boolean isSearchSupported;

    /**
     * Runs super.clone() for the inherited state, then copies each field here through its setter.
     * The copy is shallow: the icon key and every non-null array are the same references as in
     * this object, so changing an array element through one object shows in the other. Because the
     * array getters turn null into a new zero-length array, a null array field here becomes a
     * non-null empty array in the clone.
     */
    public Object clone() throws CloneNotSupportedException {
        PluggableComponentDO cloneObj = (PluggableComponentDO) super.clone();
        cloneObj.setName(getName());
        cloneObj.setDescription(getDescription());
        cloneObj.setBaseurl(getBaseurl());
        cloneObj.setIconKey(getIconKey());
        cloneObj.setPrefix(getPrefix());
        cloneObj.setGourl(getGourl());
        cloneObj.setEndpoint(getEndpoint());
        cloneObj.setPrefixinxml(getPrefixinxml());
        cloneObj.setIsScmRequired(getIsScmRequired());
        cloneObj.setAdminurl(getAdminurl());
        // Goes through the getter, so a null array here is stored in the clone as an empty array,
        // not as null.
        cloneObj.setConfigParameters(getConfigParameters());
        cloneObj.setGlobalConfigParameters(getGlobalConfigParameters());
        cloneObj.setPermissions(getPermissions());
        cloneObj.setIsPageComponentRequired(getIsPageComponentRequired());
        cloneObj.setPceInputType(getPceInputType());
        cloneObj.setPceResultFormat(getPceResultFormat());
        cloneObj.setPceDescription(getPceDescription());
        cloneObj.setPceTitle(getPceTitle());
        // Primitive flags copy by value, so later setEnabled calls on either object don't affect
        // the other.
        cloneObj.setEnabled(getEnabled());
        cloneObj.setSnippetParameters(getSnippetParameters());
        cloneObj.setResourceBundles(getResourceBundles());
        cloneObj.setIdPattern(getIdPattern());
        cloneObj.setServiceType(getServiceType());
        cloneObj.setCategory(getCategory());
        cloneObj.setIsBaseApp(getIsBaseApp());
        cloneObj.setIsSearchSupported(getIsSearchSupported());
        return cloneObj;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * One of the private per-field helpers; each passes the two getter results to DOUtil.compare
     * and is used only by equals and auditableChanges, so changing one changes both equality and
     * auditing for that field.
     */
    private boolean compareName(PluggableComponentDO otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(PluggableComponentDO otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public String getBaseurl() {
        return this.baseurl;
    }

    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    private boolean compareBaseurl(PluggableComponentDO otherDO) {
        return DOUtil.compare(getBaseurl(), otherDO.getBaseurl());
    }

    public StoredFileKey getIconKey() {
        return this.iconKey;
    }

    public void setIconKey(StoredFileKey iconKey) {
        this.iconKey = iconKey;
    }

    /**
     * Passes the StoredFileKey objects to DOUtil.compare, while auditableChanges later records
     * them by GUID.
     */
    private boolean compareIconKey(PluggableComponentDO otherDO) {
        return DOUtil.compare(getIconKey(), otherDO.getIconKey());
    }

    public String getPrefix() {
        return this.prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    private boolean comparePrefix(PluggableComponentDO otherDO) {
        return DOUtil.compare(getPrefix(), otherDO.getPrefix());
    }

    public String getGourl() {
        return this.gourl;
    }

    public void setGourl(String gourl) {
        this.gourl = gourl;
    }

    private boolean compareGourl(PluggableComponentDO otherDO) {
        return DOUtil.compare(getGourl(), otherDO.getGourl());
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    private boolean compareEndpoint(PluggableComponentDO otherDO) {
        return DOUtil.compare(getEndpoint(), otherDO.getEndpoint());
    }

    public String getPrefixinxml() {
        return this.prefixinxml;
    }

    public void setPrefixinxml(String prefixinxml) {
        this.prefixinxml = prefixinxml;
    }

    private boolean comparePrefixinxml(PluggableComponentDO otherDO) {
        return DOUtil.compare(getPrefixinxml(), otherDO.getPrefixinxml());
    }

    public String getIsScmRequired() {
        return this.isScmRequired;
    }

    public void setIsScmRequired(String isScmRequired) {
        this.isScmRequired = isScmRequired;
    }

    private boolean compareIsScmRequired(PluggableComponentDO otherDO) {
        return DOUtil.compare(getIsScmRequired(), otherDO.getIsScmRequired());
    }

    public String getAdminurl() {
        return this.adminurl;
    }

    public void setAdminurl(String adminurl) {
        this.adminurl = adminurl;
    }

    private boolean compareAdminurl(PluggableComponentDO otherDO) {
        return DOUtil.compare(getAdminurl(), otherDO.getAdminurl());
    }

    /**
     * Never returns null: when the field is null a fresh zero-length array is built on each call;
     * otherwise the stored array itself is returned, so writing to its elements changes this
     * object.
     */
    public PluggableComponentParameterDO[] getConfigParameters() {
        if (configParameters == null) {
            return new PluggableComponentParameterDO[0];
        }
        return this.configParameters;
    }

    public void setConfigParameters(PluggableComponentParameterDO[] configParameters) {
        this.configParameters = configParameters;
    }

    /**
     * Both sides go through the getters, so a null field and an explicit zero-length array reach
     * DOUtil.compare in the same form.
     */
    private boolean compareConfigParameters(PluggableComponentDO otherDO) {
        return DOUtil.compare(getConfigParameters(), otherDO.getConfigParameters());
    }

    public PluggableComponentParameterDO[] getGlobalConfigParameters() {
        if (globalConfigParameters == null) {
            return new PluggableComponentParameterDO[0];
        }
        return this.globalConfigParameters;
    }

    public void setGlobalConfigParameters(PluggableComponentParameterDO[] globalConfigParameters) {
        this.globalConfigParameters = globalConfigParameters;
    }

    private boolean compareGlobalConfigParameters(PluggableComponentDO otherDO) {
        return DOUtil.compare(getGlobalConfigParameters(), otherDO.getGlobalConfigParameters());
    }

    /**
     * Same null-to-empty rule as the other array getters; the stored permissions array is handed
     * out uncopied.
     */
    public PluggablePermissionDO[] getPermissions() {
        if (permissions == null) {
            return new PluggablePermissionDO[0];
        }
        return this.permissions;
    }

    public void setPermissions(PluggablePermissionDO[] permissions) {
        this.permissions = permissions;
    }

    private boolean comparePermissions(PluggableComponentDO otherDO) {
        return DOUtil.compare(getPermissions(), otherDO.getPermissions());
    }

    public String getIsPageComponentRequired() {
        return this.isPageComponentRequired;
    }

    public void setIsPageComponentRequired(String isPageComponentRequired) {
        this.isPageComponentRequired = isPageComponentRequired;
    }

    private boolean compareIsPageComponentRequired(PluggableComponentDO otherDO) {
        return DOUtil.compare(getIsPageComponentRequired(), otherDO.getIsPageComponentRequired());
    }

    public String getPceInputType() {
        return this.pceInputType;
    }

    public void setPceInputType(String pceInputType) {
        this.pceInputType = pceInputType;
    }

    private boolean comparePceInputType(PluggableComponentDO otherDO) {
        return DOUtil.compare(getPceInputType(), otherDO.getPceInputType());
    }

    public String getPceResultFormat() {
        return this.pceResultFormat;
    }

    public void setPceResultFormat(String pceResultFormat) {
        this.pceResultFormat = pceResultFormat;
    }

    private boolean comparePceResultFormat(PluggableComponentDO otherDO) {
        return DOUtil.compare(getPceResultFormat(), otherDO.getPceResultFormat());
    }

    public String getPceDescription() {
        return this.pceDescription;
    }

    public void setPceDescription(String pceDescription) {
        this.pceDescription = pceDescription;
    }

    private boolean comparePceDescription(PluggableComponentDO otherDO) {
        return DOUtil.compare(getPceDescription(), otherDO.getPceDescription());
    }

    public String getPceTitle() {
        return this.pceTitle;
    }

    public void setPceTitle(String pceTitle) {
        this.pceTitle = pceTitle;
    }

    private boolean comparePceTitle(PluggableComponentDO otherDO) {
        return DOUtil.compare(getPceTitle(), otherDO.getPceTitle());
    }

    /**
     * Named getEnabled rather than isEnabled; clone, equals and auditing all call it by this name.
     */
    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean compareEnabled(PluggableComponentDO otherDO) {
        return DOUtil.compare(getEnabled(), otherDO.getEnabled());
    }

    /**
     * Snippet array getter; null yields a new empty array on every call.
     */
    public PluggableComponentSnippetDO[] getSnippetParameters() {
        if (snippetParameters == null) {
            return new PluggableComponentSnippetDO[0];
        }
        return this.snippetParameters;
    }

    public void setSnippetParameters(PluggableComponentSnippetDO[] snippetParameters) {
        this.snippetParameters = snippetParameters;
    }

    private boolean compareSnippetParameters(PluggableComponentDO otherDO) {
        return DOUtil.compare(getSnippetParameters(), otherDO.getSnippetParameters());
    }

    /**
     * Resource bundle getter following the same null-to-empty rule.
     */
    public IntegratedAppResourceBundleDO[] getResourceBundles() {
        if (resourceBundles == null) {
            return new IntegratedAppResourceBundleDO[0];
        }
        return this.resourceBundles;
    }

    public void setResourceBundles(IntegratedAppResourceBundleDO[] resourceBundles) {
        this.resourceBundles = resourceBundles;
    }

    private boolean compareResourceBundles(PluggableComponentDO otherDO) {
        return DOUtil.compare(getResourceBundles(), otherDO.getResourceBundles());
    }

    public String getIdPattern() {
        return this.idPattern;
    }

    public void setIdPattern(String idPattern) {
        this.idPattern = idPattern;
    }

    private boolean compareIdPattern(PluggableComponentDO otherDO) {
        return DOUtil.compare(getIdPattern(), otherDO.getIdPattern());
    }

    public String getServiceType() {
        return this.serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    private boolean compareServiceType(PluggableComponentDO otherDO) {
        return DOUtil.compare(getServiceType(), otherDO.getServiceType());
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    private boolean compareCategory(PluggableComponentDO otherDO) {
        return DOUtil.compare(getCategory(), otherDO.getCategory());
    }

    public boolean getIsBaseApp() {
        return this.isBaseApp;
    }

    public void setIsBaseApp(boolean isBaseApp) {
        this.isBaseApp = isBaseApp;
    }

    private boolean compareIsBaseApp(PluggableComponentDO otherDO) {
        return DOUtil.compare(getIsBaseApp(), otherDO.getIsBaseApp());
    }

    public boolean getIsSearchSupported() {
        return this.isSearchSupported;
    }

    public void setIsSearchSupported(boolean isSearchSupported) {
        this.isSearchSupported = isSearchSupported;
    }

    private boolean compareIsSearchSupported(PluggableComponentDO otherDO) {
        return DOUtil.compare(getIsSearchSupported(), otherDO.getIsSearchSupported());
    }

    /**
     * Equality runs from the superclass state down through every field declared here, including
     * the five arrays, and stops at the first helper that reports a difference.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return (false);
        }
        // Exact class match, so an instance of a subclass is never equal to a plain
        // PluggableComponentDO even with identical fields.
        if (getClass() != object.getClass()) {
            return (false);
        }
        PluggableComponentDO otherDO = (PluggableComponentDO) object;
        // super.equals runs first, so inherited state must match before any field here is
        // compared; the field order after that only affects how soon a mismatch ends the chain.
        if (super.equals(otherDO) && compareName(otherDO) && compareDescription(otherDO) && compareBaseurl(otherDO) && compareIconKey(otherDO) && comparePrefix(otherDO) && compareGourl(otherDO) && compareEndpoint(otherDO) && comparePrefixinxml(otherDO) && compareIsScmRequired(otherDO) && compareAdminurl(otherDO) && compareConfigParameters(otherDO) && compareGlobalConfigParameters(otherDO) && comparePermissions(otherDO) && compareIsPageComponentRequired(otherDO) && comparePceInputType(otherDO) && comparePceResultFormat(otherDO) && comparePceDescription(otherDO) && comparePceTitle(otherDO) && compareEnabled(otherDO) && compareSnippetParameters(otherDO) && compareResourceBundles(otherDO) && compareIdPattern(otherDO) && compareServiceType(otherDO) && compareCategory(otherDO) && compareIsBaseApp(otherDO) && compareIsSearchSupported(otherDO)) {
            return (true);
        }
        return (false);
    }

    /**
     * Hash comes only from the superclass, so changing any field declared in this class never
     * changes the hash value, and the object can stay in a hash set while those fields are edited.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Reads fields directly instead of through getters, so a null array prints the same as an
     * empty one: for example, a null permissions field yields "permissions = Array: [ ], ". The
     * superclass text is appended last, inside the closing bracket.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("[PluggableComponentDO ");
        buffer.append("name = " + this.name + ", ");
        buffer.append("description = " + this.description + ", ");
        buffer.append("baseurl = " + this.baseurl + ", ");
        buffer.append("iconKey = " + this.iconKey + ", ");
        buffer.append("prefix = " + this.prefix + ", ");
        buffer.append("gourl = " + this.gourl + ", ");
        buffer.append("endpoint = " + this.endpoint + ", ");
        buffer.append("prefixinxml = " + this.prefixinxml + ", ");
        buffer.append("isScmRequired = " + this.isScmRequired + ", ");
        buffer.append("adminurl = " + this.adminurl + ", ");
        buffer.append("configParameters = Array: [");
        // Null check needed here because the field is read directly, without the getter's
        // null-to-empty rule.
        if (configParameters != null) {
            for (int i = 0; i < configParameters.length; i++) {
                buffer.append(configParameters[i]);
                // Puts the " ," separator between elements and a bracket after the last one; a
                // one-element array gets no separator.
                if (i != configParameters.length - 1) {
                    buffer.append(" ,");
                } else {
                    buffer.append("]");
                }
            }
        }
        // Written even when the array is null or empty, so each array label always has a closing
        // part.
        buffer.append(" ], ");
        buffer.append("globalConfigParameters = Array: [");
        if (globalConfigParameters != null) {
            for (int i = 0; i < globalConfigParameters.length; i++) {
                buffer.append(globalConfigParameters[i]);
                if (i != globalConfigParameters.length - 1) {
                    buffer.append(" ,");
                } else {
                    buffer.append("]");
                }
            }
        }
        buffer.append(" ], ");
        buffer.append("permissions = Array: [");
        if (permissions != null) {
            for (int i = 0; i < permissions.length; i++) {
                buffer.append(permissions[i]);
                if (i != permissions.length - 1) {
                    buffer.append(" ,");
                } else {
                    buffer.append("]");
                }
            }
        }
        buffer.append(" ], ");
        buffer.append("isPageComponentRequired = " + this.isPageComponentRequired + ", ");
        buffer.append("pceInputType = " + this.pceInputType + ", ");
        buffer.append("pceResultFormat = " + this.pceResultFormat + ", ");
        buffer.append("pceDescription = " + this.pceDescription + ", ");
        buffer.append("pceTitle = " + this.pceTitle + ", ");
        buffer.append("enabled = " + this.enabled + ", ");
        buffer.append("snippetParameters = Array: [");
        if (snippetParameters != null) {
            for (int i = 0; i < snippetParameters.length; i++) {
                buffer.append(snippetParameters[i]);
                if (i != snippetParameters.length - 1) {
                    buffer.append(" ,");
                } else {
                    buffer.append("]");
                }
            }
        }
        buffer.append(" ], ");
        buffer.append("resourceBundles = Array: [");
        if (resourceBundles != null) {
            for (int i = 0; i < resourceBundles.length; i++) {
                buffer.append(resourceBundles[i]);
                if (i != resourceBundles.length - 1) {
                    buffer.append(" ,");
                } else {
                    buffer.append("]");
                }
            }
        }
        buffer.append(" ], ");
        buffer.append("idPattern = " + this.idPattern + ", ");
        buffer.append("serviceType = " + this.serviceType + ", ");
        buffer.append("category = " + this.category + ", ");
        buffer.append("isBaseApp = " + this.isBaseApp + ", ");
        buffer.append("isSearchSupported = " + this.isSearchSupported + ", ");
        buffer.append(super.toString() + "]");
        return (buffer.toString());
    }

    /**
     * Compares this object with a later state of the same component and returns the superclass's
     * changes plus one AuditChange per differing non-array field, in declaration order. The five
     * arrays (config, global config, permissions, snippets, resource bundles) are never audited,
     * even though equals compares them. Each entry takes its old value from this object and its
     * new value from the argument.
     */
    public java.util.Collection auditableChanges(com.jalvinex.sf.server.services.core.EntityDO object) {
        // The argument is cast with no type check, so passing a different EntityDO type fails with
        // ClassCastException before anything is recorded.
        PluggableComponentDO otherDO = (PluggableComponentDO) object;
        // Changes here are added to whatever collection the superclass returns, so the inherited
        // entries come first in the result.
        Collection changes = super.auditableChanges(otherDO);
        // Uses the same helper as equals, so a field counts as changed here exactly when equals
        // would report it different.
        if (!compareName(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // No conversion necessary for string.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getName();
            newValue = otherDO.getName();

            if (!changeAdded) {
                changes.add(new AuditChange("name", propertyType, oldValue, newValue));
            }
        }
        if (!compareDescription(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // No conversion necessary for string.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getDescription();
            newValue = otherDO.getDescription();

            if (!changeAdded) {
                changes.add(new AuditChange("description", propertyType, oldValue, newValue));
            }
        }
        if (!compareBaseurl(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // No conversion necessary for string.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getBaseurl();
            newValue = otherDO.getBaseurl();

            if (!changeAdded) {
                changes.add(new AuditChange("baseurl", propertyType, oldValue, newValue));
            }
        }
        if (!compareIconKey(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // The keys are read once into locals so each can be null-checked before its GUID is
            // taken.
            StoredFileKey iconKey = getIconKey();
            StoredFileKey iconKey1 = otherDO.getIconKey();


            // Unlike the text fields, the type is looked up by name at runtime rather than taken
            // from a constant.
            propertyType = AuditingPropertyType.lookup("StoredFileKey");
            // Records the key by its GUID string; a null key gives a null value, so adding or
            // removing an icon shows up as a null on one side.
            oldValue = iconKey == null ? null : ((SfKey) iconKey).getGuid();
            newValue = iconKey1 == null ? null : ((SfKey) iconKey1).getGuid();

            if (!changeAdded) {
                changes.add(new AuditChange("iconKey", propertyType, oldValue, newValue));
            }
        }
        if (!comparePrefix(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // No conversion necessary for string.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getPrefix();
            newValue = otherDO.getPrefix();

            if (!changeAdded) {
                changes.add(new AuditChange("prefix", propertyType, oldValue, newValue));
            }
        }
        if (!compareGourl(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // No conversion necessary for string.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getGourl();
            newValue = otherDO.getGourl();

            if (!changeAdded) {
                changes.add(new AuditChange("gourl", propertyType, oldValue, newValue));
            }
        }
        if (!compareEndpoint(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // No conversion necessary for string.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getEndpoint();
            newValue = otherDO.getEndpoint();

            if (!changeAdded) {
                changes.add(new AuditChange("endpoint", propertyType, oldValue, newValue));
            }
        }
        if (!comparePrefixinxml(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // No conversion necessary for string.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getPrefixinxml();
            newValue = otherDO.getPrefixinxml();

            if (!changeAdded) {
                changes.add(new AuditChange("prefixinxml", propertyType, oldValue, newValue));
            }
        }
        // This text flag is audited as STRING, so its recorded values are whatever text was
        // stored, not normalised booleans.
        if (!compareIsScmRequired(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // No conversion necessary for string.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getIsScmRequired();
            newValue = otherDO.getIsScmRequired();

            if (!changeAdded) {
                changes.add(new AuditChange("isScmRequired", propertyType, oldValue, newValue));
            }
        }
        if (!compareAdminurl(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // No conversion necessary for string.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getAdminurl();
            newValue = otherDO.getAdminurl();

            if (!changeAdded) {
                changes.add(new AuditChange("adminurl", propertyType, oldValue, newValue));
            }
        }
        if (!compareIsPageComponentRequired(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // No conversion necessary for string.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getIsPageComponentRequired();
            newValue = otherDO.getIsPageComponentRequired();

            if (!changeAdded) {
                changes.add(new AuditChange("isPageComponentRequired", propertyType, oldValue, newValue));
            }
        }
        if (!comparePceInputType(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // No conversion necessary for string.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getPceInputType();
            newValue = otherDO.getPceInputType();

            if (!changeAdded) {
                changes.add(new AuditChange("pceInputType", propertyType, oldValue, newValue));
            }
        }
        if (!comparePceResultFormat(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // No conversion necessary for string.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getPceResultFormat();
            newValue = otherDO.getPceResultFormat();

            if (!changeAdded) {
                changes.add(new AuditChange("pceResultFormat", propertyType, oldValue, newValue));
            }
        }
        if (!comparePceDescription(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // No conversion necessary for string.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getPceDescription();
            newValue = otherDO.getPceDescription();

            if (!changeAdded) {
                changes.add(new AuditChange("pceDescription", propertyType, oldValue, newValue));
            }
        }
        if (!comparePceTitle(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // No conversion necessary for string.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getPceTitle();
            newValue = otherDO.getPceTitle();

            if (!changeAdded) {
                changes.add(new AuditChange("pceTitle", propertyType, oldValue, newValue));
            }
        }
        // The same pattern is used for the three primitive flags; a flag that goes from true to
        // false records oldValue "true" and newValue "false".
        if (!compareEnabled(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // Convert from a boolean to "true" or "false".
            propertyType = AuditingPropertyType.BOOLEAN;
            // Boolean.toString can't receive null here because the flag is primitive.
            oldValue = Boolean.toString(getEnabled());
            newValue = Boolean.toString(otherDO.getEnabled());

            if (!changeAdded) {
                changes.add(new AuditChange("enabled", propertyType, oldValue, newValue));
            }
        }
        // idPattern follows the array fields in declaration order, but with those skipped it comes
        // straight after enabled in the change list.
        if (!compareIdPattern(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // No conversion necessary for string.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getIdPattern();
            newValue = otherDO.getIdPattern();

            if (!changeAdded) {
                changes.add(new AuditChange("idPattern", propertyType, oldValue, newValue));
            }
        }
        if (!compareServiceType(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // No conversion necessary for string.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getServiceType();
            newValue = otherDO.getServiceType();

            if (!changeAdded) {
                changes.add(new AuditChange("serviceType", propertyType, oldValue, newValue));
            }
        }
        if (!compareCategory(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // No conversion necessary for string.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getCategory();
            newValue = otherDO.getCategory();

            if (!changeAdded) {
                changes.add(new AuditChange("category", propertyType, oldValue, newValue));
            }
        }
        if (!compareIsBaseApp(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // Convert from a boolean to "true" or "false".
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getIsBaseApp());
            newValue = Boolean.toString(otherDO.getIsBaseApp());

            if (!changeAdded) {
                changes.add(new AuditChange("isBaseApp", propertyType, oldValue, newValue));
            }
        }
        // Last audited field; if nothing declared here differs, the result holds only the
        // superclass's changes.
        if (!compareIsSearchSupported(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // Convert from a boolean to "true" or "false".
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getIsSearchSupported());
            newValue = Boolean.toString(otherDO.getIsSearchSupported());

            if (!changeAdded) {
                changes.add(new AuditChange("isSearchSupported", propertyType, oldValue, newValue));
            }
        }
        // Returns the same collection the superclass produced, now with this class's entries
        // added.
        return (changes);
    }

    /**
     * Always reports the fixed pluggable component type, whatever was passed to setType.
     */
    public ObjectType getType() {
        return (PluggableComponentType.getType());
    }

    /**
     * Stores nothing: it only checks that the given type's string matches the pluggable component
     * type and throws SfSystemException otherwise, so it acts as a guard against assigning the
     * wrong type. A null argument fails on the getTypeString call.
     */
    public void setType(ObjectType objectType) {
        // Compares type strings with equals, so two different ObjectType instances with the same
        // type string pass.
        if (!objectType.getTypeString().equals(PluggableComponentType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
     * Builds a new PluggableComponentKey from the inherited id's GUID on every call; two calls
     * give separate key objects for the same id.
     */
    public PluggableComponentKey key() {
        return new PluggableComponentKey(getId().getGuid());
    }
}
