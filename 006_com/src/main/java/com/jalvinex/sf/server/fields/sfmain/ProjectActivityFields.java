/*
 * Path builder for SfMain.ProjectActivity with id, activityCount and dateLastModified strings.
 * project passes the appended path to a new ProjectFields, so project properties can be reached
 * from an activity path.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class ProjectActivityFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public ProjectActivityFields(final String alias)
    {
        super(alias);
    }

    public ProjectActivityFields()
    {
        super("SfMain.ProjectActivity");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    public ProjectFields project()
    {
        return new ProjectFields(append("project"));
    }

    public String activityCount()
    {
        return append("activityCount");
    }

    public String dateLastModified()
    {
        return append("dateLastModified");
    }
}
