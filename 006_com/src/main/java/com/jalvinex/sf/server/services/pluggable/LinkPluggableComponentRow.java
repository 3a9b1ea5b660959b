package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.LinkPluggableComponentFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;

import java.io.Serializable;

/**
 * Represents the meta information for collection of link Pluggable Components.
 */

public class LinkPluggableComponentRow extends PluggableComponentRow
    implements Cloneable, Serializable
{
    /**
     * Column values for the four link ids in LinkPluggableComponentListAlias; getColumnDataById
     * maps each id to one of these fields.
     */
    private LinkPluggableComponentFolderKey projIntegratedAppId;
    private ProjectKey project;
    private String projectPathString;
    private String linkprefix;

    /**
     * Copying operation.
     *
     * @return a copy of the object - all moot attributes are memberwise copies.
     * @see java.lang.Object#clone
     */
    public Object clone() throws CloneNotSupportedException
    {
        // Shallow copy first
        return super.clone();
    }

    /**
     * Returns the projIntegratedAppId field for the LinkPluggableComponentRow
     * bean.
     *
     * @return Returns the projIntegratedAppId.
     */

    public LinkPluggableComponentFolderKey getProjIntegratedAppId()
    {
        return projIntegratedAppId;
    }

    /**
     * Sets the projIntegratedAppId field for the LinkPluggableComponentRow
     * bean.
     *
     * @param projIntegratedAppId The projIntegratedAppId to set.
     */

    public void setProjIntegratedAppId( LinkPluggableComponentFolderKey projIntegratedAppId )
    {
        this.projIntegratedAppId = projIntegratedAppId;
    }

    /**
     * Compares the two projIntegratedAppId fields.
     *
     * @param otherDO The object containing projIntegratedAppId to compare.
     * @return true if the two fields are equal, else false.
     */

    private boolean compareProjIntegratedAppId( LinkPluggableComponentRow otherDO )
    {
        // Each private compare helper is used only by equals, and compares through DOUtil.compare
        // rather than the field's own equals.
        return DOUtil.compare( getProjIntegratedAppId(), otherDO.getProjIntegratedAppId() );
    }

    /**
     * Returns the project field for the LinkPluggableComponentRow bean.
     *
     * @return Returns the project.
     */

    public ProjectKey getProject()
    {
        return project;
    }

    /**
     * Sets the project field for the LinkPluggableComponentRow bean.
     *
     * @param project The project to set.
     */

    public void setProject( ProjectKey project )
    {
        this.project = project;
    }

    /**
     * Compares the two project fields.
     *
     * @param otherDO The object containing project to compare.
     * @return true if the two fields are equal, else false.
     */

    private boolean compareProject( LinkPluggableComponentRow otherDO )
    {
        return DOUtil.compare( getProject(), otherDO.getProject() );
    }

    /**
     * Returns the projectPathString field for the LinkPluggableComponentRow bean.
     *
     * @return Returns the projectPathString.
     */

    public String getProjectPathString()
    {
        return projectPathString;
    }

    /**
     * Sets the projectPathString field for the LinkPluggableComponentRow bean.
     *
     * @param projectPathString The projectPathString to set.
     */

    public void setProjectPathString( String projectPathString )
    {
        this.projectPathString = projectPathString;
    }

    /**
     * Compares the two projectPathString fields.
     *
     * @param otherDO The object containing projectPathString to compare.
     * @return true if the two fields are equal, else false.
     */

    private boolean compareProjectPathString( LinkPluggableComponentRow otherDO )
    {
        return DOUtil.compare( getProjectPathString(), otherDO.getProjectPathString() );
    }

    /**
     * Returns the linkprefix field for the LinkPluggableComponentRow bean.
     *
     * @return Returns the linkprefix.
     */

    public String getLinkprefix()
    {
        return linkprefix;
    }

    /**
     * Sets the linkprefix field for the LinkPluggableComponentRow bean.
     *
     * @param linkprefix The linkprefix to set.
     */

    public void setLinkprefix( String linkprefix )
    {
        this.linkprefix = linkprefix;
    }

    /**
     * Compares the two linkprefix fields.
     *
     * @param otherDO The object containing linkprefix to compare.
     * @return true if the two fields are equal, else false.
     */

    private boolean compareLinkprefix( LinkPluggableComponentRow otherDO )
    {
        return DOUtil.compare( getLinkprefix(), otherDO.getLinkprefix() );
    }

    /**
     * Returns the value for the supplied column id
     *
     * @param columnId the id of the target column
     * @return the value for the desired column
     */
    public Object getColumnDataById( int columnId )
    {
        // Ids must match the LinkPluggableComponentListAlias constants that
        // LinkPluggableComponentList.addRow uses to fill these fields; an id added there needs a
        // branch here too.
        if ( columnId == LinkPluggableComponentListAlias.i_PROJ_INTEGRATED_APP_ID )
        {
            return getProjIntegratedAppId();
        }
        else if ( columnId == LinkPluggableComponentListAlias.i_PROJECT )
        {
            return getProject();
        }
        else if ( columnId == LinkPluggableComponentListAlias.i_PROJECT_PATH_STRING )
        {
            return getProjectPathString();
        }
        else if ( columnId == LinkPluggableComponentListAlias.i_LINKPREFIX )
        {
            return getLinkprefix();
        }

        // Any other id, including every base column id, is answered by the base row.
        return super.getColumnDataById( columnId );

    }

    /**
     * Override of <code>equals</code> method in Object. Determine whether the given
     * object contains equivalent data to the object this method is being called on.
     *
     * @param object The object to compare with.
     * @return <code>true</code> if the objects are equal, <code>false</code> if not.
     * @see java.lang.Object#equals
     */
    public boolean equals( Object object )
    {
        // Exact class match: a row of a subclass never equals a LinkPluggableComponentRow, even
        // with identical fields.
        if ( object == null || this.getClass() != object.getClass() )
        {
            return false;
        }

        LinkPluggableComponentRow otherDO = ( LinkPluggableComponentRow ) object;

        // Inherited fields are checked before the four link fields; the first difference ends the
        // comparison.
        if ( !super.equals( otherDO ) )
        {
            return false;
        }

        if ( !compareProjIntegratedAppId( otherDO ) )
        {
            return false;
        }
        if ( !compareProject( otherDO ) )
        {
            return false;
        }
        if ( !compareProjectPathString( otherDO ) )
        {
            return false;
        }
        if ( !compareLinkprefix( otherDO ) )
        {
            return false;
        }

        return true;
    }

    /**
     * Returns the hash code for the object
     *
     * @return The hash code for the object
     */
    public int hashCode()
    {
        // The link fields do not enter the hash. Equal rows always pass super.equals first, so
        // this stays consistent as long as the inherited hashCode agrees with the inherited
        // equals; rows that differ only in link fields share a hash.
        return super.hashCode();
    }

    /**
     * Provides the string representation of the object.
     *
     * @return the string representation of the object.
     */
    public String toString()
    {
        StringBuilder buffer = new StringBuilder();

        buffer.append( "[LinkPluggableComponentRow " );

        // Null fields print as the text null, since StringBuilder.append(Object) writes a null
        // reference that way.
        buffer.append( "projIntegratedAppId = " ).append( projIntegratedAppId ).append( ", " );
        buffer.append( "project = " ).append( project ).append( ", " );
        buffer.append( "projectPathString = " ).append( projectPathString ).append( ", " );
        buffer.append( "linkprefix = " ).append( linkprefix ).append( ", " );
        // Link fields come first, then the inherited description, nested inside this row's
        // brackets.
        buffer.append( super.toString() ).append( "]" );

        return buffer.toString();
    }

}
