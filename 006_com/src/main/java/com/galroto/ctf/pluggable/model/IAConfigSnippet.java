package com.galroto.ctf.pluggable.model;

import java.io.Serializable;

/**
 * Interface for IAConfigSnippet: a configuration snippet of an integrated application.
 */
public interface IAConfigSnippet extends Serializable {
}
