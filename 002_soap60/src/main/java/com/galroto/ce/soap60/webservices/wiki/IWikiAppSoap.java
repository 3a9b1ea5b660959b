package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;

import java.rmi.RemoteException;

/**
 * This WSDLInterface defines the SOAP Wiki service.
 * The WikiApp service is used to add and obtain wiki pages.
 */
public interface IWikiAppSoap {

    /**
     * Creates a new WikiPage with supplied input. Requires CREATE_WIKI_PAGE
     * permission on the wiki folder of the Project to be created in.
     * @param sessionId The session id returned by SoapBase.login.
     * @param projectId The project path.
     *            <p>
     *            For example: "/alpha/beta" refers to /alpha/beta. "alpha"
     *            refers to /alpha.
     * @param name The WikiPage name.
     * @param wikiText The page text
     * @param versionComment The version comment.
     * @return The newly created WikiPageSoapDO
     * @throws RemoteException The session id is invalid.
     *            <p>
     *            The user does not have permission to create the WikiPage.
     *            <p>
     *            The WikiPage already exists.
     *            <p>
     *            No such Project exists.
     *            <p>
     *            The name or the wikiText was invalid.
     */
    public WikiPageSoapDO createWikiPage(String sessionId, String projectId,
            String name, String wikiText, String versionComment)
            throws RemoteException;

    /**
     * Deletes a WikiPage.
     * @param sessionId The session id returned by SoapBase.login.
     * @param wikiPageId The internal GUID for identifying a wiki page.
     * @throws RemoteException The session id is invalid.
     *            <p>
     *            The WikiPage does not exist.
     *            <p>
     *            The user does not have DELETE permission on the WikiPage.
     */
    public void deleteWikiPage(String sessionId, String wikiPageId)
            throws RemoteException;

    /**
     * Retrieves one WikiPageSoapDO with supplied GUID.
     * @param sessionId The session id returned by SoapBase.login.
     * @param wikiPageId The WikiPage id returned by methods such as
     *            createWikiPage or getWikiPageList.
     * @return The WikiPageSoapDO
     * @throws RemoteException The session id is invalid.
     *            <p>
     *            No such WikiPage.
     *            <p>
     *            The WikiPage id is not valid.
     *            <p>
     *            User does not have permission to see the WikiPage.
     */
    public WikiPageSoapDO getWikiPageData(String sessionId, String wikiPageId)
            throws RemoteException;

    /**
     * Get the formatted wiki page text.
     * @param sessionId The session id returned by SoapBase.login.
     * @param wikiPageId The internal GUID for identifying a wiki page.
     * @return The wiki page text.
     * @throws RemoteException The session id is invalid.
     *            <p>
     *            No such WikiPage.
     *            <p>
     *            The WikiPage id is not valid.
     *            <p>
     *            User does not have permission to see the WikiPage.
     */
    public String getFormattedWikiPageText(String sessionId, String wikiPageId)
            throws RemoteException;

    /**
     * Obtain wiki page data by project & wiki page name. Note the input to this
     * operation is similar to the input for getWikiPageData, but here we input
     * names, instead of WikiPageSoapDO ids.
     * @param sessionId The session id returned by SoapBase.login.
     * @param projectId Project identifier.
     * @param wikiPageName Wiki page name.
     * @return WikiPageSoapDO
     * @throws RemoteException The session id is invalid.
     *            <p>
     *            No such Project exists.
     *            <p>
     *            No such WikiPage exists within the Project context.
     *            <p>
     *            The User does not have permission to see the WikiPage.
     */
    public WikiPageSoapDO getWikiPageDataByName(String sessionId,
            String projectId, String wikiPageName)
            throws RemoteException;

    /**
     * Get list of WikiPages associated with Project.
     * @param sessionId The session id returned by SoapBase.login.
     * @param projectId The project path.
     *            <p>
     *            For example: "/alpha/beta" refers to /alpha/beta. "alpha"
     *            refers to /alpha.
     * @return Returns a list of Wiki pages
     * @throws RemoteException The session id is invalid.
     *            <p>
     *            No such Project exists.
     *            <p>
     *            Project id is not valid.
     *            <p>
     *            User does not have permission to see the WikiPages within
     *            the Project.
     */
    public WikiPageSoapList getWikiPageList(String sessionId, String projectId)
            throws RemoteException;

    /**
     * Updates a WikiPage. Requires EDIT permission on the WikiPage.
     * @param sessionId The session id returned by SoapBase.login.
     * @param wikiPageData The wikiPageData.
     * @throws RemoteException The session id is invalid.
     *            <p>
     *            The user does not have EDIT permission on the WikiPage.
     *            <p>
     *            The WikiPage id or version id is invalid.
     *            <p>
     *            No such WikiPage exists.
     *            <p>
     *            The version does not match the current version.
     *            <p>
     *            A field value is too long.
     */
    public void setWikiPageData(String sessionId, WikiPageSoapDO wikiPageData)
            throws RemoteException;

    /**
     * Adds a new WikiPage attachment. Requires VIEW permission on the WikiPage.
     * @param sessionId The session id returned by SoapBase.login.
     * @param wikiPageId The WikiPage id returned by methods such as
     *            createWikiPage, getWikiPageData or getWikiPageList.
     * @param fileId The file id returned by methods such as
     *            FileStorageApp.uploadFile
     * @param filename The file name
     * @param mimetype The mimetype of the file.
     * @throws RemoteException The session id is invalid.
     *            <p>
     *            The WikiPage id is invalid.
     *            <p>
     *            The User does not have VIEW permission on the WikiPage.
     *            <p>
     *            No such WikiPage exists.
     *            <p>
     *            No previous WikiPage version exists.
     *            <p>
     *            No such file exists.
     */
    public void addAttachment(String sessionId, String wikiPageId,
            String fileId, String filename, String mimetype)
            throws RemoteException;

    /**
     * Adds new WikiPage attachments. Requires VIEW permission on the WikiPage.
     * @param sessionId The session id returned by SoapBase.login.
     * @param wikiPageId The WikiPage id returned by methods such as
     *            createWikiPage, getWikiPageData or getWikiPageList.
     * @param attachments The attachments to add.
     * @throws RemoteException The session id is invalid.
     *            <p>
     *            The WikiPage id is invalid.
     *            <p>
     *            The User does not have VIEW permission on the WikiPage.
     *            <p>
     *            No such WikiPage exists.
     *            <p>
     *            No previous WikiPage version exists.
     *            <p>
     *            No such file exists.
     */
    public void addAttachments(String sessionId, String wikiPageId,
            AttachmentSoapDO[] attachments) throws RemoteException;

}
