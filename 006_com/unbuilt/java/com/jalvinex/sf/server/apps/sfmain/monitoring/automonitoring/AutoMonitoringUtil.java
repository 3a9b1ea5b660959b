package com.jalvinex.sf.server.apps.sfmain.monitoring.automonitoring;

import com.galroto.ctf.appregistry.service.RestrictedAppRegistryService;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.event.ObjectEvent;
import com.jalvinex.sf.server.services.monitoring.AutoMonitoringDescriptor;
import com.jalvinex.sf.server.types.ObjectType;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This util class provides some utility methods only for auto monitoring including checking 
 * auto monitoring condition(whether auto monitoring is needed when an ObjectEvent happens) 
 * and looking up the subscriber property event tagged map.
 */
public class AutoMonitoringUtil {
    
    private static final Logger smLogger = Logger.getLogger(AutoMonitoringUtil.class);
      
    
    /**
     * Checks whether <CODE>eventOperation</CODE> and matched <CODE>objectType</CODE> 
     * is auto-monitored or not, from automonitoring descriptor and also the event. 
     *
     * @param event the object event
     * @return true if auto monitored otherwise false
     */
    public static boolean isAutoMonitored (ObjectEvent event) 
    {
    	// Only create, update and move can be auto-monitored. Any other operation returns false
    	// before the app registry is consulted.
    	String eventOperation = event.getEventOperation();
    	
    	if("create".equals(eventOperation) ||
    			"update".equals(eventOperation) ||
    			"move".equals(eventOperation)) {
    		//do nothing, these are supported operations
    	}
    	else {
    		// if this is not supported operation, we skip
    		if(smLogger.isDebugEnabled()){
                smLogger.debug("Passed on unknown event operation: "+eventOperation);
            }
    		return false;
    	}
    	
    	RestrictedAppRegistryService regService = ServiceUtilRestrictedIF.getAppRegistryService();
    	// The descriptor is looked up by object type and operation together. If none is registered
    	// for that pair, the event is never auto-monitored.
    	AutoMonitoringDescriptor descriptor = regService.getAutoMonitoringDescriptor(event.getObjectType(), 
    			event.getEventOperation());
    	// no descriptor associate with target event operation and matched objectType
    	if(descriptor == null) {
            return false;
        }
    	
    	// no subscribers's mapping rules
    	Map subscriberMap = descriptor.getSubscriberPropertyEventTaggedMap();
    	// A null map is treated the same as an empty one. Without subscriber rules there is nobody
    	// to subscribe, so the comment and trigger checks are not reached.
    	if(subscriberMap == null || subscriberMap.size() == 0) {
    		return false;
    	}
    	
    	// comment is present
    	if(event.getComment() != null && !"".equals(event.getComment())) {
    		// A non-empty comment is enough on its own, even when the trigger set names properties
    		// that did not change.
    		return true;
    	}
    	
    	// if trigger set is empty, then it is auto monitored
    	Set triggerSet = descriptor.getTriggerSet();
    	// A null trigger set counts as empty. Every event that passes the earlier checks then
    	// qualifies.
    	if(triggerSet == null || triggerSet.size() == 0) {
    		return true;
    	}
    	
    	// verify if changed properties contain any property defined in trigger set
    	Collection changes = event.getAuditingChanges();
    	// Returns true on the first changed property whose name is in the trigger set. An event
    	// with no auditing changes yields false.
    	for(Iterator iterator = changes.iterator(); iterator.hasNext();) {
    		AuditChange auditChange = (AuditChange) iterator.next();
    		if(triggerSet.contains(auditChange.getPropertyName())){
    			return true;
    		}
    	}
    	return false;
    }
    
    /**
     * Gets the subscriber property event tagged map associated with target event operation and matched 
     * object type. 
     *
     * @param objectType the object type
     * @param eventOperation the event operation
     * @return the subscriber property event tagged map
     */
    public static Map<String, Boolean> getSubscriberPropertyEventTaggedMap(ObjectType objectType, 
    		String eventOperation) {
    	
    	// Returns null when no descriptor is registered. The descriptor's own map may also be null
    	// or empty, which isAutoMonitored treats as not monitored.
    	RestrictedAppRegistryService regService = ServiceUtilRestrictedIF.getAppRegistryService();
    	AutoMonitoringDescriptor descriptor = regService.getAutoMonitoringDescriptor(objectType, 
    			eventOperation);
    	if(descriptor == null) {
    		return null;
    	}
    	return descriptor.getSubscriberPropertyEventTaggedMap();
    }
}
