package com.jalvinex.sf.server.apps.sfmain.monitoring;

import com.galroto.ctf.common.constants.CTFTransactionRegistryConstants;
import com.jalvinex.sf.server.common.util.JndiUtil;
import com.jalvinex.sf.server.services.event.Event;
import com.jalvinex.sf.server.services.event.EventFilter;
import com.jalvinex.sf.server.services.event.EventFilterException;

/**
 * An EventFilter which only allows Monitoring related Events to go through
 */
public class MonitoringEventFilter implements EventFilter {

    /**
     * Starts at FALSE so a thread that never called the setter reads false, not a null that would
     * fail to unbox.
     */
    private static final ThreadLocal<Boolean> smBypassingMonitoring = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return Boolean.FALSE;
        }
    };

    /**
     * Determines if this thread should bypass Monitoring evaluation (if true then bypass)
     * @return Boolean value for whether or not to bypass Monitoring evaluation
     */
    public static final boolean isBypassingMonitoring() {
        // A value stored in the transaction registry wins. The thread-local is read only when the
        // registry holds nothing or no transaction is active.
        try {
            if (JndiUtil.getJndiUtil().lookupTransactionSynchronizationRegistry().getResource(
                CTFTransactionRegistryConstants.CTF_BYPASS_MONITORING.name()) != null) {
                return (Boolean) JndiUtil.getJndiUtil().lookupTransactionSynchronizationRegistry().getResource(
                    CTFTransactionRegistryConstants.CTF_BYPASS_MONITORING.name());
            } else {
                return getBypassingMonitoringFromThreadLocal();
            }
        } catch (IllegalStateException e) {
            // TSR is not available
            return getBypassingMonitoringFromThreadLocal();
        }
    }

    /**
     * Gets the value of if we are bypassing Monitoring evaluation
     * @return Boolean value for whether or not to bypass Monitoring evaluation
     */
    private static boolean getBypassingMonitoringFromThreadLocal() {
        return smBypassingMonitoring.get().booleanValue();
    }

    /**
     * Sets the value of if we are bypassing Monitoring evaluation
     * @param bypassingMonitoring Boolean value for whether or not to bypass Monitoring evaluation
     */
    public static void setBypassingMonitoring(boolean bypassingMonitoring) {
        // Inside a transaction the flag goes only to the registry, so it lasts for that
        // transaction and the thread-local keeps its earlier value.
        try {
            JndiUtil.getJndiUtil().lookupTransactionSynchronizationRegistry().putResource(
                CTFTransactionRegistryConstants.CTF_BYPASS_MONITORING.name(), bypassingMonitoring);
        } catch (IllegalStateException e) {
            // TSR is not available
            setBypassingMonitoringInThreadLocal(bypassingMonitoring);

        }
    }

    /**
     * Sets the value of if we are bypassing Monitoring evaluation
     * @param bypassingMonitoring Boolean value for whether or not to bypass Monitoring evaluation
     */
    private static void setBypassingMonitoringInThreadLocal(boolean bypassingMonitoring) {
        // Outside a transaction the flag stays on this thread until it is set again.
        smBypassingMonitoring.set(bypassingMonitoring);
    }

    /**
     * Only allow Events relating to Monitoring through
     * @param event The Event to filter through
     * @return True if the Event should be propagated to Listeners, false otherwise
     */
    public boolean filterPass(Event event) throws EventFilterException {
        // The flag was captured when the event was built, and it wins over any category match
        // below.
        if (event.isBypassingMonitoring()) {
            return false;
        } else if (event.eventInCategory("object") ||
                event.eventInCategory("ProjectMembership") ||
                event.eventInCategory("RoleEvent") || event.eventInCategory("RoleMembership") ||
                event.eventInCategory("RoleOperation") ||
                event.eventInCategory("RoleUserClassMembership") ||
                event.eventInCategory("MassUpdateArtifacts") ||
                event.eventInCategory("DocumentVersionEvent")) {
            // Matching uses eventInCategory, so "object" also admits subcategories such as
            // "object.field". "DocumentVersionEvent" is listed on its own because it lies outside
            // "object".
            return true;
        } else {
            return false;
        }
    }
}
