package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;

import java.io.Serializable;

/**
 * Row of per-user summary values read by column id through getColumnDataById; ids 0 to 5 are fixed
 * by that switch.
 */
public class UserSummariesRow extends CustomDataRow implements Cloneable, Serializable {

    private String username;
    private String fullName;
    private String status;
    private Integer count;
    private Integer estimatedHours;
    private Integer requiredHours;

    /**
     * Clone the value object.
     *
     * @return a clone of this value object.
     * @throws CloneNotSupportedException if the object does not support the Cloneable interface.
     */
    public Object clone() throws CloneNotSupportedException {
        // A shallow copy is enough here because every field is a String or an Integer, and both
        // types are immutable.
        return super.clone();
    }

    /**
     * Returns the value of username.
     *
     * @return String
     */
    public String getUsername() {
        return username;
    }

    /**
     * Sets the value of username.
     *
     * @param username The new value of username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Compares the value of username of this UserSummariesRow to another UserSummariesRow.
     *
     * @param otherDO Another UserSummariesRow.
     * @return True if other equals this.
     */
    private boolean compareUsername(UserSummariesRow otherDO) {
        return DOUtil.compare(getUsername(), otherDO.getUsername());
    }

    /**
     * Returns the value of fullName.
     *
     * @return String
     */
    public String getFullName() {
        return fullName;
    }

    /**
     * Sets the value of fullName.
     *
     * @param fullName The new value of fullName
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Compares the value of fullName of this UserSummariesRow to another UserSummariesRow.
     *
     * @param otherDO Another UserSummariesRow.
     * @return True if other equals this.
     */
    private boolean compareFullName(UserSummariesRow otherDO) {
        return DOUtil.compare(getFullName(), otherDO.getFullName());
    }

    /**
     * Returns the value of status.
     *
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the value of status.
     *
     * @param status The new value of status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Compares the value of status of this UserSummariesRow to another UserSummariesRow.
     *
     * @param otherDO Another UserSummariesRow.
     * @return True if other equals this.
     */
    private boolean compareStatus(UserSummariesRow otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    /**
     * Returns the value of count.
     *
     * @return Integer
     */
    public Integer getCount() {
        return count;
    }

    /**
     * Sets the value of count.
     *
     * @param count The new value of count
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Compares the value of count of this UserSummariesRow to another UserSummariesRow.
     *
     * @param otherDO Another UserSummariesRow.
     * @return True if other equals this.
     */
    private boolean compareCount(UserSummariesRow otherDO) {
        return DOUtil.compare(getCount(), otherDO.getCount());
    }

    /**
     * Returns the value of estimatedHours.
     *
     * @return Integer
     */
    public Integer getEstimatedHours() {
        return estimatedHours;
    }

    /**
     * Sets the value of estimatedHours.
     *
     * @param estimatedHours The new value of estimatedHours
     */
    public void setEstimatedHours(Integer estimatedHours) {
        this.estimatedHours = estimatedHours;
    }

    /**
     * Compares the value of estimatedHours of this UserSummariesRow to another UserSummariesRow.
     *
     * @param otherDO Another UserSummariesRow.
     * @return True if other equals this.
     */
    private boolean compareEstimatedHours(UserSummariesRow otherDO) {
        return DOUtil.compare(getEstimatedHours(), otherDO.getEstimatedHours());
    }

    /**
     * Returns the value of requiredHours.
     *
     * @return Integer
     */
    public Integer getRequiredHours() {
        return requiredHours;
    }

    /**
     * Sets the value of requiredHours.
     *
     * @param requiredHours The new value of requiredHours
     */
    public void setRequiredHours(Integer requiredHours) {
        this.requiredHours = requiredHours;
    }

    /**
     * Compares the value of requiredHours of this UserSummariesRow to another UserSummariesRow.
     *
     * @param otherDO Another UserSummariesRow.
     * @return True if other equals this.
     */
    private boolean compareRequiredHours(UserSummariesRow otherDO) {
        return DOUtil.compare(getRequiredHours(), otherDO.getRequiredHours());
    }

    /**
     * Column ids map in order: 0 username, 1 fullName, 2 status, 3 count, 4 estimatedHours, 5
     * requiredHours. Callers depend on these numbers, so reordering the cases changes what every
     * id returns.
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
            case 0:
                return getUsername();
            case 1:
                return getFullName();
            case 2:
                return getStatus();
            case 3:
                return getCount();
            case 4:
                return getEstimatedHours();
            case 5:
                return getRequiredHours();
            default:
                // Any other id fails, e.g. 6 gives the message "columnId: 6".
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Compares this UserSummariesRow with another object and returns true or false.
     *
     * @param object An object to compare this UserSummariesRow to.
     * @return true if the object is another UserSummariesRow with equal attributes; otherwise, it returns false.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } // end if
        // The classes must match exactly, so an instance of a subclass is never equal to a plain
        // UserSummariesRow.
        if (this.getClass() != object.getClass()) {
            return false;
        } // end if
        else {
            UserSummariesRow otherDO = (UserSummariesRow)object;
            // The base fields are compared first, then each own field through DOUtil.compare,
            // stopping at the first difference.
            if (super.equals(otherDO)
              && compareUsername(otherDO)
              && compareFullName(otherDO)
              && compareStatus(otherDO)
              && compareCount(otherDO)
              && compareEstimatedHours(otherDO)
              && compareRequiredHours(otherDO)) {
                return true;
            } // end if
            else {
                return false;
            } // end else
        } // end else
    }

    public int hashCode() {
        // Only the base hash is used. Equal rows always pass super.equals, so they still hash
        // alike as long as the base class keeps hashCode consistent with its equals.
        return super.hashCode();
    }

    public String toString() {

        StringBuffer buffer = new StringBuffer("[UserSummariesRow ");
        // Null fields print as "null" through string concatenation.
        buffer.append("username = " + username + ", ");
        buffer.append("fullName = " + fullName + ", ");
        buffer.append("status = " + status + ", ");
        buffer.append("count = " + count + ", ");
        buffer.append("estimatedHours = " + estimatedHours + ", ");
        buffer.append("requiredHours = " + requiredHours + ", ");
        // The base class output follows the last ", " inside the same brackets.
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }
}
