/*
 * System exception whose message appends the given model name to a fixed no-such-property-type
 * text.
 */
package com.jalvinex.sf.server.services.auditing;

import com.jalvinex.sf.common.SfSystemException;

public class NoSuchAuditingPropertyTypeException extends SfSystemException
{

    public NoSuchAuditingPropertyTypeException(String modelName) {
        super("No such auditing property type: " + modelName);
    }
}
