/*
 * Remote EJB view of the JPA cache clearing service operations.
 */
package com.galroto.ctf.common.services.cache;

import javax.ejb.Remote;

@Remote
public interface CacheServiceRemote extends CacheService {
}
