/*
 * Declares the service contract for tracker work: creating, editing, moving, ranking and deleting
 * artifacts, and listing them by tracker, project, planning folder or team. It also covers
 * trackers themselves, their fields, effort units, artifact dependencies and saved folder column
 * preferences. Nearly every operation ends in a UserSessionKey varargs parameter, so a caller may
 * pass zero, one or several session keys. Data objects travel in read-then-write pairs:
 * ArtifactDO, TrackerDO, FieldDO, TrackerUnitDO and FolderPreferenceDO come back from get, create
 * or add methods and return through matching set methods, many of which declare
 * VersionMismatchException.
 */
package com.galroto.ctf.tracker.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.exceptions.InvalidTagException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.dataobject.PaginatedData;
import com.galroto.ctf.dataobject.tracker.ArtifactData;
import com.galroto.ctf.dataobject.tracker.TrackerData;
import com.galroto.ctf.dataobject.tracker.TrackerSummaryData;
import com.galroto.ctf.query.ResultPreference;
import com.galroto.ctf.query.SortBy;
import com.jalvinex.sf.common.filter.Filterable;
import com.galroto.ctf.tracker.model.TrackerUnit;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.core.LockInfo;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.ServiceMetaData;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.tracker.FolderPreferenceDO;
import com.jalvinex.sf.server.services.tracker.FolderPreferenceList;
import com.jalvinex.sf.server.services.core.ItemRankDO;
import com.jalvinex.sf.server.services.core.ItemRankList;
import com.jalvinex.sf.server.services.core.ProjectMemberList;
import com.jalvinex.sf.server.services.field.DisabledAndRequiredException;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldDisplayType;
import com.jalvinex.sf.server.services.field.FieldException;
import com.jalvinex.sf.server.services.field.FieldValueAlreadyExistsException;
import com.jalvinex.sf.server.services.field.FieldValueHierarchyHelper;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.field.FieldValueRequiredException;
import com.jalvinex.sf.server.services.field.HiddenAndRequiredException;
import com.jalvinex.sf.server.services.field.InvalidDefaultFieldValueException;
import com.jalvinex.sf.server.services.field.InvalidFieldPatternException;
import com.jalvinex.sf.server.services.field.InvalidFieldUserFilterException;
import com.jalvinex.sf.server.services.field.InvalidFieldValueException;
import com.jalvinex.sf.server.services.field.InvalidFlagFieldHierarchyException;
import com.jalvinex.sf.server.services.field.InvalidParentFieldException;
import com.jalvinex.sf.server.services.field.NoMoreFlexFieldsAvailableException;
import com.jalvinex.sf.server.services.field.TransitionViolationException;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.planning.PlanningFolderDO;
import com.jalvinex.sf.server.services.relationship.NoSuchRelationshipException;
import com.jalvinex.sf.server.services.search.SearchException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.services.tracker.ArtifactDependencyList;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailArrangedList;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailList;
import com.jalvinex.sf.server.services.tracker.ArtifactFieldRequiredException;
import com.jalvinex.sf.server.services.tracker.ArtifactList;
import com.jalvinex.sf.server.services.tracker.AutoAssignDO;
import com.jalvinex.sf.server.services.tracker.CannotDeleteFieldException;
import com.jalvinex.sf.server.services.tracker.CannotDeleteUnitException;
import com.jalvinex.sf.server.services.tracker.CannotDisableFieldException;
import com.jalvinex.sf.server.services.tracker.DependencyViolationException;
import com.jalvinex.sf.server.services.tracker.FieldValueInUseException;
import com.jalvinex.sf.server.services.tracker.InvalidBaseUnitModificationException;
import com.jalvinex.sf.server.services.tracker.InvalidRankException;
import com.jalvinex.sf.server.services.tracker.InvalidUnitNameException;
import com.jalvinex.sf.server.services.tracker.OverflowRankException;
import com.jalvinex.sf.server.services.tracker.PlanningFolderRuleViolationException;
import com.jalvinex.sf.server.services.tracker.PlanningToolFieldMissingException;
import com.jalvinex.sf.server.services.tracker.TeamAssignmentRuleViolationException;
import com.jalvinex.sf.server.services.tracker.TrackerDO;
import com.jalvinex.sf.server.services.tracker.TrackerList;
import com.jalvinex.sf.server.services.tracker.TrackerSummaryList;
import com.jalvinex.sf.server.services.tracker.TrackerUnitDO;
import com.jalvinex.sf.server.services.tracker.UnitMultiplierExceededException;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FieldValueKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.FolderPreferenceKey;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.SearchOrFilterKey;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.TrackerUnitKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.ValueMap;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementations must supply every method below. Members declared without the public modifier
 * near the end are still public, because interface methods are implicitly public.
 */
public interface TrackerService {

  /**
   * Interface fields are implicitly public, static and final, so the three lookup constants are
   * shared by every implementation and caller; the explicit modifiers change nothing.
   */
  static final String SERVICE_NAME = "TrackerService";
  /**
   * Follows the portable java:global/application/module/bean!interface form; the part after the
   * exclamation mark names this interface, so a lookup with this string yields a TrackerService
   * view of the bean class named before it.
   */
  static final String GLOBAL_JNDI_NAME = "java:global/teamforge/tracker/TrackerServiceImpl!com.galroto.ctf.tracker.service.TrackerService";
  /**
   * Differs from the global name in two places: the ejb: prefix, and TrackerServiceRemote after
   * the exclamation mark in place of this interface. A lookup therefore yields that separate view.
   * If the bean class or its deployment path is renamed, this name and the global name must be
   * changed together.
   */
  static final String REMOTE_JNDI_NAME = "ejb:teamforge/tracker/TrackerServiceImpl!com.galroto.ctf.tracker.service.TrackerServiceRemote";

  /**
   * Overloads the ServiceMetaData initialize declared further down. This form takes a project and
   * a folder key, returns nothing and declares no exceptions, so the signature gives callers no
   * result to check.
   */
  public void initialize(ProjectKey projectKey, FolderKey folderKey,
      UserSessionKey... userKeys);

  /**
   * Shortest createArtifact form: tracker key, the text values as Strings, two int effort values
   * and a sendNotification flag. The ReleaseKey parameter is named projectKey but is typed as a
   * release key. Every createArtifact overload declares the same list of exceptions, so one set of
   * catch blocks serves all of them.
   */
  public ArtifactDO createArtifact(TrackerKey trackerKey, String name,
      String title, String description, String category, String status,
      String priority, int estimatedEffort,
      int actualEffort, boolean sendNotification, String comments,
      ReleaseKey projectKey, ValueMap attachments,
      StoredFileDO[] fileAttachments,
      Set<String> tagNames, UserSessionKey... userKeys)
      throws FieldException, InvalidUsernameException,
      ArtifactFieldRequiredException, NoSuchObjectException,
      FieldValueLengthException, InvalidFieldValueException,
      TransitionViolationException, PlanningFolderRuleViolationException,
      TeamAssignmentRuleViolationException, InvalidTagException,
      PermissionDeniedException;

  /**
   * Drops the sendNotification flag and takes severity and important in its place. Because the
   * argument counts differ, a call cannot match this form and the first one by mistake.
   */
  public ArtifactDO createArtifact(TrackerKey trackerKey, String name,
      String title, String description, String category, String status,
      String priority, int estimatedEffort,
      int actualEffort, int severity, boolean important, String comments,
      ReleaseKey projectKey, ValueMap attachments,
      StoredFileDO[] fileAttachments,
      Set<String> tagNames, UserSessionKey... userKeys)
      throws FieldException, InvalidUsernameException,
      ArtifactFieldRequiredException, NoSuchObjectException,
      FieldValueLengthException, InvalidFieldValueException,
      TransitionViolationException, PlanningFolderRuleViolationException,
      TeamAssignmentRuleViolationException, InvalidTagException,
      PermissionDeniedException;

  /**
   * Inserts a PlanningFolderKey directly after the tracker key. The remaining parameters match the
   * first form in order and type.
   */
  public ArtifactDO createArtifact(TrackerKey trackerKey,
      PlanningFolderKey planningFolderKey, String name, String title,
      String description, String category, String status, String priority,
      int estimatedEffort, int actualEffort,
      boolean sendNotification, String comments, ReleaseKey projectKey,
      ValueMap attachments, StoredFileDO[] fileAttachments,
      Set<String> tagNames, UserSessionKey... userKeys)
      throws FieldException, InvalidUsernameException,
      ArtifactFieldRequiredException, NoSuchObjectException,
      FieldValueLengthException, InvalidFieldValueException,
      TransitionViolationException, PlanningFolderRuleViolationException,
      TeamAssignmentRuleViolationException, InvalidTagException,
      PermissionDeniedException;

