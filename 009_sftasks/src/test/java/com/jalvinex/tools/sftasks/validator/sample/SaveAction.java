/*
 * Sample input for the validator: a Struts-style action whose protectedExecute declares one
 * checked exception for the config to account for.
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
public class SaveAction {

    /**
     * The only sample method declaring NamingException, the exception the error test expects to
     * see reported.
     */
    public ActionForward protectedExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws javax.naming.NamingException {
        return null;
    }
}
