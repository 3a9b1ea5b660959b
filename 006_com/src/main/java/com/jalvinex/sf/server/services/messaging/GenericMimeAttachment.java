package com.jalvinex.sf.server.services.messaging;

import com.galroto.ctf.common.server.messaging.MimeAttachment;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.mail.internet.MimeUtility;

/**
 * Implementation for the MimeAttachment interface that contains the getters
 * for the MIME type, body, and MIME object description.
 */
public class GenericMimeAttachment implements MimeAttachment
{

    /**
     * Used by the constructors that take no filename or description.
     */
    private static final String DEFAULT_DESCRIPTION = "Sourceforge Attachment";
    private static final String DEFAULT_FILENAME = "sf-attachment";


    private String mMimeType;
    private byte [] mBody;
    private String mDescription;
    private String mFilename;

    /**
     * @param mimeType Type of file being attached. For example, "application/xls"
     * @param content Raw data used to represent the file
     */
    public GenericMimeAttachment(String mimeType, byte[] content)
    {
        this(mimeType, DEFAULT_FILENAME, DEFAULT_DESCRIPTION, content);
    }

    /**
     * @param mimeType Type of file being attached. For example, "application/xls"
     * @param filename Name of the file
     * @param content Raw data used to represent the file
     */
    public GenericMimeAttachment(String mimeType, String filename, byte[] content)
    {
        this(mimeType, filename, DEFAULT_DESCRIPTION, content);
    }

    /**
     * @param mimeType Type of file being attached. For example, "application/xls"
     * @param filename Name of the file
     * @param description Description of the MIME data
     * @param content Raw data used to represent the file
     */
    public GenericMimeAttachment(String mimeType, String filename, String description, byte[] content)
    {
        // The array is stored as given and the filename is kept unencoded. Only the File
        // constructors encode multibyte names.
        mMimeType = mimeType;
        mBody = content;
        mDescription = description;
        mFilename = filename;
    }
    /**
     * @param mimeType Type of file being attached. For example, "application/xls"
     * @param content File in the file system to attach to a SourceForge object
     * @throws IOException in case of file error
     */
    public GenericMimeAttachment(String mimeType, File content)
            throws IOException
    {
        this(mimeType, DEFAULT_FILENAME, DEFAULT_DESCRIPTION, content);
    }

    /**
     * @param mimeType Type of file being attached. For example, "application/xls"
     * @param filename Name of the file
     * @param content File in the file system to attach to a SourceForge object
     * @throws IOException in case of file error
     */
    public GenericMimeAttachment(String mimeType, String filename, File content)
            throws IOException
    {
        this(mimeType, filename, DEFAULT_DESCRIPTION, content);
    }

    /**
     * @param mimeType Type of file being attached. For example, "application/xls"
     * @param filename Name of the file
     * @param description Description of the MIME data
     * @param content File represented by this object
     * @throws IOException in case of file error
     */
    public GenericMimeAttachment(String mimeType, String filename, String description, File content)
        throws IOException
    {
        // The whole file is read into memory while the object is built.
        byte [] byteArray = convertFileToByteArray(content);

        mMimeType = mimeType;
        mBody = byteArray;
        mDescription = description;
        // Names with only single-byte characters are stored verbatim. Others become an RFC 2047
        // "B" (Base64) encoded-word in the configured multibyte mail charset, so they can go into
        // a MIME header. An unknown charset surfaces as UnsupportedEncodingException, which is an
        // IOException.
        if(!StringUtil.hasMultibyteCharacter(filename)) {
        	mFilename = filename;
        }
        else {
            ConfigurationDO config = ServiceUtil.getConfigurationService().getConfiguration();
            mFilename = MimeUtility.encodeText(filename, config.getMailCharacterEncodingMultibyte(), "B");
        }
    }

    /**
     * Converts the file into a byte array and returns it.
     */
    private byte[] convertFileToByteArray(File file)
        throws IOException
    {
        // Java arrays are int-indexed, so a file longer than Integer.MAX_VALUE bytes (about 2 GB)
        // cannot be held and is rejected.
        long fileLen = file.length();
        if (fileLen > Integer.MAX_VALUE)
        {
            throw new SfSystemException();
        }
        byte [] result =  new byte[(int) fileLen];
        FileInputStream fis = new FileInputStream(file);
        // Closing in finally releases the file handle even when the read throws.
        try
        {
            fis.read(result);
        }
        finally
        {
            fis.close();
        }
        return (result);
    }

    /**
     * {@inheritDoc}
     */
    public String getMimeType()
    {
        return mMimeType;
    }

    /**
     * {@inheritDoc}
     */
    public byte [] getBytes()
    {
        // Returns the stored array itself, so callers share it with this object.
        return mBody;
    }

    /**
     * {@inheritDoc}
     */
    public String getDescription()
    {
        return mDescription;
    }

    /**
     * {@inheritDoc}
     */
    public String getFilename()
    {
        return mFilename;
    }
}
