/*
 * Sample input for the validator: a Struts-style action whose protectedExecute declares two
 * checked exceptions the config must account for.
 */
package com.jalvinex.tools.sftasks.validator.sample;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Sample action for the validator's test data.
 */
public class ViewAction {

    /**
     * IOException and SQLException must both be handled by the ok config for that test to report
     * zero errors.
     */
    public ActionForward protectedExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws java.io.IOException, java.sql.SQLException {
        return null;
    }
}
