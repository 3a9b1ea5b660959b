package com.galroto.ctf.pluggable.model;

import java.io.Serializable;

/**
 * Interface for IAMessageResource: a message resource string of an integrated application.
 */
public interface IAMessageResource extends Serializable {
}
