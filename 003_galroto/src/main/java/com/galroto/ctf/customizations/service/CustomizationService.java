/*
 * Declares the customization contract: reading CustomizationContent out of JAR files, registering
 * it, enabling, disabling and invalidating it by name, and querying it by type, name, priority or
 * enabled state. It also yields message bundle bytes per locale and JavaScript and CSS text.
 */
package com.galroto.ctf.customizations.service;

import com.galroto.ctf.customizations.model.CustomizationContent;
import com.galroto.ctf.customizations.model.CustomizationType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.io.IOException;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Needed because registerAllCustomizations takes a raw List rather than
 * List<CustomizationContent>.
 */
@SuppressWarnings("rawtypes")
public interface CustomizationService {
	String SERVICE_NAME = "CustomizationService";
	
	/**
	 * Named priority bounds, 100 here and 1 below, for the int priorities that processJar takes as
	 * defaultPriority and getCustomizationPriority returns.
	 */
	int MAX_PRIORITY = 100;

	int MIN_PRIORITY = 1;
	
	String GLOBAL_JNDI_NAME = "java:global/teamforge/core/CustomizationServiceImpl!com.galroto.ctf.customizations.service.CustomizationService";

	String REMOTE_JNDI_NAME = "ejb:teamforge/core/CustomizationServiceImpl!com.galroto.ctf.customizations.service.CustomizationServiceRemote";

	List<CustomizationContent> findAllCustomizations(UserSessionKey... sessionKey);

	CustomizationContent findCustomizationByTypeAndName(CustomizationType type, String customizationName, UserSessionKey... sessionKey);

	List<CustomizationContent> findCustomizationsByType(CustomizationType type, UserSessionKey... sessionKey);

	void registerCustomization(CustomizationContent customization, UserSessionKey... sessionKey);

	void registerAllCustomizations(List customizations, UserSessionKey... sessionKey);

	void disableCustomizationsByName(String customizationName, UserSessionKey... sessionKey);

	void enableCustomizationsByName(String customizationName, UserSessionKey... sessionKey);

	void invalidateCustomizationsByName(String customizationName, UserSessionKey... sessionKey);

	void invalidateAllCustomizations(UserSessionKey... sessionKey);

	/**
	 * Short form of the overload below, without the replace flag and default priority; both
	 * declare IOException since they read a JAR.
	 */
	List<CustomizationContent> processJar(String jarFileLocation, UserSessionKey... sessionKey) 
	        throws IOException;

	List<CustomizationContent> processJar(String jarFileLocation, boolean replaceModelInCaseExists, int defaultPriority,
	        UserSessionKey... sessionKey) 
	        throws IOException;

	/**
	 * Returns raw bytes rather than text for a bundle name and a locale string.
	 */
	byte[] resolveBundle(String messageBundleName, String locale, UserSessionKey... sessionKey);

	String jsCustomizations(UserSessionKey... sessionKey);

	String cssCustomizations(UserSessionKey... sessionKey);

	boolean exists(String customizationName, UserSessionKey... sessionKey);

	String getCustomizationName(String customizationName, UserSessionKey... sessionKey);

	int getCustomizationPriority(String customizationName, UserSessionKey... sessionKey);

	boolean isCustomizationEnabled(String customizationName, UserSessionKey... sessionKey);

	/**
	 * Reads one entry's bytes from a JarFile the caller has already opened and passes in with the
	 * entry.
	 */
	byte[] readContent(JarFile jarFile, JarEntry entry, UserSessionKey... sessionKey) 
	        throws IOException;
}
