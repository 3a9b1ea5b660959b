/*
 * Raises a category-only event when a user's license type or site admin property changes, sending
 * it through an Event2Service looked up by JNDI name. Service instances are cached per name in a
 * static map. The naming context is created once and reused, so repeat calls skip the lookup.
 */
package com.jalvinex.sf.server.services.event;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.event2.service.Event2Service;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.event2.Event2;
import com.jalvinex.sf.server.types.TransactionKey;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ProjectToolbarEvent extends Event2
{
  private static final long serialVersionUID = -5591855692421236742L;
  
  private static final String PROJECT_TOOLBAR_EVENT_CATEGORY = "projectToolbarEvent";
  private static Context mContext = null;
  private static Map serviceCache = new ConcurrentHashMap();

  
  private ProjectToolbarEvent()
  {
    // The event carries only its category, and both other constructor arguments are null.
    super(PROJECT_TOOLBAR_EVENT_CATEGORY, null, null);
  }

  
  public static void notifyWhenUserLicenseTypeOrSiteAdminPropertyValueChanges()
  {
    ProjectToolbarEvent projectToolbarEvent = new ProjectToolbarEvent();
    try {
      Event2Service svc = (Event2Service) lookupService("java:global/teamforge/events-impl/Event2ServiceImpl!com.galroto.ctf.event2.service.Event2Service");
      // A new TransactionKey is built for each call, and service failures are rethrown as the
      // unchecked SfSystemException.
      svc.notifyEvent(new TransactionKey(), projectToolbarEvent  );
    } catch (SfApplicationException e)
    {
      throw new SfSystemException(e);
    }
  }


  private static Context getInitialContext() throws NamingException
  {
    if ( mContext == null )
    {
        // These properties turn on the EJB client naming context and set its URL package prefix.
        Hashtable<String, Object> jndiProperties = new Hashtable<String, Object>();
        jndiProperties.put("jboss.naming.client.ejb.context", true);
        jndiProperties.put("java.naming.factory.url.pkgs","org.jboss.ejb.client.naming");
        mContext = new InitialContext(jndiProperties);
    }
    return mContext;
  }

  private static Object lookupService( String id )
  {
      // A cache miss performs the lookup and stores the result. A NamingException is wrapped in
      // SfSystemException and nothing is cached.
      Object serviceInstance = serviceCache.get( id );
      
      if ( serviceInstance == null )
      {
          try
          {
              serviceInstance  = getInitialContext().lookup(id);
          }
          catch ( NamingException e )
          {
              throw new SfSystemException(e);
          }
          serviceCache.put(id,serviceInstance);
      }
      
      return serviceInstance;
  }

  
}
