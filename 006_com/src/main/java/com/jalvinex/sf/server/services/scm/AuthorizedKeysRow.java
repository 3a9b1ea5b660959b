/*
 * Holds one row of an authorized-keys list result: an id key, a username, the authorized keys text
 * and a search score. AuthorizedKeysList fills rows through the setters, and getColumnDataById
 * reads them back by the column ids from AuthorizedKeysListAlias, so both must use the same id for
 * each field.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.AuthorizedKeysKey;

import java.io.Serializable;

public class AuthorizedKeysRow extends CustomDataRow implements Cloneable, Serializable {
    private AuthorizedKeysKey id;
    private String username;
    private String authorizedKeys;
    private Float searchScore;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public AuthorizedKeysKey getId() {
        return id;
    }

    public void setId(AuthorizedKeysKey id) {
        this.id = id;
    }

    private boolean compareId(AuthorizedKeysRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private boolean compareUsername(AuthorizedKeysRow otherDO) {
        return DOUtil.compare(getUsername(), otherDO.getUsername());
    }

    public String getAuthorizedKeys() {
        return authorizedKeys;
    }

    public void setAuthorizedKeys(String authorizedKeys) {
        this.authorizedKeys = authorizedKeys;
    }

    private boolean compareAuthorizedKeys(AuthorizedKeysRow otherDO) {
        return DOUtil.compare(getAuthorizedKeys(), otherDO.getAuthorizedKeys());
    }

    public Float getSearchScore() {
        return searchScore;
    }

    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(AuthorizedKeysRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Reads a field by column id, 0 to 3 as defined in AuthorizedKeysListAlias; e.g. id 1 returns
     * the username. Any other id throws IllegalArgumentException, so a null result always means
     * the field itself is null.
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
            case AuthorizedKeysListAlias.i_ID:
                return getId();
            case AuthorizedKeysListAlias.i_USERNAME:
                return getUsername();
            case AuthorizedKeysListAlias.i_AUTHORIZED_KEYS:
                return getAuthorizedKeys();
            case AuthorizedKeysListAlias.i_SEARCH_SCORE:
                return getSearchScore();
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Needs the same runtime class, equal parent fields and all four fields equal, search score
     * included, so two rows with the same key but different scores are not equal.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        AuthorizedKeysRow otherDO = (AuthorizedKeysRow) object;
        if (super.equals(otherDO) && compareId(otherDO) && compareUsername(otherDO) && compareAuthorizedKeys(otherDO) && compareSearchScore(otherDO)) {
            return true;
        }
        return false;
    }

    /**
     * Uses only the parent's hash; equals also requires super.equals, so rows equal here hash
     * alike as long as the parent keeps its own pair consistent.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Appends the parent's text last, after the four row fields.
     */
    public String toString() {
        return new StringBuilder().append("[AuthorizedKeysRow ")
                .append("id = ").append(id).append(", ")
                .append("username = ").append(username).append(", ")
                .append("authorizedKeys = ").append(authorizedKeys).append(", ")
                .append("searchScore = ").append(searchScore).append(", ")
                .append(super.toString())
                .append("]")
                .toString();
    }
}