  /**
   * Combines the planning folder key with the severity and important values, and adds an int
   * points value just before comments.
   */
  public ArtifactDO createArtifact(TrackerKey trackerKey,
      PlanningFolderKey planningFolderKey, String name, String title,
      String description, String category, String status, String priority,
      int estimatedEffort, int actualEffort,
      int severity, boolean important, int points, String comments,
      ReleaseKey projectKey, ValueMap attachments,
      StoredFileDO[] fileAttachments,
      Set<String> tagNames, UserSessionKey... userKeys)
      throws FieldException, InvalidUsernameException,
      ArtifactFieldRequiredException, NoSuchObjectException,
      FieldValueLengthException, InvalidFieldValueException,
      TransitionViolationException, PlanningFolderRuleViolationException,
      TeamAssignmentRuleViolationException, InvalidTagException,
      PermissionDeniedException;

  /**
   * Adds a TeamKey after the planning folder key and an autoSummingPoints flag after points. This
   * produces two int-then-boolean pairs in a row (severity/important, then
   * points/autoSummingPoints), so swapping those pairs still compiles.
   */
  public ArtifactDO createArtifact(TrackerKey trackerKey,
      PlanningFolderKey planningFolderKey, TeamKey teamKey, String name,
      String title, String description, String category, String status,
      String priority, int estimatedEffort,
      int actualEffort, int severity, boolean important, int points,
      boolean autoSummingPoints, String comments,
      ReleaseKey projectKey, ValueMap attachments, StoredFileDO[] fileAttachments,
      Set<String> tagNames, UserSessionKey... userKeys)
      throws FieldException, InvalidUsernameException,
      ArtifactFieldRequiredException, NoSuchObjectException,
      FieldValueLengthException, InvalidFieldValueException,
      TransitionViolationException, PlanningFolderRuleViolationException,
      TeamAssignmentRuleViolationException, InvalidTagException,
      PermissionDeniedException;

  /**
   * Extends the team form with a discussion String and a boxed Boolean bConfidential. Unlike the
   * primitive flags elsewhere, the boxed type admits null, a third value whose handling is left to
   * the implementation.
   */
  public ArtifactDO createArtifact(TrackerKey trackerKey,
      PlanningFolderKey planningFolderKey, TeamKey teamKey, String name,
      String title, String description, String category, String status,
      String priority, int estimatedEffort,
      int actualEffort, int severity, boolean important, int points,
      boolean autoSummingPoints, String comments,
      ReleaseKey projectKey, ValueMap attachments,
      StoredFileDO[] fileAttachments, String discussion,
      Boolean bConfidential, Set<String> tagNames, UserSessionKey... userKeys)
      throws FieldException, InvalidUsernameException,
      ArtifactFieldRequiredException, NoSuchObjectException,
      FieldValueLengthException, InvalidFieldValueException,
      TransitionViolationException, PlanningFolderRuleViolationException,
      TeamAssignmentRuleViolationException, InvalidTagException,
      PermissionDeniedException;

  /**
   * Adds remainingEffort between actualEffort and severity, giving four ints in a row (estimated,
   * actual, remaining, severity); passing them out of order compiles without complaint. This form
   * has no TeamKey and no autoSummingPoints.
   */
  public ArtifactDO createArtifact(TrackerKey trackerKey,
      PlanningFolderKey planningFolderKey, String name, String title,
      String description, String category, String status, String priority,
      int estimatedEffort, int actualEffort, int remainingEffort,
      int severity, boolean important, int points, String comments,
      ReleaseKey projectKey, ValueMap attachments,
      StoredFileDO[] fileAttachments,
      Set<String> tagNames, UserSessionKey... userKeys)
      throws FieldException, InvalidUsernameException,
      ArtifactFieldRequiredException, NoSuchObjectException,
      FieldValueLengthException, InvalidFieldValueException,
      TransitionViolationException, PlanningFolderRuleViolationException,
      TeamAssignmentRuleViolationException, InvalidTagException,
      PermissionDeniedException;

  /**
   * Same as the remainingEffort form plus a second ReleaseKey, secondaryProjectKey, placed right
   * after projectKey. Both have the same type, so the compiler cannot catch them being swapped.
   */
  public ArtifactDO createArtifact(TrackerKey trackerKey,
      PlanningFolderKey planningFolderKey, String name, String title,
      String description, String category, String status, String priority,
      int estimatedEffort, int actualEffort, int remainingEffort,
      int severity, boolean important, int points, String comments,
      ReleaseKey projectKey, ReleaseKey secondaryProjectKey,
      ValueMap attachments, StoredFileDO[] fileAttachments,
      Set<String> tagNames, UserSessionKey... userKeys)
      throws FieldException, InvalidUsernameException,
      ArtifactFieldRequiredException, NoSuchObjectException,
      FieldValueLengthException, InvalidFieldValueException,
      TransitionViolationException, PlanningFolderRuleViolationException,
      TeamAssignmentRuleViolationException, InvalidTagException,
      PermissionDeniedException;

  /**
   * The only createArtifact form with sendEmail and fireJMS parameters. Together with linkTarget
   * they form three adjacent booleans after tagNames, so their order is not type-checked and a
   * swapped pair silently requests different side effects.
   */
  public ArtifactDO createArtifact(TrackerKey trackerKey,
      PlanningFolderKey planningFolderKey, TeamKey teamKey, String name,
      String title, String description, String category, String status,
      String priority, int estimatedEffort,
      int actualEffort, int severity, boolean important, int points,
      boolean autoSummingPoints, String comments,
      ReleaseKey projectKey, ValueMap attachments,
      StoredFileDO[] fileAttachments,
      Set<String> tagNames, boolean linkTarget, boolean sendEmail,
      boolean fireJMS, UserSessionKey... userKeys) throws FieldException,
      InvalidUsernameException, ArtifactFieldRequiredException,
      NoSuchObjectException, FieldValueLengthException,
      InvalidFieldValueException, TransitionViolationException,
      PlanningFolderRuleViolationException,
      TeamAssignmentRuleViolationException, InvalidTagException,
      PermissionDeniedException;

  /**
   * Passes an includeRelationships flag through to the read. The overload below has no such flag
   * and leaves that choice to the implementation. NoSuchObjectException is the only failure either
   * form declares.
   */
  public ArtifactDO getArtifactData(ArtifactKey artifactKey,
                                    boolean includeRelationships,
                                    UserSessionKey... userKeys)
      throws NoSuchObjectException;

  /**
   * Returns the same ArtifactDO type that the setArtifactData variants accept. An edit therefore
   * reads here, changes the object and writes it back through one of those methods.
   */
  public ArtifactDO getArtifactData(ArtifactKey artifactKey,
      UserSessionKey... userKeys) throws NoSuchObjectException;

  /**
   * Like getAssignedUser below, returns one String rather than a whole ArtifactDO. A key that
   * names no artifact is reported through NoSuchObjectException.
   */
  public String getArtifactDescription(ArtifactKey artifactKey,
      UserSessionKey... userKeys) throws NoSuchObjectException;

  public String getAssignedUser(ArtifactKey artifactKey,
      UserSessionKey... userKeys) throws NoSuchObjectException;

  /**
   * Writes back a whole ArtifactDO. The throws list covers version conflicts, required or
   * over-long values, invalid values, disallowed transitions, dependency, planning folder and team
   * assignment rules, tags and permission, so a single save may fail for any of these reasons.
   */
  public void setArtifactData(ArtifactDO artifact, UserSessionKey... userKeys)
      throws VersionMismatchException, NoSuchObjectException,
      ArtifactFieldRequiredException, InvalidUsernameException,
      FieldValueLengthException, InvalidFieldValueException,
      TransitionViolationException, DependencyViolationException,
      PlanningFolderRuleViolationException,
      TeamAssignmentRuleViolationException, InvalidTagException,
      PermissionDeniedException;

  /**
   * Keyed by a FieldValueKey, not by any ArtifactKey. Which artifacts receive the Date is worked
   * out by the implementation from that key, not named by the caller.
   */
  public void setCloseDateToArtifactsByStatus(FieldValueKey fieldValueKey,
      Date closeDate, UserSessionKey... userKeys)
      throws VersionMismatchException, NoSuchObjectException,
      InvalidUsernameException, FieldValueLengthException;

