package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.RoleKey;

import java.io.Serializable;

/**
 * One row of an operation cluster list: four properties on top of whatever CustomDataRow holds.
 * Column ids come from OperationClusterListAlias.
 */
public class OperationClusterRow
    extends CustomDataRow
    implements Cloneable, Serializable {

	/**
	 * All four properties start as null, and the setters accept null.
	 */
	private String clusterName;
    private String resourceValue;
    private RoleKey roleId;
    private String roleTitle;

    /**
     * <p>
     * Create a shallow copy of this object.
     * </p>
     *
     * @return Object - A shallow copy of this object.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * <p>
     * Get the value of the property <code>clusterName</code>.
     * </p>
     *
     * @return String - The value of <code>clusterName</code>.
     */
    public String getClusterName() {
        return clusterName;
    }

    /**
     * <p>
     * Set the value of the property <code>clusterName</code>.
     * </p>
     *
     * @param clusterName The new value of <code>clusterName</code>.
     */
    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    /**
     * <p>
     * Compare the <code>clusterName</code> value of this object with that of
     * another object.
     * </p>
     *
     * @param otherDO The object with the value to be compared with this
     * object's <code>clusterName</code> value.
     * @return <code>true</code> if the <code>clusterName</code> values
     * of the two objects are equal; otherwise <code>false</code>.
     */
    private boolean compareClusterName(OperationClusterRow otherDO) {
        return DOUtil.compare(this.getClusterName(), otherDO.getClusterName());
    }

    /**
     * <p>
     * Get the value of the property <code>resourceValue</code>.
     * </p>
     *
     * @return String - The value of <code>resourceValue</code>.
     */
    public String getResourceValue() {
        return resourceValue;
    }

    /**
     * <p>
     * Set the value of the property <code>resourceValue</code>.
     * </p>
     *
     * @param resourceValue The new value of <code>resourceValue</code>.
     */
    public void setResourceValue(String resourceValue) {
        this.resourceValue = resourceValue;
    }

    /**
     * <p>
     * Compare the <code>resourceValue</code> value of this object with that of
     * another object.
     * </p>
     *
     * @param otherDO The object with the value to be compared with this
     * object's <code>resourceValue</code> value.
     * @return <code>true</code> if the <code>resourceValue</code> values
     * of the two objects are equal; otherwise <code>false</code>.
     */
    private boolean compareResourceValue(OperationClusterRow otherDO) {
        return DOUtil.compare(this.getResourceValue(), otherDO.getResourceValue());
    }

    /**
     * <p>
     * Get the value of the property <code>roleId</code>.
     * </p>
     *
     * @return RoleKey - The value of <code>roleId</code>.
     */
    public RoleKey getRoleId() {
        return roleId;
    }

    /**
     * <p>
     * Set the value of the property <code>roleId</code>.
     * </p>
     *
     * @param roleId The new value of <code>roleId</code>.
     */
    public void setRoleId(RoleKey roleId) {
        this.roleId = roleId;
    }

    /**
     * <p>
     * Compare the <code>roleId</code> value of this object with that of another
     * object.
     * </p>
     *
     * @param otherDO The object with the value to be compared with this object's
     * <code>roleId</code> value.
     * @return <code>true</code> if the <code>roleId</code> values of the two
     * objects are equal; otherwise <code>false</code>.
     */
    private boolean compareRoleId(OperationClusterRow otherDO) {
        return DOUtil.compare(this.getRoleId(), otherDO.getRoleId());
    }

    /**
     * <p>
     * Get the value of the property <code>roleTitle</code>.
     * </p>
     *
     * @return String - The value of <code>roleTitle</code>.
     */
    public String getRoleTitle() {
        return roleTitle;
    }

    /**
     * <p>
     * Set the value of the property <code>roleTitle</code>.
     * </p>
     *
     * @param roleTitle The new value of <code>roleTitle</code>.
     */
    public void setRoleTitle(String roleTitle) {
        this.roleTitle = roleTitle;
    }

    /**
     * <p>
     * Compare the <code>roleTitle</code> value of this object with that of
     * another object.
     * </p>
     *
     * @param otherDO The object with the value to be compared with this
     * object's <code>roleTitle</code> value.
     * @return <code>true</code> if the <code>roleTitle</code> values
     * of the two objects are equal; otherwise <code>false</code>.
     */
    private boolean compareRoleTitle(OperationClusterRow otherDO) {
        return DOUtil.compare(this.getRoleTitle(), otherDO.getRoleTitle());
    }

    /**
     * <p>
     * Get a column value as an object given its index in the list.
     * </p>
     *
     * @param columnId - The integer identifying the column.
     * @return Object - The column value as an object.
     */
    public Object getColumnDataById(int columnId) {

        // Mirrors OperationClusterList.addRow, so the same id reads back the property that addRow
        // set. An unknown id throws instead of returning null.
        switch (columnId) {

            case OperationClusterListAlias.i_CLUSTER_NAME:
                return this.getClusterName();

            case OperationClusterListAlias.i_RESOURCE_VALUE:
                return this.getResourceValue();

            case OperationClusterListAlias.i_ROLE_ID:
                return this.getRoleId();

            case OperationClusterListAlias.i_ROLE_TITLE:
                return this.getRoleTitle();

            default: {
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
            }
        }
    }

    /**
     * <p>
     * Compare this object's value to another object's value.
     * </p>
     *
     * @param object The object to use for comparison.
     * @return boolean True if the object values are equal, false otherwise.
     */
    public boolean equals(Object object) {

        // Requires the exact same class, so an instance of a subclass never equals an
        // OperationClusterRow and equals stays symmetric.
        if (object == null || this.getClass() != object.getClass())
        {
            return false;
        }

        OperationClusterRow otherDO = (OperationClusterRow)object;
        // super.equals runs first, so the state held in CustomDataRow must match as well as all
        // four properties.
        if (super.equals(otherDO) && this.compareClusterName(otherDO) && this.compareResourceValue(otherDO) && this.compareRoleId(otherDO) && this.compareRoleTitle(otherDO))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * <p>
     * Create a hash key for this object.
     * </p>
     *
     * @return int A hash key for this object.
     */
    public int hashCode() {
        // Uses only the CustomDataRow hash. Rows equal under equals also pass super.equals, so
        // they share this value as long as CustomDataRow keeps its own equals and hashCode
        // consistent. Calling a setter here does not change the hash.
        return super.hashCode();
    }

    /**
     * <p>
     * Get a String representation of this DO.
     * </p>
     *
     * @return String A String representation of this DO.
     */
    public String toString() {
        // Fields are concatenated directly, so a null prints as "null". The superclass text is
        // placed inside the same brackets.
        return "[OperationClusterRow " +
            "clusterName" + " = " + clusterName + ", " +
            "resourceValue" + " = " + resourceValue + ", " +
            "roleId" + " = " + roleId + ", " +
            "roleTitle" + " = " + roleTitle + ", " +
            super.toString() +
            "]";
    }
}
