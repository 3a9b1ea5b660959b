/*
 * Holds one item record for list results. It carries keys for the item, its folder and project,
 * the project and folder path strings, name and title, creation and modification dates and users,
 * and an optional search score. getColumnDataById exposes the fields by fixed ids 0 to 13 in
 * declaration order, and equals compares CustomDataRow state and then each field. Both Date fields
 * are copied on the way in and on the way out, so the row never shares a Date with its caller.
 * getPath builds an ItemPath afresh on each call from the two path strings and the name instead of
 * storing one.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ProjectKey;

import java.io.Serializable;
import java.util.Date;

public class ItemRow
    extends CustomDataRow
    implements Cloneable, Serializable
{
    private ItemKey id;

    private FolderKey folderId;

    private ProjectKey projectId;

    private String projectPathString;

    private String folderPathString;

    private String name;

    private String title;

    private Date dateCreated;

    private Date dateLastModified;

    private String createdByUsername;

    private String createdByFullName;

    private String lastModifiedByUsername;

    private String lasModifiedByFullName;

    /**
     * Boxed Float, so it may be null; getColumnDataById returns it exactly as stored.
     */
    private Float searchScore;

    public ItemRow()
    {
    }

    /**
     * Delegates entirely to CustomDataRow; this method makes no copies of the Date fields itself.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }


    public ItemKey getId()
    {
        return this.id;
    }

    public void setId( ItemKey id )
    {
        this.id = id;
    }

    /**
     * Each private compare helper serves only equals and compares one field through
     * DOUtil.compare.
     */
    private boolean compareId( ItemRow otherDO )
    {
        return DOUtil.compare( getId(), otherDO.getId() );
    }


    public FolderKey getFolderId()
    {
        return this.folderId;
    }

    public void setFolderId( FolderKey folderId )
    {
        this.folderId = folderId;
    }

    private boolean compareFolderId( ItemRow otherDO )
    {
        return DOUtil.compare( getFolderId(), otherDO.getFolderId() );
    }


    public ProjectKey getProjectId()
    {
        return this.projectId;
    }

    public void setProjectId( ProjectKey projectId )
    {
        this.projectId = projectId;
    }

    private boolean compareProjectId( ItemRow otherDO )
    {
        return DOUtil.compare( getProjectId(), otherDO.getProjectId() );
    }


    public String getProjectPathString()
    {
        return this.projectPathString;
    }

    public void setProjectPathString( String projectPathString )
    {
        this.projectPathString = projectPathString;
    }

    private boolean compareProjectPathString( ItemRow otherDO )
    {
        return DOUtil.compare( getProjectPathString(), otherDO.getProjectPathString() );
    }


    public String getFolderPathString()
    {
        return this.folderPathString;
    }

    public void setFolderPathString( String folderPathString )
    {
        this.folderPathString = folderPathString;
    }

    private boolean compareFolderPathString( ItemRow otherDO )
    {
        return DOUtil.compare( getFolderPathString(), otherDO.getFolderPathString() );
    }


    public String getName()
    {
        return this.name;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    private boolean compareName( ItemRow otherDO )
    {
        return DOUtil.compare( getName(), otherDO.getName() );
    }

    public ItemPath getPath()
    {
        // no setter; the path is built from the project path, folder path and name
        ItemPath path = ItemPath.createItemPathFromString( getProjectPathString(),
                                                           getFolderPathString(),
                                                           getName() );
        // A new ItemPath is built on every call, so later changes to the project path, folder path
        // or name show in the next result; null parts are passed on unchanged.
        return path;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setTitle( String title )
    {
        this.title = title;
    }

    private boolean compareTitle( ItemRow otherDO )
    {
        return DOUtil.compare( getTitle(), otherDO.getTitle() );
    }


    public Date getDateCreated()
    {
        // Returns a clone, so a caller that changes the returned Date leaves this row unchanged; a
        // null date stays null.
        Date copy = null;
        if ( this.dateCreated == null )
        {
            copy = null;
        }
        else
        {
            copy = ( Date )dateCreated.clone();
        }
        return copy;
    }

    public void setDateCreated( Date dateCreated )
    {
        if ( dateCreated == null )
        {
            this.dateCreated = null;
        }
        else
        {
            // Copies the millisecond value into a plain Date, so later changes to the caller's
            // object do not reach this row; a java.sql.Timestamp argument is stored as a plain
            // Date and loses any part below a millisecond.
            this.dateCreated = new Date( dateCreated.getTime() );
        }
    }

    private boolean compareDateCreated( ItemRow otherDO )
    {
        // Goes through the getters, so DOUtil.compare receives fresh copies rather than the stored
        // Date objects.
        return DOUtil.compare( getDateCreated(), otherDO.getDateCreated() );
    }


    public Date getDateLastModified()
    {
        Date copy = null;
        if ( this.dateLastModified == null )
        {
            copy = null;
        }
        else
        {
            // Same copy-out rule as getDateCreated, for the same reason.
            copy = ( Date )dateLastModified.clone();
        }
        return copy;
    }

    public void setDateLastModified( Date dateLastModified )
    {
        if ( dateLastModified == null )
        {
            this.dateLastModified = null;
        }
        else
        {
            // Same copy-in rule as setDateCreated, so the stored value is always a plain Date.
            this.dateLastModified = new Date( dateLastModified.getTime() );
        }
    }

    private boolean compareDateLastModified( ItemRow otherDO )
    {
        return DOUtil.compare( getDateLastModified(), otherDO.getDateLastModified() );
    }


    public String getCreatedByUsername()
    {
        return this.createdByUsername;
    }

    public void setCreatedByUsername( String createdByUsername )
    {
        this.createdByUsername = createdByUsername;
    }

    private boolean compareCreatedByUsername( ItemRow otherDO )
    {
        return DOUtil.compare( getCreatedByUsername(), otherDO.getCreatedByUsername() );
    }


    public String getCreatedByFullName()
    {
        return this.createdByFullName;
    }

    public void setCreatedByFullName( String createdByFullName )
    {
        this.createdByFullName = createdByFullName;
    }

    private boolean compareCreatedByFullName( ItemRow otherDO )
    {
        return DOUtil.compare( getCreatedByFullName(), otherDO.getCreatedByFullName() );
    }


    public String getLastModifiedByUsername()
    {
        return this.lastModifiedByUsername;
    }

    public void setLastModifiedByUsername( String lastModifiedByUsername )
    {
        this.lastModifiedByUsername = lastModifiedByUsername;
    }

    private boolean compareLastModifiedByUsername( ItemRow otherDO )
    {
        return DOUtil.compare( getLastModifiedByUsername(), otherDO.getLastModifiedByUsername() );
    }


    public String getLasModifiedByFullName()
    {
        return this.lasModifiedByFullName;
    }

    public void setLasModifiedByFullName( String lasModifiedByFullName )
    {
        this.lasModifiedByFullName = lasModifiedByFullName;
    }

    private boolean compareLasModifiedByFullName( ItemRow otherDO )
    {
        return DOUtil.compare( getLasModifiedByFullName(), otherDO.getLasModifiedByFullName() );
    }


    public Float getSearchScore()
    {
        return this.searchScore;
    }

    public void setSearchScore( Float searchScore )
    {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore( ItemRow otherDO )
    {
        return DOUtil.compare( getSearchScore(), otherDO.getSearchScore() );
    }


    public Object getColumnDataById( int columnId )
    {
        Object columnData;

        // The literal ids follow field declaration order: 0 is the id, 1 the folder key and so on,
        // to 13 for the search score; getPath has no id.
        switch( columnId )
        {
            case 0:
                columnData = this.getId();
                break;

            case 1:
                columnData = this.getFolderId();
                break;

            case 2:
                columnData = this.getProjectId();
                break;

            case 3:
                columnData = this.getProjectPathString();
                break;

            case 4:
                columnData = this.getFolderPathString();
                break;

            case 5:
                columnData = this.getName();
                break;

            case 6:
                columnData = this.getTitle();
                break;

            case 7:
                // Columns 7 and 8 return copies, so callers cannot change the stored dates through
                // this method.
                columnData = this.getDateCreated();
                break;

            case 8:
                columnData = this.getDateLastModified();
                break;

            case 9:
                columnData = this.getCreatedByUsername();
                break;

            case 10:
                columnData = this.getCreatedByFullName();
                break;

            case 11:
                columnData = this.getLastModifiedByUsername();
                break;

            case 12:
                columnData = this.getLasModifiedByFullName();
                break;

            case 13:
                columnData = this.getSearchScore();
                break;


            // Any id outside 0 to 13 throws IllegalArgumentException with the id in the message.
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException( msg );
        }

        return columnData;
    }

    /**
     * A null argument is unequal. Classes must match
     * exactly, then CustomDataRow state and all fourteen fields are compared, stopping at the
     * first mismatch.
     */
    public boolean equals( Object object )
    {
        // See if this is the same Java class
        if ( object == null || this.getClass() != object.getClass() )
        {
            return false;
        }

        ItemRow otherDO = ( ItemRow )object;
        // The superclass check runs first, so rows whose CustomDataRow state differs fail before
        // any field here is compared.
        boolean equal =
            super.equals( otherDO ) &&
            compareId( otherDO ) &&
            compareFolderId( otherDO ) &&
            compareProjectId( otherDO ) &&
            compareProjectPathString( otherDO ) &&
            compareFolderPathString( otherDO ) &&
            compareName( otherDO ) &&
            compareTitle( otherDO ) &&
            compareDateCreated( otherDO ) &&
            compareDateLastModified( otherDO ) &&
            compareCreatedByUsername( otherDO ) &&
            compareCreatedByFullName( otherDO ) &&
            compareLastModifiedByUsername( otherDO ) &&
            compareLasModifiedByFullName( otherDO ) &&
            compareSearchScore( otherDO );

        if ( !equal )
        {
            return false;
        }

        return true;
    }

    /**
     * Only CustomDataRow state feeds the hash; rows that are unequal by their own fields may still
     * share a hash code.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    public String toString()
    {
        // Prints the stored Date objects through Date.toString rather than copies, and appends the
        // superclass text last.
        return "[ItemRow id = " + id + ", " +
            "folderId = " + folderId + ", " +
            "projectId = " + projectId + ", " +
            "projectPathString = " + projectPathString + ", " +
            "folderPathString = " + folderPathString + ", " +
            "name = " + name + ", " +
            "title = " + title + ", " +
            "dateCreated = " + dateCreated + ", " +
            "dateLastModified = " + dateLastModified + ", " +
            "createdByUsername = " + createdByUsername + ", " +
            "createdByFullName = " + createdByFullName + ", " +
            "lastModifiedByUsername = " + lastModifiedByUsername + ", " +
            "lasModifiedByFullName = " + lasModifiedByFullName + ", " +
            "searchScore = " + searchScore + ", " +
            super.toString() + "]";
    }
}
