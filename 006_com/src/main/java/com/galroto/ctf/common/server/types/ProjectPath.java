/*
 * Serializable wrapper around a project path string; equality, hash code and toString all use that
 * string unchanged.
 */
package com.galroto.ctf.common.server.types;

import java.io.Serializable;

/**
 * Project Path
 * 
 */
public class ProjectPath implements Serializable {

	private static final long serialVersionUID = 8724424073460449778L;
	
	/**
	 * Shared root path "."; because equality compares the string, new ProjectPath(".") also equals
	 * this constant.
	 */
	public static final ProjectPath ROOT_PROJECT_PATH = new ProjectPath(".");
	
	private String projectPathString;

	/**
	 * A null path is accepted; two null-path instances are equal and both hash to 31.
	 */
	public ProjectPath(String projectPath) {
		this.projectPathString = projectPath;
	}

	public String getProjectPathString() {
		return this.projectPathString;
	}

	public static ProjectPath fromSaturn(String projectPathString) {
		return new ProjectPath(projectPathString);
	}

	/**
	 * Returns the same string as getProjectPathString and toString.
	 */
	public String toStringProjectPath() {
		return this.projectPathString;
	}

	@Override
	public String toString() {
		return toStringProjectPath();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((projectPathString == null) ? 0 : projectPathString.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProjectPath other = (ProjectPath) obj;
		if (projectPathString == null) {
			if (other.projectPathString != null)
				return false;
		} else if (!projectPathString.equals(other.projectPathString))
			return false;
		return true;
	}
	
}
