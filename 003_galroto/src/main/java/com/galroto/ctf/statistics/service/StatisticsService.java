package com.galroto.ctf.statistics.service;

import com.galroto.ctf.statistics.ArtifactStatisticRequest;
import com.galroto.ctf.statistics.DocumentStatisticRequest;
import com.galroto.ctf.statistics.FrsStatisticRequest;
import com.galroto.ctf.statistics.StatisticRequest;
import com.galroto.ctf.statistics.TaskStatisticRequest;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.event.FieldEvent;
import com.jalvinex.sf.server.services.event.FolderEvent;
import com.jalvinex.sf.server.services.event.ItemEvent;
import com.jalvinex.sf.server.services.event.StatisticsEvent;
import com.jalvinex.sf.server.services.statistics.ArtifactStatisticList;
import com.jalvinex.sf.server.services.statistics.DocumentStatisticList;
import com.jalvinex.sf.server.services.statistics.FrsStatisticList;
import com.jalvinex.sf.server.services.statistics.SfDotNetConfigurationException;
import com.jalvinex.sf.server.services.statistics.SiteStatisticList;
import com.jalvinex.sf.server.services.statistics.TaskStatisticList;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Service to manage the statistics data. The service contains these parts:<ul>
 * <li>Get methods for the project level statistics.</li>
 * <li>List methods that accept filters, so that the caller can
 * dynamically determine what is requested</li>
 * <li>Cached methods to find how often the project has been accessed.</li>
 * <li>Update statistics methods to store the statistics data.</li>
 * </ul>
 */
public interface StatisticsService {

    /** The global JNDI name of the service. */
    String GLOBAL_JNDI_NAME =
        "java:global/teamforge/tracker/StatisticsServiceImpl!com.galroto.ctf.statistics.service.StatisticsService";

    /** The remote JNDI name of the service. */
    String REMOTE_JNDI_NAME =
        "ejb:teamforge/tracker/StatisticsServiceImpl!com.galroto.ctf.statistics.service.StatisticsServiceRemote";

    /**
     * Lists the entity statistics of Task in a given project.
     *
     * @param projectKey  the project key with statistics
     * @param filter      the optional filter to constrain the result
     * @param sessionKeys session keys of the user
     * @return list of entity statistics within a given project
     */
    TaskStatisticList listTaskStatistics(ProjectKey projectKey,
                                         Filter filter,
                                         UserSessionKey ... sessionKeys);

    /**
     * Lists the entity statistics of Artifact in a given project.
     *
     * @param projectKey  the project key with statistics
     * @param filter      the optional filter to constrain the result
     * @param sessionKeys session keys of the user
     * @return list of entity statistics within a given project
     */
    ArtifactStatisticList listArtifactStatistics(ProjectKey projectKey, Filter filter, UserSessionKey ... sessionKeys);

    /**
     * Lists the entity statistics of Document in a given project.
     *
     * @param projectKey  the project key with statistics
     * @param filter      the optional filter to constrain the result
     * @param sessionKeys session keys of the user
     * @return list of entity statistics within a given project
     */
    DocumentStatisticList listDocumentStatistics(ProjectKey projectKey,
                                                 Filter filter,
                                                 UserSessionKey ... sessionKeys);

    /**
     * Increments the download statistics of Document in a given project.
     *
     * @param projectPath the project path with download statistics
     * @param sessionKeys session keys of the user
     */
    void countDocumentDownload(ProjectPath projectPath, UserSessionKey ... sessionKeys);

    /**
     * Lists the entity statistics of FrsStatistics in a given project.
     *
     * @param projectKey  the project key with statistics
     * @param filter      the optional filter to constrain the result
     * @param sessionKeys session keys of the user
     * @return list of entity statistics within a given project
     */
    FrsStatisticList listFrsStatistics(ProjectKey projectKey,
                                       Filter filter,
                                       UserSessionKey ... sessionKeys);

    /**
     * Increments the download statistics of Frs in a given project.
     *
     * @param projectPath the project path with download statistics
     * @param sessionKeys session keys of the user
     */
    void countFrsDownload(ProjectPath projectPath, UserSessionKey ... sessionKeys);

    /**
     * Checks the .NET integration configuration.
     *
     * @param sessionKeys session keys of the user
     * @throws com.jalvinex.sf.server.services.statistics.SfDotNetConfigurationException
     */
    void verifySfDotNetIntegration(UserSessionKey ... sessionKeys)
        throws SfDotNetConfigurationException;

    /**
     * Lists the entity statistics of SiteStatistics.
     *
     * @param sessionKeys session keys of the user
     * @return list of site statistics
     */
    SiteStatisticList listSiteStatistics(UserSessionKey ... sessionKeys);

    /**
     * Update project statistics of all the projects.
     *
     * @param projectStatisticsMap the map that carries the out of date statistics
     * @param sessionKeys          Session keys of the user
     */
    void updateAllProjectStatistics(Map projectStatisticsMap, UserSessionKey ... sessionKeys);

    /**
     * Retrieves the number of times the project was browsed since the given timestamp.
     *
     * @param projectKey project key
     * @param since      defines the start time until now for counting hits. Use null to get all hits.
     * @param sessionKeys session keys
     * @return number of project hits
     */
    long getProjectHits(ProjectKey projectKey, Date since, UserSessionKey ... sessionKeys);

