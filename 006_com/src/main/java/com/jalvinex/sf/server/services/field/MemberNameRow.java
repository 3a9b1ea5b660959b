/*
 * Holds a single memberName value as a row whose only column, id 0, returns it. Equality adds that
 * value to the inherited row comparison, while hashing stays with the inherited state.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;

import java.io.Serializable;

public class MemberNameRow extends CustomDataRow implements Cloneable, Serializable {
                        
        private String memberName;
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }                

    private boolean compareMemberName(MemberNameRow otherDO) {
        return DOUtil.compare(this.getMemberName(), otherDO.getMemberName());
    }

  /**
   * Only column id 0 exists; any other id, such as 3, throws IllegalArgumentException with the
   * message "columnId: 3".
   */
  public Object getColumnDataById(int columnId) {
        switch(columnId) {
        case 0:
            return getMemberName();
            
        default: {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        }        
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        // The class must match exactly, so an instance of a subclass never equals a MemberNameRow.
        if (this.getClass() != object.getClass()) {
            return false;
        }
                
        MemberNameRow otherDO = (MemberNameRow)object;
        if (super.equals(otherDO) &&
            compareMemberName(otherDO)) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Hashes only inherited state; since equals also requires super.equals, rows that differ only
     * in memberName get the same hash.
     */
    public int hashCode() {
        return super.hashCode();
    }
    
	public String toString() {
	   return "[MemberNameRow memberName = " + memberName + ", " +
	   super.toString() + "]";
	}
	
}