  /**
   * Returns a plain List<ArtifactDO> for one project, a status event name and a start/end Date
   * pair. The signature does not say whether the bounds are inclusive, and the types do not
   * exclude null dates.
   */
  public List<ArtifactDO> getArtifactStatsForStatus(ProjectKey projectKey,
      String statusBeforeEventName, Date startDate, Date endDate,
      UserSessionKey... userKeys) throws RBACPermissionDeniedException,
      NoSuchObjectException;

  /**
   * Declares the same exceptions as the single-argument setArtifactData, but also carries a
   * comment and a StoredFileDO array, so field changes, comment and files go in one call.
   */
  public void setArtifactDataWithAttachments(ArtifactDO artifact,
      String comment, StoredFileDO[] fileAttachments, UserSessionKey... userKeys)
      throws VersionMismatchException, NoSuchObjectException,
      ArtifactFieldRequiredException, InvalidUsernameException,
      FieldValueLengthException, InvalidFieldValueException,
      TransitionViolationException, DependencyViolationException,
      PlanningFolderRuleViolationException,
      TeamAssignmentRuleViolationException, InvalidTagException,
      PermissionDeniedException;

  /**
   * Adds sendEmail, fireJMS and fireEvent, three adjacent booleans whose order the compiler cannot
   * check; a swapped pair silently changes which side effects are requested.
   */
  public void setArtifactData(ArtifactDO artifact, String comment,
      StoredFileDO[] fileAttachments,
      boolean sendEmail, boolean fireJMS,
      boolean fireEvent,
      UserSessionKey... userKeys)
      throws VersionMismatchException, NoSuchObjectException,
      ArtifactFieldRequiredException, InvalidUsernameException,
      FieldValueLengthException, InvalidFieldValueException,
      TransitionViolationException, DependencyViolationException,
      PlanningFolderRuleViolationException,
      TeamAssignmentRuleViolationException, InvalidTagException,
      PermissionDeniedException;

  /**
   * The only setArtifactData form with no UserSessionKey parameter. It adds inCreate and inReap,
   * making five booleans in a row from sendEmail to inReap, so argument order matters a great deal
   * at call sites.
   */
  public void setArtifactData(ArtifactDO artifact, String comment,
              StoredFileDO[] fileAttachments,
              boolean sendEmail, boolean fireJMS,
              boolean fireEvent,
              boolean inCreate,
              boolean inReap)
              throws VersionMismatchException, NoSuchObjectException,
              ArtifactFieldRequiredException, InvalidUsernameException,
              FieldValueLengthException, TransitionViolationException,
              InvalidFieldValueException, DependencyViolationException,
              PlanningFolderRuleViolationException,
              TeamAssignmentRuleViolationException, InvalidTagException,
             PermissionDeniedException;

  /**
   * Takes an ArtifactKey instead of an ArtifactDO, so no field values travel with the call. Its
   * signature declares only NoSuchObjectException, and no VersionMismatchException like the set
   * methods above.
   */
  public void setArtifactCommentAndAttachments(ArtifactKey artifactKey,
      String comment, StoredFileDO[] fileAttachments, UserSessionKey... userKeys)
      throws NoSuchObjectException;

  /**
   * Parameters and throws list match the sendEmail/fireJMS/fireEvent form of setArtifactData
   * exactly, so only the method name and the implementation set the two apart.
   */
  public void setArtifactDataNoALMCheck(ArtifactDO artifact, String comment,
      StoredFileDO[] fileAttachments,
      boolean sendEmail, boolean fireJMS,
      boolean fireEvent,
      UserSessionKey... userKeys)
      throws VersionMismatchException, NoSuchObjectException,
      ArtifactFieldRequiredException, InvalidUsernameException,
      FieldValueLengthException, InvalidFieldValueException,
      TransitionViolationException, DependencyViolationException,
      PlanningFolderRuleViolationException,
      TeamAssignmentRuleViolationException, InvalidTagException,
      PermissionDeniedException;

  /**
   * Works from an ArtifactKey without the caller reading the ArtifactDO first. It still declares
   * VersionMismatchException, so a conflict can be reported even though the caller passes no
   * object.
   */
  public void changePlanningFolder(ArtifactKey artifactKey,
      PlanningFolderKey newPlainingFolderKey, UserSessionKey... userKeys)
      throws VersionMismatchException, NoSuchObjectException,
      FieldValueLengthException, PlanningFolderRuleViolationException;
  
  /**
   * Identifies the team by a String name rather than by the TeamKey the create methods use. Its
   * throws list matches changePlanningFolder.
   */
  public void changePlanningFolderAndTeam(ArtifactKey artifactKey,
      PlanningFolderKey newPlainingFolderKey,
      String teamName,
      UserSessionKey... userKeys)
      throws VersionMismatchException, NoSuchObjectException,
      FieldValueLengthException, PlanningFolderRuleViolationException;

  /**
   * The only listTrackers overload that takes a Filter, and accordingly the only one declaring
   * SearchQuerySyntaxException; the sortByUnit flag is passed alongside.
   */
  public TrackerList listTrackers(ProjectKey projectKey, Filter filter,
      boolean sortByUnit, UserSessionKey... userKeys)
      throws RBACPermissionDeniedException, SearchQuerySyntaxException,
      NoSuchObjectException;

  /**
   * Declares RBACPermissionDeniedException but not the separate PermissionDeniedException that
   * listTrackerSummary below adds.
   */
  public TrackerList listTrackers(ProjectKey projectKey,
      UserSessionKey... userKeys) throws RBACPermissionDeniedException,
      NoSuchObjectException;

  /**
   * Declares both RBACPermissionDeniedException and PermissionDeniedException. These are two
   * distinct denial types, and callers may need to catch each one.
   */
  public TrackerSummaryList listTrackerSummary(ProjectKey projectKey,
      UserSessionKey... userKeys) throws RBACPermissionDeniedException,
      NoSuchObjectException, PermissionDeniedException;

  /**
   * Takes a list of projects plus the Operation to check, so one TrackerSummaryList can span
   * several projects; its throws list matches the single-project form.
   */
  public TrackerSummaryList listCrossProjectTrackerSummary(List<ProjectKey> projectKeys,
      Operation requiredOperation, UserSessionKey... userKeys)
      throws RBACPermissionDeniedException, NoSuchObjectException,
      PermissionDeniedException;

  /**
   * Returns the same TrackerSummaryList type as the project form but is scoped by a TrackerKey
   * instead of a ProjectKey.
   */
  public TrackerSummaryList listTrackerSummary(TrackerKey trackerKey,
      UserSessionKey... userKeys) throws RBACPermissionDeniedException,
      NoSuchObjectException, PermissionDeniedException;

  /**
   * Returns List<TrackerData> instead of TrackerList. getTrackersForSoap, getTrackersForBoards and
   * listTrackersIgnorePermissionCheck do the same, and they differ from this method only by the
   * projectLevel flag and their throws lists.
   */
  public List<TrackerData> listTrackersWithRBAC(ProjectKey projectKey,
      UserSessionKey... userKeys) throws RBACPermissionDeniedException,
      NoSuchObjectException, PermissionDeniedException;
  
  /**
   * Same parameters and throws list as listTrackersWithRBAC; only the name and the implementation
   * distinguish the two.
   */
  public List<TrackerData> getTrackersForSoap(ProjectKey projectKey,
      UserSessionKey... userKeys) throws RBACPermissionDeniedException,
      NoSuchObjectException, PermissionDeniedException;
  
  /**
   * The projectLevel flag is its one addition over the two preceding methods.
   */
  public List<TrackerData> getTrackersForBoards(ProjectKey projectKey,
      boolean projectLevel, 
      UserSessionKey... userKeys) throws RBACPermissionDeniedException,
      NoSuchObjectException, PermissionDeniedException;
  
  /**
   * Declares RBACPermissionDeniedException only. The maxResults overloads below also declare
   * PermissionDeniedException.
   */
  public ArtifactList listArtifacts(TrackerKey trackerKey, Filter filter,
      UserSessionKey... userKeys) throws RBACPermissionDeniedException,
      SearchQuerySyntaxException, NoSuchObjectException;

  /**
   * maxResults limits the list size. The signature does not define what zero or a negative number
   * does.
   */
  public ArtifactList listArtifacts(TrackerKey trackerKey, Filter filter,
      int maxResults, UserSessionKey... userKeys)
      throws RBACPermissionDeniedException, SearchQuerySyntaxException,
      NoSuchObjectException, PermissionDeniedException;

  /**
   * Names the sort column with a plain String, so an unknown field name cannot be caught at
   * compile time; descending sets the direction.
   */
  public ArtifactList listArtifacts(TrackerKey trackerKey, Filter filter,
      int maxResults, String sortField, boolean descending,
      UserSessionKey... userKeys) throws RBACPermissionDeniedException,
      SearchQuerySyntaxException, NoSuchObjectException,
      PermissionDeniedException;

