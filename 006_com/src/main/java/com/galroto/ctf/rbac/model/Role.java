package com.galroto.ctf.rbac.model;

import java.io.Serializable;

/**
 * Interface for a role.
 */
public interface Role extends Serializable {
}