    /**
     * Retrieves the number of times a user has logged into the administration section of a project since the given
     * timestamp.
     *
     * @param projectKey the project key
     * @param since defines the start time until now for counting hits. Use null to get all hits.
     * @param sessionKeys the session keys
     * @return                number of project hits
     */
    long getProjectAdminHits(ProjectKey projectKey, Date since, UserSessionKey ... sessionKeys);

    /**
     * Retrieves a map containing the latest activity score of all projects.
     *
     * @param sessionKeys session keys
     * @return map containing the project activity score [full path (String), project activity]
     */
    Map getCachedProjectActivityMap(UserSessionKey ... sessionKeys);

    /**
     * Invalidates the current activity score cache.
     *
     * @param sessionKeys session keys
     */
    void invalidateCachedProjectActivityMap(UserSessionKey ... sessionKeys);

    /*
     * This method takes one list of StatisticRequest objects. The implementation gathers all existing statistics
     * rows for those data objects, adjusts their statistics based on the requests passed into this method, and saves
     * them.
     *
     * @param statisticRequests list of request records
     * @param sessionKeys hidden user session keys
     */
    void processStatisticRequests(List statisticRequests, UserSessionKey ... sessionKeys);

    /*
     * The processRequestNoAdjustment method does not perform adjustments on existing counters. Instead, it checks
     * whether there is an existing statistics row for the object in question. If there is no such row, a new row will be
     * created with the parameters contained in the request object. If there is an existing row, this row will *always*
     * be overwritten with the parameters contained in the request object.
     *
     * @param request     Statistic request parameters
     * @param sessionKeys hidden user session keys
     */
    void processRequestNoAdjustment(ArtifactStatisticRequest request, UserSessionKey ... sessionKeys);

    /**
     * The processRequestNoAdjustment method does not perform adjustments on existing counters. Instead, it checks
     * whether there is an existing statistics row for the object in question. If there is no such row, a new row will be
     * created with the parameters contained in the request object. If there is an existing row, this row will *always*
     * be overwritten with the parameters contained in the request object.
     *
     * @param request     Statistic request parameters
     * @param sessionKeys hidden user session keys
     */
    void processRequestNoAdjustment(DocumentStatisticRequest request, UserSessionKey ... sessionKeys);

    /**
     * The processRequestNoAdjustment method does not perform adjustments on existing counters. Instead, it checks
     * whether there is an existing statistics row for the object in question. If there is no such row, a new row will be
     * created with the parameters contained in the request object. If there is an existing row, this row will *always*
     * be overwritten with the parameters contained in the request object.
     *
     * @param request     Statistic request parameters
     * @param sessionKeys hidden user session keys
     */
    void processRequestNoAdjustment(FrsStatisticRequest request, UserSessionKey ... sessionKeys);

    /**
     * Calculates the activity of the projects from the project browses and project admin logins.
     *
     * @param sessionKeys hidden user session keys
     */
    void calculateProjectActivity(UserSessionKey ... sessionKeys);

    /**
     * Creates the project statistics entities if they are not yet known in the system.
     *
     * @param sessionKeys hidden user session keys
     */
    void createProjectStatistics(UserSessionKey ... sessionKeys);

    /**
     * The processRequestNoAdjustment method does not perform adjustments on existing counters. Instead, it checks
     * whether there is an existing statistics row for the object in question. If there is no such row, a new row will be
     * created with the parameters contained in the request object. If there is an existing row, this row will *always*
     * be overwritten with the parameters contained in the request object.
     *
     * @param request     Statistic request parameters
     * @param sessionKeys hidden user session keys
     */
    void processRequestNoAdjustment(TaskStatisticRequest request, UserSessionKey ... sessionKeys);

    /**
     * This method takes a single StatisticRequest object.
     *
     * @param statisticRequest the request
     */
    void processRequest(StatisticRequest statisticRequest);
	
	/**
	 * Item events come in under their own method name rather than as another
	 * processStatisticUpdate overload, so passing an ItemEvent to processStatisticUpdate does not
	 * reach this method; it compiles only if ItemEvent is assignable to one of those overloads'
	 * parameter types, and then runs that overload instead. The result is a raw List, so the
	 * compiler checks nothing about its elements and callers must cast each one they read.
	 */
	List processRequestUpdate(ItemEvent evt);
	
	/**
	 * Java picks among the processStatisticUpdate overloads at compile time, from the declared
	 * type of the argument and not the runtime class of the event. A folder event held in a
	 * variable of a wider type either binds to a different overload or fails to compile, so it has
	 * to be declared or cast as FolderEvent to land here. Like the item and field variants, this
	 * returns a raw List whose element type the signature does not fix.
	 */
	List processStatisticUpdate(FolderEvent evt);
	
	/**
	 * Unlike the folder and field overloads, this one returns nothing, so a caller handling a
	 * StatisticsEvent gets no result list back. An overload cannot differ from another only by
	 * return type, and changing this one's return type would change the contract for every
	 * implementation and every remote client.
	 */
	void processStatisticUpdate(StatisticsEvent evt);

    /**
     * StatisticsServiceRemote inherits these event methods unchanged, so they can also be called
     * through REMOTE_JNDI_NAME. On a remote EJB call the event argument and the returned List are
     * passed by value: they must be serializable, and changes made to them on one side are not
     * seen on the other.
     */
    List processStatisticUpdate(FieldEvent evt);
}
