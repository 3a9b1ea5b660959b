/*
 * Declares the configuration contract for an OAuth and OIDC setup: services, clients with secrets,
 * grant types, OIDC auth codes, identity providers, and SAML and LDAP settings exchanged as
 * key/value data. Calls take trailing session-id varargs. The admin-facing reads and writes
 * declare PermissionDeniedException, while the methods suffixed Internal leave it out of their
 * throws clause. Each update that carries an int version also declares VersionMismatchException.
 * start() takes no session ids and declares SfApplicationException.
 */
package com.galroto.ctf.oauth.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.exceptions.InvalidPasswordException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.OAuthConfigException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.common.domain.KeyValue;
import com.galroto.ctf.common.server.oauth.domain.OAuthClient;
import com.galroto.ctf.common.server.oauth.domain.OAuthGrantType;
import com.galroto.ctf.common.server.oauth.domain.OAuthIDP;
import com.galroto.ctf.common.server.oauth.domain.OAuthService;
import com.galroto.ctf.common.server.oauth.domain.OidcAuthCode;

import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface OAuthConfigService {


	/**
	 * A single literal in java:global/app/module/bean!interface form; no remote lookup name is
	 * declared in this contract.
	 */
	public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/oauth-idp/OAuthConfigServiceImpl!com.galroto.ctf.oauth.service.OAuthConfigService";

	
	void start() throws SfApplicationException;
	
	OAuthGrantType getGrantType(int id, String... sesssionIds) 
			throws NoSuchObjectException, PermissionDeniedException;
	
	Iterable<OAuthGrantType> getAllGrantTypes(String... sesssionIds) 
			throws PermissionDeniedException;
	
	
	OAuthService createOAuthService(String serviceId, List<String> urls, String... sessionIds)
			throws OAuthConfigException, PermissionDeniedException, ObjectAlreadyExistsException; 
	
	OAuthService getServiceByServiceId(String uuid, String... sessionIds) 
			throws NoSuchObjectException, PermissionDeniedException;

	/**
	 * Same lookup shape as getServiceByServiceId, but PermissionDeniedException is absent from the
	 * throws clause, so an implementation cannot raise that checked exception here; a failed
	 * lookup is reported only through NoSuchObjectException.
	 */
	OAuthService getServiceByServiceIdInternal(String uuid, String... sessionIds) 
			throws NoSuchObjectException;

	OAuthService getServiceById(int id, String... sessionIds) 
			throws NoSuchObjectException, PermissionDeniedException;
	
	Iterable<OAuthService> getAllServices(String... sessionIds) 
			throws PermissionDeniedException;
	
	
	/**
	 * Besides a missing id or a permission failure, deletion may also fail with
	 * OAuthConfigException.
	 */
	void deleteServiceById(int id, String... sesssionIds) 
			throws NoSuchObjectException, PermissionDeniedException, OAuthConfigException ;
	
	
	
	/**
	 * The secret arrives as a char[], which the caller can overwrite after the call, unlike an
	 * immutable String. Group and role ids come as lists and redirect URIs as strings.
	 * MalformedURLException is among the declared failures alongside the configuration,
	 * permission, lookup and duplicate errors.
	 */
	public OAuthClient createOAuthClient(
			String clientName, String clientId, char[] clientSecret, int serviceId,
			List<Integer> groupIds, List<Integer> roleIds, String applicationUri,
			List<String> uris, String... sessionIds) 
			throws OAuthConfigException, PermissionDeniedException, 
			NoSuchObjectException, ObjectAlreadyExistsException, MalformedURLException;

	/**
	 * Unlike createOAuthClient, serviceId is a boxed Integer, so null can be passed, and group and
	 * role ids are Sets, so duplicates collapse. No secret is taken here; setClientSecret is the
	 * separate call that accepts one. The version argument goes with the declared
	 * VersionMismatchException.
	 */
	public void setOAuthClient(int id, String clientId, Integer serviceId, Set<Integer> groupIds, 
			Set<Integer> roleIds, String applicationUri, List<String> uris, int version, 
			String... sessionIds) 
			throws NoSuchObjectException, VersionMismatchException, PermissionDeniedException, 
			ObjectAlreadyExistsException, OAuthConfigException, MalformedURLException;

	
	OAuthClient getClientByClientId(String clientId, String... sesssionIds) 
			throws NoSuchObjectException, PermissionDeniedException;
	
	/**
	 * Internal counterpart of getClientByClientId, with PermissionDeniedException left out of the
	 * throws clause.
	 */
	OAuthClient getClientByClientIdInternal(String clientId, String... sesssionIds) 
			throws NoSuchObjectException;
	
	OAuthClient getClientById(int id, String... sesssionIds) 
			throws NoSuchObjectException, PermissionDeniedException;
	
	Iterable<OAuthClient> getAllClients(String... sesssionIds) 
			throws PermissionDeniedException;
	
	void deleteOAuthClient(int id, String... sesssionIds) 
			throws NoSuchObjectException, PermissionDeniedException, OAuthConfigException ;
	
	
	
	
	/* Auth codes */
	public OidcAuthCode createOidcAuthCode(String clientId, String userName, String contextId, 
			String redirectUri, String... sesssionIds);
	
	/**
	 * Lookup is by a String permCode, while deleteOidcAuthCode takes an int dbId, so deleting
	 * needs the numeric identifier rather than the string used here.
	 */
	OidcAuthCode getOidcAuthCode(String permCode, String... sesssionIds) 
			throws NoSuchObjectException;

	/**
	 * Declares no checked exceptions, so an unknown dbId cannot surface as NoSuchObjectException.
	 */
	void deleteOidcAuthCode(int dbId, String... sesssionIds);
	

	
	/** validate client secret */
	void verifyClientSecret(String clientId, char[] clientSecret, String... sesssionIds) 
	        throws NoSuchObjectException,  InvalidPasswordException;

	/**
	 * Redirect URIs come back as one String, not as the List that createOAuthClient and
	 * setOAuthClient accept.
	 */
	String getRedirectUrisByClientId(String clientId, String... sesssionIds) 
	        throws NoSuchObjectException, PermissionDeniedException;

	/**
	 * Replaces a client's secret by numeric id against an expected version; as at creation, the
	 * secret is a char[].
	 */
	void setClientSecret(int id, char[] clientSecret, int version, String... sessionIds) 
            throws NoSuchObjectException, PermissionDeniedException, VersionMismatchException;
	
	
	/* IDP management methods */
	
	OAuthIDP createOAuthIDP(String providerName, boolean enabled, String... sessionIds) 
			throws ObjectAlreadyExistsException, PermissionDeniedException; 
	
	/**
	 * The enabled flag is the only IDP attribute this contract lets a caller change after
	 * creation.
	 */
	void setOAuthIDP(int id, boolean enabled, int version, String... sessionIds) 
			throws PermissionDeniedException, VersionMismatchException, NoSuchObjectException; 

	OAuthIDP getOAuthIDPById(int id, String... sessionIds) 
			throws PermissionDeniedException, NoSuchObjectException; 

	void deleteOAuthIDP(int id, String... sessionIds) 
			throws PermissionDeniedException, NoSuchObjectException; 

	Iterable<OAuthIDP> getAllOAuthIDP(String... sessionIds) 
			throws PermissionDeniedException; 
	
	
	/**
	 * Returns a single OAuthIDP rather than an Iterable, and declares no checked exceptions, not
	 * even PermissionDeniedException.
	 */
	OAuthIDP getFederatedLoginEnabledIDP(String... sesssionIds);
	
	Iterable <KeyValue> getAllSamlConfig(String... sessionIds) throws PermissionDeniedException; 
	
	/**
	 * Settings go in as a Map<String, String> but come back from getAllSamlConfig as
	 * Iterable<KeyValue>; the LDAP pair below has the same shape.
	 */
	void updateSamlConfig(Map<String, String> serializedResource, String... sessionIds) 
			throws PermissionDeniedException, NoSuchObjectException; 

    Iterable <KeyValue> getAllLdapConfig(String... sessionIds) throws PermissionDeniedException; 
    
    void updateLdapConfig(Map<String, String> serializedResource, String... sessionIds) 
            throws PermissionDeniedException, NoSuchObjectException;

}
