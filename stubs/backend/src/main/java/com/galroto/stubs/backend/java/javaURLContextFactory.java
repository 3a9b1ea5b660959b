// Stand-in for the backend's host side: the JNDI "java:" names under which its beans are bound
// (named in jndi.properties).
package com.galroto.stubs.backend.java;

import com.galroto.stubs.backend.BackendServices;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.ObjectFactory;

/**
 * Makes the context of "java:" names: it looks names up among the stand-in's beans and refuses
 * every other operation but close.
 */
public class javaURLContextFactory implements ObjectFactory {

    public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable<?, ?> environment) {
        // Arguments are ignored and a Context proxy always returned, unlike a JNDI URL context
        // factory, which resolves obj itself when it is a URL string.
        return Proxy.newProxyInstance(javaURLContextFactory.class.getClassLoader(), new Class<?>[] { Context.class },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getName().equals("lookup")) {
                            return BackendServices.lookup(globalName(args[0].toString()));
                        }
                        if (method.getName().equals("close")) {
                            return null;
                        }
                        throw new OperationNotSupportedException(method.getName() + " is not in the backend stand-in");
                    }
                });
    }

    /** @return the name under which the bean of the looked-up name is bound */
    protected String globalName(String name) {
        return name;
    }
}
