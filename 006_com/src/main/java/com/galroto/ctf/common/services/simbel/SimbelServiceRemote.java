package com.galroto.ctf.common.services.simbel;

import javax.ejb.Remote;

/**
 * This interface declares all the business methods related to Simbel service
 * which can be consumed use cases through client bindings.
 */
@Remote
public interface SimbelServiceRemote extends SimbelService {

}
