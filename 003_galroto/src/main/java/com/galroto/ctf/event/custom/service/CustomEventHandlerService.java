package com.galroto.ctf.event.custom.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.event.model.CustomEventHandler;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.server.apps.sfmain.event.InvalidEventJarException;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.event.CustomEventHandlerDO;
import com.jalvinex.sf.server.services.event.CustomEventHandlerList;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.io.InputStream;
import java.util.Collection;

/**
 * Service layer for managing CTF Custom Event (EVO) Handlers
 */
public interface CustomEventHandlerService {

	/**
	 * Global JNDI name for the bean in the events-impl module, in the form
	 * java:global/<app>/<module>/<bean>!<interface>. The segment after '!' must be this
	 * interface's fully qualified name, so moving or renaming this interface or the bean breaks
	 * lookups that use this constant. Unlike the tracker services, this bean is looked up under
	 * events-impl, so copying a name from another service without changing the module segment
	 * fails the lookup.
	 */
	public final static String GLOBAL_JNDI_NAME = "java:global/teamforge/events-impl/CustomEventHandlerServiceImpl!com.galroto.ctf.event.custom.service.CustomEventHandlerService";

	/**
	 * Name used by remote clients. It selects the CustomEventHandlerServiceRemote view of the same
	 * bean, so renaming either interface or the implementation bean must be mirrored here. Because
	 * that view extends this interface unchanged, every method declared here is callable remotely.
	 * Remote calls pass arguments and results by value, so the types used in these methods need to
	 * be serializable.
	 */
	public final static String REMOTE_JNDI_NAME = "ejb:teamforge/events-impl/CustomEventHandlerServiceImpl!com.galroto.ctf.event.custom.service.CustomEventHandlerServiceRemote";

	/**
	 * Process a new Event Handler JAR by {@link name}
	 * 
	 * @param name
	 * @param sessionKeys
	 * @throws InvalidNameException
	 * @throws InvalidEventJarException
	 */
	void processNewJar(String name, UserSessionKey... sessionKeys)
			throws InvalidNameException, InvalidEventJarException;

	/**
	 * Add a new Event Handler {@link fileName} and associated JAR represented
	 * by {@link is}
	 * 
	 * @param fileName
	 * @param is
	 * @param sessionKeys
	 * @throws InvalidNameException
	 * @throws InvalidEventJarException
	 * @throws RBACPermissionDeniedException
	 */
	void addCustomEventHandler(String fileName, InputStream is,
			UserSessionKey... sessionKeys) throws InvalidNameException,
			InvalidEventJarException, RBACPermissionDeniedException;

	/**
	 * Delete a custom event handler represented by {@link fileName}
	 * 
	 * @param fileName
	 * @param sessionKeys
	 * @throws NoSuchObjectException
	 */
	void deleteCustomEventHandler(String fileName, UserSessionKey... sessionKeys)
			throws NoSuchObjectException;

	/**
	 * Enable a custom event hander represented by {@link fileName}
	 * 
	 * @param fileName
	 * @param sessionKeys
	 * @throws NoSuchObjectException
	 */
	void enableCustomEventHandler(String fileName,
			UserSessionKey... sessionKeys) throws NoSuchObjectException;
	
	/**
	 * Disable a custom event hander represented by {@link fileName}
	 * 
	 * @param fileName
	 * @param sessionKeys
	 * @throws NoSuchObjectException
	 */
	void disableCustomEventHandler(String fileName,
			UserSessionKey... sessionKeys) throws NoSuchObjectException;

	/**
	 * Find all event handlers sorted by name
	 * @param sessionKeys
	 * @return
	 */
	CustomEventHandlerList listEventHandlers(UserSessionKey... sessionKeys);

	/**
	 * Retrieve details associated with a given custom event handler identified
	 * by {@link eventHandler}
	 * 
	 * @param eventHandler
	 * @param sessionKeys
	 * @return
	 */
	CustomEventHandlerDO getCustomEventHandler(
			CustomEventHandler eventHandler, UserSessionKey... sessionKeys);

	/**
	 * Get custom event handler file name associated with a given custom event
	 * handler name {@link eventHandlerName}
	 * 
	 * @param eventHandlerName
	 * @param sessionKeys
	 * @return
	 * @throws NoSuchObjectException
	 */
	String getCustomEventHandlerFileName(String eventHandlerName,
			UserSessionKey... sessionKeys) throws NoSuchObjectException;
    
    /**
     * Find the Event Handler give the handler name
     * 
     * @param handlerName
     * @return a matching event handler
     */
	Collection<CustomEventHandler> findByEventHandlerName(String handlerName,
			UserSessionKey... sessionKeys);
	
	/**
	 * Create a new custom event handler
	 * 
	 * @param filename
	 * @param name
	 * @param message
	 * @param enabled
	 * @param order
	 * @param sessionKeys
	 * @return CustomEventHandler
	 */
	CustomEventHandler create(String filename, String name, String message, boolean enabled, int order, UserSessionKey... sessionKeys);
}
