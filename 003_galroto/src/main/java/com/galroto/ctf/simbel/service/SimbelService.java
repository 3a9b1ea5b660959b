package com.galroto.ctf.simbel.service;

import com.jalvinex.sf.server.types.ObjectType;

/**
 * Generates identifiers per object type.
 */
public interface SimbelService {

    /** The global JNDI name of the service. */
    String GLOBAL_JNDI_NAME =
        "java:global/teamforge/simbel-support/SimbelServiceImpl!com.galroto.ctf.simbel.service.SimbelService";

    /**
     * Generates and persists an ID for the given object type.
     *
     * @param service the object type
     * @return the generated ID
     */
    String generateId(ObjectType service);

    /**
     * Allocates the given number of consecutive IDs.
     *
     * @param service the object type
     * @param number  the number of IDs to allocate
     * @return the first reserved ID number
     */
    int allocateIds(ObjectType service, int number);

    /**
     * Update the starting point where the generation of the identifiers start from the next time the method is
     * called.
     *
     * @param service the object type
     * @param initialNumber the number to be taken
     */
    void setStartId(ObjectType service, final int initialNumber);
}
