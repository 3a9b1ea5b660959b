package com.jalvinex.sf.server.apps.sfmain.monitoring.automonitoring;

import com.jalvinex.sf.server.services.event.Event;
import com.jalvinex.sf.server.services.event.EventFilter;
import com.jalvinex.sf.server.services.event.EventFilterException;
import com.jalvinex.sf.server.services.event.ItemEvent;
import com.jalvinex.sf.server.services.event.ObjectEvent;

/**
 * An EventFilter which only allows AutoMonitoring related Events to go through.
 */
public class AutoMonitoringEventFilter extends AbstractAutoMonitoringEventFilter implements EventFilter {

    /**
     * Only allow Events relating to AutoMonitoring through
     * @param event The Event to filter through
     * @return True if the Event should be propagated to Listeners, false otherwise
     */
    public boolean filterPass(Event event) throws EventFilterException {
        // Checks run in this order: the bypass flag, then item events raised during a project
        // delete, then the per-object rules. Anything that is not an ObjectEvent never passes.
        if (event.isBypassingAutoMonitoring()) {
            return false;
        } else if (event instanceof ItemEvent && event.isProjectDeleteContext()) {
            // item events raised while deleting a project are not auto-monitored
            return false;
        } else if (event instanceof ObjectEvent) {
            return AutoMonitoringUtil.isAutoMonitored((ObjectEvent) event);
        } else {
            return false;
        }

    }

   }
