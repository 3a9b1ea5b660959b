/*
 * Common metadata contract for domain objects. Deletion is a flag set through setDeleted, and the
 * creation fields have getters only while the version and last-modified fields also have setters.
 */
package com.galroto.ctf.common;

import java.util.Date;

/**
 * The metadata that every CTF domain object carries: id, version, soft-delete flag, and who
 * created and last modified it when. User references are user ids.
 */
public interface CTFObject {

    public String getId();

    public int getVersion();

    public void setVersion(int version);

    public void setDeleted(boolean deleted);

    public Date getDateCreated();

    public String getCreatedBy();

    public Date getDateLastModified();

    public void setDateLastModified(Date dateLastModified);

    public String getLastModifiedBy();

    public void setLastModifiedBy(String lastModifiedBy);
}
