/*
 * Describes one source system in the shape RuleVMO reads it: display name, type fields, id, active
 * flag and a map of status values. It is a plain carrier with public fields plus matching
 * accessors, so code can go either way and both see the same state. The all-argument constructor
 * is annotated so bean-aware libraries can bind named properties to its parameters. The
 * no-argument constructor leaves every reference null and active false. Equality, hash and text
 * form walk all nine fields in declaration order.
 */
package com.galroto.teamforge.actionhub.models;

import java.beans.ConstructorProperties;
import java.util.Map;

public class SourceInfo {

    /**
     * Leaves every field at its default, so status_map starts null; RuleVMO checks for that before
     * passing the map on.
     */
    public SourceInfo() {
    }

    @ConstructorProperties({"display_name", "source_association_key", "_type", "id", "status_map", "active", "custom_schema_store_id", "customSubType", "typeAndSubTypeFormatted"})
    public SourceInfo(String display_name, String source_association_key, String _type, String id, Map<String, String> status_map, boolean active, String custom_schema_store_id, String customSubType, String typeAndSubTypeFormatted) {
        this.display_name = display_name;
        this.source_association_key = source_association_key;
        this._type = _type;
        this.id = id;
        this.status_map = status_map;
        this.active = active;
        this.custom_schema_store_id = custom_schema_store_id;
        this.customSubType = customSubType;
        this.typeAndSubTypeFormatted = typeAndSubTypeFormatted;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getSource_association_key() {
        return source_association_key;
    }

    public String get_type() {
        return _type;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored map itself, so edits made through it change this object.
     */
    public Map<String, String> getStatus_map() {
        return status_map;
    }

    public boolean isActive() {
        return active;
    }

    public String getCustom_schema_store_id() {
        return custom_schema_store_id;
    }

    public String getCustomSubType() {
        return customSubType;
    }

    /**
     * RuleVMO shows this text as the source type in place of the rule's own value, even when it is
     * null.
     */
    public String getTypeAndSubTypeFormatted() {
        return typeAndSubTypeFormatted;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setSource_association_key(String source_association_key) {
        this.source_association_key = source_association_key;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus_map(Map<String, String> status_map) {
        this.status_map = status_map;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCustom_schema_store_id(String custom_schema_store_id) {
        this.custom_schema_store_id = custom_schema_store_id;
    }

    public void setCustomSubType(String customSubType) {
        this.customSubType = customSubType;
    }

    public void setTypeAndSubTypeFormatted(String typeAndSubTypeFormatted) {
        this.typeAndSubTypeFormatted = typeAndSubTypeFormatted;
    }

    /**
     * Status maps compare by Map.equals, so two maps with the same entries are equal regardless of
     * their class or iteration order; active compares as a primitive.
     */
    @java.lang.Override
    public boolean equals(java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof SourceInfo)) return false;
        final SourceInfo other = (SourceInfo) o;
        if (!other.canEqual((java.lang.Object) this)) return false;
        final java.lang.Object this$display_name = this.getDisplay_name();
        final java.lang.Object other$display_name = other.getDisplay_name();
        if (this$display_name == null ? other$display_name != null : !this$display_name.equals(other$display_name))
            return false;
        final java.lang.Object this$source_association_key = this.getSource_association_key();
        final java.lang.Object other$source_association_key = other.getSource_association_key();
        if (this$source_association_key == null ? other$source_association_key != null : !this$source_association_key.equals(other$source_association_key))
            return false;
        final java.lang.Object this$_type = this.get_type();
        final java.lang.Object other$_type = other.get_type();
        if (this$_type == null ? other$_type != null : !this$_type.equals(other$_type)) return false;
        final java.lang.Object this$id = this.getId();
        final java.lang.Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final java.lang.Object this$status_map = this.getStatus_map();
        final java.lang.Object other$status_map = other.getStatus_map();
        if (this$status_map == null ? other$status_map != null : !this$status_map.equals(other$status_map))
            return false;
        if (this.isActive() != other.isActive()) return false;
        final java.lang.Object this$custom_schema_store_id = this.getCustom_schema_store_id();
        final java.lang.Object other$custom_schema_store_id = other.getCustom_schema_store_id();
        if (this$custom_schema_store_id == null ? other$custom_schema_store_id != null : !this$custom_schema_store_id.equals(other$custom_schema_store_id))
            return false;
        final java.lang.Object this$customSubType = this.getCustomSubType();
        final java.lang.Object other$customSubType = other.getCustomSubType();
        if (this$customSubType == null ? other$customSubType != null : !this$customSubType.equals(other$customSubType))
            return false;
        final java.lang.Object this$typeAndSubTypeFormatted = this.getTypeAndSubTypeFormatted();
        final java.lang.Object other$typeAndSubTypeFormatted = other.getTypeAndSubTypeFormatted();
        if (this$typeAndSubTypeFormatted == null ? other$typeAndSubTypeFormatted != null : !this$typeAndSubTypeFormatted.equals(other$typeAndSubTypeFormatted))
            return false;
        return true;
    }

    protected boolean canEqual(java.lang.Object other) {
        return other instanceof SourceInfo;
    }

    /**
     * Folds fields in declaration order as result * 59 + part, with 43 for a null reference and 79
     * or 97 for active true or false. For a no-argument instance the first five null fields take
     * the value from 1 through 102, 6061, 357642 and 21100921 to 1244954382. The next step
     * overflows and wraps, as Java int arithmetic does.
     */
    @java.lang.Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $display_name = this.getDisplay_name();
        result = result * PRIME + ($display_name == null ? 43 : $display_name.hashCode());
        final java.lang.Object $source_association_key = this.getSource_association_key();
        result = result * PRIME + ($source_association_key == null ? 43 : $source_association_key.hashCode());
        final java.lang.Object $_type = this.get_type();
        result = result * PRIME + ($_type == null ? 43 : $_type.hashCode());
        final java.lang.Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final java.lang.Object $status_map = this.getStatus_map();
        result = result * PRIME + ($status_map == null ? 43 : $status_map.hashCode());
        result = result * PRIME + (this.isActive() ? 79 : 97);
        final java.lang.Object $custom_schema_store_id = this.getCustom_schema_store_id();
        result = result * PRIME + ($custom_schema_store_id == null ? 43 : $custom_schema_store_id.hashCode());
        final java.lang.Object $customSubType = this.getCustomSubType();
        result = result * PRIME + ($customSubType == null ? 43 : $customSubType.hashCode());
        final java.lang.Object $typeAndSubTypeFormatted = this.getTypeAndSubTypeFormatted();
        result = result * PRIME + ($typeAndSubTypeFormatted == null ? 43 : $typeAndSubTypeFormatted.hashCode());
        return result;
    }

    /**
     * Prints the status map through its own toString, so every status entry appears in the text.
     */
    @java.lang.Override
    public java.lang.String toString() {
        return "SourceInfo(display_name=" + this.getDisplay_name() + ", source_association_key=" + this.getSource_association_key() + ", _type=" + this.get_type() + ", id=" + this.getId() + ", status_map=" + this.getStatus_map() + ", active=" + this.isActive() + ", custom_schema_store_id=" + this.getCustom_schema_store_id() + ", customSubType=" + this.getCustomSubType() + ", typeAndSubTypeFormatted=" + this.getTypeAndSubTypeFormatted() + ")";
    }

    /**
     * These public fields are the storage behind every accessor. RuleVMO reads status_map here
     * directly, so renaming or hiding these fields also means updating such direct readers.
     */
    public String display_name;
    public String source_association_key;
    public String _type;
    public String id;
    public Map<String, String> status_map;
    public boolean active;
    public String custom_schema_store_id;
    public String customSubType;
    public String typeAndSubTypeFormatted;
}
