package com.galroto.ctf.pluggable.model;

import java.io.Serializable;

/**
 * Interface for IAPermission: a permission of an integrated application.
 */
public interface IAPermission extends Serializable {
}
