package com.galroto.ctf.common.server.taskboard.domain;

/**
 * TaskboardStatusPreference holds a single task status of a Taskboard preference.
 */
public interface TaskboardStatusPreference {
    public int getSurrogateId();

    public String getTaskStatus();

    public void setTaskStatus(String taskStatus);

    /**
     * Back-reference to the owning TaskboardPreference, with no setter here.
     */
    public TaskboardPreference getTaskboardPreference();
}
