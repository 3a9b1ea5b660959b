/*
 * Exposes tag operations over SOAP: listing, reading, creating, updating and deleting project
 * tags, and reading or replacing the tags attached to an artifact or document. Each public method
 * follows the same sequence. It validates the session token into a username, builds a
 * UserSessionKey, checks permission, calls the tag, core, tracker or document services, and
 * marshals the result into a SOAP list or data object. Service exceptions are translated into SOAP
 * faults by nested try blocks, and SfSystemException becomes SystemFault in the outer block.
 * Project-level tag rights go through checkTagsPermission, while object-level rights go through
 * checkPermission on the object's path.
 */
package com.galroto.ce.soap60.webservices.tag;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.common.SfSystemException;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.InvalidTagException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.tag.domain.Tag;
import com.galroto.ctf.core.service.CoreService;
import com.galroto.ctf.tag.service.TagService;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.docman.DocumentDO;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.DocumentFolderType;
import com.jalvinex.sf.server.types.DocumentKey;
import com.jalvinex.sf.server.types.DocumentType;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.TrackerType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stateless apart from the shared logger, so one instance can serve concurrent calls; per-call
 * state such as the session key lives in local variables.
 */
public class TagAppSoap extends WebService {

    /**
     * Every handler below logs at error level, but only inside an isDebugEnabled guard, so with
     * debug off a fault is thrown without any log line.
     */
    private static final Logger smLogger = Logger.getLogger(TagAppSoap.class);

