package com.jalvinex.sf.testsupport;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;

/**
 * The tests' stand-in for the host's JNDI bindings: the backend beans that ServiceUtil looks up by
 * their GLOBAL_JNDI_NAME, and plain names such as the data source. {@link #install()} makes
 * {@link TestContextFactory} the initial context. ServiceUtil keeps the context and the beans it
 * found for the life of the JVM, so each test class runs in a JVM of its own (see server/pom.xml).
 */
public class TestBeans {

    private static final Map<String, Object> smBeans = new ConcurrentHashMap<String, Object>();

    public static void install() {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, TestContextFactory.class.getName());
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
