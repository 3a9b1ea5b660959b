/*
 * Carries one news post list row: project title, body and search score on top of ItemRow's
 * columns. NewsPostList fills it by column id, and getColumnDataById reads those ids back through
 * the same NewsPostListAlias constants. Equality covers all three fields plus ItemRow's, while the
 * hash comes from ItemRow alone.
 */
package com.jalvinex.sf.server.services.news;

import com.jalvinex.sf.customization.INewsPostRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.ItemRow;

import java.io.Serializable;

/**
 * The repository class for NewsPostRow.
 * This class represents a data row to be displayed in the user interface.
 */
public class NewsPostRow extends ItemRow implements INewsPostRow, Cloneable, Serializable {
    private String projectTitle;
    private String body;
    private Float searchScore;

    /**
     * Constructs a <code>Row</code> Object
     */
    public NewsPostRow() {
    }

    /**
     * A shallow copy is enough, since the String and Float fields are immutable.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    private boolean compareProjectTitle(NewsPostRow otherDO) {
        return DOUtil.compare( getProjectTitle(), otherDO.getProjectTitle());
    }
    
    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    private boolean compareBody(NewsPostRow otherDO) {
        return DOUtil.compare( getBody(), otherDO.getBody());
    }

    public Float getSearchScore() {
        return searchScore;
    }

    /**
     * Stays null when the list has no score column, because addRow sets it only for that column
     * id.
     */
    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(NewsPostRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    public Object getColumnDataById(int columnId) {
        // Each news post id returns its own field; any other id, such as a base item column, is
        // answered by ItemRow.
        if (columnId == NewsPostListAlias.i_PROJECT_TITLE) {
            return getProjectTitle();
        } else if (columnId == NewsPostListAlias.i_BODY) {
            return getBody();
        } else if (columnId == NewsPostListAlias.i_SEARCH_SCORE) {
            return getSearchScore();
        } else {
            return super.getColumnDataById(columnId);
        }
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // Exact class match, so a subclass row never equals a NewsPostRow; the field comparisons
        // run only once ItemRow's equals has passed.
        if (this.getClass() != object.getClass()) {
            return false;
        }
        NewsPostRow otherDO = (NewsPostRow) object;

        if (super.equals(otherDO) &&
            compareProjectTitle(otherDO) &&
            compareBody(otherDO) &&
            compareSearchScore(otherDO))
        {
            return true;
        }
        return false;
    }

    /**
     * Leaving the three fields out of the hash keeps it consistent with equals, since rows equal
     * here are also equal under ItemRow.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        return new StringBuilder()
        .append("[NewsPostRow projectTitle = ").append(projectTitle).append(", ")
        .append("body = ").append(body).append(", ")
        .append("searchScore = ").append(searchScore).append(", ")
        .append(super.toString()).append("]")
        .toString();
    }
}
