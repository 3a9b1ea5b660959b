/*
 * Names a query parameter and can carry a fixed value. The one-argument constructor leaves the
 * value null, and the two-argument one records a constant that getConstantValue returns.
 */
package com.jalvinex.sf.server.common.querygenerator;

import com.jalvinex.sf.common.logger.Logger;

/**
 * Bind variable instance.
 */
public class BindVariable {
    private static final Logger smLogger = Logger.getLogger(BindVariable.class);

    private String mName;

    private Object mValue = null;

    public BindVariable(String name) {
        mName = name;
        // The guard skips building the message string when debug logging is off.
        if (smLogger.isDebugEnabled()) {
            smLogger.debug("Added bind variable: [" + name + "]");
        }
    }

    public BindVariable(String name, Object value) {
        mName = name;
        mValue = value;
        if (smLogger.isDebugEnabled()) {
            smLogger.debug("Added constant bind variable: [" + name + ", " + value + "]");
        }
    }

    public String getName() {
        return mName;
    }

    public Object getConstantValue() {
        return mValue;
    }
}
