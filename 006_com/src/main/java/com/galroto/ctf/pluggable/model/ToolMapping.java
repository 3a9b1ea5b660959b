package com.galroto.ctf.pluggable.model;

import java.io.Serializable;

/**
 * Interface for ToolMapping: the mapping of an integrated application tool id to a prefix.
 */
public interface ToolMapping extends Serializable {
}
