/*
 * Holds one row of the user list: a FieldDefaultUserKey id, the user's key, username, full name
 * and a field key. getColumnDataById reads a property by the integer ids from
 * FieldDefaultUserListAlias. equals compares the CustomDataRow state first and then each of the
 * five properties through DOUtil.compare, while hashCode leaves the hash entirely to the
 * superclass.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.FieldDefaultUserKey;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;

public class FieldDefaultUserRow extends CustomDataRow implements Cloneable, Serializable {

    public FieldDefaultUserRow() {

    }

    public Object clone() throws CloneNotSupportedException {

        FieldDefaultUserRow aRow = (FieldDefaultUserRow) super.clone();
        return aRow;

    }


    // Start Property

    private FieldDefaultUserKey id;

    public FieldDefaultUserKey getId() {

        return this.id;

    }

    public void setId(FieldDefaultUserKey theValue) {

        this.id = theValue;

    }

    /**
     * These private compare helpers keep equals to one line per property; each hands both rows'
     * values for one property to DOUtil.compare.
     */
    private boolean compareId(FieldDefaultUserRow theDO) {

        return DOUtil.compare(this.getId(), theDO.getId());

    }

    // End Property


    // Start Property

    private UserKey userId;

    public UserKey getUserId() {

        return this.userId;

    }

    public void setUserId(UserKey theValue) {

        this.userId = theValue;

    }

    private boolean compareUserId(FieldDefaultUserRow theDO) {

        return DOUtil.compare(this.getUserId(), theDO.getUserId());

    }

    // End Property


    // Start Property

    private String username;

    public String getUsername() {

        return this.username;

    }

    public void setUsername(String theValue) {

        this.username = theValue;

    }

    private boolean compareUsername(FieldDefaultUserRow theDO) {

        return DOUtil.compare(this.getUsername(), theDO.getUsername());

    }

    // End Property


    // Start Property

    private String fullName;

    public String getFullName() {

        return this.fullName;

    }

    public void setFullName(String theValue) {

        this.fullName = theValue;

    }

    private boolean compareFullName(FieldDefaultUserRow theDO) {

        return DOUtil.compare(this.getFullName(), theDO.getFullName());

    }

    // End Property


    // Start Property

    private FieldKey fieldId;

    public FieldKey getFieldId() {

        return this.fieldId;

    }

    public void setFieldId(FieldKey theValue) {

        this.fieldId = theValue;

    }

    private boolean compareFieldId(FieldDefaultUserRow theDO) {

        return DOUtil.compare(this.getFieldId(), theDO.getFieldId());

    }

    // End Property


    public Object getColumnDataById(int columnId) {

        // Picks the property by its FieldDefaultUserListAlias id, e.g. id 2 returns getUsername()
        // and id 4 returns getFieldId().
        switch (columnId) {

            case FieldDefaultUserListAlias.i_ID: {

                return this.getId();
            }

            case FieldDefaultUserListAlias.i_USER_ID: {

                return this.getUserId();
            }

            case FieldDefaultUserListAlias.i_USERNAME: {

                return this.getUsername();
            }

            case FieldDefaultUserListAlias.i_FULL_NAME: {

                return this.getFullName();
            }

            case FieldDefaultUserListAlias.i_FIELD_ID: {

                return this.getFieldId();
            }

            // Any other id, including 5 from getNextColumnId, is rejected with "columnId: 5".
            default: {

                String aMsg = "columnId: " + columnId;
                throw new IllegalArgumentException(aMsg);

            }

        }

    }


    /**
     * The exact getClass test means an instance of a subclass is never equal to a plain
     * FieldDefaultUserRow, in either direction.
     */
    public boolean equals(Object object) {

        // A null argument is unequal.
        if (object == null || this.getClass() != object.getClass()) {

            return false;

        }

        FieldDefaultUserRow aOtherDO = (FieldDefaultUserRow) object;

        // Superclass state is compared first, and the property checks then stop at the first
        // difference.
        if (! super.equals(aOtherDO)) return false;
        if (! compareId(aOtherDO)) return false;
        if (! compareUserId(aOtherDO)) return false;
        if (! compareUsername(aOtherDO)) return false;
        if (! compareFullName(aOtherDO)) return false;
        if (! compareFieldId(aOtherDO)) return false;
        return true;
    }

    /**
     * Using only the superclass hash keeps equals and hashCode consistent, since rows equal here
     * have also passed super.equals; this holds as long as CustomDataRow keeps its own pair
     * consistent, and rows differing only in these five properties share a hash.
     */
    public int hashCode() {

        return super.hashCode();

    }


    public String toString() {

        StringBuffer aResult = new StringBuffer();

        aResult.append("[FieldDefaultUserRow ");

        // Prints the fields directly rather than through the getters; a null property shows as
        // "null".
        aResult.append("id").append(" = ").append(id).append(", ");
        aResult.append("userId").append(" = ").append(userId).append(", ");
        aResult.append("username").append(" = ").append(username).append(", ");
        aResult.append("fullName").append(" = ").append(fullName).append(", ");
        aResult.append("fieldId").append(" = ").append(fieldId).append(", ");

        // The superclass text follows the trailing ", " of the last property and sits inside the
        // closing bracket.
        aResult.append(super.toString());
        aResult.append("]");

        return aResult.toString();

    }

}
