package com.jalvinex.sf.testsupport;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;

/**
 * The tests' initial context (see {@link TestBeans#install()}): names are looked up in TestBeans.
 */
public class TestContextFactory implements InitialContextFactory {

    public Context getInitialContext(Hashtable<?, ?> environment) {
        return (Context) Proxy.newProxyInstance(TestContextFactory.class.getClassLoader(), new Class<?>[] {Context.class},
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getName().equals("lookup")) {
                            Object bean = TestBeans.lookup(args[0].toString());
                            if (bean == null) {
                                throw new NameNotFoundException(args[0].toString());
                            }
                            return bean;
                        }
                        return null;
                    }
                });
    }
}
