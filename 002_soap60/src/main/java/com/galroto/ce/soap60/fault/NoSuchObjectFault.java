/*
 * Fault with a class-derived code. It is built from a caught cause, from a single missing id, or
 * from an array of missing ids.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;
import com.jalvinex.sf.common.util.StringUtil;

import javax.xml.namespace.QName;

public class NoSuchObjectFault extends WebServiceFault {
    public static final QName FAULT_CODE =
            SfQName.getQName(NoSuchObjectFault.class);

    public NoSuchObjectFault(Throwable t) {
        super(FAULT_CODE, t);
    }

    public NoSuchObjectFault(String id) {
        // A null id still yields a message, Object not found: null, through string concatenation.
        super(FAULT_CODE, "Object not found: " + id);
    }
    
    public NoSuchObjectFault(String[] objects) {
        // Reports several missing ids in one message by joining them with a comma and a space.
        super(FAULT_CODE, "No Such Objects: " + StringUtil.join(objects, ", "));
    }
}
