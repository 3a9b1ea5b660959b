/*
 * Sample service implementation whose method tags decide which methods go into the service and API
 * interfaces named in the class tag.
 */
package com.jalvinex.sf.server.apps.sample;

import java.io.IOException;

/**
 * Sample service implementation for the XDoclet sub-tasks.
 *
 * @sf.interface serviceClass="com.jalvinex.sf.server.apps.sample.NoteService" apiClass="com.jalvinex.sf.server.apps.sample.api.NoteBean"
 */
public class NoteServiceImpl
{
    /**
     * @sf.interface api="rmi, soap"
     */
    public String getNoteTitle(String noteId, int revision) throws IOException
    {
        return noteId;
    }

    /**
     * @sf.interface api="rmi"
     */
    public java.util.Date nextReview(String noteId)
    {
        return null;
    }

    /**
     * Untagged, so it stays out of the generated service interface, as the test checks.
     */
    public void start()
    {
    }

    /**
     * @sf.interface service="false"
     */
    public void purge()
    {
    }
}
