package com.jalvinex.sf.testsupport;

import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;

/**
 * The tests' stand-in for the host's JNDI bindings: the backend beans that ServiceUtil looks up by
 * their GLOBAL_JNDI_NAME, and plain names such as the data source. {@link #install()} makes
 * {@link TestContextFactory} the initial context; as ServiceUtil keeps the context and the beans
 * it found, install and {@link #uninstall()} make it forget them.
 */
public class TestBeans {

    private static final Map<String, Object> smBeans = new ConcurrentHashMap<String, Object>();

    public static void install() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, TestContextFactory.class.getName());
        forgetLookups();
    }

    public static void uninstall() throws Exception {
        System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
        smBeans.clear();
        forgetLookups();
    }

    private static void forgetLookups() throws Exception {
        Field context = ServiceUtilRestrictedIF.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, null);
        Field cache = ServiceUtilRestrictedIF.class.getDeclaredField("serviceCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Binds a bean of the service interface whose calls go to the handler.
     */
    public static void bind(String jndiName, Class<?> serviceInterface, InvocationHandler handler) {
        smBeans.put(jndiName, Proxy.newProxyInstance(TestBeans.class.getClassLoader(), new Class<?>[] {serviceInterface}, handler));
    }

    /**
     * Binds an object as it is, e.g. a data source.
     */
    public static void bind(String jndiName, Object object) {
        smBeans.put(jndiName, object);
    }

    public static Object lookup(String jndiName) {
        return smBeans.get(jndiName);
    }
}
