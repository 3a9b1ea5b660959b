/*
 * Read-only accessors for the audit metadata shared by stored objects. The version is an int, and
 * creator and modifier are returned as user id strings.
 */
package com.jalvinex.sf.server.apps.sfmain.ejb;

import java.util.Date;

/**
 * The metadata that every stored SF object carries: id, version, and who created and last
 * modified it when. User references are user ids.
 */
public interface SfObject {

    public String getId();

    public int getVersion();

    public Date getDateCreated();

    public String getCreatedBy();

    public Date getDateLastModified();

    public String getLastModifiedBy();
}
