/*
 * Declares a report category with a read-only surrogate id and a settable string id, title and
 * description.
 */
package com.galroto.ctf.common.server.report.domain;

public interface ReportCategory {

	public abstract int getSurrogateId();

	public abstract String getId();

	public abstract void setId(String id);

	public abstract String getTitle();

	public abstract void setTitle(String title);

	public abstract String getDescription();

	public abstract void setDescription(String description);

}
