/*
 * Callback contract that returns a user's permission strings for a repository path within a
 * project.
 */
package com.jalvinex.sf.common.util;

public interface ScmPermissionsCallback {

    String[] retrieveScmPermissions(String userId,
                                    String projectId,
                                    String repositoryPath);
}
