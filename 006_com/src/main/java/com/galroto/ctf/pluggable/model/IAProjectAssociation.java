package com.galroto.ctf.pluggable.model;

import java.io.Serializable;

/**
 * Interface for IAProjectAssociation: the link of an integrated application into a project.
 */
public interface IAProjectAssociation extends Serializable {
}
