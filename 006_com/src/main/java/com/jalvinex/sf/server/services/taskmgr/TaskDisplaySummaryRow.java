/*
 * Holds one display row of task summary data: a status rollup string, a title, a folder path, a
 * display position and six Integer counts, each stored and returned as given through plain setters
 * and getters. Callers that read by column number go through getColumnDataById, which maps ids 0
 * to 9 onto the fields in declaration order. Equality first requires the exact same runtime class
 * and the superclass's own equality, then compares every field through DOUtil.compare using the
 * private compare helpers. hashCode and clone defer wholly to the superclass, and toString lists
 * all fields followed by the superclass text.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.FolderPath;

import java.io.Serializable;

public class TaskDisplaySummaryRow
    extends CustomDataRow
    implements Cloneable, Serializable
{
    /**
     * statusRollup is column 0 and title column 1 in getColumnDataById; both are free strings with
     * no validation, so null or empty values are stored as given.
     */
    private String statusRollup;
    private String title;
    private FolderPath folderPath;
    /**
     * displayPosition is column 3; being an Integer it may be null, and getColumnDataById then
     * returns null rather than a number.
     */
    private Integer displayPosition;
    /**
     * The six counts are independent Integer fields; no setter derives one from another, so total
     * is whatever the caller stored, not a computed sum of alert, warning, ok, notStarted and
     * completed.
     */
    private Integer alert;
    private Integer warning;
    private Integer ok;
    private Integer notStarted;
    private Integer completed;
    private Integer total;


    /**
     * Delegates to the superclass clone, so the declared CloneNotSupportedException and the way
     * fields are copied both come from there.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }


    public String getStatusRollup()
    {
        return statusRollup;
    }


    public void setStatusRollup( String statusRollup )
    {
        this.statusRollup = statusRollup;
    }


    /**
     * Each private compare helper checks one field against the other row by passing both getter
     * values to DOUtil.compare; equals chains all ten of them.
     */
    private boolean compareStatusRollup( TaskDisplaySummaryRow otherDO )
    {
        return DOUtil.compare( getStatusRollup(), otherDO.getStatusRollup() );
    }


    public String getTitle()
    {
        return title;
    }


    public void setTitle( String title )
    {
        this.title = title;
    }


    private boolean compareTitle( TaskDisplaySummaryRow otherDO )
    {
        return DOUtil.compare( getTitle(), otherDO.getTitle() );
    }


    public FolderPath getFolderPath()
    {
        return folderPath;
    }


    public void setFolderPath( FolderPath folderPath )
    {
        this.folderPath = folderPath;
    }


    private boolean compareFolderPath( TaskDisplaySummaryRow otherDO )
    {
        return DOUtil.compare( getFolderPath(), otherDO.getFolderPath() );
    }


    public Integer getDisplayPosition()
    {
        return displayPosition;
    }


    public void setDisplayPosition( Integer displayPosition )
    {
        this.displayPosition = displayPosition;
    }


    private boolean compareDisplayPosition( TaskDisplaySummaryRow otherDO )
    {
        return DOUtil.compare( getDisplayPosition(), otherDO.getDisplayPosition() );
    }


    public Integer getAlert()
    {
        return alert;
    }


    public void setAlert( Integer alert )
    {
        this.alert = alert;
    }


    private boolean compareAlert( TaskDisplaySummaryRow otherDO )
    {
        return DOUtil.compare( getAlert(), otherDO.getAlert() );
    }


    public Integer getWarning()
    {
        return warning;
    }


    public void setWarning( Integer warning )
    {
        this.warning = warning;
    }


    private boolean compareWarning( TaskDisplaySummaryRow otherDO )
    {
        return DOUtil.compare( getWarning(), otherDO.getWarning() );
    }


    public Integer getOk()
    {
        return ok;
    }


    public void setOk( Integer ok )
    {
        this.ok = ok;
    }


    private boolean compareOk( TaskDisplaySummaryRow otherDO )
    {
        return DOUtil.compare( getOk(), otherDO.getOk() );
    }


    public Integer getNotStarted()
    {
        return notStarted;
    }


    public void setNotStarted( Integer notStarted )
    {
        this.notStarted = notStarted;
    }


    private boolean compareNotStarted( TaskDisplaySummaryRow otherDO )
    {
        return DOUtil.compare( getNotStarted(), otherDO.getNotStarted() );
    }


    public Integer getCompleted()
    {
        return completed;
    }


    public void setCompleted( Integer completed )
    {
        this.completed = completed;
    }


    private boolean compareCompleted( TaskDisplaySummaryRow otherDO )
    {
        return DOUtil.compare( getCompleted(), otherDO.getCompleted() );
    }


    public Integer getTotal()
    {
        return total;
    }


    public void setTotal( Integer total )
    {
        this.total = total;
    }


    private boolean compareTotal( TaskDisplaySummaryRow otherDO )
    {
        return DOUtil.compare( getTotal(), otherDO.getTotal() );
    }


    /**
     * Column ids here are fixed literals matching field declaration order: for example id 5
     * returns getWarning() and id 9 returns getTotal(). Any id outside 0 to 9, negatives included,
     * reaches default and throws IllegalArgumentException whose message carries the rejected id.
     */
    public Object getColumnDataById( int columnId )
    {
        switch ( columnId )
        {
            case 0:
            {
                return getStatusRollup();
            }

            case 1:
            {
                return getTitle();
            }

            case 2:
            {
                return getFolderPath();
            }

            case 3:
            {
                return getDisplayPosition();
            }

            case 4:
            {
                return getAlert();
            }

            case 5:
            {
                return getWarning();
            }

            case 6:
            {
                return getOk();
            }

            case 7:
            {
                return getNotStarted();
            }

            case 8:
            {
                return getCompleted();
            }

            case 9:
            {
                return getTotal();
            }

            default:
            {
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException( msg );
            }
        }
    }


    public boolean equals( Object object )
    {
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // TaskDisplaySummaryRow, even with identical field values; null is rejected here before
        // the cast.
        if ( object == null || getClass() != object.getClass() )
        {
            return false;
        }
        TaskDisplaySummaryRow otherDO = (TaskDisplaySummaryRow) object;
        // super.equals runs first, so rows that differ in inherited state are unequal whatever
        // these ten fields hold; the || chain short-circuits, so later compare helpers are skipped
        // once one field differs.
        if ( super.equals( otherDO ) == false
             || compareStatusRollup( otherDO ) == false
             || compareTitle( otherDO ) == false
             || compareFolderPath( otherDO ) == false
             || compareDisplayPosition( otherDO ) == false
             || compareAlert( otherDO ) == false
             || compareWarning( otherDO ) == false
             || compareOk( otherDO ) == false
             || compareNotStarted( otherDO ) == false
             || compareCompleted( otherDO ) == false
             || compareTotal( otherDO ) == false )
        {
            return false;
        }
        else
        {
            return true;
        }
    }


    /**
     * Two rows that are equal here have also passed super.equals, so using only the superclass
     * hash keeps equal rows hashing alike as long as the superclass pairs its own equals and
     * hashCode.
     */
    public int hashCode()
    {
        return super.hashCode();
    }


    /**
     * Builds a bracketed name = value list of all ten fields; StringBuilder.append prints null
     * fields as the text null, and the superclass toString is appended last inside the same
     * brackets.
     */
    public String toString()
    {
        return new StringBuilder().append( "[TaskDisplaySummaryRow " ).append( "statusRollup" ).append( " = " ).
            append( statusRollup ).append( ", " ).append( "title" ).append( " = " ).append( title ).append( ", " ).
            append( "folderPath" ).append( " = " ).append( folderPath ).append( ", " ).append( "displayPosition" ).
            append( " = " ).append( displayPosition ).append( ", " ).append( "alert" ).append( " = " ).append( alert ).
            append( ", " ).append( "warning" ).append( " = " ).append( warning ).append( ", " ).append( "ok" ).
            append( " = " ).append( ok ).append( ", " ).append( "notStarted" ).append( " = " ).append( notStarted ).
            append( ", " ).append( "completed" ).append( " = " ).append( completed ).append( ", " ).append( "total" ).
            append( " = " ).append( total ).append( ", " ).append( super.toString() ).append( "]" ).toString();
    }
}
