/*
 * Resolves every field name directly against one query root.
 */
package com.galroto.ctf.ejb.processor;

import javax.persistence.criteria.Path;
import javax.persistence.criteria.Root;

/**
 * Resolves field names as attributes of one query root.
 */
public class PathLocatorDelegate implements PathLocator {
    Root<?> mRoot;

    public PathLocatorDelegate(Root<?> root) {
        mRoot = root;
    }

    @Override
    public Path getPath(String fieldName) {
        // Root.get throws IllegalArgumentException when the root has no attribute of that name.
        return mRoot.get(fieldName);
    }
}
