package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

/**
 * The given base object does not have a relationship defined to it.
 */
public class NoSuchRelationshipFault extends WebServiceFault {
    public static final QName FAULT_CODE =
        SfQName.getQName(NoSuchRelationshipFault.class);

    /**
     * Only a wrapping constructor exists; there is no form that takes the base object.
     */
    public NoSuchRelationshipFault(Throwable t) {
        super(FAULT_CODE, t);
    }
}
