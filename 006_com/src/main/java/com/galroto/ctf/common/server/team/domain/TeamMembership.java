/*
 * Accessors for one user's membership of a team, where the user, the team and the audit users are
 * all referenced by int surrogate ids. The surrogate id, version and team surrogate id have
 * getters only, so callers cannot change them through this interface.
 */
package com.galroto.ctf.common.server.team.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Interface for TeamMembership.
 *
 */
public interface TeamMembership extends Serializable {

    public int getSurrogateId();

    public int getUserSurrogateId();

    public void setUserSurrogateId(int userSurrogateId);

    public Date getDateCreated();

    public void setDateCreated(Date dateCreated);

    public int getLastModifiedBySurrogateId();

    public void setLastModifiedBySurrogateId(int lastModifiedBySurrogateId);

    public int getCreatedBySurrogateId();

    public void setCreatedBySurrogateId(int createdBySurrogateId);

    public Date getDateLastModified();

    public void setDateLastModified(Date dateLastModified);

    public int getVersion();

    public boolean getIsDeleted();

    public void setIsDeleted(boolean isDeleted);

    public int getTeamSurrogateId();

}
