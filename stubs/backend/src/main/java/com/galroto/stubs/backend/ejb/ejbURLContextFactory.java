// Stand-in for the backend's host side: the JNDI "ejb:" names under which remote clients look its beans
// up (found by the "java.naming.factory.url.pkgs" of jndi.properties).
package com.galroto.stubs.backend.ejb;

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
 * Makes the context of "ejb:" names: the remote name "ejb:app/module/Bean!pkg.XRemote" is looked
 * up as the bean's global name "java:global/app/module/Bean!pkg.X"; every other operation but
 * close is refused.
 */
public class ejbURLContextFactory implements ObjectFactory {

    public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable<?, ?> environment) {
        return Proxy.newProxyInstance(ejbURLContextFactory.class.getClassLoader(), new Class<?>[] { Context.class },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getName().equals("lookup")) {
                            return BackendServices.lookup("java:global/"
                                    + args[0].toString().substring("ejb:".length()).replaceFirst("Remote$", ""));
                        }
                        if (method.getName().equals("close")) {
                            return null;
                        }
                        throw new OperationNotSupportedException(method.getName() + " is not in the backend stand-in");
                    }
                });
    }
}
