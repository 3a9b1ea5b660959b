/*
 * Declares access to a registry of keys addressed by RegPath, each holding string values. Callers
 * can read every value or a single named value, create a key, set a value, test whether a key
 * exists and list child keys. Every method takes user session keys as trailing varargs.
 */
package com.galroto.ctf.registry.service;

import com.jalvinex.sf.server.services.registry.DuplicateKeyException;
import com.jalvinex.sf.server.services.registry.InvalidRegistryKeyException;
import com.jalvinex.sf.server.types.RegPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Map;
import java.util.Set;

public interface RestrictedRegistryService {

    String GLOBAL_JNDI_NAME = "java:global/teamforge/core/RestrictedRegistryServiceImpl!com.galroto.ctf." +
            "registry.service.RestrictedRegistryService";
    
    /**
     * The result is a raw Map, so callers must cast its keys and values themselves.
     */
    Map getRegistryValues(RegPath regPath, UserSessionKey... userSessionKeys) throws InvalidRegistryKeyException;

    String getRegistryValue(RegPath regPath, String s, UserSessionKey... userSessionKeys)
        throws InvalidRegistryKeyException;

    /**
     * An invalid path and a key that already exists raise two separate checked exceptions, so
     * callers handle each case on its own.
     */
    RegPath createRegistryKey(RegPath regPath, String s, UserSessionKey... userSessionKeys)
        throws InvalidRegistryKeyException, DuplicateKeyException;

    void setRegistryValue(RegPath regPath, String s, String s1, UserSessionKey... userSessionKeys)
        throws InvalidRegistryKeyException;

    /**
     * This is the only method that declares no checked exception, so callers can test for a key
     * before they read it.
     */
    boolean registryKeyExists(RegPath regPath, UserSessionKey... userSessionKeys);

    /**
     * The set is raw, like the Map above.
     */
    Set getChildRegistryKeys(RegPath regPath, UserSessionKey... userSessionKeys) throws InvalidRegistryKeyException;

}
