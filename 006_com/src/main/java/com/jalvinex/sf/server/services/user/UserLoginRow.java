/*
 * Carries one login record, a user surrogate id and a last-login date. Dates are copied on the way
 * in and out, so the stored date cannot be changed from outside. getColumnDataById maps the ids
 * from UserLoginListAlias onto the getters, which is how list code reads cells. equals adds a
 * field comparison through DOUtil.compare on top of the inherited check.
 */
package com.jalvinex.sf.server.services.user;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;

import java.io.Serializable;

public class UserLoginRow extends CustomDataRow implements Cloneable, Serializable
{
    private java.lang.Integer userSurrogateId;
    private java.util.Date lastLogin;

    /**
     * Any Date the copy shares stays private, because the date accessors never hand out or accept
     * the stored instance.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }

    public java.lang.Integer getUserSurrogateId()
    {
        return userSurrogateId;
    }

    public void setUserSurrogateId(java.lang.Integer userSurrogateId)
    {
        this.userSurrogateId = userSurrogateId;
    }

    private boolean compareUserSurrogateId(UserLoginRow otherDO)
    {
        return DOUtil.compare(this.getUserSurrogateId(), otherDO.getUserSurrogateId());
    }

    public java.util.Date getLastLogin()
    {
        // Java dates are mutable, so return a clone
        return (this.lastLogin == null ? null : (java.util.Date) this.lastLogin.clone());
    }

    public void setLastLogin(java.util.Date lastLogin)
    {
        // Java dates are mutable, so make a defensive copy
        this.lastLogin = (lastLogin == null ? null : new java.util.Date(lastLogin.getTime()));
    }

    /**
     * Goes through the getter, so it compares copies of the dates.
     */
    private boolean compareLastLogin(UserLoginRow otherDO)
    {
        return DOUtil.compare(this.getLastLogin(), otherDO.getLastLogin());
    }

    /**
     * The date column returns a copy, and an id outside the two defined columns throws
     * IllegalArgumentException.
     */
    public Object getColumnDataById(int columnId)
    {
        switch (columnId)
        {
            case UserLoginListAlias.i_USER_SURROGATE_ID:
                return this.getUserSurrogateId();
            case UserLoginListAlias.i_LAST_LOGIN:
                return this.getLastLogin();
            default:
            {
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
            }
        }
    }

    /**
     * Requires an exact class match, so an instance of a subclass never equals a UserLoginRow.
     */
    public boolean equals(Object object)
    {
        if (object == null || this.getClass() != object.getClass())
        {
            return false;
        }

        UserLoginRow otherDO = (UserLoginRow) object;

        if (super.equals(otherDO)
            && this.compareUserSurrogateId(otherDO)
            && this.compareLastLogin(otherDO))
        {
            return true;
        }

        return false;
    }

    /**
     * Uses only the inherited hash and ignores the two fields.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * Reads the fields directly, since the date is only printed and no copy is needed.
     */
    public String toString()
    {
        StringBuffer data = new StringBuffer();
        data.append("[UserLoginRow ");
        data.append("userSurrogateId = ");
        data.append(this.userSurrogateId);
        data.append(", ");
        data.append("lastLogin = ");
        data.append(this.lastLogin);
        data.append(", ");
        data.append(super.toString());
        data.append("]");

        return data.toString();
    }
}
