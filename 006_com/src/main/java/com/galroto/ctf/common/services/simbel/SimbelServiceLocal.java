package com.galroto.ctf.common.services.simbel;

import javax.ejb.Local;

/**
 * This interface declares all the business methods related to Simbel service
 * which can be consumed use cases through client bindings.
 */
@Local
public interface SimbelServiceLocal extends SimbelService {

}
