/*
 * Gives server code a static getter for each backend service interface, with no instance and no
 * state of its own. Every getter hands the interface's GLOBAL_JNDI_NAME constant to
 * ServiceUtilRestrictedIF.lookupService and casts the Object it returns to that interface, so the
 * JNDI names live only on the interfaces. Getters do not depend on one another and may be called
 * in any order. Whatever a lookup costs or fails with comes from lookupService, since the casts
 * add only a type check.
 */
package com.jalvinex.sf.server.services;

import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.applicationregistry.service.ApplicationRegistryService;
import com.galroto.ctf.attachment.service.AttachmentService;
import com.galroto.ctf.auditing.service.AuditingService;
import com.galroto.ctf.authentication.service.AuthenticationService;
import com.galroto.ctf.cache.service.CacheService;
import com.galroto.ctf.categorization.service.CategorizationService;
import com.galroto.ctf.comment.service.CommentService;
import com.galroto.ctf.configuration.service.ConfigurationService;
import com.galroto.ctf.core.service.CoreService;
import com.galroto.ctf.discussion.service.DiscussionService;
import com.galroto.ctf.document.service.DocumentService;
import com.galroto.ctf.field.service.FieldService;
import com.galroto.ctf.field.service.FolderLayoutService;
import com.galroto.ctf.filestorage.service.FileStorageService;
import com.galroto.ctf.frs.service.FrsService;
import com.galroto.ctf.group.service.GroupService;
import com.galroto.ctf.integration.service.IntegrationService;
import com.galroto.ctf.integrationdata.service.IntegrationDataService;
import com.galroto.ctf.linkedapplication.service.LinkedApplicationService;
import com.galroto.ctf.messaging.service.MessagingService;
import com.galroto.ctf.monitoring.service.MonitoringService;
import com.galroto.ctf.news.service.NewsService;
import com.galroto.ctf.page.service.PageService;
import com.galroto.ctf.planning.service.PlanningFolderService;
import com.galroto.ctf.pluggable.service.PluggableService;
import com.galroto.ctf.rbac.service.RBACService;
import com.galroto.ctf.registry.service.RegistryService;
import com.galroto.ctf.relationship.service.RelationshipService;
import com.galroto.ctf.scm.service.ScmService;
import com.galroto.ctf.search.service.SearchService;
import com.galroto.ctf.statistics.service.StatisticsService;
import com.galroto.ctf.tag.service.TagService;
import com.galroto.ctf.task.service.TaskService;
import com.galroto.ctf.team.service.TeamService;
import com.galroto.ctf.template.service.TemplateService;
import com.galroto.ctf.tracker.service.TrackerService;
import com.galroto.ctf.user.service.UserService;
import com.galroto.ctf.wiki.service.WikiService;

/**
 * Static access point for the backend service beans that the SOAP layer and the server code call.
 * Each getter looks its bean up by the interface's GLOBAL_JNDI_NAME; the lookup and the cache of
 * found beans are those of {@link ServiceUtilRestrictedIF#lookupService(String)}.
 */
public class ServiceUtil {

    /**
     * Private and never called, so ServiceUtil cannot be instantiated from outside; every use goes
     * through the static getters.
     */
    private ServiceUtil() {
    }

    /**
     * This is the pattern every getter repeats: the name is read from the interface constant,
     * passed to lookupService, and the Object returned is cast. If that object is not an
     * AccessControlService, the cast throws ClassCastException here rather than at the caller's
     * first use. A null result passes the cast and reaches the caller as null.
     */
    public static AccessControlService getAccessControlService() {
        return (AccessControlService) ServiceUtilRestrictedIF.lookupService(AccessControlService.GLOBAL_JNDI_NAME);
    }

