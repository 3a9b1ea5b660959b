package com.galroto.ctf.integration.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.integration.model.ExternalSystem;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.ServiceMetaData;
import com.jalvinex.sf.server.services.integration.AdapterDO;
import com.jalvinex.sf.server.services.integration.AdapterList;
import com.jalvinex.sf.server.services.integration.ExternalSystemDO;
import com.jalvinex.sf.server.services.integration.ExternalSystemInvalidException;
import com.jalvinex.sf.server.services.integration.ExternalSystemList;
import com.jalvinex.sf.server.services.integration.ExternalSystemStatusList;
import com.jalvinex.sf.server.services.integration.IntegrationAdapter;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.NamedValue;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.List;

/**
 * Service for external system adapters and the external systems created from them. Each remote
 * operation takes the caller's session as trailing varargs. A caller may leave it out, and the
 * method then receives an empty array. Both JNDI names locate the same bean,
 * IntegrationServiceImpl. The text after "!" is the fully qualified interface the lookup is bound
 * to. Moving or renaming IntegrationService or IntegrationServiceRemote means editing these
 * strings too. A stale name fails only at lookup time, never at compile time. initialize and
 * deinitialize take service metadata and no session key.
 */
public interface IntegrationService {
	
	/**
	 * @return "IntegrationService"
	 */
	public final static String SERVICE_NAME =
			"IntegrationService";

	/**
	 * Service global JNDI name.
	 * 
	 * @return String
	 */
	public final static String GLOBAL_JNDI_NAME =
			"java:global/teamforge/integration/IntegrationServiceImpl!com.galroto.ctf.integration.service.IntegrationService";

	/**
	 * Service remote JNDI name.
	 * 
	 * @return String
	 */
	public final static String REMOTE_JNDI_NAME =
			"ejb:teamforge/integration/IntegrationServiceImpl!com.galroto.ctf.integration.service.IntegrationServiceRemote";
	
	/**
	 * Method for retrieving the list of the external system adapter 
	 * categories that are available within the current GalroTo 
	 * TeamForge instance.
	 * 
	 * @return an array of Strings, one per available adapter category.
	 */
	public String[] getAdapterCategories(UserSessionKey... userSessionKey);
	
	/**
	 * Method for listing all adapters that can be added for external
	 * system operability.
	 * 
	 * @param category Category of adapter to list. If left blank then all adapters will be listed.
	 * @return An <CODE>AdapterList</CODE> object where each adapter represents the information
	 *         of one external system adapter as an adapter data object. 
	 */
	public AdapterList listAdapters(String category, UserSessionKey... userSessionKey);
	
	/**
	 * Method for getting all data related to a specific external system adapter. 
	 * All that data will be returned within an AdapterDO object.
	 * 
	 * @param adapterId String
	 * @param userSessionKey UserSessionKey
	 * @return Adapter data
	 * @throws NoSuchObjectException
	 */
	public AdapterDO getAdapterData(String adapterId, UserSessionKey... userSessionKey) 
			throws NoSuchObjectException;
	
	
	/**
	 * This method will add an external system to the list of available external systems that GalroTo
	 * TeamForge knows of. If the URL is null, it will request it to be generated taking into account the
	 * adapter's protocol, host and port number.
	 * 
	 *  In any case, once the external system is added an ExternalSystemDO object - or one with the same data  -
	 *  will be returned.
	 * @param adapterId user input
	 * @param title user input
	 * @param description user input (optional)
	 * @param url user input
	 * @param configuration user input
	 * @param userSessionKey
	 * @return added external system data
	 * @throws ExternalSystemInvalidException
	 */
	public ExternalSystemDO addExternalSystem(String adapterId, 
                                                 String title,
                                                 String description, 
                                                 String url, 
                                                 NamedValue[] configuration,
                                                 UserSessionKey... userSessionKey) 
                                             throws ExternalSystemInvalidException;
	
	/**
	 * Overload without a Filter. It returns model ExternalSystem objects in a java.util.List. The
	 * filtered overload below returns an ExternalSystemList instead. A two-argument call whose
	 * second argument is null binds to this overload, because it needs no variable-arity
	 * expansion. The null is then passed as the session array, not as a Filter. A two-argument
	 * call can only reach the filtered overload with an explicit cast to Filter.
	 */
	public List<ExternalSystem> listExternalSystems(String externalSystemId,
            UserSessionKey... userSessionKey);
	
