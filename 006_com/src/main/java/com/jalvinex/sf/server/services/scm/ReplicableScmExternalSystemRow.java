/*
 * Extends an SCM external system row with two URL strings and an SVN Edge flag. getColumnDataById
 * answers for the three ids from ReplicableScmExternalSystemListAlias and passes every other id to
 * ScmExternalSystemRow. equals follows the same pattern and requires the parent's equality before
 * it compares the three fields.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.DOUtil;

import java.io.Serializable;

/**
 * Data row holding the listed fields of a replicable SCM external system.
 */
public class ReplicableScmExternalSystemRow
    extends ScmExternalSystemRow implements Cloneable, Serializable
{
    private String scmUrl;
    private String scmViewerUrl;
    /**
     * Being a primitive, the flag is false until set and can never be null.
     */
    private boolean isSvnEdge;

    /**
     *  Default Constructor
     */
    public ReplicableScmExternalSystemRow()
    {
        super();
    }

    @Override
    public Object clone()
        throws CloneNotSupportedException
    {
        // Delegates to the parent clone; this override adds no copying of its own.
        return super.clone();
    }

    public String getScmUrl()
    {
        return scmUrl;
    }

    public void setScmUrl( String scmUrl )
    {
        this.scmUrl = scmUrl;
    }

    private boolean compareScmUrl( ReplicableScmExternalSystemRow otherDO )
    {
        return DOUtil.compare( getScmUrl(), otherDO.getScmUrl() );
    }

    public String getScmViewerUrl()
    {
        return scmViewerUrl;
    }

    public void setScmViewerUrl( String scmViewerUrl )
    {
        this.scmViewerUrl = scmViewerUrl;
    }

    private boolean compareScmViewerUrl( ReplicableScmExternalSystemRow otherDO )
    {
        return DOUtil.compare( getScmViewerUrl(), otherDO.getScmViewerUrl() );
    }

    public boolean getIsSvnEdge()
    {
        return isSvnEdge;
    }

    public void setIsSvnEdge( boolean isSvnEdge )
    {
        this.isSvnEdge = isSvnEdge;
    }

    private boolean compareIsSvnEdge( ReplicableScmExternalSystemRow otherDO )
    {
        return DOUtil.compare( getIsSvnEdge(), otherDO.getIsSvnEdge() );
    }

    /**
     * Returns a value in the specified columnId.  Provides abstraction from the actual fields.
     * @param columnId int id of the field to get the value for.
     */
    @Override
    public Object getColumnDataById( int columnId )
    {
        Object data = null;
        if ( columnId == ReplicableScmExternalSystemListAlias.i_SCM_URL )
        {
            data = getScmUrl();
        }
        else if ( columnId == ReplicableScmExternalSystemListAlias.i_SCM_VIEWER_URL )
        {
            data = getScmViewerUrl();
        }
        else if ( columnId == ReplicableScmExternalSystemListAlias.i_IS_SVN_EDGE )
        {
            // The boolean is autoboxed, so column readers receive a Boolean object.
            data = getIsSvnEdge();
        }
        else
        {
            // Ids not added by this class go to the parent row, which decides how unknown ids are
            // treated.
            data = super.getColumnDataById( columnId );
        }

        return data;
    }

    @Override
    public boolean equals( Object object )
    {
        // Requires the exact runtime class, so a plain parent row never equals one of these rows.
        if ( object == null || getClass() != object.getClass() )
        {
            return false;
        }

        ReplicableScmExternalSystemRow otherDO = (ReplicableScmExternalSystemRow) object;
        // The parent's fields are checked first; the three fields here are compared only when
        // those match.
        if ( super.equals( otherDO )
            && compareScmUrl( otherDO )
            && compareScmViewerUrl( otherDO )
            && compareIsSvnEdge( otherDO ) )
            return true;
        else
            return false;
    }

    @Override
    public int hashCode()
    {
        // The hash comes from the parent only, so the three fields here do not affect it; equality
        // still requires super.equals.
        return super.hashCode();
    }

    @Override
    public String toString()
    {
        // This row's own fields are printed first, followed by the parent's text.
        return "[ReplicableScmExternalSystemRow "
            + "scmUrl = " + scmUrl + ", "
            + "scmViewerUrl = " + scmViewerUrl + ", "
            + "isSvnEdge = " + isSvnEdge + ", "
            + super.toString()
            + "]";
    }
}
