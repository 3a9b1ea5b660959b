/*
 * A single row of a role path list, holding a role key, a repository key, a type string and a
 * value string. getColumnDataById reads each field by the same column ids that RolePathList.addRow
 * uses to set them, so both switches must cover the same RolePathListAlias ids. Equality runs the
 * superclass check first and then per-field DOUtil.compare helpers.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.RepositoryKey;
import com.jalvinex.sf.server.types.RoleKey;

import java.io.Serializable;

public class RolePathRow extends CustomDataRow implements Cloneable, Serializable {

    /* Member variables for strongly typed fields */
    private RoleKey roleId;

    private RepositoryKey repositoryId;

    private String type;

    private String value;

    public Object clone() throws CloneNotSupportedException {
        // Returns the superclass copy; no fields are reassigned here.
        return super.clone();
    }

    // Accessor methods for strongly typed fields

    public RoleKey getRoleId() {
        return roleId;
    }

    public void setRoleId(RoleKey roleId) {
        this.roleId = roleId;
    }

    private boolean compareRoleId(RolePathRow otherDO) {
        return DOUtil.compare(getRoleId(), otherDO.getRoleId());
    }

    public RepositoryKey getRepositoryId() {
        return repositoryId;
    }

    public void setRepositoryId(RepositoryKey repositoryId) {
        this.repositoryId = repositoryId;
    }

    private boolean compareRepositoryId(RolePathRow otherDO) {
        return DOUtil.compare(getRepositoryId(), otherDO.getRepositoryId());
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private boolean compareType(RolePathRow otherDO) {
        return DOUtil.compare(getType(), otherDO.getType());
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private boolean compareValue(RolePathRow otherDO) {
        return DOUtil.compare(getValue(), otherDO.getValue());
    }

    public Object getColumnDataById(int columnId) {

        // Ids 0 to 3 map to roleId, repositoryId, type and value; for example, id 2 returns the
        // type string. Any other id throws IllegalArgumentException, whereas addRow silently skips
        // an unknown id.
        switch (columnId) {
        case RolePathListAlias.i_ROLE_ID:
            return getRoleId();
        case RolePathListAlias.i_REPOSITORY_ID:
            return getRepositoryId();
        case RolePathListAlias.i_TYPE:
            return getType();
        case RolePathListAlias.i_VALUE:
            return getValue();
        default:
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Compares two objects for equality.
     *
     * @see java.lang.Object#equals(Object)
     */
    public boolean equals(Object object) {
        // The exact runtime class must match, so a subclass instance never equals a RolePathRow.
        if (object == null || !(getClass() == object.getClass())) {
            return false;
        } else {
            RolePathRow otherDO = (RolePathRow) object;
            // Inherited state is checked first, then the four fields in declaration order.
            if (super.equals(otherDO) && compareRoleId(otherDO) && compareRepositoryId(otherDO) && compareType(otherDO) && compareValue(otherDO)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Computes the hash code.
     *
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Only inherited state feeds the hash, so rows that differ only in the four fields here
        // share a hash.
        return super.hashCode();
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("[RolePathRow ");
        // StringBuilder.append prints a null field as null; the superclass text comes last, inside
        // the bracket.
        builder.append("roleId = ").append(roleId).append(", ");
        builder.append("repositoryId = ").append(repositoryId).append(", ");
        builder.append("type = ").append(type).append(", ");
        builder.append("value = ").append(value).append(", ");
        builder.append(super.toString()).append("]");
        return builder.toString();
    }

}
