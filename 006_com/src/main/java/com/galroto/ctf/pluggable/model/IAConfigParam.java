package com.galroto.ctf.pluggable.model;

import java.io.Serializable;

/**
 * Interface for IAConfigParam: a configuration parameter of an integrated application.
 */
public interface IAConfigParam extends Serializable {
}
