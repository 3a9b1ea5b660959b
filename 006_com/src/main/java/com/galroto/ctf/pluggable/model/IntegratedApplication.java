package com.galroto.ctf.pluggable.model;

import java.io.Serializable;

/**
 * Interface for IntegratedApplication: an integrated application.
 */
public interface IntegratedApplication extends Serializable {
}