    /**
     * List all tags for a given project
     * 
     * @param sessionId
     *            User's session id
     * @param projectId
     *            Project ID
     * @return Soap type to hold a list of tags
     */
    public TagSoapList listTags(String sessionId, String projectId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            // Runs first and outside the inner try, so an invalid session raises
            // InvalidSessionFault before any service is touched.
            String username = validateTokenAndExactUsername(sessionId);

            try {
                // This key is the caller's identity for every later call; the tag service receives
                // only its GUID wrapped in a one-element String array, and the core service
                // receives the key itself in a one-element array.
                UserSessionKey key = createUserSessionKey(username);

                // Action 0 means view, which passes with project admin, artifact view or document
                // view rights, checked while ignoring licensing.
                checkTagsPermission(projectId, username, 0, key);

                // The project is identified directly by projectId; an unknown project surfaces as
                // InvalidProjectException and becomes NoSuchObjectFault below.
                Iterable<Tag> tags = getTagService().getTagsForProjectId(projectId,
                        new String[] { key.getGuid() });

                // The marshaler is obtained per session key and converts the server-side Tag
                // iterable into the SOAP list type; the cast matches what rmiToSoap returns for an
                // iterable of tags.
                return (TagSoapList) TagSoapListMarshaler.getInstance(key).rmiToSoap(tags);
            } catch (InvalidProjectException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidProjectException: ", e);
                }
                // Wraps the original exception so its detail is carried in the fault.
                throw new NoSuchObjectFault(e);
            } catch (PermissionDeniedException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedException: ", e);
                }
                throw new PermissionDeniedFault(e);
            }
        } catch (SfSystemException e) {

            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            // Catches system failures from any step above, including the inner try, since the
            // inner handlers do not catch SfSystemException.
            throw new SystemFault(e);
        }
    }

    /**
     * Get the tag information
     * 
     * @param sessionId
     *            User's session id
     * @param tagId
     *            Tag ID
     */
    public TagSoapDO getTag(String sessionId, String tagId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);

            try {
                UserSessionKey key = createUserSessionKey(username);

                // The tag is loaded before any permission check because the project to check
                // against is only known from the tag itself; an unknown tagId therefore yields
                // NoSuchObjectFault before permissions are evaluated.
                Tag tag = getTagService().getTagData(tagId, new String[] { key.getGuid() });

                // Uses the project owning the tag, so view rights are judged on that project
                // rather than on anything the caller supplies.
                checkTagsPermission(tag.getProjectId(), username, 0, key);

                // Converts the single Tag into its SOAP data object with the session-specific
                // marshaler instance.
                return (TagSoapDO) TagSoapDOMarshalar.getInstance(key).rmiToSoap(tag);
            } catch (NoSuchObjectException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            } catch (PermissionDeniedException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedException: ", e);
                }
                throw new PermissionDeniedFault(e);
            }
        } catch (SfSystemException e) {

            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Get the tag information by its name
     * 
     * @param sessionId
     *            User's session id
     * @param projectId
     *            Project ID
     * @param tagName
     *            Tag name
     */
    public TagSoapDO getTagByName(String sessionId, String projectId, String tagName) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);

            try {
                UserSessionKey key = createUserSessionKey(username);

                // Unlike getTag, the project is known up front, so permission is checked before
                // the lookup by name.
                checkTagsPermission(projectId, username, 0, key);

                // The name is resolved within the given project only; the same name in another
                // project is not found here.
                Tag tag = getTagService().getTagDataByName(projectId, tagName, new String[] { key.getGuid() });

                return (TagSoapDO) TagSoapDOMarshalar.getInstance(key).rmiToSoap(tag);
            } catch (NoSuchObjectException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            } catch (PermissionDeniedException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedException: ", e);
                }
                throw new PermissionDeniedFault(e);
            }
        } catch (SfSystemException e) {

            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Create a tag
     * 
     * @param sessionId
     *            User's session id
     * @param projectId
     *            Project ID
     * @param name
     *            Tag name
     * @param description
     *            Tag description
     */
    public TagSoapDO createTag(String sessionId, String projectId, String name, String description)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, IllegalArgumentFault,
            ObjectAlreadyExistsFault, SystemFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);

            try {
                UserSessionKey key = createUserSessionKey(username);

                // Action 1 means create, which passes with admin, create-artifact, edit-artifact,
                // create-document or edit-document rights on the project.
                checkTagsPermission(projectId, username, 1, key);

                // The tag service validates the name and uniqueness: a bad name raises
                // InvalidTagException (IllegalArgumentFault) and a duplicate raises
                // ObjectAlreadyExistsException (ObjectAlreadyExistsFault).
                Tag tag = getTagService().create(name, description, projectId, new String[] { key.getGuid() });

                // Returns the tag as created by the service, so server-assigned fields such as the
                // id are included.
                return (TagSoapDO) TagSoapDOMarshalar.getInstance(key).rmiToSoap(tag);
            } catch (InvalidProjectException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            } catch (PermissionDeniedException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedException: ", e);
                }
                throw new PermissionDeniedFault(e);
            } catch (InvalidTagException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidTagException: ", e);
                }
                throw new IllegalArgumentFault(e);
            } catch (ObjectAlreadyExistsException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("ObjectAlreadyExistsException: ", e);
                }
                throw new ObjectAlreadyExistsFault(e);
            }
        } catch (SfSystemException e) {

            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Update a tag
     * 
     * @param sessionId
     *            User's session id
     * @param tagId
     *            Tag ID
     * @param name
     *            Tag name
     * @param description
     *            Tag description
     */
    public TagSoapDO updateTag(String sessionId, String tagId, String name, String description)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, VersionMismatchFault,
            IllegalArgumentFault, ObjectAlreadyExistsFault, SystemFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);

            try {
                UserSessionKey key = createUserSessionKey(username);

                // This first read serves two purposes: it supplies the owning project for the
                // permission check and the current version for the update.
                Tag tag = getTagService().getTagData(tagId, new String[] { key.getGuid() });

                // Action 2 means edit, for which checkTagsPermission adds no operations beyond
                // project admin, so only superusers and project admins pass.
                checkTagsPermission(tag.getProjectId(), username, 2, key);

                // Passing the version just read lets the service reject the write if the tag
                // changed since then. For example, if the tag was read at version 3 and another
                // client has since saved version 4, the call raises VersionMismatchException,
                // which becomes VersionMismatchFault.
                getTagService().setTag(tagId, name, description, tag.getVersion(), new String[] { key.getGuid() });

                // Retrieve the updated tag info
                tag = getTagService().getTagData(tagId, new String[] { key.getGuid() });

                // Marshals the re-read tag, so the response carries the post-update state such as
                // the new version rather than the stale copy loaded before the write.
                return (TagSoapDO) TagSoapDOMarshalar.getInstance(key).rmiToSoap(tag);
            } catch (NoSuchObjectException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            } catch (PermissionDeniedException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedException: ", e);
                }
                throw new PermissionDeniedFault(e);
            } catch (VersionMismatchException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("VersionMismatchException: ", e);
                }
                throw new VersionMismatchFault(e);
            } catch (InvalidTagException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidTagException: ", e);
                }
                throw new IllegalArgumentFault(e);
            } catch (ObjectAlreadyExistsException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("ObjectAlreadyExistsException: ", e);
                }
                throw new ObjectAlreadyExistsFault(e);
            }
        } catch (SfSystemException e) {

            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Delete a tag
     * 
     * @param sessionId
     *            User's session id
     * @param tagId
     *            Tag ID
     */
    public void deleteTag(String sessionId, String tagId) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);

            try {
                UserSessionKey key = createUserSessionKey(username);

                Tag tag = getTagService().getTagData(tagId, new String[] { key.getGuid() });

                // Action 3 means delete; as with edit, only superusers and project admins pass the
                // check.
                checkTagsPermission(tag.getProjectId(), username, 3, key);

                // Returns nothing on success; a missing tag was already reported as
                // NoSuchObjectFault by the read above.
                getTagService().deleteTag(tagId, new String[] { key.getGuid() });
            } catch (NoSuchObjectException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            } catch (PermissionDeniedException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedException: ", e);
                }
                throw new PermissionDeniedFault(e);
            }
        } catch (SfSystemException e) {

            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * List tags of an object
     * 
     * @param sessionId
     *            User's session id
     * @param objectId
     *            Object ID
     * @return Soap type to hold a list of tags
     */
    public TagSoapList getObjectTags(String sessionId, String objectId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, InvalidOperationFault, SystemFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);

            try {
                UserSessionKey key = createUserSessionKey(username);

                CoreService coreSvc = getCoreService();
                TagService tagSvc = getTagService();

                // Resolves the bare id to a typed key; the key's runtime class decides which
                // branch handles the object below.
                ObjectKey objKey = coreSvc.getObjectKey(objectId, new UserSessionKey[] { key });
                // The object's path is used both for the object-level permission check and, later,
                // to find the owning project in toTagIterable.
                Path objPath = coreSvc.getObjectPath(objKey, new UserSessionKey[] { key });

                Set<String> tagIds = null;

                // Permission here is checked on the object itself, not through
                // checkTagsPermission, so viewing an artifact's tags requires view rights on that
                // artifact.
                if (objKey instanceof ArtifactKey) {
                    checkPermission(objPath, ArtifactType.CATEGORY_VIEW.VIEW, username);
                    tagIds = tagSvc.getTagsForArtifact(objectId, new String[] { key.getGuid() });
                } else if (objKey instanceof DocumentKey) {
                    checkPermission(objPath, DocumentType.CATEGORY_VIEW.VIEW, username);
                    tagIds = tagSvc.getTagsForDocument(objectId, new String[] { key.getGuid() });
                } else {
                    // Any object other than an artifact or document, such as a project or folder
                    // id, is rejected without reading tags.
                    throw new InvalidOperationFault("Tags are supported for artifacts and documents only.");
                }

                // The service returns only tag ids; toTagIterable turns them into Tag objects
                // before they are marshaled.
                return (TagSoapList) TagSoapListMarshaler.getInstance(key).rmiToSoap(
                        toTagIterable(tagSvc, tagIds, objPath, key));
            } catch (NoSuchObjectException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            } catch (PermissionDeniedException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedException: ", e);
                }
                throw new PermissionDeniedFault(e);
            }
        } catch (SfSystemException e) {

            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Set tags on an object.
     * 
     * @param sessionId
     *            User's session id
     * @param objectId
     *            Object ID
     * @param tagIds
     *            New set of tags to replace the existing tags
     * @return Soap type to hold a list of tags
     */
    public TagSoapList setObjectTags(String sessionId, String objectId, String[] tagIds) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault, InvalidOperationFault, IllegalArgumentFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);

            try {
                UserSessionKey key = createUserSessionKey(username);

                CoreService coreSvc = getCoreService();
                TagService tagSvc = getTagService();

                ObjectKey objKey = coreSvc.getObjectKey(objectId, new UserSessionKey[] { key });
                Path objPath = coreSvc.getObjectPath(objKey, new UserSessionKey[] { key });

                // A missing or empty array clears the tags
                Set<String> newTagIds = (tagIds == null) || (tagIds.length == 0) ? null : new HashSet<String>(Arrays
                        .asList(tagIds));

                // Holds the tag ids to report back: either freshly re-read after a write or the
                // unchanged existing set.
                Set<String> updatedTagIds = null;

                if (objKey instanceof ArtifactKey) {
                    // Replacing tags needs edit rights on the object itself, not tag-creation
                    // rights on the project.
                    checkPermission(objPath, ArtifactType.CATEGORY_EDIT.EDIT, username);

                    // The full artifact is loaded because tags are written back by saving the
                    // whole artifact record with its tag set replaced.
                    ArtifactDO artf = getTracker().getArtifactData(
                            (ArtifactKey) objKey,
                            new UserSessionKey[] { key });

                    // Normalises a null tag set to an empty one so the comparison below treats "no
                    // tags" uniformly.
                    Set<String> existingTagIds = artf.getTagIds() == null ? new HashSet<String>() : artf.getTagIds();

                    // If the two sets contain the same elements, do nothing
                    if (!hasSameElements(existingTagIds, newTagIds)) {
                        // Replaces the whole set, so ids not in the request are removed; newTagIds
                        // is null when the request asked to clear all tags.
                        artf.setTagIds(newTagIds);

                        try {
                            // The save goes through the tracker so the change is applied like any
                            // other artifact edit; failures other than invalid tags become
                            // SystemFault.
                            getTracker().setArtifactData(artf, new UserSessionKey[] { key });
                        } catch (InvalidTagException e) {

                            // Rethrown unchanged so the outer handler reports it as
                            // IllegalArgumentFault rather than the SystemFault branch below.
                            throw e;
                        } catch (SfApplicationException e) {

                            if (smLogger.isDebugEnabled()) {
                                smLogger.error(((Object) e).getClass().getSimpleName(), e);
                            }
                            // Covers application errors from the save that have no specific fault
                            // mapping in this method.
                            throw new SystemFault(e);
                        }

                        // Re-reads from the tag service instead of echoing newTagIds, so the
                        // response shows what was actually stored.
                        updatedTagIds = tagSvc.getTagsForArtifact(objectId, new String[] { key.getGuid() });
                    } else {

                        // No write happened, so the existing set is already the current state. For
                        // example, existing {t1, t2} and request [t2, t1, t1] become the set {t1,
                        // t2}, compare equal, and skip the save.
                        updatedTagIds = existingTagIds;
                    }
                } else if (objKey instanceof DocumentKey) {
                    checkPermission(objPath, DocumentType.CATEGORY_EDIT.EDIT, username);

                    // Documents are addressed by path, so the object path is cast to ItemPath for
                    // the document service.
                    DocumentDO doc = getDocMan().getDocumentData((ItemPath) objPath, new UserSessionKey[] { key });

                    // Same null-to-empty normalisation as in the artifact branch.
                    Set<String> existingTagIds = doc.getTagIds() == null ? new HashSet<String>() : doc.getTagIds();

                    // If the two sets contain the same elements, do nothing
                    if (!hasSameElements(existingTagIds, newTagIds)) {
                        doc.setTagIds(newTagIds);

                        try {
                            getDocMan().setDocumentData(doc, new UserSessionKey[] { key });
                        } catch (InvalidTagException e) {

                            // Same rethrow as in the artifact branch, so an invalid tag id becomes
                            // IllegalArgumentFault.
                            throw e;
                        } catch (SfApplicationException e) {

                            if (smLogger.isDebugEnabled()) {
                                smLogger.error(((Object) e).getClass().getSimpleName(), e);
                            }
                            throw new SystemFault(e);
                        }

                        // Re-reads the document's tags after a successful save.
                        updatedTagIds = tagSvc.getTagsForDocument(objectId, new String[] { key.getGuid() });
                    } else {

                        // Unchanged tags mean no document save and no re-read.
                        updatedTagIds = existingTagIds;
                    }
                } else {
                    // Rejected only after the key and path lookups, so an unknown id still yields
                    // NoSuchObjectFault first.
                    throw new InvalidOperationFault("Tags are supported for artifacts and documents only.");
                }

                // Builds the response from updatedTagIds, resolved within the project that owns
                // the object.
                return (TagSoapList) TagSoapListMarshaler.getInstance(key).rmiToSoap(
                        toTagIterable(tagSvc, updatedTagIds, objPath, key));
            } catch (NoSuchObjectException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            } catch (PermissionDeniedException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedException: ", e);
                }
                throw new PermissionDeniedFault(e);
            } catch (InvalidTagException e) {

                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidTagException: ", e);
                }
                // Reached by invalid tag ids rethrown from either save.
                throw new IllegalArgumentFault(e);
            }
        } catch (SfSystemException e) {

            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Check if the two sets contain the same elements. <br>
     * This implementation makes a copy of one set.
     * 
     * @param set1
     *            first set
     * @param set2
     *            second set
     * @return true if the two sets contain the same elements, false otherwise
     */
    private boolean hasSameElements(Set<String> set1, Set<String> set2) {
        // Treats null and empty as equal. For example, an existing empty set against a null
        // request (a clear) returns true, so clearing an already untagged object does nothing.
        if (((set1 == null) || set1.isEmpty()) && ((set2 == null) || set2.isEmpty())) {
            return true;
        }

        // Unequal sizes or exactly one null set mean the sets differ; because both inputs here are
        // sets, equal sizes plus containment decide equality.
        if ((set1 != null) && (set2 != null) && (set1.size() == set2.size())) {
            // Works on a copy so the caller's set, which may be the object's own tag set, is not
            // modified.
            Set<String> testIds = new HashSet<String>(set1);
            // removeAll returns false when nothing was removed, so disjoint sets fail here. With
            // {a, b} against {a, c}, one element is removed but {b} remains, so the result is
            // false; with {a, b} against {b, a}, the copy empties and the result is true.
            if (testIds.removeAll(set2) && testIds.isEmpty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Converts tag ids into Tag objects, restricted to the project that owns the object at
     * objPath.
     */
    private Iterable<Tag> toTagIterable(TagService tagSvc, Set<String> tagIds, Path objPath, UserSessionKey key) {
        // Derives the project from the object's path, so tags are looked up in the object's own
        // project.
        ProjectPath prjPath = this.getProjectPath(objPath);
        ProjectKey prjKey = getCoreService().getProjectKey(prjPath, new UserSessionKey[] { key });

        // Tag lookup is keyed by the project GUID, and the result maps each tag id to its Tag.
        Map<String, Tag> idTagMap = tagSvc.getTagIdObjectMap(tagIds, prjKey.getGuid(), new String[] { key.getGuid() });

        // A null map gives an empty list, so the marshaler always receives an iterable; the order
        // follows the map's values.
        return idTagMap == null ? new ArrayList<Tag>() : idTagMap.values();
    }

    /**
     * Check if the user has permissions to view (0), create (1), edit (2) or delete (3) tags.
     */
    private void checkTagsPermission(String projectId, String userName, int action, UserSessionKey key)
            throws PermissionDeniedFault, InvalidSessionFault, NoSuchObjectFault {
        // Resolved before the superuser shortcut, so the project is looked up for every caller.
        ProjectPath prjPath = this.getProjectPath(projectId, userName);

        // Superuser is granted all access
        if (isSuperUser(userName)) {
            return;
        }

        // Permissions are checked per operation against the project path; the first operation
        // granted ends the check.
        AccessControlService svc = getAccessControlService();

        // Holds the operations that each independently grant the requested action; holding any one
        // of them is enough.
        List<Operation> operationList = new ArrayList<Operation>();

        // User with admin rights has all permissions
        operationList.add(ProjectType.CATEGORY_ADMIN.ADMIN);

        // Wording for the fault message; an action code outside 0 to 3 keeps "modify" and checks
        // only project admin.
        String actionString = "modify";
        // Only viewing skips licensing, so a user with a view right but no license can still list
        // and read tags.
        boolean ignoreLicense = false;

        // For example, action 0 builds [ADMIN, artifact VIEW, document VIEW]; a non-admin with
        // document view passes on the third check.
        switch (action) {
        case 0:
            ignoreLicense = true;
            actionString = "view";
            operationList.add(ArtifactType.CATEGORY_VIEW.VIEW);
            operationList.add(DocumentType.CATEGORY_VIEW.VIEW);
            break;
        case 1:
            actionString = "create";
            // Creating a tag is allowed to anyone who can create or edit either artifacts or
            // documents in the project.
            operationList.add(TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);
            operationList.add(ArtifactType.CATEGORY_EDIT.EDIT);
            operationList.add(DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT);
            operationList.add(DocumentType.CATEGORY_EDIT.EDIT);
            break;
        case 2:
            // Edit and delete add no operations, leaving project admin as the only grant.
            actionString = "edit";
            break;
        case 3:
            actionString = "delete";
            break;
        default:
            break;
        }

        for (Operation op : operationList) {
            // Each check uses the licensing-aware or licensing-ignoring form according to the flag
            // set above.
            boolean hasPermission = ignoreLicense ? svc.hasGeneralPermissionIgnoringLicense(prjPath, op,
                    new UserSessionKey[] { key }) : svc.hasGeneralPermission(prjPath, op, new UserSessionKey[] { key });

            if (hasPermission) {

                // Returns on the first granted operation; the list order puts admin first, so
                // admins need a single check.
                return;
            }
        }

        // Reached only when no listed operation is granted. For example, action 3 produces "User
        // does not have permissions to delete tags in the project".
        String faultString = "User does not have permissions to " + actionString + " tags in the project";

        throw new PermissionDeniedFault(faultString);
    }
}
