package com.galroto.ctf.core.model;

import java.io.Serializable;

/**
 * Interface for the core project.
 */
public interface Project extends Serializable {
}
