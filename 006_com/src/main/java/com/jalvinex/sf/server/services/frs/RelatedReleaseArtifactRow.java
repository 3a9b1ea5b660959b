/*
 * Holds one row of the related release artifact list: an artifact key, the artifact's name and
 * title, its project and folder titles and path strings, a release key, a relationship name and a
 * searchScore. Each field has a plain getter and setter and a private compare helper based on
 * DOUtil.compare. equals first applies the superclass check and then each helper in turn.
 * getColumnDataById exposes the same ten fields by a zero-based column number in declaration
 * order, and getArtifactPath joins the two path strings and the name into an ItemPath.
 */
package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ReleaseKey;

import java.io.Serializable;

/**
 * Row Object for FRS service relatedReleaseArtifactList table.
 */
public class RelatedReleaseArtifactRow extends CustomDataRow implements Cloneable, Serializable {
    /**
     * Returns clone of this object.
     *
     * @return Clone of this object.
     * @throws CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException {
        // Relies on the superclass clone and reassigns none of this class's fields.
        return super.clone();
    }

    //
    // Field: artifactId
    //

    private ArtifactKey artifactId;

    public ArtifactKey getArtifactId() {
        return artifactId;
    }

    public void setArtifactId(ArtifactKey artifactId) {
        this.artifactId = artifactId;
    }

    /**
     * Called only from equals; DOUtil.compare decides how null keys on either side compare.
     */
    private boolean compareArtifactId(RelatedReleaseArtifactRow otherDO) {
        return DOUtil.compare(getArtifactId(), otherDO.getArtifactId());
    }

    //
    // Field: artifactName
    //

    private String artifactName;

    public String getArtifactName() {
        return artifactName;
    }

    public void setArtifactName(String artifactName) {
        this.artifactName = artifactName;
    }

    private boolean compareArtifactName(RelatedReleaseArtifactRow otherDO) {
        return DOUtil.compare(getArtifactName(), otherDO.getArtifactName());
    }

    //
    // Field: artifactTitle
    //

    private String artifactTitle;

    public String getArtifactTitle() {
        return artifactTitle;
    }

    public void setArtifactTitle(String artifactTitle) {
        this.artifactTitle = artifactTitle;
    }

    private boolean compareArtifactTitle(RelatedReleaseArtifactRow otherDO) {
        return DOUtil.compare(getArtifactTitle(), otherDO.getArtifactTitle());
    }

    //
    // Field: artifactProjectTitle
    //

    private String artifactProjectTitle;

    public String getArtifactProjectTitle() {
        return artifactProjectTitle;
    }

    public void setArtifactProjectTitle(String artifactProjectTitle) {
        this.artifactProjectTitle = artifactProjectTitle;
    }

    private boolean compareArtifactProjectTitle(RelatedReleaseArtifactRow otherDO) {
        return DOUtil.compare(getArtifactProjectTitle(), otherDO.getArtifactProjectTitle());
    }

    //
    // Field: artifactProjectPathString
    //

    private String artifactProjectPathString;

    public String getArtifactProjectPathString() {
        return artifactProjectPathString;
    }

    public void setArtifactProjectPathString(String artifactProjectPathString) {
        this.artifactProjectPathString = artifactProjectPathString;
    }

    private boolean compareArtifactProjectPathString(RelatedReleaseArtifactRow otherDO) {
        return DOUtil.compare(getArtifactProjectPathString(), otherDO.getArtifactProjectPathString());
    }

    //
    // Field: artifactFolderTitle
    //

    private String artifactFolderTitle;

    public String getArtifactFolderTitle() {
        return artifactFolderTitle;
    }

    public void setArtifactFolderTitle(String artifactFolderTitle) {
        this.artifactFolderTitle = artifactFolderTitle;
    }

    private boolean compareArtifactFolderTitle(RelatedReleaseArtifactRow otherDO) {
        return DOUtil.compare(getArtifactFolderTitle(), otherDO.getArtifactFolderTitle());
    }

    //
    // Field: artifactFolderPathString
    //

    private String artifactFolderPathString;

    public String getArtifactFolderPathString() {
        return artifactFolderPathString;
    }

    public void setArtifactFolderPathString(String artifactFolderPathString) {
        this.artifactFolderPathString = artifactFolderPathString;
    }

    private boolean compareArtifactFolderPathString(RelatedReleaseArtifactRow otherDO) {
        return DOUtil.compare(getArtifactFolderPathString(), otherDO.getArtifactFolderPathString());
    }

    //
    // Convenience getter for ItemPath
    //

    public ItemPath getArtifactPath() {
        // Passes the project path, then the folder path, then the name. The path is rebuilt from
        // the current fields on every call, so it reflects later setter calls, and it takes no
        // part in equals or toString.
        return ItemPath.createItemPathFromString(getArtifactProjectPathString(), getArtifactFolderPathString(),
                getArtifactName());
    }

