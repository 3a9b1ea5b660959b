package com.jalvinex.sf.server.apps.sfmain.application;

import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.util.XmlHelper;
import com.jalvinex.sf.server.services.monitoring.AutoMonitoringDescriptor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Handles storage and retrieval of descriptor information for internal access to
 * auto-monitoring users.
 */
public class AutoMonitoringDef
    implements Serializable
{
    // The logger for this class.
    private final static Logger smLogger = Logger.getLogger(AutoMonitoringDef.class);

    private static final String ELEMENT_AUTO_MONITORING = "auto-monitoring";
    private static final String ELEMENT_CREATE_ACTION = "create-action";
    private static final String ELEMENT_MOVE_ACTION = "move-action";
    private static final String ELEMENT_UPDATE_ACTION = "update-action";
    private static final String ELEMENT_SUBSCRIBE_USER = "subscribe-user";
    private static final String ELEMENT_TRIGGER = "trigger";

    private static final String ATTRIBUTE_PROPERTY = "property";
    private static final String ATTRIBUTE_UNLESS_EVENT_TAGGED = "unless-event-tagged";

    private static final String ACTION_CREATE = "create";
    private static final String ACTION_MOVE = "move";
    private static final String ACTION_UPDATE = "update";

    /**
     * The owning ObjectTypeDef.
     */
    private ObjectTypeDef mObjectTypeDef;

    /**
     * A map of object actions to their descriptors.
     * Action key maps to {@link AutoMonitoringDescriptorImpl} value.
     */
    private Map mActionMap = new HashMap();

    /**
     * Read XML and initialize auto monitoring configuration.
     *
     * @param objectTypeDef owning ObjectTypeDef
     * @param elObjectType  element representing object type definition
     */
    public void readFromDescriptor(ObjectTypeDef objectTypeDef, Element elObjectType)
    {
        // Set before the early return, so the owner is recorded even when the element has no
        // auto-monitoring child.
        mObjectTypeDef = objectTypeDef;

        Element autoMonitoringEl = XmlHelper.getFirstChildOfType(elObjectType, ELEMENT_AUTO_MONITORING);
        // Without an auto-monitoring element the action map stays empty, and every trigger or
        // descriptor lookup then returns null.
        if (autoMonitoringEl == null)
        {
            return;
        }
        // Each action reads only its first matching child element; a missing one is skipped inside
        // readActionFromXml and gets no descriptor.
        readActionFromXml(ACTION_CREATE, XmlHelper.getFirstChildOfType(autoMonitoringEl, ELEMENT_CREATE_ACTION));
        readActionFromXml(ACTION_MOVE, XmlHelper.getFirstChildOfType(autoMonitoringEl, ELEMENT_MOVE_ACTION));
        readActionFromXml(ACTION_UPDATE, XmlHelper.getFirstChildOfType(autoMonitoringEl, ELEMENT_UPDATE_ACTION));
    }

    /**
     * Creates and stores an empty descriptor on first use, so reading the same action again adds
     * to that descriptor instead of replacing it.
     */
    private AutoMonitoringDescriptorImpl getActionDescriptor(String action)
    {
        AutoMonitoringDescriptorImpl descriptor = (AutoMonitoringDescriptorImpl)mActionMap.get(action);
        if (descriptor == null)
        {
            descriptor = new AutoMonitoringDescriptorImpl();
            mActionMap.put(action, descriptor);
        }
        return descriptor;
    }

    private void readActionFromXml(String actionName, Element actionEl)
    {
        // A missing action element creates no descriptor, so lookups for that action return null
        // rather than an empty set.
        if (actionEl == null)
        {
            return;
        }

        AutoMonitoringDescriptorImpl actionDescriptor = getActionDescriptor(actionName);
        for (Element triggerEl = XmlHelper.getFirstChildOfType(actionEl, ELEMENT_TRIGGER); triggerEl != null;
             triggerEl = XmlHelper.getNextChildOfType(triggerEl, ELEMENT_TRIGGER))
        {
            // Triggers go into an insertion-ordered set, so repeated properties collapse and
            // document order is kept.
            actionDescriptor.addTriggerProperty(triggerEl.getAttribute(ATTRIBUTE_PROPERTY));
        }
        for (Element subscribeEl = XmlHelper.getFirstChildOfType(actionEl, ELEMENT_SUBSCRIBE_USER); subscribeEl != null;
             subscribeEl = XmlHelper.getNextChildOfType(subscribeEl, ELEMENT_SUBSCRIBE_USER))
        {
            // A missing unless-event-tagged attribute, or any value other than "true" ignoring
            // case, parses as false. A repeated property overwrites the earlier flag but keeps its
            // first position in the map.
            actionDescriptor.addSubscriberPropertyAutoMonitorMap(subscribeEl.getAttribute(ATTRIBUTE_PROPERTY),
                Boolean.parseBoolean(subscribeEl.getAttribute(ATTRIBUTE_UNLESS_EVENT_TAGGED)));
        }
    }

    /**
     * Retrieves a set of the update trigger property names for this object type.
     *
     * @return a set of the update trigger property names for this object type
     */
    public Set getUpdateTriggers()
    {
        return getTriggers(ACTION_UPDATE);
    }

    /**
     * Retrieves a set of the move trigger property names for this object type.
     *
     * @return a set of the move trigger property names for this object type
     */
    public Set getMoveTriggers()
    {
        return getTriggers(ACTION_MOVE);
    }

    /**
     * Retrieves a set of the create trigger property names for this object type.
     *
     * @return a set of the create trigger property names for this object type
     */
    public Set getCreateTriggers()
    {
        return getTriggers(ACTION_CREATE);
    }

    /**
     * Get the triggers for specified action.
     *
     * @param actionName action name
     * @return trigger property names for specified action
     */
    private Set getTriggers(String actionName)
    {
        // Returns null, not an empty set, when the action had no element in the XML, so callers
        // must check before iterating.
        AutoMonitoringDescriptor desc = (AutoMonitoringDescriptor)mActionMap.get(actionName);
        if (desc != null)
        {
            return desc.getTriggerSet();
        }
        return null;
    }

    /**
     * Retrieve the AutoMonitoringDescriptor corresponding to the event type which occured.
     *
     * @param eventOperation one of auto monitoring actions: "create", "update", "move"
     * @return AutoMonitoringDescriptor rule set for event operation
     */
    public AutoMonitoringDescriptor getAutoMonitoringDescriptor(String eventOperation)
    {
        // Only the three known actions are looked up. Any other value, null included, is logged at
        // debug level and yields null.
        if (ACTION_UPDATE.equals(eventOperation))
        {
            return (AutoMonitoringDescriptor)mActionMap.get(ACTION_UPDATE);
        }
        else if (ACTION_CREATE.equals(eventOperation))
        {
            return (AutoMonitoringDescriptor)mActionMap.get(ACTION_CREATE);
        }
        else if (ACTION_MOVE.equals(eventOperation))
        {
            return (AutoMonitoringDescriptor)mActionMap.get(ACTION_MOVE);
        }
        else
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.debug("Passed on unknown event operation: " + eventOperation);
            }
            return null;
        }
    }
}
