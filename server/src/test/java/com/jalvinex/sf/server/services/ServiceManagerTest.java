/*
 * Deploys services from descriptor files written to a temporary folder and checks the manager's
 * start and stop order, its dependency checks and its version comparison. Every descriptor names
 * the same implementation class, which records each start and stop with the service name in a
 * shared log, so the log shows the order the manager used. One test uses the shared instance. The
 * others build private instances by reflection, so a failed start leaves nothing behind in the
 * shared one.
 */
package com.jalvinex.sf.server.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.common.deployer.ServiceDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Services deployed from their descriptors start in dependency order and stop in reverse.
 */
public class ServiceManagerTest {

    /**
     * Static so every First instance writes to the same list; nothing clears it between tests, so
     * the order test clears it before use.
     */
    static final List<String> smLog = new ArrayList<String>();

    /**
     * Named as the implementation class in every descriptor; each instance logs the service name
     * from its metadata, which is what tells the services apart.
     */
    public static class First extends Service {
        public void start(ServiceMetaData info) {
            smLog.add("start " + info.getServiceName());
        }

        public void stop(ServiceMetaData info) {
            smLog.add("stop " + info.getServiceName());
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes a descriptor with at most one dependency, whose version is the minimum that
     * dependency must meet, and initializes it from the file URL. The file name comes from the
     * service name, and newFile fails on an existing file, so names must be unique within one
     * test.
     */
    private ServiceDescriptor descriptor(String name, String version, String dependency, String dependencyVersion)
            throws Exception {
        File file = tmp.newFile(name + ".xml");
        String xml = "<service><service-name>" + name + "</service-name><service-version>" + version
                + "</service-version><implementation-class>" + First.class.getName() + "</implementation-class>"
                + (dependency == null ? "" : "<dependencies><service-dependency><service-name>" + dependency
                        + "</service-name><service-version>" + dependencyVersion
                        + "</service-version></service-dependency></dependencies>")
                + "</service>";
        FileOutputStream out = new FileOutputStream(file);
        out.write(xml.getBytes("UTF-8"));
        out.close();
        ServiceDescriptor descriptor = new ServiceDescriptor();
        descriptor.initialize(file.toURI().toURL());
        return descriptor;
    }

    @Test
    public void startsInDependencyOrderAndStopsInReverse() throws Exception {
        smLog.clear();
        ServiceManager manager = ServiceManager.getInstance();
        // Mail is deployed before the Core it depends on, yet the expected log starts Core first;
        // Core's 1.2 meets the 1.0 that Mail requires.
        manager.deployService(descriptor("Mail", "1.0", "Core", "1.0"));
        manager.deployService(descriptor("Core", "1.2", null, null));
        manager.startServices();
        assertTrue(ServiceManager.areServicesActive());
        assertTrue(ServiceManager.getService("Mail") instanceof First);
        assertEquals("1.2", ServiceManager.getServiceMetaData("Core").getVersion());
        manager.stopServices();
        // Stopping runs in the reverse of the start order, and the service list is empty
        // afterwards.
        assertEquals(Arrays.asList("start Core", "start Mail", "stop Mail", "stop Core"), smLog);
        assertTrue(ServiceManager.listServices().isEmpty());
        assertFalse(ServiceManager.areServicesActive());
    }

    @Test
    public void refusesUnmetDependencies() throws Exception {
        // a manager of its own, as the shared one keeps what a failed start leaves deployed
        java.lang.reflect.Constructor<ServiceManager> constructor = ServiceManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        ServiceManager manager = constructor.newInstance();
        manager.deployService(descriptor("Search", "1.0", "Index", "1.0"));
        try {
            manager.startServices();
            fail("started without its dependency");
        } catch (SfSystemException e) {
            // expected
        }
        // Deploying Index meets the first dependency, but Report asks for Index 2.0 while only 1.0
        // is deployed, so the second start must still fail.
        manager.deployService(descriptor("Index", "1.0", null, null));
        // Search, still deployed, now needs a newer Index than the one deployed
        manager.deployService(descriptor("Report", "1.0", "Index", "2.0"));
        try {
            manager.startServices();
            fail("started with a too old dependency");
        } catch (SfSystemException e) {
            // expected
        }
    }

    @Test
    public void comparesVersionsByNumber() throws Exception {
        java.lang.reflect.Constructor<ServiceManager> constructor = ServiceManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        ServiceManager manager = constructor.newInstance();
        manager.deployService(descriptor("Portal", "1.0", "Auth", "2.0"));
        // Compared as text, "10.0" would sort before "2.0" and the start would fail, so passing
        // shows the versions are compared as numbers.
        manager.deployService(descriptor("Auth", "10.0", null, null));
        // 10.0 is newer than the 2.0 required
        manager.startServices();
        // Stops the services this private manager started.
        manager.stopServices();
    }
}
