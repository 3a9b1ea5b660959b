package com.galroto.ctf.registry.service;

import com.jalvinex.sf.server.services.registry.DuplicateKeyException;
import com.jalvinex.sf.server.services.registry.InvalidRegistryKeyException;
import com.jalvinex.sf.server.services.registry.NonEmptyKeyException;
import com.jalvinex.sf.server.types.RegPath;

import java.util.Map;
import java.util.Set;

/**
 * Registry keys are addressed by RegPath, and the values stored under a key are strings looked up
 * by name. In GLOBAL_JNDI_NAME, the part after "!" must be this interface's fully qualified name,
 * as the portable java:global syntax requires. Moving or renaming the interface therefore breaks
 * lookups made with that constant.
 */
public interface RegistryService {
    /**
     * The global JNDI name of the implementing EJB.
     */
    String GLOBAL_JNDI_NAME = "java:global/teamforge/core/RegistryServiceImpl"
            + "!com.galroto.ctf.registry.service.RegistryService";

    /**
     * Unlike createRegistryKey, this declares no checked exception, so callers get no
     * DuplicateKeyException or InvalidRegistryKeyException from it.
     */
    RegPath createRegistryPath(RegPath startKey);

    /**
     * Callers must handle NonEmptyKeyException as well as InvalidRegistryKeyException; the removal
     * can be refused with either.
     */
    void removeRegistryPath(RegPath startKey) throws InvalidRegistryKeyException, NonEmptyKeyException;


    /**
     * Get all values from a given key.
     * @param src the key from which all values are retrieved
     * @return Map of key-values pairs contained in this key
     * @throws InvalidRegistryKeyException if key is invalid or does not exist
     */
    Map getRegistryValues(RegPath src) throws InvalidRegistryKeyException;


    /**
     * Get the value stored under a given name in a key.
     * @param src key whose value should be retrieved
     * @param valueKey the name of the value
     * @return value associated with the given key
     * @throws InvalidRegistryKeyException if key is invalid or does not exist
     */
    String getRegistryValue(RegPath src, String valueKey) throws InvalidRegistryKeyException;


    /**
     * Create an empty registry key.
     * @param parent the parent key context
     * @param gteKey the name of the new key relative to <em>parent</em>
     * @return the newly created registry key
     * @throws InvalidRegistryKeyException if the gteKey contains invalid characters
     * @throws DuplicateKeyException if parent.gteKey already exists
     */
    RegPath createRegistryKey(RegPath parent, String gteKey) throws InvalidRegistryKeyException, DuplicateKeyException;


    /**
     * Assign a given value to a registry key.
     * @param path the key under which the value should be stored
     * @param entryKey the name of the value to store
     * @param val the String representation of the value
     * @throws InvalidRegistryKeyException if the key is invalid
     */
    void setRegistryValue(RegPath path, String entryKey, String val) throws InvalidRegistryKeyException;


    /**
     * Check if a given registry key exists.
     * @param path registry path in question
     * @return <code>true</code> if the path exists
     */
    boolean registryKeyExists(RegPath path);


    /**
     * Get all existing child keys of a given key.
     * @param src the parent key the children of which are returned
     * @return Set of child keys
     * @throws InvalidRegistryKeyException when src is not an existing key
     */
    Set getChildRegistryKeys(RegPath src) throws InvalidRegistryKeyException;
}