    /**
     * Each getter is a separate method rather than one generic lookup, so callers get a typed
     * result without casting and the name can only come from the constant on the interface.
     */
    public static ApplicationRegistryService getApplicationRegistryService() {
        return (ApplicationRegistryService) ServiceUtilRestrictedIF.lookupService(ApplicationRegistryService.GLOBAL_JNDI_NAME);
    }

    public static AttachmentService getAttachmentService() {
        return (AttachmentService) ServiceUtilRestrictedIF.lookupService(AttachmentService.GLOBAL_JNDI_NAME);
    }

    public static AuditingService getAuditingService() {
        return (AuditingService) ServiceUtilRestrictedIF.lookupService(AuditingService.GLOBAL_JNDI_NAME);
    }

    public static AuthenticationService getAuthenticationService() {
        return (AuthenticationService) ServiceUtilRestrictedIF.lookupService(AuthenticationService.GLOBAL_JNDI_NAME);
    }

    public static CacheService getCacheService() {
        return (CacheService) ServiceUtilRestrictedIF.lookupService(CacheService.GLOBAL_JNDI_NAME);
    }

    public static CategorizationService getCategorizationService() {
        return (CategorizationService) ServiceUtilRestrictedIF.lookupService(CategorizationService.GLOBAL_JNDI_NAME);
    }

    public static CommentService getCommentService() {
        return (CommentService) ServiceUtilRestrictedIF.lookupService(CommentService.GLOBAL_JNDI_NAME);
    }

    public static ConfigurationService getConfigurationService() {
        return (ConfigurationService) ServiceUtilRestrictedIF.lookupService(ConfigurationService.GLOBAL_JNDI_NAME);
    }

    public static CoreService getCoreService() {
        return (CoreService) ServiceUtilRestrictedIF.lookupService(CoreService.GLOBAL_JNDI_NAME);
    }

    public static DiscussionService getDiscussionService() {
        return (DiscussionService) ServiceUtilRestrictedIF.lookupService(DiscussionService.GLOBAL_JNDI_NAME);
    }

    public static DocumentService getDocumentService() {
        return (DocumentService) ServiceUtilRestrictedIF.lookupService(DocumentService.GLOBAL_JNDI_NAME);
    }

    /**
     * FieldService and FolderLayoutService come from the same field.service package but are looked
     * up under their own JNDI constants, so each getter stands alone.
     */
    public static FieldService getFieldService() {
        return (FieldService) ServiceUtilRestrictedIF.lookupService(FieldService.GLOBAL_JNDI_NAME);
    }

    /**
     * Getters are kept in alphabetical order of service name, which is why FileStorageService sits
     * between FieldService and FolderLayoutService.
     */
    public static FileStorageService getFileStorageService() {
        return (FileStorageService) ServiceUtilRestrictedIF.lookupService(FileStorageService.GLOBAL_JNDI_NAME);
    }

    public static FolderLayoutService getFolderLayoutService() {
        return (FolderLayoutService) ServiceUtilRestrictedIF.lookupService(FolderLayoutService.GLOBAL_JNDI_NAME);
    }

    public static FrsService getFrsService() {
        return (FrsService) ServiceUtilRestrictedIF.lookupService(FrsService.GLOBAL_JNDI_NAME);
    }

    public static GroupService getGroupService() {
        return (GroupService) ServiceUtilRestrictedIF.lookupService(GroupService.GLOBAL_JNDI_NAME);
    }

    /**
     * IntegrationDataService comes before IntegrationService only because of that alphabetical
     * order; the two getters share nothing.
     */
    public static IntegrationDataService getIntegrationDataService() {
        return (IntegrationDataService) ServiceUtilRestrictedIF.lookupService(IntegrationDataService.GLOBAL_JNDI_NAME);
    }

    public static IntegrationService getIntegrationService() {
        return (IntegrationService) ServiceUtilRestrictedIF.lookupService(IntegrationService.GLOBAL_JNDI_NAME);
    }

