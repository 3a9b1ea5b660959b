package com.galroto.ctf.pluggable.model;

import java.io.Serializable;

/**
 * Interface for IntegratedAppCategory: a category of integrated applications.
 */
public interface IntegratedAppCategory extends Serializable {
}
