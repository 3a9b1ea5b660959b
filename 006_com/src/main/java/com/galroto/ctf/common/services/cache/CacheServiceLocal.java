/*
 * Local EJB view of the JPA cache clearing service operations.
 */
package com.galroto.ctf.common.services.cache;

import javax.ejb.Local;

@Local
public interface CacheServiceLocal extends CacheService {
}
