/*
 * Marker subinterface that adds nothing to CommentService for remote lookup.
 */
package com.galroto.ctf.comment.service;

public interface CommentServiceRemote extends CommentService {

}
