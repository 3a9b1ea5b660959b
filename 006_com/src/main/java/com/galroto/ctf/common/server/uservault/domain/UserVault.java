package com.galroto.ctf.common.server.uservault.domain;

import com.galroto.ctf.common.server.user.domain.User;

import java.util.Date;

/**
 * Stored per user and project, with its data kept as a JSON string in value. Only user, project
 * id, value and last-modified date have setters here; ids, version and creation date are read-only
 * through this interface.
 */
public interface UserVault {

    /**
     * Get the surrogate key
     * @return surrogate key
     */
    public int getSurrogateId();

    /**
     * Get the Id
     * @return id
     */
    public String getId();

    /**
     * Get the associated user
     * @return User
     */
    public User getUser();
    
    /**
     * get the project id
     * @return project id
     */
    public String getProjectId();

    /**
     * Get the data JSON string value from user vault
     * @return JSON string
     */
    public String getValue();

    /**
     * Get the version of the row
     * @return row version
     */
    public int getVersion();
    
    /**
     * Get the Date Created
     * @return date entry was created
     */
    public Date getDateCreated();

    /**
     * Get the date last modified
     * @return date entity was last modified
     */
    public Date getDateLastModified();

    /**
     * Set the user associated with this data
     * @param pUser User to associate with this data
     */
    public void setUser(User pUser);

    /**
     * Set the project id
     * @param pProjectId project id to identify the project / team
     */
    public void setProjectId(String pProjectId);

    /**
     * Set the data JSON string into user vault. 
     * @param pData JSON string
     */
    public void setValue(String pData);
    
    /**
     * Set the date last modified
     * @param pDateLastModified date last modified
     */
    public void setDateLastModified(Date pDateLastModified);
    
}
