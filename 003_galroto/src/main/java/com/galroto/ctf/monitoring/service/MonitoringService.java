/*
 * Declares the contract for monitoring subscriptions that link users, groups or guest email
 * addresses to objects. Subscriptions are created, queried and deleted by Path, by ObjectKey or by
 * MonitoringSubscriptionKey, and event types are passed as int values. createMonitoringMessages
 * returns a raw List, and sendMonitoringMessages accepts a raw List of pending messages.
 * Per-object exceptions to subscriptions are handled by the create, get and remove
 * MonitoringSubscriptionException methods.
 */
package com.galroto.ctf.monitoring.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.server.team.domain.Team;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.monitoring.model.MonitoringSubscriptionException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.event.ObjectEvent;
import com.jalvinex.sf.server.services.monitoring.GroupMonitoringSubscriptionList;
import com.jalvinex.sf.server.services.monitoring.GuestMonitoringSubscriptionDO;
import com.jalvinex.sf.server.services.monitoring.GuestMonitoringSubscriptionList;
import com.jalvinex.sf.server.services.monitoring.MonitoringSubscriptionDO;
import com.jalvinex.sf.server.services.monitoring.MonitoringSubscriptionList;
import com.jalvinex.sf.server.services.monitoring.MonitoringTemplateLinkDO;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.MessagingTemplateKey;
import com.jalvinex.sf.server.types.MonitoringSubscriptionKey;
import com.jalvinex.sf.server.types.MonitoringTemplateLinkKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.List;
import java.util.Map;

public interface MonitoringService {

    public final static String GLOBAL_JNDI_NAME = "java:global/teamforge/core/MonitoringServiceImpl!com.galroto.ctf.monitoring.service.MonitoringService";

    public final static String REMOTE_JNDI_NAME = "ejb:teamforge/core/MonitoringServiceImpl!com.galroto.ctf.monitoring.service.MonitoringServiceRemote";

    /**
     * First of three overloads: this one takes no event type, the next adds an int eventType, and
     * the third also takes an eventSource. Only the third returns the created
     * MonitoringSubscriptionDO.
     */
    void createMonitoringSubscription(Path path, ObjectKey itemEntryKey, String username, UserSessionKey... userSessionKey) throws InvalidUsernameException;

    void createMonitoringSubscription(Path path, ObjectKey objectKey, String username, int eventType, UserSessionKey... userSessionKey) throws InvalidUsernameException;

    MonitoringSubscriptionDO createMonitoringSubscription(Path path, ObjectKey objectKey, String username, int eventType,
            String eventSource, UserSessionKey... userSessionKey) throws InvalidUsernameException;

    /**
     * One of three methods here that take no session key, along with monitorObjectEvent and
     * sendMonitoringMessages. Its parameters include a raw Map and it returns a raw List, so the
     * compiler does not check their element types.
     */
    List createMonitoringMessages(String templateName, UserList monitoringUsers, FolderPath folderPath, String subject, String body, Map msgParams,
    ProjectKey projectKey, String monitoringAddress);

    /**
     * Takes a Team and returns User domain objects, while the other user lookups in this interface
     * return a UserList.
     */
    List<User> getMonitoringUsers(Team team, UserSessionKey... userSessionKey);

    void setMonitoringSubscriptionData(MonitoringSubscriptionDO monitoringSubscriptionDO, UserSessionKey... userSessionKey) throws NoSuchObjectException;

    /**
     * Group names are passed as an array, so one call can subscribe several groups to the object.
     */
    void createGroupMonitoringSubscription(Path path, ObjectKey object, String[] groupName, UserSessionKey... userSessionKey);

    GroupMonitoringSubscriptionList getGroupMonitoringSubscriptions(ObjectKey object, UserSessionKey... userSessionKey); 

    /**
     * Removal of group subscriptions is keyed by email addresses and returns a raw List.
     */
    List removeGroupMonitoringSubscriptions(String[] emailAddresses, String currentUserName, ObjectKey object, UserSessionKey... userSessionKey);

    void removeUsersMonitoringSubscriptions(String[] usernames, String groupName, ObjectKey object, UserSessionKey... userSessionKey) throws InvalidUsernameException;

    void removeGroupSubscription(String groupName, UserSessionKey... userSessionKey);

    /**
     * Guest subscriptions are identified by email address rather than username. This single form
     * returns the created GuestMonitoringSubscriptionDO, while the array form below returns
     * nothing.
     */
    GuestMonitoringSubscriptionDO createGuestMonitoringSubscription(Path path, ObjectKey object, String email, int eventType, String eventSource, UserSessionKey... userSessionKey);

    void createGuestMonitoringSubscriptions(Path path, ObjectKey object, String[] emails, int eventType, String eventSource, UserSessionKey... userSessionKey);

    void setGuestMonitoringSubscriptionData(GuestMonitoringSubscriptionDO subscription, UserSessionKey... userSessionKey) throws NoSuchObjectException;

    GuestMonitoringSubscriptionDO getGuestMonitoringSubscriptionData(ObjectKey objectKey, String email, UserSessionKey... userSessionKey);

    GuestMonitoringSubscriptionList getGuestMonitoringSubscriptions(ObjectKey objectKey, UserSessionKey... userSessionKey);

    /**
     * Guest check by email and int event type, the guest counterpart of
     * isObjectMonitoredByUserIndividual.
     */
    boolean isObjectMonitoredByGuest(ObjectKey object, String guestEmail, int event, UserSessionKey... userSessionKey);

