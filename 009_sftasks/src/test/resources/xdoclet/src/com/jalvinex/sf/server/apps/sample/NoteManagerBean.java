/*
 * Sample session bean facade whose two interface methods and API and webservice tags feed the
 * stub, properties and SOAP generators.
 */
package com.jalvinex.sf.server.apps.sample;

import javax.ejb.SessionBean;

/**
 * Sample session bean facade for the XDoclet sub-tasks.
 *
 * @ejb.bean name="NoteManager" type="Stateless"
 * @sf.api generate="true"
 * @sf.webservice name="NoteApp"
 */
public abstract class NoteManagerBean implements SessionBean
{
    /**
     * @ejb.interface-method
     */
    public String findNote(String title, boolean exact) throws java.io.IOException
    {
        // The body is never run; only the signature and tags matter to the generators.
        return title;
    }

    /**
     * @ejb.interface-method
     */
    public void deleteNote(String noteId)
    {
    }
}
