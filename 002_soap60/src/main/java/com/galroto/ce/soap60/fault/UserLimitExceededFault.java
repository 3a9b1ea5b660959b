/*
 * Axis fault carrying its own fault code, built only from a caught exception whose message becomes
 * the fault string.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class UserLimitExceededFault
    extends WebServiceFault {

    public static final QName FAULT_CODE =
        SfQName.getQName(UserLimitExceededFault.class);

    public UserLimitExceededFault(Throwable cause) {
        super(FAULT_CODE, cause);
    }

}
