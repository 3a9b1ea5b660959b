/*
 * Accessors for one backlog tracker setting of a taskboard, naming its size field and linking back
 * to the owning TaskboardPreference.
 */
package com.galroto.ctf.common.server.taskboard.domain;

public interface TaskboardBacklogPreference {
    public int getSurrogateId();

    public void setBacklogTrackerId(String trackerId);

    public String getBacklogTrackerId();

    public String getBacklogSizeField();
    
    public void setBacklogSizeField(String backlogSizeName);

    public TaskboardPreference getTaskboardPreference();
}
