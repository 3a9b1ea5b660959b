package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

/**
 * This fault will be thrown if a user has already been removed while performing
 * activation of a project.
 */
public class ActivationUserAlreadyRemovedFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName
        .getQName(ActivationUserAlreadyRemovedFault.class);

    /**
     * Only a wrapping constructor exists; this fault cannot be built from a message alone.
     */
    public ActivationUserAlreadyRemovedFault(Throwable t) {
        super(FAULT_CODE, t);
    }
}
