// Stand-in for the backend's host side: TagService, the tags of projects.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.InvalidTagException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.tag.domain.Tag;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.core.ProjectDO;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Tags are kept below their project; a tag's name is unique in its project. The tags of an
 * artifact or a document are the tag ids its stored DO carries.
 */
public class TagStandIn extends StandIn {

    public Tag create(String name, String description, String projectId, String[] sessionIds)
            throws InvalidProjectException, InvalidTagException, ObjectAlreadyExistsException {
        if (STORE.get(projectId, ProjectDO.class) == null) {
            throw new InvalidProjectException();
        }
        synchronized (STORE) {
            check(name, projectId, null);
            String id = STORE.newId("tag");
            String userId = Stored.userId(Stored.user(sessionIds));
            Date now = new Date();
            return STORE.put(id, projectId, Stored.bean(Tag.class, "id", id, "name", name, "description", description,
                    "projectId", projectId, "version", 1, "dateCreated", now, "createdById", userId,
                    "dateLastModified", now, "lastModifiedById", userId));
        }
    }

    public Iterable<Tag> getTagsForProjectId(String projectId, String[] sessionIds) throws InvalidProjectException {
        if (STORE.get(projectId, ProjectDO.class) == null) {
            throw new InvalidProjectException();
        }
        return STORE.children(projectId, Tag.class);
    }

    public Tag getTagData(String tagId, String[] sessionIds) throws NoSuchObjectException {
        return Stored.get(tagId, Tag.class);
    }

    public Tag getTagDataByName(String projectId, String name, String[] sessionIds) throws NoSuchObjectException {
        Tag tag = named(name, projectId);
        if (tag == null) {
            throw new NoSuchObjectException(name);
        }
        return tag;
    }

    public void setTag(String tagId, String name, String description, int version, String[] sessionIds)
            throws NoSuchObjectException, VersionMismatchException, InvalidTagException,
            ObjectAlreadyExistsException {
        synchronized (STORE) {
            Tag tag = Stored.get(tagId, Tag.class);
            if (tag.getVersion() != version) {
                throw new VersionMismatchException(tagId);
            }
            check(name, tag.getProjectId(), tagId);
            STORE.put(tagId, tag.getProjectId(), Stored.bean(Tag.class, "id", tagId, "name", name,
                    "description", description, "projectId", tag.getProjectId(), "version", version + 1,
                    "dateCreated", tag.getDateCreated(), "createdById", tag.getCreatedById(),
                    "dateLastModified", new Date(), "lastModifiedById", Stored.userId(Stored.user(sessionIds))));
        }
    }

    public void deleteTag(String tagId, String[] sessionIds) throws NoSuchObjectException {
        STORE.remove(Stored.get(tagId, Tag.class).getId());
    }

    public Set<String> getTagsForArtifact(String artifactId, String[] sessionIds) throws NoSuchObjectException {
        return tagIds(artifactId);
    }

    public Set<String> getTagsForDocument(String documentId, String[] sessionIds) throws NoSuchObjectException {
        return tagIds(documentId);
    }

    /** @return the project's tags of the ids, by id */
    public Map<String, Tag> getTagIdObjectMap(Collection<String> tagIds, String projectId, String[] sessionIds) {
        Map<String, Tag> tags = new LinkedHashMap<String, Tag>();
        for (Tag tag : STORE.children(projectId, Tag.class)) {
            if (tagIds != null && tagIds.contains(tag.getId())) {
                tags.put(tag.getId(), tag);
            }
        }
        return tags;
    }

    /** @return the ids of the project's tags of the names, by name */
    public Map<String, String> getTagNameIdMap(Collection<String> tagNames, String projectId, String[] sessionIds) {
        Map<String, String> ids = new LinkedHashMap<String, String>();
        for (Tag tag : STORE.children(projectId, Tag.class)) {
            if (tagNames.contains(tag.getName())) {
                ids.put(tag.getName(), tag.getId());
            }
        }
        return ids;
    }

    private static Set<String> tagIds(String itemId) throws NoSuchObjectException {
        Set<String> tagIds = Stored.get(itemId, ItemDO.class).getTagIds();
        return tagIds == null ? new HashSet<String>() : new HashSet<String>(tagIds);
    }

    private static Tag named(String name, String projectId) {
        for (Tag tag : STORE.children(projectId, Tag.class)) {
            if (tag.getName().equals(name)) {
                return tag;
            }
        }
        return null;
    }

    /** Refuses an empty name, or one another tag of the project has. */
    private static void check(String name, String projectId, String tagId)
            throws InvalidTagException, ObjectAlreadyExistsException {
        if (name == null || name.trim().length() == 0) {
            throw new InvalidTagException("The tag name is empty");
        }
        Tag named = named(name, projectId);
        if (named != null && !named.getId().equals(tagId)) {
            throw new ObjectAlreadyExistsException(name);
        }
    }
}
