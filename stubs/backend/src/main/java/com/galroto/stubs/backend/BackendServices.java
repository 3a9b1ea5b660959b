// Stand-in for the backend's host side: the service beans behind the 003_galroto interfaces are not
// in the repository. Their stand-ins are bound here under their GLOBAL_JNDI_NAME, for ServiceUtil.
package com.galroto.stubs.backend;

import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.applicationregistry.service.ApplicationRegistryService;
import com.galroto.ctf.appregistry.service.RestrictedAppRegistryService;
import com.galroto.ctf.attachment.service.AttachmentService;
import com.galroto.ctf.auditing.service.AuditingService;
import com.galroto.ctf.cache.service.CacheService;
import com.galroto.ctf.comment.service.CommentService;
import com.galroto.ctf.configuration.service.RestrictedConfigurationService;
import com.galroto.ctf.core.service.CoreService;
import com.galroto.ctf.document.service.DocumentService;
import com.galroto.ctf.field.service.FieldService;
import com.galroto.ctf.field.service.FolderLayoutService;
import com.galroto.ctf.filestorage.service.FileStorageService;
import com.galroto.ctf.frs.service.FrsService;
import com.galroto.ctf.planning.service.PlanningFolderService;
import com.galroto.ctf.rbac.service.RBACService;
import com.galroto.ctf.linkedapplication.service.LinkedApplicationService;
import com.galroto.ctf.relationship.service.RelationshipService;
import com.galroto.ctf.search.service.SearchService;
import com.galroto.ctf.statistics.service.StatisticsService;
import com.galroto.ctf.tag.service.TagService;
import com.galroto.ctf.template.service.TemplateService;
import com.galroto.ctf.tracker.service.TrackerService;
import com.galroto.ctf.authentication.service.AuthenticationService;
import com.galroto.ctf.authentication.service.RestrictedAuthService;
import com.galroto.ctf.cache.service.RestrictedCacheService;
import com.galroto.ctf.configuration.service.ConfigurationService;
import com.galroto.ctf.core.service.RestrictedCoreService;
import com.galroto.ctf.event.custom.service.CustomEventHandlerService;
import com.galroto.ctf.event.service.EventService;
import com.galroto.ctf.event2.custom.service.CustomEvent2Service;
import com.galroto.ctf.event2.service.Event2Service;
import com.galroto.ctf.categorization.service.CategorizationService;
import com.galroto.ctf.discussion.service.DiscussionService;
import com.galroto.ctf.integrationdata.service.IntegrationDataService;
import com.galroto.ctf.monitoring.service.MonitoringService;
import com.galroto.ctf.news.service.NewsService;
import com.galroto.ctf.page.service.PageService;
import com.galroto.ctf.team.service.TeamService;
import com.galroto.ctf.wiki.service.WikiService;
import com.galroto.ctf.group.service.GroupService;
import com.galroto.ctf.user.service.RestrictedUserService;
import com.galroto.ctf.integration.service.IntegrationService;
import com.galroto.ctf.pluggable.service.PluggableService;
import com.galroto.ctf.scm.service.ScmService;
import com.galroto.ctf.task.service.TaskService;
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
 * rest. They share one store (Store.STORE).
 */
public final class BackendServices {

    /** The name under which JndiUtil finds the container's transaction registry. */
    private static final String TRANSACTION_REGISTRY = "java:comp/TransactionSynchronizationRegistry";

    private static final Map<String, Object> BEANS = new HashMap<String, Object>();