    void removeGuestMonitoringSubscription(String guest, String currentUserName, ObjectKey object, UserSessionKey... userSessionKey);

    void removeGuestMonitoringSubscriptions(String[] guests, String currentUserName, ObjectKey object, UserSessionKey... userSessionKey);

    void deleteGuestSubscriptionsByObject(ObjectKey object, UserSessionKey... userSessionKey);

    MonitoringTemplateLinkDO createMonitoringTemplateLink(MessagingTemplateKey template, String templateUse, String addressType, UserSessionKey... userSessionKey); 

    /**
     * Overloads fetch a subscription either by Path, address type and username, or directly by
     * MonitoringSubscriptionKey. Only the first declares InvalidUsernameException.
     */
    MonitoringSubscriptionDO getMonitoringSubscriptionData(Path path, String addressType, String currentUsername, UserSessionKey... userSessionKey)
            throws NoSuchObjectException, InvalidUsernameException;

    MonitoringSubscriptionDO getMonitoringSubscriptionData(MonitoringSubscriptionKey monitoringSubscriptionKey, UserSessionKey... userSessionKey)
            throws NoSuchObjectException;

    MonitoringSubscriptionList getMonitoringSubscriptionsByUser(String username, String typeName, UserSessionKey... userSessionKey)
            throws SearchQuerySyntaxException;

    /**
     * Filter-based variant with a boolean all flag. It adds InvalidUsernameException to the
     * SearchQuerySyntaxException declared by the type-name variant.
     */
    MonitoringSubscriptionList getMonitoringSubscriptionsByUser(String currentUsername, Filter filter, boolean all, UserSessionKey... userSessionKey)
            throws InvalidUsernameException, SearchQuerySyntaxException;

    /**
     * Returns the subscribed users as a UserList. Two overloads exist: one takes an ObjectKey and
     * one takes a FolderDO, each with a type name.
     */
    UserList getMonitoringSubscriptionsByObject(ObjectKey objectKey, String typeName, UserSessionKey... userSessionKey)
            throws NoSuchObjectException;

    UserList getMonitoringSubscriptionsByObject(FolderDO folderDO, String typeName, UserSessionKey... userSessionKey)
            throws NoSuchObjectException;

    UserList getUsersMonitoringProjectContents(String currentUserName, ProjectDO projectDO, UserSessionKey... userSessionKey);

    void deleteSubscriptionsToProjectObjects(UserList users, ProjectDO projectDO, UserSessionKey... userSessionKey);

    /**
     * Takes only the ObjectEvent and no session key.
     */
    void monitorObjectEvent(ObjectEvent event)
            throws NoSuchObjectException, InvalidUsernameException;

    void deleteSubscriptionsByObject(ObjectKey objectKey, UserSessionKey... userSessionKey);

    /**
     * Three delete overloads: by Path and address type, by object key and username, or by
     * subscription key. Only the last declares no InvalidUsernameException.
     */
    void deleteMonitoringSubscription(Path path, String addressType, UserSessionKey... userSessionKey) throws InvalidUsernameException;

    void deleteMonitoringSubscription(ObjectKey itemEntryKey, String username, UserSessionKey... userSessionKey) throws InvalidUsernameException;

    void deleteMonitoringSubscription(MonitoringSubscriptionKey monitoringSubscriptionKey, UserSessionKey... userSessionKey);

    void deleteMonitoringTemplateLink(MonitoringTemplateLinkKey monitoringTemplateLinkKey, UserSessionKey... userSessionKey);

    /**
     * This overload checks one int event type, while the overload below omits the event parameter.
     * isObjectMonitoredByUserIndividual takes the ObjectKey first and no Path.
     */
    boolean isObjectMonitoredByUser(String currentUserName, Path path, ObjectKey object, int event, UserSessionKey... userSessionKey)
            throws InvalidUsernameException;

    boolean isObjectMonitoredByUserIndividual(ObjectKey objectKey, String currentUserName, int event, UserSessionKey... userSessionKey) throws InvalidUsernameException;

    boolean isObjectMonitoredByUser(String currentUserName, Path path, ObjectKey object, UserSessionKey... userSessionKey)
            throws InvalidUsernameException;

    boolean shouldCcSelf(String currentUserName, UserSessionKey... userSessionKey);

    /**
     * Takes no object, path or user argument, only session keys.
     */
    void cleanOrphanedMntringSubscriptions(UserSessionKey... userSessionKey);

    void sendMonitoringMessages(List pendingMessages);

    /**
     * Overloads remove exceptions either for one username on an object or for the object without a
     * username.
     */
    void removeMonitoringSubscriptionException(ObjectKey object, String username, UserSessionKey... userSessionKey);

    void removeMonitoringSubscriptionException(ObjectKey object, UserSessionKey... userSessionKey);

    /**
     * Records an exception by pairing the monitored object with a second ObjectKey and a
     * monitoringAddress. getMonitoringSubscriptionException returns these as a list of
     * MonitoringSubscriptionException.
     */
    void createMonitoringSubscriptionException(ObjectKey object, ObjectKey exception, String monitoringAddress, UserSessionKey... userSessionKey);

    List<MonitoringSubscriptionException> getMonitoringSubscriptionException(ObjectKey object, UserSessionKey... userSessionKey) throws NoSuchObjectException;
    
}
