// Stand-in for the backend's host side: the base of the stand-in beans.
package com.galroto.stubs.backend;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls the stand-in's public method of the same name and parameter types as the interface
 * method called; an interface method the stand-in lacks is refused.
 */
abstract class StandIn implements InvocationHandler {

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Method own;
        try {
            own = getClass().getMethod(method.getName(), method.getParameterTypes());
        } catch (NoSuchMethodException e) {
            throw new UnsupportedOperationException(method.getDeclaringClass().getSimpleName() + "."
                    + method.getName() + " is not in the backend stand-in");
        }
        try {
            return own.invoke(this, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
