/*
 * Declares a cache over customization content: lookups of all entries, by type, by name, or by
 * name and type, plus registering one entry and invalidating one name or everything. Unlike
 * CustomizationService it declares only a global JNDI name, no remote one.
 */
package com.galroto.ctf.customizations.service;

import com.galroto.ctf.customizations.model.CustomizationContent;
import com.galroto.ctf.customizations.model.CustomizationType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.List;

public interface CustomizationCacheService {
    String GLOBAL_JNDI_NAME = "java:global/teamforge/core/CustomizationCacheServiceImpl!com.galroto.ctf.customizations.service.CustomizationCacheService";
    String SERVICE_NAME = "CustomizationCacheService";

    List<CustomizationContent> findAllCustomizations(UserSessionKey... sessionKey);
    
    List<CustomizationContent> findCustomizationsByType(CustomizationType type, UserSessionKey... sessionKey);

    void invalidateCustomizationsByName(String customizationName, UserSessionKey... sessionKey);

    void invalidateAllCustomizations(UserSessionKey... sessionKey);

    /**
     * Returns a list, so one name may match several entries.
     */
    List<CustomizationContent> findCustomizationsByName(String customizationName, UserSessionKey... sessionKey);

    /**
     * Takes the name before the type, the reverse of
     * CustomizationService.findCustomizationByTypeAndName, so keep the argument order straight
     * when switching between the two interfaces.
     */
    CustomizationContent findCustomizationByNameAndType(String customizationName, CustomizationType type,
            UserSessionKey... sessionKey);

    void registerCustomization(CustomizationContent content, UserSessionKey... sessionKey);
}
