/*
 * Fault with a class-derived code. It is built from a caught cause or from a message about the
 * invalid team.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class InvalidTeamFault extends WebServiceFault {
    /**
     * One static code is shared by all instances.
     */
    public static final QName FAULT_CODE =
            SfQName.getQName(InvalidTeamFault.class);

    public InvalidTeamFault(Throwable t) {
        super(FAULT_CODE, t);
    }

    public InvalidTeamFault(String msg) {
        super(FAULT_CODE, msg);
    }
}