    //
    // Field: releaseId
    //

    private ReleaseKey releaseId;

    public ReleaseKey getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(ReleaseKey releaseId) {
        this.releaseId = releaseId;
    }

    private boolean compareReleaseId(RelatedReleaseArtifactRow otherDO) {
        return DOUtil.compare(getReleaseId(), otherDO.getReleaseId());
    }

    //
    // Field: relationshipName
    //

    private String relationshipName;

    public String getRelationshipName() {
        return relationshipName;
    }

    public void setRelationshipName(String relationshipName) {
        this.relationshipName = relationshipName;
    }

    private boolean compareRelationshipName(RelatedReleaseArtifactRow otherDO) {
        return DOUtil.compare(getRelationshipName(), otherDO.getRelationshipName());
    }

    //
    // Field: searchScore
    //

    private Float searchScore;

    /**
     * Boxed Float, so a row may have no score; it is column 9, and the list filter declares no
     * filter for it.
     */
    public Float getSearchScore() {
        return searchScore;
    }

    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(RelatedReleaseArtifactRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    //
    // Getter method for columnDataById
    //

    /**
     * This method provided external access to field data by field id.
     *
     * @param columnId The id of the column to be returned.
     * @return The column data.
     */
    public Object getColumnDataById(int columnId) {
        // Column ids follow field declaration order from 0 to 9. For example, 4 returns
        // artifactProjectPathString and 9 returns searchScore. Columns 0 and 7 return ArtifactKey
        // and ReleaseKey objects rather than strings.
        switch (columnId) {
            case 0:
                return getArtifactId();

            case 1:
                return getArtifactName();

            case 2:
                return getArtifactTitle();

            case 3:
                return getArtifactProjectTitle();

            case 4:
                return getArtifactProjectPathString();

            case 5:
                return getArtifactFolderTitle();

            case 6:
                return getArtifactFolderPathString();

            case 7:
                return getReleaseId();

            case 8:
                return getRelationshipName();

            case 9:
                return getSearchScore();


            default:
                // Any id outside 0 to 9 throws, including negatives; for example, 12 gives the
                // message columnId: 12.
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    //
    // Standard framework methods
    //

    /**
     * Compares this object with another.
     *
     * @param object The object to compare with this object.
     * @return True if this object is equal to the other object,
     *         otherwise false.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        // Exact class match, so an instance of a subclass never equals a plain row, even with the
        // same field values.
        if (getClass() != object.getClass()) {
            return false;
        }

        RelatedReleaseArtifactRow otherDO = (RelatedReleaseArtifactRow) object;

        // The superclass state is checked first, then each field in declaration order; the first
        // mismatch returns false.
        if (!super.equals(otherDO)) {
            return false;
        }

        if (!compareArtifactId(otherDO)) {
            return false;
        }

        if (!compareArtifactName(otherDO)) {
            return false;
        }

        if (!compareArtifactTitle(otherDO)) {
            return false;
        }

        if (!compareArtifactProjectTitle(otherDO)) {
            return false;
        }

        if (!compareArtifactProjectPathString(otherDO)) {
            return false;
        }

        if (!compareArtifactFolderTitle(otherDO)) {
            return false;
        }

        if (!compareArtifactFolderPathString(otherDO)) {
            return false;
        }

        if (!compareReleaseId(otherDO)) {
            return false;
        }

        if (!compareRelationshipName(otherDO)) {
            return false;
        }

        // searchScore takes part in equality, so two rows for the same artifact with different
        // scores are unequal.
        if (!compareSearchScore(otherDO)) {
            return false;
        }

        return true;
    }

    /**
     * Returns hash code of this object.
     *
     * @return hash code.
     */
    public int hashCode() {
        // The hash uses only superclass state, so rows that differ only in these fields share a
        // hash code, which equals permits because unequal objects may collide.
        return super.hashCode();
    }

    /**
     * Returns string representation of this object.
     *
     * @return String representation of this object.
     */
    public String toString() {
        // Reads the fields directly rather than through getters, and appends the superclass text
        // last.
        return "[RelatedReleaseArtifactRow "
                + "artifactId = " + artifactId + ", "
                + "artifactName = " + artifactName + ", "
                + "artifactTitle = " + artifactTitle + ", "
                + "artifactProjectTitle = " + artifactProjectTitle + ", "
                + "artifactProjectPathString = " + artifactProjectPathString + ", "
                + "artifactFolderTitle = " + artifactFolderTitle + ", "
                + "artifactFolderPathString = " + artifactFolderPathString + ", "
                + "releaseId = " + releaseId + ", "
                + "relationshipName = " + relationshipName + ", "
                + "searchScore = " + searchScore + ", "
                + super.toString() + "]";
    }
}
