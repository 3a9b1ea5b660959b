/*
 * Decides whether an object event should trigger auto-monitoring, using the descriptor the app
 * registry holds for the event's object type and operation. isAutoMonitored applies a fixed series
 * of checks in order (operation, descriptor, subscribers, comment, triggers) and returns at the
 * first one that settles the answer. getSubscriberPropertyEventTaggedMap makes the same registry
 * lookup but only returns the descriptor's subscriber map.
 */
package com.jalvinex.sf.server.apps.sfmain.monitoring.automonitoring;

import com.galroto.ctf.appregistry.service.RestrictedAppRegistryService;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.event.ObjectEvent;
import com.jalvinex.sf.server.services.monitoring.AutoMonitoringDescriptor;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Utility methods for aiding in AutoMonitoring
 */
public class AutoMonitoringUtil {

    // Member Data
    private static final Logger smLogger = Logger.getLogger(AutoMonitoringUtil.class);

    /**
     * Determines if an object event is auto-monitored or not
     * @param event The object event to check for auto monitoring
     * @return Whether or not to auto-monitor this event
     */
    public static boolean isAutoMonitored(ObjectEvent event) {
        String eventOperation = event.getEventOperation();
        // Only "create", "update" and "move" go on; any other operation, such as "delete", is
        // logged at debug level and rejected.
        if ((!"create".equals(eventOperation)) && (!"update".equals(eventOperation)) && (!"move".equals(eventOperation))) {
            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Passed on unknown event operation: " + eventOperation);
            }
            return false;
        }
        RestrictedAppRegistryService regService = ServiceUtilRestrictedIF.getAppRegistryService();
        AutoMonitoringDescriptor descriptor = regService.getAutoMonitoringDescriptor(
                event.getObjectType(), event.getEventOperation(), new UserSessionKey[0]);
        if (descriptor == null) {
            return false;
        }
        Map subscriberMap = descriptor.getSubscriberPropertyEventTaggedMap();
        // Without subscribers nobody can be auto-monitored, so this check comes before the comment
        // test and overrides it.
        if (subscriberMap == null || subscriberMap.size() == 0) {
            return false;
        }
        // if there is a comment then add an auto-montioring
        if (event.getComment() != null && !"".equals(event.getComment())) {
            // A non-empty comment qualifies the event even when none of the changed properties is
            // a trigger.
            return true;
        }
        Set triggersSet = descriptor.getTriggerSet();
        // With triggers, at least one audit change must name a trigger property; for example,
        // triggers {status} with only a title change gives false.
        if (triggersSet != null && triggersSet.size() != 0) {
            Collection changes = event.getAuditingChanges();
            for (Iterator iterator = changes.iterator(); iterator.hasNext(); ) {
                AuditChange auditChange = (AuditChange) iterator.next();
                if (triggersSet.contains(auditChange.getPropertyName())) {
                    return true;
                }
            }
            return false;
        } else {
            // A null or empty trigger set accepts every remaining event.
            return true;
        }
    }

    public static Map<String, Boolean> getSubscriberPropertyEventTaggedMap(
            ObjectType objectType, String eventOperation) {
        RestrictedAppRegistryService regService = ServiceUtilRestrictedIF.getAppRegistryService();
        AutoMonitoringDescriptor descriptor = regService.getAutoMonitoringDescriptor(
                objectType, eventOperation, new UserSessionKey[0]);
        // Null means no descriptor was registered; a registered descriptor may still return a null
        // map.
        if (descriptor == null) {
            return null;
        }else{
            return descriptor.getSubscriberPropertyEventTaggedMap();
        }
    }
}