	/**
	 * This method will list all the external systems that relate to the GalroTo
	 * TeamForge instance. Each external system will be an ExternalSystemDO object,
	 * which will contain the identifier. By calling the method getExternalSystemData,
	 * specifying the ID of the external system, we will retrieve the external system data.
	 * @param userSessionKey
	 * @return a list of available ExternalSystemDO external systems
	 */
	public ExternalSystemList listExternalSystems(String externalSystemId, 
			Filter filter, UserSessionKey... userSessionKey);
	
	/**
	 * This method will retrieve information about an external system (such
	 * as the URL, the id, the adapter used, the username to authenticate,
	 * the password, etc).
	 * @param externalSystemId
	 * @param userSessionKey
	 * @return an ExternalSystemDO object representing the external system decribed by the ID in input
	 */
	public ExternalSystemDO getExternalSystemData(String externalSystemId, 
			UserSessionKey... userSessionKey) throws NoSuchObjectException;
	
	/**
	 * This method will retrieve information about an external system (such
	 * as the URL, the id, the adapter used, the username to authenticate,
	 * the password, etc).
	 * @param externalSystemKey
	 * @param userSessionKey
	 * @return an ExternalSystemDO object representing the external system decribed by the External System Key in 
	 */
	public ExternalSystemDO getExternalSystemData(ExternalSystemKey externalSystemKey, 
			UserSessionKey... userSessionKey) 
                  throws NoSuchObjectException;
	
	/**
	 * This method allows us to modify - actually updates - the external system
	 * specified in the external system data.
	 * 
	 * If the service succeeds, the external system will be updated if it existed before.
	 *
	 * @param externalSystemData
	 * @param userSessionKey
	 * @throws NoSuchObjectException
	 * @throws ExternalSystemInvalidException
	 */
	public void setExternalSystemData(ExternalSystemDO externalSystemData, 
			UserSessionKey... userSessionKey) 
			throws NoSuchObjectException, ExternalSystemInvalidException;
	
	/**
	 * This method is used to verify that an external system is valid. In other words,
	 * GalroTo TeamForge will check if it is possible to retrieve the adapter and establish a
	 * handshake to prove that it is the right connector. If it is able to establish a
	 * handshake with the connector, the service will return without any exception. Otherwise
	 * it will throw a ExternalSystemInvalidException, if no connection could be established,
	 * or NoSuchObjectException if the external system was not existing.
	 *  
	 * @param externalSystemKey
	 * @param userSessionKey
	 * @throws NoSuchObjectException
	 * @throws ExternalSystemInvalidException
	 */
	public void verifyExternalSystem(ExternalSystemKey externalSystemKey,
			UserSessionKey... userSessionKey) throws NoSuchObjectException, ExternalSystemInvalidException;
	
	/**
	 * This service returns all external systems status. Information will be returned 
	 * within an ExternalSystemStatusList object.
	 * 
	 * @param userSessionKey
	 * @return External system status
	 */
	public ExternalSystemStatusList getExternalSystemStatus(
			UserSessionKey... userSessionKey);
	
	/**
	 * Get connection to external system
	 * 
	 * @param externalSystemKey
	 * @param userSessionKey
	 * @return IntegrationAdapter
	 * @throws NoSuchObjectException
	 * @throws ExternalSystemInvalidException
	 */
	public IntegrationAdapter getConnection(
			ExternalSystemKey externalSystemKey,
			UserSessionKey... userSessionKey) throws NoSuchObjectException, 
			ExternalSystemInvalidException;

	/**
	 * Deletes the given external system.
	 * 
	 * @param externalSystem
	 * @param userSessionKey
	 */
	public void deleteExternalSystem(ExternalSystemKey externalSystem, 
			UserSessionKey... userSessionKey);
    
    /**
     * Initialization of the service
     * @param serviceMetaData Services meta data
     * @throws SfApplicationException
     */
    void initialize(ServiceMetaData serviceMetaData) throws SfApplicationException;
    /**
     * De-initialization of the service
     * @param metaData Services meta data
     * @throws SfApplicationException
     */
    void deinitialize(ServiceMetaData metaData) throws SfApplicationException;

}
