/*
 * Gives static, typed access to restricted service beans through JNDI lookups. Each getter passes
 * one of the name constants below to lookupService and casts the result to its interface.
 * lookupService first checks a process-wide cache keyed by JNDI name. Only on a miss does it ask
 * the shared context, which getInitialContext builds on first use, and it stores what was found so
 * later calls for that name make no naming call. Lookup failures reach callers as an unchecked
 * SfSystemException wrapping the NamingException.
 */
package com.jalvinex.sf.server.services;

import com.galroto.ctf.access.service.RestrictedAccessControlService;
import com.galroto.ctf.appregistry.service.RestrictedAppRegistryService;
import com.galroto.ctf.authentication.service.RestrictedAuthService;
import com.galroto.ctf.cache.service.RestrictedCacheService;
import com.galroto.ctf.configuration.service.RestrictedConfigurationService;
import com.galroto.ctf.core.service.RestrictedCoreService;
import com.galroto.ctf.field.service.RestrictedFieldService;
import com.galroto.ctf.frs.service.RestrictedFrsService;
import com.galroto.ctf.planning.service.RestrictedPlanningFolderService;
import com.galroto.ctf.registry.service.RestrictedRegistryService;
import com.galroto.ctf.search.service.RestrictedSearchService;
import com.galroto.ctf.user.service.RestrictedUserService;
import com.jalvinex.sf.common.SfSystemException;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ServiceUtilRestrictedIF {

    public ServiceUtilRestrictedIF() {
    }

    /**
     * Shared by every lookup: stays null until the first cache miss, then holds the one context
     * built by getInitialContext.
     */
    private static Context mContext = null;
    /**
     * Maps each JNDI name to the object its lookup returned. ConcurrentHashMap accepts no null
     * keys or values, so a null name throws NullPointerException at the get, and a lookup result
     * of null throws at the put.
     */
    private static Map serviceCache = new ConcurrentHashMap();

    /**
     * Each constant is a portable global name of the form
     * java:global/application/module/bean!interface. The interface after the bang is what the
     * matching getter casts to, so a name and its getter's cast must change together.
     */
    public static final String AUTH_GLOBAL_JNDI_NAME = "java:global/teamforge/core/RestrictedAuthServiceImpl!com.galroto.ctf.authentication.service.RestrictedAuthService";
    public static final String CORE_GLOBAL_JNDI_NAME = "java:global/teamforge/core/RestrictedCoreServiceImpl!com.galroto.ctf.core.service.RestrictedCoreService";
    public static final String REGISTRY_GLOBAL_JNDI_NAME = "java:global/teamforge/core/RestrictedRegistryServiceImpl!com.galroto.ctf.registry.service.RestrictedRegistryService";
    public static final String CONFIG_GLOBAL_JNDI_NAME = "java:global/teamforge/core/RestrictedConfigurationServiceImpl!com.galroto.ctf.configuration.service.RestrictedConfigurationService";
    public static final String APP_REGISTRY_GLOBAL_JNDI_NAME = "java:global/teamforge/core/RestrictedAppRegistryServiceImpl!com.galroto.ctf.appregistry.service.RestrictedAppRegistryService";
    public static final String PLANNING_FOLDER_GLOBAL_JNDI_NAME = "java:global/teamforge/tracker/RestrictedPlanningFolderServiceImpl!com.galroto.ctf.planning.service.RestrictedPlanningFolderService";
    public static final String SEARCH_JNDI_NAME = "java:global/teamforge/search/RestrictedSearchServiceImpl!com.galroto.ctf.search.service.RestrictedSearchService";
    public static final String USER_GLOBAL_JNDI_NAME = "java:global/teamforge/core/RestrictedUserServiceImpl!com.galroto.ctf.user.service.RestrictedUserService";
    public static final String FRS_GLOBAL_JNDI_NAME = "java:global/teamforge/file-release/RestrictedFrsServiceImpl!com.galroto.ctf.frs.service.RestrictedFrsService";
    public static final String FIELD_GLOBAL_JNDI_NAME = "java:global/teamforge/tracker/RestrictedFieldServiceImpl!com.galroto.ctf.field.service.RestrictedFieldService";
    public static final String ACCESS_GLOBAL_JNDI_NAME = "java:global/teamforge/core/RestrictedAccessControlServiceImpl!com.galroto.ctf.access.service.RestrictedAccessControlService";
    public static final String CACHE_JNDI_NAME = "java:global/teamforge/core/RestrictedCacheServiceImpl!com.galroto.ctf.cache.service.RestrictedCacheService";

    /**
     * Like every getter here, repeated calls return the same cached object, so all callers share
     * one instance per name.
     */
    public static RestrictedAuthService getAuthenticationService() {
        return (RestrictedAuthService) lookupService(AUTH_GLOBAL_JNDI_NAME);
    }

    public static RestrictedCoreService getCoreService() {
        return (RestrictedCoreService) lookupService(CORE_GLOBAL_JNDI_NAME);
    }


    public static RestrictedRegistryService getRegistryService() {
        return (RestrictedRegistryService) lookupService(REGISTRY_GLOBAL_JNDI_NAME);
    }


    public static RestrictedConfigurationService getConfigurationService() {
        return (RestrictedConfigurationService) lookupService(CONFIG_GLOBAL_JNDI_NAME);
    }


    public static RestrictedAppRegistryService getAppRegistryService() {
        return (RestrictedAppRegistryService) lookupService(APP_REGISTRY_GLOBAL_JNDI_NAME);
    }

    public static RestrictedPlanningFolderService getPlanningFolderService() {
        return (RestrictedPlanningFolderService) lookupService(PLANNING_FOLDER_GLOBAL_JNDI_NAME);
    }


    public static RestrictedSearchService getSearchService() {
        return (RestrictedSearchService) lookupService(SEARCH_JNDI_NAME);
    }


    public static RestrictedUserService getUserService() {
        return (RestrictedUserService) lookupService(USER_GLOBAL_JNDI_NAME);
    }
    

    public static RestrictedFrsService getFrsService(){
    	 return (RestrictedFrsService) lookupService(FRS_GLOBAL_JNDI_NAME);
    }
    

    public static RestrictedFieldService getFieldService(){
    	return (RestrictedFieldService) lookupService(FIELD_GLOBAL_JNDI_NAME);
    }

    public static RestrictedAccessControlService getAccessControlService(){
        return (RestrictedAccessControlService) lookupService(ACCESS_GLOBAL_JNDI_NAME);
    }

    public static RestrictedCacheService getCacheService(){
        return (RestrictedCacheService) lookupService(CACHE_JNDI_NAME);
    }



    /**
     * Returns the cached object for jndiName if there is one; otherwise it looks the name up,
     * caches the result and returns it. Any JNDI name may be passed, not only the constants above.
     */
    public static Object lookupService(String jndiName){
    	Object serviceInstance=serviceCache.get(jndiName);
    	if (serviceInstance == null) {
    		try {
    			serviceInstance=getInitialContext().lookup(jndiName);
    		} catch (NamingException e) {
    			// The NamingException is rethrown unchecked and nothing is cached, so the next
    			// call for the same name tries the lookup again.
    			throw new SfSystemException(e);
    		}
    		serviceCache.put(jndiName, serviceInstance);
    	}
    	return serviceInstance;
    }

    /**
     * Builds the context once and reuses it for all later lookups. If the constructor throws,
     * mContext stays null and the next call tries again.
     */
    private static Context getInitialContext() throws NamingException {
        if(mContext == null) {
        	Hashtable<String, Object> jndiProperties=new Hashtable<String, Object>();
        	// java.naming.factory.url.pkgs is the standard JNDI URL package prefix property, so
        	// java: names resolve through the org.jboss.ejb.client.naming context factory; the
        	// first key switches on that client's EJB context.
        	jndiProperties.put("jboss.naming.client.ejb.context", true);
        	jndiProperties.put("java.naming.factory.url.pkgs", "org.jboss.ejb.client.naming");
        	mContext = new InitialContext(jndiProperties); 
        }
        return mContext;
    }
    
}
