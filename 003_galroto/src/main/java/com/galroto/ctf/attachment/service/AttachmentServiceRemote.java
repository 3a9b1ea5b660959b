package com.galroto.ctf.attachment.service;

/**
 * Remote interface for <code>AttachmentServiceImpl</code>.
 *
 */
public interface AttachmentServiceRemote extends AttachmentService {


}