    static {
        AuthenticationStandIn authentication = new AuthenticationStandIn();
        bind(AuthenticationService.GLOBAL_JNDI_NAME, AuthenticationService.class, authentication);
        bind(ServiceUtilRestrictedIF.AUTH_GLOBAL_JNDI_NAME, RestrictedAuthService.class, authentication);
        UserStandIn user = new UserStandIn();
        bind(UserService.GLOBAL_JNDI_NAME, UserService.class, user);
        bind(ServiceUtilRestrictedIF.USER_GLOBAL_JNDI_NAME, RestrictedUserService.class, user);
        bind(GroupService.GLOBAL_JNDI_NAME, GroupService.class, new GroupStandIn());
        bind(LinkedApplicationService.GLOBAL_JNDI_NAME, LinkedApplicationService.class, new LinkedApplicationStandIn());
        bind(RelationshipService.GLOBAL_JNDI_NAME, RelationshipService.class, new RelationshipStandIn());
        bind(SearchService.GLOBAL_JNDI_NAME, SearchService.class, new SearchStandIn());
        bind(FileStorageService.GLOBAL_JNDI_NAME, FileStorageService.class, new FileStorageStandIn());
        bind(AttachmentService.GLOBAL_JNDI_NAME, AttachmentService.class, new AttachmentStandIn());
        bind(CommentService.GLOBAL_JNDI_NAME, CommentService.class, new CommentStandIn());
        ApplicationRegistryStandIn applicationRegistry = new ApplicationRegistryStandIn();
        bind(ApplicationRegistryService.GLOBAL_JNDI_NAME, ApplicationRegistryService.class, applicationRegistry);
        bind(ServiceUtilRestrictedIF.APP_REGISTRY_GLOBAL_JNDI_NAME, RestrictedAppRegistryService.class,
                applicationRegistry);
        bind(AuditingService.GLOBAL_JNDI_NAME, AuditingService.class, new AuditingStandIn());
        CacheStandIn cache = new CacheStandIn();
        bind(CacheService.GLOBAL_JNDI_NAME, CacheService.class, cache);
        bind(ServiceUtilRestrictedIF.CACHE_JNDI_NAME, RestrictedCacheService.class, cache);
        bind(StatisticsService.GLOBAL_JNDI_NAME, StatisticsService.class, new StatisticsStandIn());
        bind(AccessControlService.GLOBAL_JNDI_NAME, AccessControlService.class, new AccessControlStandIn());
        CoreStandIn core = new CoreStandIn();
        bind(CoreService.GLOBAL_JNDI_NAME, CoreService.class, core);
        bind(ServiceUtilRestrictedIF.CORE_GLOBAL_JNDI_NAME, RestrictedCoreService.class, core);
        bind(NewsService.GLOBAL_JNDI_NAME, NewsService.class, new NewsStandIn());
        bind(IntegrationDataService.GLOBAL_JNDI_NAME, IntegrationDataService.class, new IntegrationDataStandIn());
        bind(CategorizationService.GLOBAL_JNDI_NAME, CategorizationService.class, new CategorizationStandIn());
        bind(MonitoringService.GLOBAL_JNDI_NAME, MonitoringService.class, new MonitoringStandIn());
        bind(WikiService.GLOBAL_JNDI_NAME, WikiService.class, new WikiStandIn());
        bind(DiscussionService.GLOBAL_JNDI_NAME, DiscussionService.class, new DiscussionStandIn());
        bind(PageService.GLOBAL_JNDI_NAME, PageService.class, new PageStandIn());
        bind(TeamService.GLOBAL_JNDI_NAME, TeamService.class, new TeamStandIn());
        // found through NewServiceLookupUtil, under the name it looks up
        bind("java:global/teamforge/core/UserServiceProxy!com.galroto.ctf.common.services.user.UserServiceLocal",
                com.galroto.ctf.common.services.user.UserService.class, new UserProxyStandIn());
        bind(TemplateService.GLOBAL_JNDI_NAME, TemplateService.class, new TemplateStandIn());
        RestrictedConfigurationStandIn configuration = new RestrictedConfigurationStandIn();
        bind(RestrictedConfigurationService.GLOBAL_JNDI_NAME, RestrictedConfigurationService.class, configuration);
        bind(ConfigurationService.GLOBAL_JNDI_NAME, ConfigurationService.class, configuration);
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
        bind(TaskService.GLOBAL_JNDI_NAME, TaskService.class, new TaskStandIn());
        bind(RBACService.GLOBAL_JNDI_NAME, RBACService.class, new RBACStandIn());
        bind(DocumentService.GLOBAL_JNDI_NAME, DocumentService.class, new DocumentStandIn());
        bind(FrsService.GLOBAL_JNDI_NAME, FrsService.class, new FrsStandIn());
        bind(PluggableService.GLOBAL_JNDI_NAME, PluggableService.class, new PluggableStandIn());
        bind(ScmService.GLOBAL_JNDI_NAME, ScmService.class, new ScmStandIn());
        bind(IntegrationService.GLOBAL_JNDI_NAME, IntegrationService.class, new IntegrationStandIn());
        bind(TrackerService.GLOBAL_JNDI_NAME, TrackerService.class, new TrackerStandIn());
        bind(FieldService.GLOBAL_JNDI_NAME, FieldService.class, new FieldStandIn());
        bind(FolderLayoutService.GLOBAL_JNDI_NAME, FolderLayoutService.class, new FolderLayoutStandIn());
        bind(PlanningFolderService.GLOBAL_JNDI_NAME, PlanningFolderService.class, new PlanningFolderStandIn());
        bind(TagService.GLOBAL_JNDI_NAME, TagService.class, new TagStandIn());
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
