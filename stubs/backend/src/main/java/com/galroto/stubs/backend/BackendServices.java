// Stand-in for the backend's host side: the service beans behind the 003_galroto interfaces are not
// in the repository. Sign-in's beans are bound here under their GLOBAL_JNDI_NAME, for ServiceUtil.
package com.galroto.stubs.backend;

import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.authentication.service.AuthenticationService;
import com.galroto.ctf.authentication.service.RestrictedAuthService;
import com.galroto.ctf.cache.service.RestrictedCacheService;
import com.galroto.ctf.event.custom.service.CustomEventHandlerService;
import com.galroto.ctf.event.service.EventService;
import com.galroto.ctf.event2.custom.service.CustomEvent2Service;
import com.galroto.ctf.event2.service.Event2Service;
import com.galroto.ctf.user.service.RestrictedUserService;
import com.galroto.ctf.user.service.UserService;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.event.UserEvent;
import com.jalvinex.sf.server.services.event.UserPasswordEvent;
import com.jalvinex.sf.server.services.user.UserCacheEventHandler;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.naming.NameNotFoundException;
import javax.transaction.TransactionSynchronizationRegistry;

/**
 * The bound beans: one proxy per interface, answering the methods of its stand-in and refusing the
 * rest. The three share one store of users.
 */
public final class BackendServices {

    /** The name under which JndiUtil finds the container's transaction registry. */
    private static final String TRANSACTION_REGISTRY = "java:comp/TransactionSynchronizationRegistry";

    private static final Map<String, Object> BEANS = new HashMap<String, Object>();

    static {
        Users users = new Users();
        AuthenticationStandIn authentication = new AuthenticationStandIn(users);
        bind(AuthenticationService.GLOBAL_JNDI_NAME, AuthenticationService.class, authentication);
        bind(ServiceUtilRestrictedIF.AUTH_GLOBAL_JNDI_NAME, RestrictedAuthService.class, authentication);
        UserStandIn user = new UserStandIn(users);
        bind(UserService.GLOBAL_JNDI_NAME, UserService.class, user);
        bind(ServiceUtilRestrictedIF.USER_GLOBAL_JNDI_NAME, RestrictedUserService.class, user);
        bind(AccessControlService.GLOBAL_JNDI_NAME, AccessControlService.class, new AccessControlStandIn());
        bind(ServiceUtilRestrictedIF.CACHE_JNDI_NAME, RestrictedCacheService.class, new CacheStandIn());
        bind(TRANSACTION_REGISTRY, TransactionSynchronizationRegistry.class, new TransactionRegistryStandIn());
        Event2StandIn event2 = new Event2StandIn();
        bind(Event2Service.GLOBAL_JNDI_NAME, Event2Service.class, event2);
        bind(EventService.GLOBAL_JNDI_NAME, EventService.class, new EventStandIn(event2));
        CustomEvent2StandIn customEvent2 = new CustomEvent2StandIn();
        bind(CustomEvent2Service.GLOBAL_JNDI_NAME, CustomEvent2Service.class, customEvent2);
        bind(CustomEventHandlerService.GLOBAL_JNDI_NAME, CustomEventHandlerService.class,
                new CustomEventHandlerStandIn(event2, customEvent2));
        // as the host does, the user cache follows changes to users and passwords
        event2.registerSynchronousEventListener(new UserCacheEventHandler(), EventStandIn.RANK, null,
                UserEvent.USER_CATEGORY + ".*", UserPasswordEvent.USER_PASSWORD_CATEGORY + ".*");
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
