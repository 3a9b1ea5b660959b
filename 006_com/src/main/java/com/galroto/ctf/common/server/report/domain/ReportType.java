/*
 * Declares a report type with id, title, image URL and description, plus three boxed Boolean flags
 * marking whether ALM, datamart or events are required.
 */
package com.galroto.ctf.common.server.report.domain;

public interface ReportType {

	public abstract int getSurrogateId();

	public abstract String getId();

	public abstract void setId(String id);

	public abstract String getTitle();

	public abstract void setTitle(String title);

	public abstract String getImageUrl();

	public abstract void setImageUrl(String imageUrl);

	public abstract String getDescription();

	public abstract void setDescription(String description);
	
	/**
	 * The getters use the is prefix with Boolean, so JavaBeans introspection does not treat these
	 * flags as readable properties.
	 */
	public abstract void setAlmRequired(Boolean almRequired);

	public abstract Boolean isAlmRequired();

	public abstract void setDatamartRequired(Boolean datamartRequired);
	
	public abstract Boolean isDatamartRequired();
	
	public abstract void setEventsRequired(Boolean eventsRequired);
	
	public abstract Boolean isEventsRequired();
	
}
