/*
 * Fault with a code derived from its own class. It can be built from a caught cause or from a
 * message string.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class DeleteTeamFault extends WebServiceFault {
    /**
     * Static and final, so all instances share this one code.
     */
    public static final QName FAULT_CODE =
        SfQName.getQName(DeleteTeamFault.class);

    public DeleteTeamFault(Throwable t) {
        super(FAULT_CODE, t);
    }

    public DeleteTeamFault(String msg) {
        super(FAULT_CODE, msg);
    }
}
