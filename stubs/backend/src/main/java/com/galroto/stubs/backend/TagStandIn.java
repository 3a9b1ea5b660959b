// Stand-in for the backend's host side: TagService, the tags of projects.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.InvalidTagException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.server.tag.domain.Tag;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.UserTokenKey;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A tag is kept below its project; its name is unique in the project. An artifact's tags are the
 * tag ids its DO carries.
 */
public class TagStandIn extends StandIn {

    // tracker: the tag methods TrackerAppSoap reaches (through TagSoapUtil)

    /** A stored tag. */
    private static final class StoredTag implements Tag {

        private final String id;
        private final String name;
        private final String description;
        private final String projectId;
        private final Date created = new Date();
        private final String createdById;

        StoredTag(String id, String name, String description, String projectId, String createdById) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.projectId = projectId;
            this.createdById = createdById;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getProjectId() {
            return projectId;
        }

        public int getVersion() {
            return 1;
        }

        public Date getDateCreated() {
            return created;
        }

        public String getCreatedById() {
            return createdById;
        }

        public Date getDateLastModified() {
            return created;
        }

        public String getLastModifiedById() {
            return createdById;
        }

        public Date getDateDeleted() {
            return null;
        }
    }

    /**
     * @throws InvalidTagException if the name is empty
     * @throws ObjectAlreadyExistsException if a tag of the project has the name
     */
    public Tag create(String name, String description, String projectId, String[] sessionIds)
            throws InvalidProjectException, InvalidTagException, ObjectAlreadyExistsException {
        if (STORE.get(projectId, ProjectDO.class) == null) {
            throw new InvalidProjectException();
        }
        if (name == null || name.trim().length() == 0) {
            throw new InvalidTagException("The tag name is empty");
        }
        synchronized (STORE) {
            if (getTagNameIdMap(Collections.singleton(name), projectId, sessionIds).containsKey(name)) {
                throw new ObjectAlreadyExistsException(name);
            }
            UserDO user = Users.find(UserTokenKey.getUserTokenKey(sessionIds[0]).getUsername(), false);
            String id = STORE.newId("tag");
            return STORE.put(id, projectId, new StoredTag(id, name, description, projectId,
                    user == null ? null : user.getId().getGuid()));
        }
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
}
