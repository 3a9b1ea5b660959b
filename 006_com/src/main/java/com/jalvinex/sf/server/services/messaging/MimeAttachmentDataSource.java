/*
 * Adapts a MimeAttachment to the JavaBeans Activation DataSource interface. The content type and
 * name come from the attachment, reads get its bytes, and writes are refused.
 */
package com.jalvinex.sf.server.services.messaging;

import com.galroto.ctf.common.server.messaging.MimeAttachment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

/**
 * Read-only DataSource over a MimeAttachment, so that it can be put into a mail body part.
 */
public class MimeAttachmentDataSource implements DataSource {

    private MimeAttachment mAttachment;

    public MimeAttachmentDataSource(MimeAttachment attachment) {
        mAttachment = attachment;
    }

    public String getContentType() {
        return mAttachment.getMimeType();
    }

    public InputStream getInputStream() throws IOException {
        // Each call returns a new stream over the bytes, so the data can be read more than once.
        return new ByteArrayInputStream(mAttachment.getBytes());
    }

    public String getName() {
        return mAttachment.getFilename();
    }

    public OutputStream getOutputStream() throws IOException {
        // Always throws, which makes this source read-only.
        throw new IOException("MimeAttachmentDataSource is read-only");
    }
}
