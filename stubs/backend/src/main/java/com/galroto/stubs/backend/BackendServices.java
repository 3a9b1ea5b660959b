// Stand-in for the backend's host side: the service beans behind the 003_galroto interfaces are not
// in the repository. Sign-in's beans are bound here under their GLOBAL_JNDI_NAME, for ServiceUtil.
package com.galroto.stubs.backend;

import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.authentication.service.AuthenticationService;
import com.galroto.ctf.group.service.GroupService;
import com.galroto.ctf.rbac.service.RBACService;
import com.galroto.ctf.task.service.TaskService;
import com.galroto.ctf.user.service.UserService;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.naming.NameNotFoundException;

/**
 * The bound beans: one proxy per interface, answering the methods of its stand-in and refusing the
 * rest. They share one store (Store.STORE).
 */
public final class BackendServices {

    private static final Map<String, Object> BEANS = new HashMap<String, Object>();

    static {
        bind(AuthenticationService.GLOBAL_JNDI_NAME, AuthenticationService.class, new AuthenticationStandIn());
        bind(UserService.GLOBAL_JNDI_NAME, UserService.class, new UserStandIn());
        bind(GroupService.GLOBAL_JNDI_NAME, GroupService.class, new GroupStandIn());
        bind(AccessControlService.GLOBAL_JNDI_NAME, AccessControlService.class, new AccessControlStandIn());
        bind(TaskService.GLOBAL_JNDI_NAME, TaskService.class, new TaskStandIn());
        bind(RBACService.GLOBAL_JNDI_NAME, RBACService.class, new RBACStandIn());
    }

    private BackendServices() {
    }

    private static void bind(String name, Class<?> type, StandIn standIn) {
        BEANS.put(name, Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, standIn));
    }

    /**
     * @return the bean bound under the name
     * @throws NameNotFoundException if none is
     */
    public static Object lookup(String name) throws NameNotFoundException {
        Object bean = BEANS.get(name);
        if (bean == null) {
            throw new NameNotFoundException(name + " is not bound in the backend stand-in");
        }
        return bean;
    }
}
