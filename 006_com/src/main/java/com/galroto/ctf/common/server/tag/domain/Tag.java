/*
 * Read-only contract for a tag: id and name, owning project, a version number, creator and last
 * modifier with their dates, and a deletion date.
 */
package com.galroto.ctf.common.server.tag.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Interface for Tag: a named label of a project that artifacts and documents can carry.
 */
public interface Tag extends Serializable {

    public String getId();

    public String getName();

    public String getDescription();

    public String getProjectId();

    /**
     * Returned as a primitive int, so an unset version cannot be null.
     */
    public int getVersion();

    public Date getDateCreated();

    public String getCreatedById();

    public Date getDateLastModified();

    public String getLastModifiedById();

    /**
     * Null while the tag is not deleted.
     */
    public Date getDateDeleted();
}
