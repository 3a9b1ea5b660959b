/*
 * Adds a role key, scope and title to a user row, each stored exactly as given to its setter.
 * Column reads check the three RoleUserListAlias ids before passing any other id to UserRow.
 * Equality requires UserRow's equality plus matching role, scope and title.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.user.UserRow;
import com.jalvinex.sf.server.types.RoleKey;

import java.io.Serializable;

/**
 * A user row with the role the user holds and the scope (project path) and title it holds it in.
 */
public class RoleUserRow extends UserRow implements Cloneable, Serializable {

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private RoleKey role;

    public RoleKey getRole() {
        return role;
    }

    public void setRole(RoleKey role) {
        this.role = role;
    }

    /**
     * Uses DOUtil.compare so that a null role on both sides counts as a match.
     */
    private boolean compareRole(RoleUserRow otherDO) {
        return DOUtil.compare(getRole(), otherDO.getRole());
    }

    private String scope;

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    private boolean compareScope(RoleUserRow otherDO) {
        return DOUtil.compare(getScope(), otherDO.getScope());
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean compareTitle(RoleUserRow otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    /**
     * An id that matches none of the three falls through to UserRow, which decides what unknown
     * ids produce.
     */
    public Object getColumnDataById(int columnId) {
        if (columnId == RoleUserListAlias.i_ROLE) {
            return getRole();
        }
        if (columnId == RoleUserListAlias.i_SCOPE) {
            return getScope();
        }
        if (columnId == RoleUserListAlias.i_TITLE) {
            return getTitle();
        }
        return super.getColumnDataById(columnId);
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        RoleUserRow otherDO = (RoleUserRow) object;
        // The checks short-circuit: if UserRow's part differs, role, scope and title are never
        // compared.
        return super.equals(otherDO)
                && compareRole(otherDO)
                && compareScope(otherDO)
                && compareTitle(otherDO);
    }

    /**
     * Inherits UserRow's hash unchanged. Equal rows therefore share a hash, while rows that differ
     * only in the three added fields collide.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        return "[RoleUserRow "
                + "role = " + role + ", "
                + "scope = " + scope + ", "
                + "title = " + title + ", "
                + super.toString() + "]";
    }
}
