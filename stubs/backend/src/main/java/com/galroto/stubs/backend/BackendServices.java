// Stand-in for the backend's host side: the service beans behind the 003_galroto interfaces are not
// in the repository. Their stand-ins are bound here under their GLOBAL_JNDI_NAME, for ServiceUtil.
package com.galroto.stubs.backend;

import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.applicationregistry.service.ApplicationRegistryService;
import com.galroto.ctf.attachment.service.AttachmentService;
import com.galroto.ctf.auditing.service.AuditingService;
import com.galroto.ctf.cache.service.CacheService;
import com.galroto.ctf.comment.service.CommentService;
import com.galroto.ctf.configuration.service.RestrictedConfigurationService;
import com.galroto.ctf.core.service.CoreService;
import com.galroto.ctf.filestorage.service.FileStorageService;
import com.galroto.ctf.linkedapplication.service.LinkedApplicationService;
import com.galroto.ctf.relationship.service.RelationshipService;
import com.galroto.ctf.search.service.SearchService;
import com.galroto.ctf.statistics.service.StatisticsService;
import com.galroto.ctf.template.service.TemplateService;
import com.galroto.ctf.authentication.service.AuthenticationService;
import com.galroto.ctf.categorization.service.CategorizationService;
import com.galroto.ctf.discussion.service.DiscussionService;
import com.galroto.ctf.integrationdata.service.IntegrationDataService;
import com.galroto.ctf.monitoring.service.MonitoringService;
import com.galroto.ctf.news.service.NewsService;
import com.galroto.ctf.page.service.PageService;
import com.galroto.ctf.tag.service.TagService;
import com.galroto.ctf.team.service.TeamService;
import com.galroto.ctf.wiki.service.WikiService;
import com.galroto.ctf.group.service.GroupService;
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
        bind(LinkedApplicationService.GLOBAL_JNDI_NAME, LinkedApplicationService.class, new LinkedApplicationStandIn());
        bind(RelationshipService.GLOBAL_JNDI_NAME, RelationshipService.class, new RelationshipStandIn());
        bind(SearchService.GLOBAL_JNDI_NAME, SearchService.class, new SearchStandIn());
        bind(FileStorageService.GLOBAL_JNDI_NAME, FileStorageService.class, new FileStorageStandIn());
        bind(AttachmentService.GLOBAL_JNDI_NAME, AttachmentService.class, new AttachmentStandIn());
        bind(CommentService.GLOBAL_JNDI_NAME, CommentService.class, new CommentStandIn());
        bind(ApplicationRegistryService.GLOBAL_JNDI_NAME, ApplicationRegistryService.class,
                new ApplicationRegistryStandIn());
        bind(AuditingService.GLOBAL_JNDI_NAME, AuditingService.class, new AuditingStandIn());
        bind(CacheService.GLOBAL_JNDI_NAME, CacheService.class, new CacheStandIn());
        bind(StatisticsService.GLOBAL_JNDI_NAME, StatisticsService.class, new StatisticsStandIn());
        bind(AccessControlService.GLOBAL_JNDI_NAME, AccessControlService.class, new AccessControlStandIn());
        bind(NewsService.GLOBAL_JNDI_NAME, NewsService.class, new NewsStandIn());
        bind(IntegrationDataService.GLOBAL_JNDI_NAME, IntegrationDataService.class, new IntegrationDataStandIn());
        bind(CategorizationService.GLOBAL_JNDI_NAME, CategorizationService.class, new CategorizationStandIn());
        bind(MonitoringService.GLOBAL_JNDI_NAME, MonitoringService.class, new MonitoringStandIn());
        bind(WikiService.GLOBAL_JNDI_NAME, WikiService.class, new WikiStandIn());
        bind(DiscussionService.GLOBAL_JNDI_NAME, DiscussionService.class, new DiscussionStandIn());
        bind(PageService.GLOBAL_JNDI_NAME, PageService.class, new PageStandIn());
        bind(TagService.GLOBAL_JNDI_NAME, TagService.class, new TagStandIn());
        bind(TeamService.GLOBAL_JNDI_NAME, TeamService.class, new TeamStandIn());
        // found through NewServiceLookupUtil, under the name it looks up
        bind("java:global/teamforge/core/UserServiceProxy!com.galroto.ctf.common.services.user.UserServiceLocal",
                com.galroto.ctf.common.services.user.UserService.class, new UserProxyStandIn());
        bind(CoreService.GLOBAL_JNDI_NAME, CoreService.class, new CoreStandIn());
        bind(TemplateService.GLOBAL_JNDI_NAME, TemplateService.class, new TemplateStandIn());
        bind(RestrictedConfigurationService.GLOBAL_JNDI_NAME, RestrictedConfigurationService.class,
                new RestrictedConfigurationStandIn());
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
