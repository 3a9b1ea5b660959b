package com.galroto.ctf.common.exceptions;

/**
 * Represents an exception that occurs when the message template is
 * disabled.
 */
public class TemplateDisabledException extends SfApplicationException {

    protected static final String TEMPLATE_DISABLED = "Message template disabled: ";

    /**
     * The id "7" gives "Message template disabled: 7".
     */
    public TemplateDisabledException(String id) {
        super(TEMPLATE_DISABLED + id);
    }
}
