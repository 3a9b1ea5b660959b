package com.galroto.ctf.task.model;

import java.io.Serializable;

/**
 * Interface for the task alert preference of a project.
 */
public interface TaskAlertPreference extends Serializable {
}
