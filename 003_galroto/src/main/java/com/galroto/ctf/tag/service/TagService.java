/*
 * Declares operations on tags, which are named by String ids and looked up within a project id,
 * plus the mappings that attach tags to documents and to artifacts. Most methods end with a String
 * varargs session key. Creating, renaming and mapping tags can fail on invalid tags, duplicates or
 * missing permission. The map-returning lookups convert between tag ids, tag names and Tag
 * objects, so callers can work with whichever form they hold.
 */
package com.galroto.ctf.tag.service;

import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.InvalidTagException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.tag.domain.Tag;
import com.galroto.ctf.common.server.tag.domain.TagArtifactMapping;
import com.galroto.ctf.common.server.tag.domain.TagDocumentMapping;
import com.galroto.ctf.dataobject.tracker.ArtifactData;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface TagService
{
    /**
     * Only a global lookup name is declared here; there is no remote name.
     */
    public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/tag/TagServiceImpl!com.galroto.ctf.tag.service.TagService";

    /**
     * Interface fields are implicitly public static final, so this key is a compile-time constant
     * shared by every implementer and caller.
     */
    static final String TAGS_FILTER = "tagNames";

    /**
     * A duplicate name is reported through ObjectAlreadyExistsException and a bad name through
     * InvalidTagException, so callers can tell the two apart.
     */
    Tag create(String tagName, String tagDescription, String projectId, String... sessionKey)
        throws InvalidProjectException, InvalidTagException,
        ObjectAlreadyExistsException, PermissionDeniedException;

    Iterable<Tag> getTagsForProjectId(String projectId, String... sessionKey)
        throws InvalidProjectException, PermissionDeniedException;

    Tag getTagData(String tagId, String... sessionKey)
        throws NoSuchObjectException, PermissionDeniedException;

    Tag getTagDataByName(String projectId, String tagName, String... sessionKey) throws NoSuchObjectException, PermissionDeniedException;

    /**
     * The int version lets a stale update be rejected with VersionMismatchException instead of
     * overwriting newer data; a rename can also hit an existing name.
     */
    void setTag(String tagId, String tagName, String tagDescription, int version, String... sessionKey)
        throws NoSuchObjectException, VersionMismatchException, InvalidTagException, ObjectAlreadyExistsException,
        PermissionDeniedException;

    void deleteTag(String tagId, String... sessionKey)
        throws NoSuchObjectException, PermissionDeniedException;

    Set<TagDocumentMapping> createTagDocumentMapping(Set<String> tagIds, String documentId, String ... sessionKey)
            throws InvalidTagException, PermissionDeniedException;

    /**
     * Additions and removals are passed as two separate id sets rather than one replacement set.
     */
    void setTagDocumentMapping(Set<String> addedTagIds, Set<String> removedTagIds, String documentId, String ... sessionKey)
            throws InvalidTagException, PermissionDeniedException;

    Set<String> getTagsForDocument(String documentId, String... sessionKey)
            throws NoSuchObjectException, PermissionDeniedException;

    Map<String, List<String>> getTagNamesForDocuments(Collection<String> documentIds, String projectId, String ... sessionKey) throws PermissionDeniedException;

    Collection<String> filterDocumentIdsByTagIdsAny(Collection<String> documentIds, Collection<String> tagIds, String ... sessionKey);

    Collection<String> findDocumentIdsByTagName(final String searchTagName, final String projectId, final String ... sessionKey);

    /**
     * Unlike getTagIdNameMap and getValidTagIdNameMap, this lookup and the name-to-id lookup below
     * are scoped by a project id.
     */
    Map<String, Tag> getTagIdObjectMap(Collection<String> tagIds, String projectId, String... sessionKeys);

    Map<String, String> getTagNameIdMap(Collection<String> tagNames, String projectId, String... sessionKeys);

    Map<String, String> getTagIdNameMap(Collection<String> tagIds, String ...sessionKeys);

    Map<String, String> getValidTagIdNameMap(Collection<String> ids, String ...sessionKeys);

    Set<TagArtifactMapping> createTagArtifactMapping(Set<String> tagIds, String artifactId, String... sessionKey)
            throws InvalidTagException, PermissionDeniedException;

    /**
     * Works like setTagDocumentMapping, but attaches the tags to an artifact id.
     */
    public void setTagArtifactMapping(Set<String> addedTagIds, Set<String> removedTagIds, String artifactId, String... sessionKey)
            throws InvalidTagException, PermissionDeniedException;

    public Set<String> getTagsForArtifact(String artifactId, String... sessionKey)
            throws NoSuchObjectException, PermissionDeniedException;

    Map<String, List<ArtifactData.CtfObject>> getTagsForAllArtifacts(String id, String... sessionKey);
}
