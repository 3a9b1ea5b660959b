package com.galroto.ctf.common.services.simbel;

import com.galroto.ctf.common.server.types.ObjectType;

/**
 * Internal services for Simbel.
 */
public interface SimbelService {

    /**
     * Generates an ID.
     * 
     * @param type
     *        object type
     * @param sessionId
     *        session id
     * @return generated ID
     */
    public String generateId(ObjectType type, String... sessionId);

    /**
     * Generates a surrogate ID.
     * 
     * @param id
     *        the ID
     * @param sessionId
     *        the session ID
     * @return a surrogate ID
     */
    public int generateSurrogateId(String id, String... sessionId);

}