  /**
   * Declares no exceptions, so whether the name and title pair is valid comes back only through
   * the boolean.
   */
  public boolean isValidText(String name, String title,
      UserSessionKey... userKeys);

  /**
   * Project-wide listing. descending, ignoreGridPreferences and includeRelationships are three
   * adjacent booleans whose order the compiler cannot check.
   */
  public ArtifactList listArtifacts(ProjectKey projectKey, Filter filter,
      boolean includeInactive, int maxResults, String sortField,
      boolean descending, boolean ignoreGridPreferences,
      boolean includeRelationships, UserSessionKey... userKeys)
      throws SearchQuerySyntaxException, RBACPermissionDeniedException,
      NoSuchObjectException, PermissionDeniedException;

  /**
   * Drops maxResults, sortField and descending, which leaves three booleans in a row after the
   * filter: includeInactive, ignoreGridPreferences, includeRelationships.
   */
  public ArtifactList listArtifacts(ProjectKey projectKey, Filter filter,
      boolean includeInactive, boolean ignoreGridPreferences,
      boolean includeRelationships, UserSessionKey... userKeys)
      throws SearchQuerySyntaxException, RBACPermissionDeniedException,
      NoSuchObjectException, PermissionDeniedException;

  /**
   * Shortest project-wide form, with only includeInactive and maxResults beyond the filter.
   */
  public ArtifactList listArtifacts(ProjectKey projectKey, Filter filter,
      boolean includeInactive, int maxResults, UserSessionKey... userKeys)
      throws SearchQuerySyntaxException, RBACPermissionDeniedException,
      NoSuchObjectException, PermissionDeniedException;

  /**
   * displayFieldNames is a raw Set, so the signature does not fix its element type; callers and
   * implementations must agree on what the entries are.
   */
  public ArtifactDetailList listArtifactsInPlanningFolder(
      PlanningFolderKey planningFolderKey, Set displayFieldNames,
      Filter filter, boolean descending, boolean showDetails,
      UserSessionKey... userKeys) throws NoSuchObjectException,
      RBACPermissionDeniedException, SearchQuerySyntaxException,
      PermissionDeniedException;

  /**
   * Adds includeInactive and processInBackground, giving four booleans in a row after the filter:
   * includeInactive, descending, showDetails, processInBackground.
   */
  public ArtifactDetailList listArtifactsInPlanningFolder(
      PlanningFolderKey planningFolderKey, Set displayFieldNames,
      Filter filter, boolean includeInactive, boolean descending,
      boolean showDetails, boolean processInBackground,
      UserSessionKey... userKeys)
      throws NoSuchObjectException, RBACPermissionDeniedException,
      SearchQuerySyntaxException, PermissionDeniedException;

  /**
   * Team-scoped form. Here includeInactive comes before displayFieldNames, not after the filter as
   * in the form above, so copying arguments between these overloads by position is error-prone.
   */
  public ArtifactDetailList listArtifactsInPlanningFolder(
      PlanningFolderKey planningFolderKey, TeamKey teamKey,
      boolean includeInactive, Set displayFieldNames, Filter filter,
      boolean descending, boolean showDetails, boolean isMergeAssigned,
      boolean sortByAssign, UserSessionKey... userKeys)
      throws NoSuchObjectException, RBACPermissionDeniedException,
      SearchQuerySyntaxException, PermissionDeniedException;

  /**
   * Narrows the planning folder listing to one TrackerKey and takes an isStatus flag where the
   * other forms take a Filter.
   */
  public ArtifactDetailList listArtifactsInPlanningFolderForTracker(
      PlanningFolderKey planningFolderKey, TrackerKey trackerKey,
      Set displayFieldNames, boolean isStatus, boolean descending,
      boolean showDetails, UserSessionKey... userKeys)
      throws NoSuchObjectException, RBACPermissionDeniedException,
      SearchQuerySyntaxException, PermissionDeniedException;

  /**
   * Addresses folders by ProjectPath and a raw List of planning folder paths instead of keys. The
   * list's element type is not fixed by the signature, and maxRows limits the rows.
   */
  public ArtifactDetailList listArtifactsInPlanningFolderList(
      ProjectPath projectPath, List planningFolderPaths,
      Set displayFieldNames, Filter filter, int maxRows,
      UserSessionKey... userKeys) throws NoSuchObjectException,
      RBACPermissionDeniedException, SearchQuerySyntaxException,
      PermissionDeniedException;

  /**
   * The tree view overloads build on this one by adding displayFieldNames, then a Filter. All four
   * declare the same four exceptions.
   */
  public ArtifactDetailList listArtifactsInPlanningFolderTreeView(
      PlanningFolderKey planningFolderKey, boolean isStatusEmailAlertsEnabled,
      UserSessionKey... userKeys) throws NoSuchObjectException,
      RBACPermissionDeniedException, SearchQuerySyntaxException,
      PermissionDeniedException;

  public ArtifactDetailList listArtifactsInPlanningFolderTreeView(
      PlanningFolderKey planningFolderKey, Set displayFieldNames,
      boolean isStatusEmailAlertsEnabled, boolean descending,
      UserSessionKey... userKeys) throws NoSuchObjectException,
      RBACPermissionDeniedException, SearchQuerySyntaxException,
      PermissionDeniedException;

  /**
   * Fullest tree view form, with display fields, Filter, the alert flag and descending.
   */
  public ArtifactDetailList listArtifactsInPlanningFolderTreeView(
      PlanningFolderKey planningFolderKey, Set displayFieldNames, Filter filter,
      boolean isStatusEmailAlertsEnabled, boolean descending,
      UserSessionKey... userKeys) throws NoSuchObjectException,
      RBACPermissionDeniedException, SearchQuerySyntaxException,
      PermissionDeniedException;
  
  /**
   * Same as the form above except that it has no descending parameter.
   */
  public ArtifactDetailList listArtifactsInPlanningFolderTreeView(
      PlanningFolderKey planningFolderKey, Set displayFieldNames, Filter filter,
      boolean isStatusEmailAlertsEnabled, UserSessionKey... userKeys)
      throws NoSuchObjectException, RBACPermissionDeniedException,
      SearchQuerySyntaxException, PermissionDeniedException;

  /**
   * Tracker-scoped detailed listing. It returns ArtifactDetailList rather than the ArtifactList
   * that listArtifacts returns.
   */
  public ArtifactDetailList listArtifactsDetailed(TrackerKey trackerKey,
      Filter filter, Set displayFieldNames, boolean showDetails,
      UserSessionKey... userKeys) throws RBACPermissionDeniedException,
      SearchQuerySyntaxException, NoSuchObjectException,
      PermissionDeniedException;

  /**
   * Adds descending after showDetails.
   */
  public ArtifactDetailList listArtifactsDetailed(TrackerKey trackerKey,
      Filter filter, Set displayFieldNames, boolean showDetails,
      boolean descending, UserSessionKey... userKeys)
      throws RBACPermissionDeniedException, SearchQuerySyntaxException,
      NoSuchObjectException, PermissionDeniedException;

  /**
   * Takes a maxRows limit in place of descending; no tracker-scoped listArtifactsDetailed overload
   * takes both.
   */
  public ArtifactDetailList listArtifactsDetailed(TrackerKey trackerKey,
      Filter filter, Set displayFieldNames, int maxRows, boolean showDetails,
      UserSessionKey... userKeys) throws RBACPermissionDeniedException,
      SearchQuerySyntaxException, NoSuchObjectException,
      PermissionDeniedException;

  /**
   * Returns ArtifactDetailArrangedList, a result type distinct from listArtifactsDetailed, and
   * this shortest form takes no displayFieldNames.
   */
  public ArtifactDetailArrangedList listArtifactsDetailedArranged(
      TrackerKey trackerKey, Filter filter, UserSessionKey... userKeys)
      throws RBACPermissionDeniedException, SearchQuerySyntaxException,
      NoSuchObjectException, PermissionDeniedException;

  /**
   * Adds displayFieldNames as a raw Set, like the other detailed listings.
   */
  public ArtifactDetailArrangedList listArtifactsDetailedArranged(
      TrackerKey trackerKey, Filter filter, Set displayFieldNames,
      UserSessionKey... userKeys) throws RBACPermissionDeniedException,
      SearchQuerySyntaxException, NoSuchObjectException,
      PermissionDeniedException;

