package com.galroto.ctf.scm.model;

import java.io.Serializable;

/**
 * Interface for an SCM repository.
 */
public interface Repository extends Serializable {
}
