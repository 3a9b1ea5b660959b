/*
 * Sample Struts form whose form tag and required validator tag on the title setter feed the
 * generated validation file.
 */
package com.jalvinex.sf.server.apps.sample.forms;

import org.apache.struts.validator.ValidatorForm;

/**
 * Sample Struts form for the XDoclet sub-tasks.
 *
 * @struts.form name="noteForm"
 */
public class NoteForm extends ValidatorForm
{
    private String mTitle;

    public String getTitle()
    {
        return mTitle;
    }

    /**
     * @struts.validator type="required"
     */
    public void setTitle(String title)
    {
        mTitle = title;
    }
}
