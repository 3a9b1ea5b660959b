/*
 * Fault with a class-derived code. It is built either around a caught cause or from a message
 * about the locked project.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class ProjectAlreadyLockedFault extends WebServiceFault {
    /**
     * One static code serves all instances.
     */
    public static final QName FAULT_CODE =
        SfQName.getQName(ProjectAlreadyLockedFault.class);

    public ProjectAlreadyLockedFault(Throwable t) {
        super(FAULT_CODE, t);
    }

    public ProjectAlreadyLockedFault(String msg) {
        super(FAULT_CODE, msg);
    }
}
