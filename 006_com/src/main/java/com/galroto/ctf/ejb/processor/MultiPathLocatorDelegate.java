/*
 * Resolves a selection alias to an attribute path on one of several query roots.
 */
package com.galroto.ctf.ejb.processor;

import com.galroto.ctf.common.util.Pair;

import java.util.Map;

import javax.persistence.criteria.Path;

public class MultiPathLocatorDelegate implements PathLocator {
    Map<String, Pair<Path, String>> mPaths;
	
    public MultiPathLocatorDelegate(Map<String, Pair<Path, String>> paths) {
		mPaths = paths;
	}
	
	@Override
	public Path getPath(String alias) {
		Pair<Path, String> path = mPaths.get(alias);
		// The pair key is the root and the value is the attribute name under it.
		return path.getKey().get(path.getValue());
	}
}
