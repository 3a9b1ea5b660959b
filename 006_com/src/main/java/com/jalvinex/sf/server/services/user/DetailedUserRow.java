/*
 * Adds three values to a user row, detail, profileFileKey and searchScore, which
 * DetailedUserList.addRow fills from column data. getColumnDataById reads them back by the IDs
 * defined in DetailedUserListAlias and hands any other ID to UserRow. equals and toString extend
 * the parent's versions with these three fields.
 */
package com.jalvinex.sf.server.services.user;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.GuidKey;

import java.io.Serializable;

public class DetailedUserRow extends UserRow implements Cloneable, Serializable {

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private String detail;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /** private comparison method
     */
    private boolean compareDetail(DetailedUserRow otherDO) {
        return DOUtil.compare( getDetail(), otherDO.getDetail() );
    }

    private GuidKey profileFileKey;

    public GuidKey getProfileFileKey() {
        return profileFileKey;
    }

    public void setProfileFileKey(GuidKey profileFileKey) {
        this.profileFileKey = profileFileKey;
    }

    /** private comparison method
     */
    private boolean compareProfileFileKey(DetailedUserRow otherDO) {
        return DOUtil.compare( getProfileFileKey(), otherDO.getProfileFileKey() );
    }

    /**
     * A boxed Float, so a row can carry no score at all (null).
     */
    private Float searchScore;

    public Float getSearchScore() {
        return searchScore;
    }

    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    /** private comparison method
     */
    private boolean compareSearchScore(DetailedUserRow otherDO) {
        return DOUtil.compare( getSearchScore(), otherDO.getSearchScore() );
    }

    public Object getColumnDataById( int columnId ) {
        // Checked before the parent, so these three IDs are answered here; any other ID goes to
        // UserRow.getColumnDataById.
        if (columnId == DetailedUserListAlias.i_DETAIL) {
            return getDetail();
        }
        if (columnId == DetailedUserListAlias.i_PROFILE_FILE_KEY) {
            return getProfileFileKey();
        }
        if (columnId == DetailedUserListAlias.i_SEARCH_SCORE) {
            return getSearchScore();
        }
        return super.getColumnDataById(columnId);
    }

    /** equals method
     */
    public boolean equals( Object object ) {
        if ( object == null )
            return false;
        // Exact class check, so a plain UserRow never equals a DetailedUserRow.
        if ( this.getClass() != object.getClass() )
            return false;
        DetailedUserRow otherDO = (DetailedUserRow) object;
        // Parent state is checked first, then the three fields in order, stopping at the first
        // mismatch.
        if ( super.equals( otherDO ) &&
        
            compareDetail( otherDO )
        &&
            compareProfileFileKey( otherDO )
        &&
            compareSearchScore( otherDO )
        ) {
            return true;
        }
        return false;
    }

    /** hashCode method
     */
    public int hashCode() {
        // The hash comes from the parent state only, so rows that differ only in these three
        // fields share a hash.
        return super.hashCode();
    }

    /** toString method
     */
    public String toString() {
        // Prints the fields declared here first, then super.toString(), inside one pair of
        // brackets; null values print as null.
        return "[DetailedUserRow " + "detail = " + detail + ", " + 
        "profileFileKey = " + profileFileKey + ", " + 
        "searchScore = " + searchScore + ", " + super.toString() +
                "]";
    }

}
