// Stand-in for the backend's host side: the service beans behind the 003_galroto interfaces are not
// in the repository. Sign-in's beans are bound here under their GLOBAL_JNDI_NAME, for ServiceUtil.
package com.galroto.stubs.backend;

import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.authentication.service.AuthenticationService;
import com.galroto.ctf.categorization.service.CategorizationService;
import com.galroto.ctf.integrationdata.service.IntegrationDataService;
import com.galroto.ctf.monitoring.service.MonitoringService;
import com.galroto.ctf.news.service.NewsService;
import com.galroto.ctf.tag.service.TagService;
import com.galroto.ctf.team.service.TeamService;
import com.galroto.ctf.wiki.service.WikiService;
import com.galroto.ctf.user.service.UserService;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.naming.NameNotFoundException;

/**
 * The bound beans: one proxy per interface, answering the methods of its stand-in and refusing the
 * rest. The three share one store of users.
 */
public final class BackendServices {

    private static final Map<String, Object> BEANS = new HashMap<String, Object>();

    static {
        Users users = new Users();
        bind(AuthenticationService.GLOBAL_JNDI_NAME, AuthenticationService.class, new AuthenticationStandIn(users));
        bind(UserService.GLOBAL_JNDI_NAME, UserService.class, new UserStandIn(users));
        bind(AccessControlService.GLOBAL_JNDI_NAME, AccessControlService.class, new AccessControlStandIn());
        bind(NewsService.GLOBAL_JNDI_NAME, NewsService.class, new NewsStandIn());
        bind(IntegrationDataService.GLOBAL_JNDI_NAME, IntegrationDataService.class, new IntegrationDataStandIn());
        bind(CategorizationService.GLOBAL_JNDI_NAME, CategorizationService.class, new CategorizationStandIn());
        bind(MonitoringService.GLOBAL_JNDI_NAME, MonitoringService.class, new MonitoringStandIn());
        bind(WikiService.GLOBAL_JNDI_NAME, WikiService.class, new WikiStandIn());
        bind(TagService.GLOBAL_JNDI_NAME, TagService.class, new TagStandIn());
        bind(TeamService.GLOBAL_JNDI_NAME, TeamService.class, new TeamStandIn());
        // found through NewServiceLookupUtil, under the name it looks up
        bind("java:global/teamforge/core/UserServiceProxy!com.galroto.ctf.common.services.user.UserServiceLocal",
                com.galroto.ctf.common.services.user.UserService.class, new UserProxyStandIn());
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
