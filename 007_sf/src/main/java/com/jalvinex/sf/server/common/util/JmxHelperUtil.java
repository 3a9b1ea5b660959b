package com.jalvinex.sf.server.common.util;

import com.jalvinex.sf.common.SfSystemException;

import java.util.List;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;

/**
 * Utility methods to allow JMX beans to be added and removed.
 */
public class JmxHelperUtil {

    private static final String MBEAN_SERVER_NAME = "SourceForge";

    /**
     * Create an mbeanServer with a MBEAN_SERVER_NAME name if no servers exist
     *
     * @return the first existing mbean server, the newly created one, or null
     */
    public static MBeanServer getMBeanServer() {
        // Returns the first server already found in this JVM. A server with the agent id
        // "SourceForge" is created only when the lookups find none.
        MBeanServer mbeanServer = null;
        List srvrList;
        srvrList = MBeanServerFactory.findMBeanServer(null);
        if (srvrList.size() == 0) {
            srvrList = MBeanServerFactory.findMBeanServer(MBEAN_SERVER_NAME);
            if (srvrList.size() == 0) {
                mbeanServer = MBeanServerFactory.createMBeanServer(MBEAN_SERVER_NAME);
            }
        } else {
            mbeanServer = (MBeanServer) srvrList.iterator().next();
        }

        return mbeanServer;
    }

    /**
     * @param mbeanServer
     * @param mbean
     * @param name
     * @param type
     */
    public static void registerMBean(MBeanServer mbeanServer, Object mbean, String name, String type) {
        // Registering under a name already in use replaces the earlier bean, so registering twice
        // does not fail. Every checked JMX exception is rethrown wrapped in the unchecked
        // SfSystemException.
        try {
            ObjectName mbeanName = getMBeanName(name, type);

            // Remove this mbean if it is already registered
            try {
                if (mbeanServer.isRegistered(mbeanName)) {
                    mbeanServer.unregisterMBean(mbeanName);
                }
            } catch (InstanceNotFoundException e) {
                throw new SfSystemException(e);
            }

            mbeanServer.registerMBean(mbean, mbeanName);
        } catch (MalformedObjectNameException e) {
            throw new SfSystemException(e);
        } catch (InstanceAlreadyExistsException e) {
            throw new SfSystemException(e);
        } catch (MBeanRegistrationException e) {
            throw new SfSystemException(e);
        } catch (NotCompliantMBeanException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * @param mbeanServer
     * @param name
     * @param type
     */
    public static void unregisterMBean(MBeanServer mbeanServer, String name, String type) {
        // A bean that is not registered is ignored, so this method may be called more than once
        // for the same name. Other JMX failures are wrapped in SfSystemException.
        try {
            ObjectName mbeanName = getMBeanName(name, type);

            mbeanServer.unregisterMBean(mbeanName);
        } catch (MalformedObjectNameException e) {
            throw new SfSystemException(e);
        } catch (MBeanRegistrationException e) {
            throw new SfSystemException(e);
        } catch (InstanceNotFoundException e) {
            // don't care if the instance has already been unregistered
        }
    }

    /**
     * Returns the object name of the bean.
     *
     * @param name
     * @param type
     * @return the object name of the bean
     * @throws MalformedObjectNameException
     */
    private static ObjectName getMBeanName(String name, String type) throws MalformedObjectNameException {
        // For type "cache" and name "main" this builds "SourceForge.cache:name=main". A name
        // containing characters reserved in ObjectName syntax, such as a comma or colon, raises
        // MalformedObjectNameException.
        ObjectName mbeanName = new ObjectName(MBEAN_SERVER_NAME + "." + type + ":name=" + name);

        return mbeanName;
    }

}