  /**
   * Replaces displayFieldNames with a maxRows limit.
   */
  public ArtifactDetailArrangedList listArtifactsDetailedArranged(
      TrackerKey trackerKey, Filter filter, int maxRows,
      UserSessionKey... userKeys) throws RBACPermissionDeniedException,
      SearchQuerySyntaxException, NoSuchObjectException,
      PermissionDeniedException;

  /**
   * The project-scoped detailed listings mirror the tracker ones but add includeInactive before
   * displayFieldNames. Their throws lists start with SearchQuerySyntaxException; the order of a
   * throws list has no effect on callers.
   */
  public ArtifactDetailList listArtifactsDetailed(ProjectKey projectKey,
      Filter filter, boolean includeInactive, Set displayFieldNames,
      UserSessionKey... userKeys) throws SearchQuerySyntaxException,
      RBACPermissionDeniedException, NoSuchObjectException,
      PermissionDeniedException;

  public ArtifactDetailList listArtifactsDetailed(ProjectKey projectKey,
      Filter filter, boolean includeInactive, Set displayFieldNames,
      boolean descending, UserSessionKey... userKeys)
      throws SearchQuerySyntaxException, RBACPermissionDeniedException,
      NoSuchObjectException, PermissionDeniedException;

  /**
   * The only project-scoped detailed form taking both descending and showDetails.
   */
  public ArtifactDetailList listArtifactsDetailed(ProjectKey projectKey,
      Filter filter, boolean includeInactive, Set displayFieldNames,
      boolean descending, boolean showDetails, UserSessionKey... userKeys)
      throws SearchQuerySyntaxException, RBACPermissionDeniedException,
      NoSuchObjectException, PermissionDeniedException;

  /**
   * Takes maxRows and descending together but no showDetails.
   */
  public ArtifactDetailList listArtifactsDetailed(ProjectKey projectKey,
      Filter filter, boolean includeInactive, Set displayFieldNames,
      int maxRows, boolean descending, UserSessionKey... userKeys)
      throws SearchQuerySyntaxException, RBACPermissionDeniedException,
      NoSuchObjectException, PermissionDeniedException;

  /**
   * No user key appears among the parameters; the only caller identity passed is the
   * UserSessionKey list. listMyCreatedArtifacts below has the same shape and throws list.
   */
  public ArtifactList listMyAssignedArtifacts(ProjectKey projectKey,
      Filter filter, int maxRows, boolean descending, UserSessionKey... userKeys)
      throws SearchQuerySyntaxException, NoSuchObjectException,
      RBACPermissionDeniedException;

  public ArtifactList listMyCreatedArtifacts(ProjectKey projectKey,
      Filter filter, int maxRows, boolean descending, UserSessionKey... userKeys)
      throws SearchQuerySyntaxException, NoSuchObjectException,
      RBACPermissionDeniedException;

  /**
   * Returns a ProjectMemberList for a tracker, narrowed by a Filter. Unlike the listing methods,
   * it declares no search syntax or permission exceptions.
   */
  public ProjectMemberList getProjectMembersAndArtifactAssignees(
      TrackerKey trackerKey, Filter filter, UserSessionKey... userKeys)
      throws NoSuchObjectException;

  /**
   * Returns the new tracker's TrackerDO, the type setTrackerData accepts. The unit is given as a
   * TrackerUnitKey, the same key type used by createNewUnit's base unit and by getTrackerUnit.
   * Name clashes and invalid names have their own declared exceptions.
   */
  public TrackerDO createTrackerFolder(ProjectKey projectKey, String name,
      String description, String prefix, String category,
      TrackerUnitKey unit, boolean addDefaults,
      UserSessionKey... userKeys) throws ObjectAlreadyExistsException,
      InvalidNameException, NoSuchObjectException;

  /**
   * The overload below adds an isStatus flag that is passed through to the read; both return the
   * TrackerDO that setTrackerData takes.
   */
  public TrackerDO getTrackerData(TrackerKey tracker,
      UserSessionKey... userKeys) throws NoSuchObjectException;

  public TrackerDO getTrackerData(TrackerKey tracker, boolean isStatus,
      UserSessionKey... userKeys) throws NoSuchObjectException;

  /**
   * PlanningToolFieldMissingException in the throws list lets a tracker write be refused for a
   * missing field, separately from a version mismatch.
   */
  public void setTrackerData(TrackerDO trackerDO, UserSessionKey... userKeys)
      throws VersionMismatchException, NoSuchObjectException,
      InvalidUsernameException, PlanningToolFieldMissingException;

  /**
   * useAttr is the only difference from the overload above.
   */
  public void setTrackerData(TrackerDO trackerDO, boolean useAttr,
      UserSessionKey... userKeys) throws VersionMismatchException,
      NoSuchObjectException, InvalidUsernameException,
      PlanningToolFieldMissingException;

  /**
   * isPoint, enabled, autoSumming and remove are four adjacent booleans whose order is not
   * type-checked. The method returns nothing and declares no exceptions.
   */
  public void setEffortFieldsDisableData(TrackerKey tracker,
      boolean isPoint, boolean enabled, boolean autoSumming, boolean remove,
      UserSessionKey... userKeys);

  /**
   * Returns nothing and declares no exceptions, like setEffortFieldsDisableData above.
   */
  public void setPointsFieldDisableData(TrackerKey tracker,
      boolean disabledIfAutoSumming, UserSessionKey... userKeys);

  public void deleteTracker(TrackerKey tracker, UserSessionKey... userKeys)
      throws NoSuchObjectException;

  /**
   * Takes an array of tracker keys for one project. It returns nothing and declares no exceptions.
   */
  public void setTrackerDisplayOrder(ProjectKey projectKey,
      TrackerKey[] trackerKeys, UserSessionKey... userkeys);

  /**
   * values and valueDescriptions are two separate String arrays. Nothing in the types ties them
   * together, so keeping their entries matched by index falls to caller and implementation. The
   * throws list names the flag pairs that can be rejected: disabled with required, and hidden with
   * required.
   */
  public FieldDO addField(TrackerKey tracker, String fieldName,
      FieldDisplayType fieldDisplayType, int minLength, int maxLength,
      boolean required, boolean hidden, boolean disabled, String[] values,
      String[] valueDescriptions, String regex,
      FieldValueHierarchyHelper hierarchyHelper,
      String transitionSetName, UserSessionKey... userKeys)
      throws NoMoreFlexFieldsAvailableException,
      FieldValueAlreadyExistsException, FieldValueRequiredException,
      ObjectAlreadyExistsException, InvalidFieldValueException,
      InvalidDefaultFieldValueException, DisabledAndRequiredException,
      FieldValueLengthException, NoSuchObjectException,
      CannotDisableFieldException, InvalidFieldPatternException,
      InvalidFlagFieldHierarchyException, HiddenAndRequiredException;

  /**
   * The default is passed as a String value, so its date format is not checked by the compiler.
   */
  public FieldDO addDateField(TrackerKey tracker, String name,
      boolean required, boolean hidden, boolean disabled, String value,
      UserSessionKey... userKeys) throws NoMoreFlexFieldsAvailableException,
      FieldValueAlreadyExistsException, FieldValueRequiredException,
      ObjectAlreadyExistsException, InvalidFieldValueException,
      InvalidDefaultFieldValueException, DisabledAndRequiredException,
      FieldValueLengthException, NoSuchObjectException,
      HiddenAndRequiredException;

  /**
   * Of the field-adding methods, only this one declares InvalidFieldUserFilterException. Default
   * users arrive as a UserKey array, while the list name and the default-for-all-projects values
   * are Strings.
   */
  public FieldDO addUserField(TrackerKey tracker, String name,
      int userListSize, boolean required, boolean hidden, boolean disabled,
      UserKey[] values, String userListName, String valuesForDefaultForAllProjects,
      UserSessionKey... userKeys) throws NoMoreFlexFieldsAvailableException,
      FieldValueAlreadyExistsException, FieldValueRequiredException,
      ObjectAlreadyExistsException, InvalidFieldValueException,
      InvalidDefaultFieldValueException, DisabledAndRequiredException,
      FieldValueLengthException, NoSuchObjectException,
      InvalidFieldUserFilterException,
      HiddenAndRequiredException;

  /**
   * Identifies the field by name rather than FieldKey and reports the answer only through the
   * boolean.
   */
  public boolean isFieldValueInUse(TrackerKey tracker, String fieldName,
      String value, UserSessionKey... userKeys)
      throws RBACPermissionDeniedException, NoSuchObjectException;

  public LockInfo getTrackerLockInfo(TrackerKey trackerKey,
      UserSessionKey... userKeys) throws NoSuchObjectException;

