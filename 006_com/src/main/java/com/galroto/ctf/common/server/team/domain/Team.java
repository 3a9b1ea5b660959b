/*
 * Declares the accessors of a team: an int surrogate id and a string id, both read-only through
 * this interface, title and description, an optional parent team id, its project, its owner, audit
 * fields, a deleted flag, its memberships and profile picture data. It extends Serializable, as
 * TeamMembership does, so a team and the memberships it holds can be serialized together.
 */
package com.galroto.ctf.common.server.team.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Interface for Team.
 *
 */
public interface Team extends Serializable {

    public int getSurrogateId();

    public String getId();

    public String getTitle();

    public void setTitle(String title);

    public String getDescription();

    public void setDescription(String description);

    public String getParentTeamId();

    public void setParentTeamId(String parentTeamId);

    public String getProfileFileId();

    public void setProfileFileId(String fileId);

    public String getProjectId();

    public void setProjectId(String projectId);

    /**
     * The owner is referenced by an int surrogate id, unlike the string ids used for the parent
     * team, project and audit users.
     */
    public int getTeamOwnerSurrogateId();

    public void setTeamOwnerSurrogateId(int teamOwnerSurrogateId);

    public int getVersion();

    public void setVersion(int version);

    public Date getDateCreated();

    public void setDateCreated(Date dateCreated);

    public String getCreatedById();

    public void setCreatedById(String createdById);

    public Date getDateLastModified();

    public void setDateLastModified(Date dateLastModified);

    public String getLastModifiedById();

    public void setLastModifiedById(String lastModifiedById);

    /**
     * Deletion is recorded as a flag, so a deleted team can still be loaded and read.
     */
    public boolean getIsDeleted();

    public void setIsDeleted(boolean isDeleted);


    /**
     * Memberships link users to this team by surrogate id; the parameter accepts any Iterable of
     * TeamMembership subtypes.
     */
    public Iterable<? extends TeamMembership> getTeamMembers();

    public void setTeamMembers(Iterable<? extends TeamMembership> teamMembers);


    public void setProfilePictureLink(String profilePictureLink);
    public String getProfilePictureLink();

    public void setProfileMimeType(String profileMimeType);
    public String getProfileMimeType();

    public void setProfileFileSize(long profileFileSize);
    public long getProfileFileSize();

    public void setProfileRawFileKey(String profileRawFileKey);
    public String getProfileRawFileKey();

}
