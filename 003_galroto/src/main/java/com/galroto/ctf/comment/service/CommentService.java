package com.galroto.ctf.comment.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.dataobject.comment.CommentData;
import com.jalvinex.sf.server.services.comment.CommentList;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.List;
import java.util.Set;

/**
 * createComment returns nothing, so a caller gets no handle to the new comment from this
 * interface.
 */
public interface CommentService {

    public final static String SERVICE_NAME = "CommentService";
    public final static String GLOBAL_JNDI_NAME = "java:global/teamforge/core/CommentServiceImpl!com.galroto.ctf.comment.service.CommentService";

    /**
     * Creates a comment entry for an artifact
     *
     * @param id the object key of the artifact
     * @param content the content of the comments
     * @param sessionKeys the session key
     */
    void createComment(final ObjectKey id, final String content, final UserSessionKey ... sessionKeys);

    /**
     * Lists comments for a given artifact
     *
     * @param id the object key of the artifact for which the comments are retrieved
     * @param sessionKeys the session key
     * @return the comments list for the given artifact
     */
    @Deprecated
    public CommentList  listComments(final ObjectKey id, final UserSessionKey ... sessionKeys);

    /**
     * Looks up by a String id and returns a String, declaring NoSuchObjectException. createComment
     * and listComments take an ObjectKey instead.
     */
    public String getComment(final String commentId, final UserSessionKey ... sessionKeys) throws NoSuchObjectException;

    /**
     * projection is a Set, so duplicate names collapse. No checked exception is declared.
     */
    public List<CommentData> findComments (String criterion, Set<String> projection, UserSessionKey... sessionKeys);
    
}
