/*
 * Builds a RawFileStorage rooted at the file storage location returned by the remote configuration
 * service for a user session. The service is found through a JNDI naming context that is created
 * on first use and kept in a static field for later calls.
 */
package com.jalvinex.sf.common.filestorage;

import com.galroto.ctf.configuration.service.ConfigurationService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.io.File;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ClientSideFileStorageFactory {
	
    private static Context mContext = null;

	public static final RawFileStorage getFileStorage(UserSessionKey key) {
		// We get the file storage location from the configuration service here
		ConfigurationDO configData = getConfigurationService().getConfiguration(key);
		
		// The configured path is wrapped as a File without checking here whether it exists or is a
		// directory.
		File fileStorageRoot = new File(configData.getFileStorageLocation());
		return new RawFileStorage(fileStorageRoot);
	}
	
	private static final ConfigurationService getConfigurationService() {
        try {
            // The context is built only once, but the service lookup below runs again on every
            // call.
            if (mContext == null) {
                Hashtable<String, Object> jndiProperties = new Hashtable<String, Object>();
                jndiProperties.put(Context.URL_PKG_PREFIXES,"org.jboss.ejb.client.naming");
                jndiProperties.put("jboss.naming.client.ejb.context", true); 
                mContext = new InitialContext(jndiProperties);
            }
            return (ConfigurationService)mContext.lookup("ejb:teamforge/core/ConfigurationServiceImpl!com.galroto.ctf.configuration.service.ConfigurationServiceRemote");        
        } catch (NamingException ex) {
            // If creating the context fails, mContext stays null, so the next call tries again to
            // create it.
            throw new SfSystemException(ex);
        }
    }
}
