package com.galroto.ctf.common.server.messaging;

public interface MimeAttachment {

	/**
	 * Interface fields are implicitly public static final. The NON-NLS markers keep these MIME
	 * types out of string externalization.
	 */
	final String MIME_PLAINTEXT = "text/plain"; //$NON-NLS-1$
	final String MIME_HTMLTEXT = "text/html"; //$NON-NLS-1$

	/**
	 * Returns the MIME type of the attachment
	 * 
	 * @return The mime type of the attachment
	 */
	public String getMimeType();

	/**
	 * Returns the raw byte contents
	 * 
	 * @return The raw byte contents of the attachment
	 */
	public byte[] getBytes();

	/**
	 * Returns the description (if any) of the attachment
	 * 
	 * @return The description of the attachment (can be null)
	 */
	public String getDescription();

	/**
	 * Returns the filename (if any) of the attachment
	 * 
	 * @return The filename of the attachment (can be null)
	 */
	public String getFilename();

}