  /**
   * Field and value are also named by String here, scoped to one tracker; nothing is returned.
   */
  public void resetDeletedArtifactsField(TrackerKey trackerKey, String fieldName,
      String value,
      UserSessionKey... userKeys) throws FieldException, NoSuchObjectException;

  /**
   * Declares the same exceptions as setFieldData below, but takes only the FieldDO and session
   * keys.
   */
  public void setFieldData1(FieldDO field, UserSessionKey... userKeys)
      throws VersionMismatchException, FieldException,
      FieldValueAlreadyExistsException, ObjectAlreadyExistsException,
      FieldValueRequiredException, NoSuchObjectException,
      InvalidFieldValueException, InvalidDefaultFieldValueException,
      DisabledAndRequiredException, CannotDisableFieldException,
      FieldValueInUseException, FieldValueLengthException,
      InvalidFieldUserFilterException, DependencyViolationException,
      InvalidFieldPatternException, InvalidParentFieldException,
      InvalidFlagFieldHierarchyException, HiddenAndRequiredException;

  /**
   * Writes back a FieldDO returned by addField, addDateField or addUserField.
   * FieldValueInUseException is declared here but by none of the add methods.
   */
  public void setFieldData(FieldDO field,
      FieldValueHierarchyHelper unusedFieldValueHierarchyHelper,
      UserSessionKey... userKeys)
      throws VersionMismatchException, FieldException,
      FieldValueAlreadyExistsException, ObjectAlreadyExistsException,
      FieldValueRequiredException, NoSuchObjectException,
      InvalidFieldValueException, InvalidDefaultFieldValueException,
      DisabledAndRequiredException, CannotDisableFieldException,
      FieldValueInUseException, FieldValueLengthException,
      InvalidFieldUserFilterException, DependencyViolationException,
      InvalidFieldPatternException, InvalidParentFieldException,
      InvalidFlagFieldHierarchyException, HiddenAndRequiredException;

  /**
   * Takes the parent as a FieldDO, not a FieldKey, and returns an untyped List with no declared
   * exceptions.
   */
  public java.util.List getFieldDescendants(FieldDO parentField,
      UserSessionKey... userKeys);

  /**
   * CannotDeleteFieldException lets the implementation refuse to delete a field that does exist.
   */
  public void deleteField(FieldKey fieldKey, UserSessionKey... userKeys)
      throws NoSuchObjectException, CannotDeleteFieldException;

  /**
   * getFlexFieldMap and getCustomFieldMap have identical signatures apart from their names. Both
   * return raw Maps, so key and value types rest on agreement between implementation and caller.
   */
  public Map getFlexFieldMap(TrackerKey tracker, UserSessionKey... userKeys)
      throws NoSuchObjectException;

  public Map getCustomFieldMap(TrackerKey tracker,
      UserSessionKey... userKeys) throws NoSuchObjectException;

  /**
   * Returns an AutoAssignDO and declares no exceptions.
   */
  public AutoAssignDO getAutoAssignments(TrackerKey tracker,
      UserSessionKey... userKeys);

  public void deleteArtifact(ArtifactKey artifactKey,
      UserSessionKey... userKeys) throws NoSuchObjectException,
      PermissionDeniedException;

  /**
   * The user is given as a String id. The overload below limits the change to one project and
   * declares the same two exceptions.
   */
  public void unassignArtifactsFor(String userId, UserSessionKey... userKeys)
      throws InvalidUsernameException, NoSuchObjectException;

  public void unassignArtifactsFor(String userId, ProjectKey projectKey,
      UserSessionKey... userKeys) throws InvalidUsernameException,
      NoSuchObjectException;

  /**
   * Returns bare ArtifactKey values as an array; callers fetch full data through getArtifactData.
   */
  public ArtifactKey[] getArtifactsFor(String userId,
      UserSessionKey... userKeys) throws InvalidUsernameException;

  /**
   * Returns an ArtifactDO after the move, where the other write methods return void.
   * ObjectAlreadyExistsException is among the declared failures.
   */
  public ArtifactDO moveArtifact(ArtifactKey artifactKey,
      TrackerKey targetTracker, String comment, UserSessionKey... userKeys)
      throws ObjectAlreadyExistsException, InvalidUsernameException,
      NoSuchObjectException, PlanningFolderRuleViolationException;

  /**
   * The overload below adds a boolean success parameter and keeps the same four declared
   * exceptions.
   */
  public void createOrEditDependency(
      ArtifactKey sourceArtifactKey, ArtifactKey targetArtifactKey,
      String dependencyType, UserSessionKey... userKeys)
      throws NoSuchObjectException, DependencyViolationException,
      RBACPermissionDeniedException, PlanningFolderRuleViolationException;

  public void createOrEditDependency(ArtifactKey sourceArtifactKey, ArtifactKey targetArtifactKey,
                                     String dependencyType,
                                     boolean success,
                                     UserSessionKey... userKeys)
      throws NoSuchObjectException, DependencyViolationException,
             RBACPermissionDeniedException,
             PlanningFolderRuleViolationException;
  
  /**
   * Declares the same four exceptions as createOrEditDependency, but takes no dependency type and
   * returns nothing.
   */
  public void validateCreateOrEditDependency(ArtifactKey sourceArtifactKey, ArtifactKey targetArtifactKey,
      UserSessionKey... userKeys) throws NoSuchObjectException, DependencyViolationException,
                                         RBACPermissionDeniedException,
                                         PlanningFolderRuleViolationException;
  
  /**
   * Carries both an original relationship type and a relationship type id, plus a comment and a
   * start/end Date pair whose bounds the signature leaves undefined.
   */
  public void createOrReplaceDependencyInternal(ArtifactKey sourceArtifactKey,
      ArtifactKey destinationArtifactKey, String originalRelationshipType,
      String relationshipTypeId, String comment, Date startDate, Date endDate,
      UserSessionKey... userKeys) throws NoSuchObjectException,
      DependencyViolationException, RBACPermissionDeniedException,
      PlanningFolderRuleViolationException;

  /**
   * Of the dependency-writing methods, only this one declares NoSuchRelationshipException.
   */
  public void removeDependency(ArtifactKey sourceArtifactKey,
      ArtifactKey targetArtifactKey, UserSessionKey... userKeys)
      throws NoSuchRelationshipException, NoSuchObjectException;

  /**
   * Returns the child keys as an array. getArtifactParentKey returns a single key, so the types
   * allow many children but one parent.
   */
  public ArtifactKey[] getArtifactChildKeys(ArtifactKey artifactKey,
      UserSessionKey... userKeys) throws NoSuchObjectException;

  public ArtifactKey getArtifactParentKey(ArtifactKey artifactKey,
      UserSessionKey... userKeys) throws NoSuchObjectException;

  /**
   * Returns the parent as a full ArtifactDO instead of just its key.
   */
  public ArtifactDO getArtifactParent(ArtifactKey artifactKey,
      UserSessionKey... userKeys) throws NoSuchObjectException;

  /**
   * isStatus is passed through, and NoSuchRelationshipException is declared alongside
   * NoSuchObjectException.
   */
  public ArtifactDependencyList getParentDependencyList(
      ArtifactKey artifactKey, boolean isStatus,
      UserSessionKey... userKeys) throws NoSuchObjectException,
      NoSuchRelationshipException;

  /**
   * Adds a showDetails flag next to isStatus.
   */
  public ArtifactDependencyList getChildDependencyList(ArtifactKey artifactKey,
      boolean isStatus, boolean showDetails, UserSessionKey... userKeys)
      throws NoSuchObjectException, NoSuchRelationshipException;

  /**
   * Takes a raw List whose element type the signature does not fix.
   */
  public ArtifactDependencyList listSimpleParentDependencyList(List detailArrangedList,
      UserSessionKey... userKeys) throws NoSuchObjectException,
      NoSuchRelationshipException;

  /**
   * Returns a raw Map. The input is a raw List, with isStatus, descending and isGantt as three
   * booleans separated only by teamKey.
   */
  public Map listSimpleChildDependencyMap(List artifactDetailList, boolean isStatus,
      boolean descending, TeamKey teamKey, boolean isGantt,
      UserSessionKey... userKeys) throws NoSuchObjectException,
      NoSuchRelationshipException;

  /**
   * Same flags as the overload above, but the artifacts are located by a String project id and a
   * FolderPath instead of a supplied list.
   */
  public Map listSimpleChildDependencyMap(String projectId, FolderPath folderPath,
      boolean isStatus, boolean descending, TeamKey teamKey, boolean isGantt,
      UserSessionKey... userKeys) throws NoSuchObjectException,
      NoSuchRelationshipException;

