/*
 * Maps a pagination detail's field name to the criteria path used for filtering and sorting.
 */
package com.galroto.ctf.ejb.processor;

import javax.persistence.criteria.Path;

/**
 * Resolves a field name of a pagination detail to the criteria path it is filtered and sorted on.
 */
public interface PathLocator {

    Path getPath(String fieldName);
}
