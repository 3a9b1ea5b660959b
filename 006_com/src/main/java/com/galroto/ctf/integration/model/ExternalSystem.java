package com.galroto.ctf.integration.model;

import java.io.Serializable;

/**
 * Interface for an external system, such as an SCM server.
 */
public interface ExternalSystem extends Serializable {
}
