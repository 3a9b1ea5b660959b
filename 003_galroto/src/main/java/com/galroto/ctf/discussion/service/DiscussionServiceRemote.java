/*
 * Remote view of the discussion service, adding no members of its own.
 */
package com.galroto.ctf.discussion.service;

public interface DiscussionServiceRemote extends DiscussionService {
}
