package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.webservices.cemain.ItemSoapDO;

import java.util.Date;

/**
 * This encapsulates the fields of the WikiPage that can be obtained or 
 * modified using the SOAP API. 
 *
 */

public class WikiPageSoapDO extends ItemSoapDO {

	private String wikiText;

	private int wikiPageVersion;

	private Date dateVersionCreated;

	private String versionCreatedBy;

	private String versionComment;

	/**
	 * @return Returns the wikiText.
	 */
	public String getWikiText() {
		return wikiText;
	}

	/**
	 * @param wikiText The wikiText to set.
	 */
	public void setWikiText(String wikiText) {
		this.wikiText = wikiText;
	}

	/**
	 * @return Returns the wikiPageVersion.
	 */
	public int getWikiPageVersion() {
		return wikiPageVersion;
	}

	/**
	 * @param wikiPageVersion The wikiPageVersion to set.
	 */
	public void setWikiPageVersion(int wikiPageVersion) {
		this.wikiPageVersion = wikiPageVersion;
	}

	/**
	 * @return Returns the dateVersionCreated.
	 */
	public Date getDateVersionCreated() {
		if(dateVersionCreated == null)
			return null;
		return (Date)dateVersionCreated.clone();
	}

	/**
	 * @param dateVersionCreated The dateVersionCreated to set.
	 */
	public void setDateVersionCreated(Date dateVersionCreated) {
		if(dateVersionCreated == null)
			this.dateVersionCreated = null;
		else this.dateVersionCreated = new Date(dateVersionCreated.getTime());
	}

	/**
	 * @return Returns the versionCreatedBy.
	 */
	public String getVersionCreatedBy() {
		return versionCreatedBy;
	}

	/**
	 * @param versionCreatedBy The versionCreatedBy to set.
	 */
	public void setVersionCreatedBy(String versionCreatedBy) {
		this.versionCreatedBy = versionCreatedBy;
	}

	/**
	 * @return Returns the versionComment.
	 */
	public String getVersionComment() {
		return versionComment;
	}

	/**
	 * @param versionComment The versionComment to set.
	 */
	public void setVersionComment(String versionComment) {
		this.versionComment = versionComment;
	}

	public static void registerTypeMappings(org.apache.axis.client.Call call)
	{
		java.lang.Class myClass = com.galroto.ce.soap60.webservices.wiki.WikiPageSoapDO.class;
		javax.xml.namespace.QName qn = com.galroto.ce.soap60.types.SfQName.getQName(myClass);
		call.registerTypeMapping(myClass, qn,
				new org.apache.axis.encoding.ser.BeanSerializerFactory(myClass, qn),
				new org.apache.axis.encoding.ser.BeanDeserializerFactory(myClass, qn));
		com.galroto.ce.soap60.webservices.cemain.ItemSoapDO.registerTypeMappings(call);
	}
}
