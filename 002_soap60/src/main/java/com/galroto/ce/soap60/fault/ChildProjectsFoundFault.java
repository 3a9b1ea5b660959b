/*
 * Fault with a class-derived code, built either around a caught cause or from a free-text message
 * describing the child projects found.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class ChildProjectsFoundFault extends WebServiceFault {
    /**
     * A single static code is computed once per class load.
     */
    public static final QName FAULT_CODE =
        SfQName.getQName(ChildProjectsFoundFault.class);

    public ChildProjectsFoundFault(Throwable t) {
        super(FAULT_CODE, t);
    }

    public ChildProjectsFoundFault(String msg) {
        super(FAULT_CODE, msg);
    }
}
