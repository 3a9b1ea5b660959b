/*
 * Sends an error message back to a SOAP caller as an Axis fault; it sets no fault code or detail
 * of its own.
 */
package com.galroto.teamforge.ia;

import org.apache.axis.AxisFault;

/**
 * SOAP fault returned by an integrated application's SCM pre- and post-commit end-points.
 */
public class IntegratedAppFault extends AxisFault {

    private static final long serialVersionUID = 1L;

    public IntegratedAppFault(String message) {
        super(message);
    }
}