  /**
   * Returns the count as an int and declares the same two exceptions as the dependency list
   * methods.
   */
  public int getDependencyCount(ArtifactKey artifactKey,
      UserSessionKey... userKeys) throws NoSuchObjectException,
      NoSuchRelationshipException;

  public Map getArtifactUserIdToFullnameMap(ArtifactKey artifactKey,
      UserSessionKey... userKeys) throws NoSuchObjectException;

  /**
   * Takes a ValueMap named result rather than an ArtifactKey; both map methods return raw Maps.
   */
  public Map getUserIdToFullnameMap(ValueMap result,
      UserSessionKey... userKeys) throws NoSuchObjectException;

  /**
   * A new unit is defined by a multiplier on a base unit key. UnitMultiplierExceededException and
   * InvalidUnitNameException are declared for the multiplier and the name respectively.
   */
  public TrackerUnitDO createNewUnit(String unitName,
      TrackerUnitKey baseUnitKey, int multiplier, UserSessionKey... userKeys)
      throws NoSuchObjectException, UnitMultiplierExceededException,
      InvalidUnitNameException;

  /**
   * Writes back a TrackerUnitDO such as one returned by createNewUnit.
   * InvalidBaseUnitModificationException is declared next to the multiplier, version and name
   * failures.
   */
  public void setUnitData(TrackerUnitDO unitDO, UserSessionKey... userKeys)
      throws NoSuchObjectException, InvalidBaseUnitModificationException,
      UnitMultiplierExceededException, VersionMismatchException,
      InvalidUnitNameException;

  /**
   * Returns a raw List for a project's units. setUnitOrder below also takes a raw List whose
   * element type the signature does not fix.
   */
  public List getUnitSystem(ProjectKey projectKey,
      UserSessionKey... userKeys) throws NoSuchObjectException;

  public TrackerUnit getTrackerUnit(TrackerUnitKey unitKey,
      UserSessionKey... userKeys) throws NoSuchObjectException;

  public void setUnitOrder(List unitKeys, UserSessionKey... userKeys)
      throws NoSuchObjectException;

  /**
   * CannotDeleteUnitException is the only declared failure, and NoSuchObjectException is not among
   * them.
   */
  public void deleteUnit(TrackerUnitKey unitKey, UserSessionKey... userKeys)
      throws CannotDeleteUnitException;

  /**
   * Source and destination are both ProjectKey, so swapping them compiles.
   */
  public void copyUnits(ProjectKey srcProjectKey, ProjectKey destProjectKey,
      UserSessionKey... userKeys) throws RBACPermissionDeniedException,
      NoSuchObjectException;

  // Methods for Folder Preference
  public FolderPreferenceDO createFolderPreference(
      String name, FolderKey folderKey, String description,
      List columns, boolean shared, List sortFields, List filters,
      UserSessionKey... userKeys) throws InvalidUsernameException,
      NoSuchObjectException, ObjectAlreadyExistsException;

  /**
   * Returns the FolderPreferenceDO that setFolderPreferenceData takes back.
   */
  public FolderPreferenceDO getFolderPreferenceData(
      FolderPreferenceKey folderPreferenceKey, UserSessionKey... userKeys)
      throws NoSuchObjectException;

  /**
   * Takes the column list separately from the FolderPreferenceDO being written.
   */
  public void setFolderPreferenceData(FolderPreferenceDO folderPreferenceDO,
      List columns, UserSessionKey... userKeys) throws NoSuchObjectException,
      InvalidUsernameException;

  /**
   * Declares no exceptions.
   */
  public void deleteFolderPreference(FolderPreferenceKey folderPreferenceKey,
      UserSessionKey... userKeys);

  /**
   * Takes the user as a String name and a share flag; declares no exceptions.
   */
  public FolderPreferenceList listColumnPreferences(FolderKey folderKey,
      String username, boolean share, UserSessionKey... userKeys);

  // Clone backend method.
  public TrackerDO cloneTracker(
      ProjectKey projectKey, TrackerKey trackerKey, String newTrackerName,
      String prefix, String description,
      UserSessionKey... userKeys) throws ObjectAlreadyExistsException,
      NoSuchObjectException;

  /**
   * Same parameters and throws list as cloneTracker; only the name and the implementation
   * distinguish them.
   */
  public TrackerDO cloneTrackerAcrossProject(
      ProjectKey projectKey, TrackerKey trackerKey, String newTrackerName,
      String prefix, String description,
      UserSessionKey... userKeys) throws ObjectAlreadyExistsException,
      NoSuchObjectException;

  /**
   * Creates an artifact and links it to an existing one, identified by artifactKey, in a single
   * call, with relationType and reason attached. Its throws list is the createArtifact list plus
   * RBACPermissionDeniedException and DependencyViolationException. This form names a
   * customerKeyword and an assignee where createArtifact names priority.
   */
  public ArtifactDO createNewArtifactWithRelation(
      TrackerKey trackerID, PlanningFolderKey planningFolderKey,
      String name, String title, String description,
      String category, String status, String customerKeyword,
      int estimatedEffort, int actualEffort, int severity,
      boolean important, String assignee, ReleaseKey reportedReleaseKey,
      ValueMap values, StoredFileDO[] fileAttachments,
      ArtifactKey artifactKey, String relationType,
      String reason, Set<String> tagNames,
      UserSessionKey... userKeys) throws FieldException,
      InvalidUsernameException, ArtifactFieldRequiredException,
      NoSuchObjectException, FieldValueLengthException,
      InvalidFieldValueException, TransitionViolationException,
      RBACPermissionDeniedException, DependencyViolationException,
      PlanningFolderRuleViolationException,
      TeamAssignmentRuleViolationException, InvalidTagException,
      PermissionDeniedException;

  /**
   * Adds an int points value after important.
   */
  public ArtifactDO createNewArtifactWithRelation(
      TrackerKey trackerKey, PlanningFolderKey planningFolderKey, String name,
      String title, String description, String category, String status,
      String customerKeyword, int estimatedEffort, int actualEffort,
      int severity, boolean important, int points, String assignee,
      ReleaseKey reportedReleaseKey, ValueMap values, StoredFileDO[] fileAttachments,
      ArtifactKey artifactKey, String relationType, String reason,
      Set<String> tagNames, UserSessionKey... userKeys) throws FieldException,
      InvalidUsernameException, ArtifactFieldRequiredException,
      NoSuchObjectException, FieldValueLengthException, InvalidFieldValueException,
      TransitionViolationException, RBACPermissionDeniedException,
      DependencyViolationException, PlanningFolderRuleViolationException,
      TeamAssignmentRuleViolationException, InvalidTagException,
      PermissionDeniedException;

  /**
   * Adds a TeamKey after the planning folder key and an autoSummingPoints flag after points.
   */
  public ArtifactDO createNewArtifactWithRelation(TrackerKey trackerKey,
      PlanningFolderKey planningFolderKey, TeamKey teamKey, String name,
      String title, String description, String category, String status,
      String customerKeyword, int estimatedEffort, int actualEffort,
      int severity, boolean important, int points, boolean autoSummingPoints,
      String assignee, ReleaseKey reportedReleaseKey, ValueMap values,
      StoredFileDO[] fileAttachments,
      ArtifactKey artifactKey, String relationType, String reason,
      Set<String> tagNames, UserSessionKey... userKeys) throws FieldException,
      InvalidUsernameException, ArtifactFieldRequiredException,
      NoSuchObjectException, FieldValueLengthException, InvalidFieldValueException,
      TransitionViolationException, RBACPermissionDeniedException,
      DependencyViolationException, PlanningFolderRuleViolationException,
      TeamAssignmentRuleViolationException, InvalidTagException,
      PermissionDeniedException;

  /**
   * Returns a Filter, the type the listing methods accept, for the given SearchOrFilterKey.
   */
  public Filter getArtifactSearchFilters(SearchOrFilterKey searchKey,
      UserSessionKey... userKeys) throws NoSuchObjectException, SearchException;

  /**
   * Returns an int array whose length and slot order the signature does not define; callers rely
   * on the implementation's layout. The overload below takes no isPoints flag.
   */
  public int[] calculateEffortFields(boolean isPoints,
      ProjectKey projectKey, ArtifactKey artifactKey,
      UserSessionKey... userKeys);

  public int[] calculateEffortFields(ProjectKey projectKey,
      ArtifactKey artifactKey, UserSessionKey... userKeys);

  /**
   * The isHours flag is the only difference from the overload below; both return a single int.
   */
  public int calculatePoints(boolean isHours, ProjectKey projectKey,
      ArtifactKey artifactKey, UserSessionKey... userKeys);

