package com.galroto.ctf.common.server.requestapproval.domain;

import com.galroto.ctf.common.server.types.NamedValues;

import java.util.Date;

/**
 * This interface is used to define Base Request entity in RRP Requests.
 * Base Request interface defines the properties that needs to be
 * present in all the RRP requests.
 *
 */
public interface Request {
	
	/**
	 * Version number of the request, kept with the creator, modifier, status and date fields that
	 * every request type shares.
	 */
	public int getVersion();
	
	public void setVersion(int version);
	
	public String getCreatedBy();
	
	public void setCreatedBy(String createdBy);
	
	public String getLastModifiedBy();
	
	public void setLastModifiedBy(String lastModifiedBy);
	
	public String getRequestStatus();
	
	public void setRequestStatus(String requestStatus);
	
	public Date getCreatedDate();
	
	public void setCreatedDate(Date createdDate);
	
	public Date getLastModifiedDate();
	
	public void setLastModifiedDate(Date date);
	
	public String getId();
	
	public void setId(String id);
	
	public String getRequestType();
	
	public void setRequestType(String type);

	/**
	 * The request payload is a set of named values rather than typed fields, so one interface can
	 * carry the data of every request type.
	 */
	public NamedValues getRequestData();

	public void setRequestData(NamedValues values);
}
