/*
 * A folder row that also carries a nullable Float search score. getColumnDataById answers the
 * search-score column id from DocumentFolderListAlias and leaves every other id to FolderRow.
 * Equality needs the same runtime class, equal superclass state and scores that match under
 * DOUtil.compare.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.FolderRow;

import java.io.Serializable;

public class DocumentFolderRow extends FolderRow implements Cloneable, Serializable {
    private Float searchScore;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Float getSearchScore() {
        return searchScore;
    }

    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(DocumentFolderRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    public Object getColumnDataById(int columnId) {
        if (columnId == DocumentFolderListAlias.i_SEARCH_SCORE) {
            return getSearchScore();
        }
        return super.getColumnDataById(columnId);
    }

    public boolean equals(Object object) {
        // The getClass check, instead of instanceof, means a plain FolderRow never equals a
        // DocumentFolderRow, and the reverse holds as well.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DocumentFolderRow otherDO = (DocumentFolderRow) object;
        if (super.equals(otherDO) && compareSearchScore(otherDO)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The score is left out of the hash. Rows that differ only in score hash the same, which still
     * agrees with equals.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        return "[DocumentFolderRow searchScore = " + searchScore + ", " + super.toString() + "]";
    }
}