  public int calculatePoints(ProjectKey projectKey, ArtifactKey artifactKey,
      UserSessionKey... userKeys);

  /**
   * The parameter is named trackerKey but is typed FolderKey. Both autosumming listers return raw
   * Lists and declare no exceptions.
   */
  public List listArtifactsWithAutosummingOn(FolderKey trackerKey,
      UserSessionKey... userKeys);

  public List listArtifactsWithAutoSummingPointsOn(FolderKey trackerKey,
      UserSessionKey... userKeys);

  // Use for rank.
  public void setArtifactRank(ArtifactKey artifactKey,
      ArtifactKey insertAfterThisObjectKey,
      ArtifactKey insertBeforeThisObjectKey,
      PlanningFolderKey planningFolderKey, UserSessionKey... userKeys)
      throws NoSuchObjectException, InvalidRankException;

  /**
   * The reference item and the rank field are both passed as Strings.
   */
  public ItemRankDO getItemRankData(ArtifactKey itemKey, String referenceItemId,
      String rankField, UserSessionKey... userKeys) throws NoSuchObjectException;

  /**
   * Original and new artifacts arrive as two separate arrays, and nothing in the types ties their
   * entries together. Returns nothing and declares no exceptions.
   */
  public void triggerMassUpdateArtifactsEvent(TrackerDO tracker,
      ArtifactDO[] originalArtifacts, ArtifactDO[] newArtifacts,
      Map customFieldValues, String comment, UserSessionKey... userKeys);

  /**
   * Takes an old and a new PlanningFolderDO in place of a TrackerDO; the remaining parameters
   * match the overload above.
   */
  public void triggerMassUpdateArtifactsEvent(PlanningFolderDO oldPlanningFolder,
      PlanningFolderDO newPlanningFolder, ArtifactDO[] originalArtifacts,
      ArtifactDO[] newArtifacts, Map customFieldValues, String comment,
      UserSessionKey... userKeys);

  /**
   * listChildrenArtifactsWithNewRank below has an identical parameter list and throws list. The
   * parameters include five booleans separated by other types, so their positions need care.
   */
  public ArtifactDetailList listChildrenArtifacts(ProjectKey projectKey,
      ArtifactKey artifactKey, Set displayFieldNames, boolean isStatusField,
      FolderKey folderKey, boolean fixedAssign, boolean isTreeView,
      TeamKey teamKey, boolean isTeamTreeView, UserSessionKey... userKeys)
      throws RBACPermissionDeniedException, SearchQuerySyntaxException,
      NoSuchObjectException;

  public ArtifactDetailList listChildrenArtifactsWithNewRank(ProjectKey projectKey,
      ArtifactKey artifactKey, Set displayFieldNames, boolean isStatusField,
      FolderKey folderKey, boolean fixedAssign, boolean isTreeView,
      TeamKey teamKey, boolean isTeamTreeView, UserSessionKey... userKeys)
      throws RBACPermissionDeniedException, SearchQuerySyntaxException,
      NoSuchObjectException;

  /**
   * Declares the same exceptions as setTrackerData, though in a different order.
   */
  public void setTrackerUnitToBaseUnitBasedOnCurrentUnit(TrackerUnitKey baseUnitKey,
      UserSessionKey... userKeys) throws NoSuchObjectException,
      VersionMismatchException, InvalidUsernameException, PlanningToolFieldMissingException;

  /**
   * Its throws list is changePlanningFolder's list plus InvalidRankException, so one call can fail
   * on either the move or the position between aboveArtifactKey and belowArtifactKey.
   */
  public void moveAndRankArtifact(ArtifactKey artifactKey,
      ArtifactKey aboveArtifactKey, ArtifactKey belowArtifactKey,
      PlanningFolderKey toPlanningFolderKey, String comment,
      UserSessionKey... userKeys) throws NoSuchObjectException,
      InvalidRankException, VersionMismatchException,
      FieldValueLengthException, PlanningFolderRuleViolationException;

  /**
   * Pairs with deinitialize below, which takes the same ServiceMetaData type and declares the same
   * SfApplicationException.
   */
  public void initialize(ServiceMetaData serviceMetaData)
      throws SfApplicationException;

  public void deinitialize(ServiceMetaData serviceMetaData)
      throws SfApplicationException;

  /**
   * Locates the project by ProjectPath and the team by a String name; includeInactive and
   * isMergeAssigned are adjacent booleans.
   */
  public ArtifactDetailList listArtifactsInTeamView(
      ProjectPath projectPath, Set displayFieldNames, String teamName,
      Filter filter, boolean includeInactive, boolean isMergeAssigned,
      UserSessionKey... userKeys) throws NoSuchObjectException,
      RBACPermissionDeniedException, SearchQuerySyntaxException,
      PermissionDeniedException;

  /**
   * Takes a TeamKey here, while changePlanningFolderAndTeam names the team by String.
   */
  public void unassignArtifactsForTeam(TeamKey teamKey,
      UserSessionKey... userKeys) throws NoSuchObjectException;

  /**
   * Takes no UserSessionKey. rankNumber is a long, and OverflowRankException is the only declared
   * failure.
   */
  public void setRankNumber(ItemKey itemKey, long rankNumber,
      String teamName, String aszRankField, String rankSortField,
      boolean isPlanningFolder) throws OverflowRankException;

  /**
   * Takes only two Strings, with no session keys and no declared exceptions.
   */
  public ItemRankList findRanksForTesting(String itemId,
      String cName);

  /**
   * Typed Map<String, String>, so each child id maps to at most one parent id in the result.
   */
  public Map<String, String> getChildToParentIdMap(String folderId,
      UserSessionKey... userKeys);

  /**
   * Names the team by String and returns a single int; no exceptions are declared.
   */
  public int getTotalPointsForTeamInPlanningFolder(
      PlanningFolderKey planningFolderKey, String teamName,
      UserSessionKey... userKeys);

  /**
   * Declares RBACPermissionDeniedException and NoSuchObjectException but not
   * PermissionDeniedException, unlike listTrackersWithRBAC.
   */
  public List<TrackerData> listTrackersIgnorePermissionCheck(
      ProjectKey projectKey, UserSessionKey... userKeys)
      throws RBACPermissionDeniedException, NoSuchObjectException;

  /**
   * Declared without public but still public, since interface methods are implicitly public. It
   * adds an Operation and a limitResultCountBySettingFileName flag to the project form of
   * listTrackerSummary.
   */
  TrackerSummaryList listTrackerSummary(ProjectKey projectKey,
      Operation operation, boolean limitResultCountBySettingFileName,
      UserSessionKey... userKeys) throws RBACPermissionDeniedException,
      NoSuchObjectException, PermissionDeniedException;

  /**
   * Returns one TrackerSummaryData for a project path and a planning folder path.
   * RBACPermissionDeniedException is the only declared failure.
   */
  public TrackerSummaryData getTrackerSummary(ProjectPath projectPath,
      FolderPath planningFolderPath, UserSessionKey... userKeys)
      throws RBACPermissionDeniedException;

  /**
   * includeClosed, includeRelationships and ignoreColumnPreferences are three adjacent booleans
   * whose order is not type-checked.
   */
  public ArtifactDetailList listArtifactsInPlanningFolderWithNewRank(
      PlanningFolderKey planningFolderKey, Set fieldNames,
      boolean includeClosed, boolean includeRelationships,
      boolean ignoreColumnPreferences,
      UserSessionKey... userKeys) throws NoSuchObjectException,
      RBACPermissionDeniedException, SearchQuerySyntaxException,
      PermissionDeniedException;

  /**
   * Returns a typed List<TrackerSummaryData> for a project path and an Operation.
   */
  List<TrackerSummaryData> getTrackersSummary(ProjectPath projectPath,
      Operation operation, UserSessionKey... userKeys)
      throws RBACPermissionDeniedException;
  
  /**
   * Uses generic types throughout: field ids, Filterable filters and SortBy entries as typed
   * lists, plus a ResultPreference, returning PaginatedData<ArtifactData>. No exceptions are
   * declared.
   */
  PaginatedData<ArtifactData> getArtifacts(TrackerKey trackerKey, List<String> fieldId, 
      List<Filterable> filters, List<SortBy> sortBy, ResultPreference resultPreference, 
      UserSessionKey... userKeys);
  
  /**
   * trackerIds is a single String while projectIds is a list. No session keys are taken and no
   * exceptions are declared.
   */
  List<String> getActiveTrackerIds(String trackerIds, List<String> projectIds);
}