    public static LinkedApplicationService getLinkedApplicationService() {
        return (LinkedApplicationService) ServiceUtilRestrictedIF.lookupService(LinkedApplicationService.GLOBAL_JNDI_NAME);
    }

    public static MessagingService getMessagingService() {
        return (MessagingService) ServiceUtilRestrictedIF.lookupService(MessagingService.GLOBAL_JNDI_NAME);
    }

    public static MonitoringService getMonitoringService() {
        return (MonitoringService) ServiceUtilRestrictedIF.lookupService(MonitoringService.GLOBAL_JNDI_NAME);
    }

    public static NewsService getNewsService() {
        return (NewsService) ServiceUtilRestrictedIF.lookupService(NewsService.GLOBAL_JNDI_NAME);
    }

    public static PageService getPageService() {
        return (PageService) ServiceUtilRestrictedIF.lookupService(PageService.GLOBAL_JNDI_NAME);
    }

    public static PlanningFolderService getPlanningFolderService() {
        return (PlanningFolderService) ServiceUtilRestrictedIF.lookupService(PlanningFolderService.GLOBAL_JNDI_NAME);
    }

    /**
     * No getter takes arguments, so every caller gets whatever lookupService hands out for the
     * fixed name.
     */
    public static PluggableService getPluggableService() {
        return (PluggableService) ServiceUtilRestrictedIF.lookupService(PluggableService.GLOBAL_JNDI_NAME);
    }

    /**
     * The method name keeps the interface's all-capital RBAC spelling, unlike the mixed case of
     * the other getters.
     */
    public static RBACService getRBACService() {
        return (RBACService) ServiceUtilRestrictedIF.lookupService(RBACService.GLOBAL_JNDI_NAME);
    }

    public static RegistryService getRegistryService() {
        return (RegistryService) ServiceUtilRestrictedIF.lookupService(RegistryService.GLOBAL_JNDI_NAME);
    }

    public static RelationshipService getRelationshipService() {
        return (RelationshipService) ServiceUtilRestrictedIF.lookupService(RelationshipService.GLOBAL_JNDI_NAME);
    }

    public static ScmService getScmService() {
        return (ScmService) ServiceUtilRestrictedIF.lookupService(ScmService.GLOBAL_JNDI_NAME);
    }

    public static SearchService getSearchService() {
        return (SearchService) ServiceUtilRestrictedIF.lookupService(SearchService.GLOBAL_JNDI_NAME);
    }

    public static StatisticsService getStatisticsService() {
        return (StatisticsService) ServiceUtilRestrictedIF.lookupService(StatisticsService.GLOBAL_JNDI_NAME);
    }

    public static TagService getTagService() {
        return (TagService) ServiceUtilRestrictedIF.lookupService(TagService.GLOBAL_JNDI_NAME);
    }

    public static TaskService getTaskService() {
        return (TaskService) ServiceUtilRestrictedIF.lookupService(TaskService.GLOBAL_JNDI_NAME);
    }

    public static TeamService getTeamService() {
        return (TeamService) ServiceUtilRestrictedIF.lookupService(TeamService.GLOBAL_JNDI_NAME);
    }

    public static TemplateService getTemplateService() {
        return (TemplateService) ServiceUtilRestrictedIF.lookupService(TemplateService.GLOBAL_JNDI_NAME);
    }

    public static TrackerService getTrackerService() {
        return (TrackerService) ServiceUtilRestrictedIF.lookupService(TrackerService.GLOBAL_JNDI_NAME);
    }

    public static UserService getUserService() {
        return (UserService) ServiceUtilRestrictedIF.lookupService(UserService.GLOBAL_JNDI_NAME);
    }

    /**
     * To add a service, import its interface and add a getter of this same shape. Because the name
     * comes from the interface's constant, no JNDI string is written in this class.
     */
    public static WikiService getWikiService() {
        return (WikiService) ServiceUtilRestrictedIF.lookupService(WikiService.GLOBAL_JNDI_NAME);
    }
}
