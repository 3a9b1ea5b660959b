package com.jalvinex.sf.server.services.integration;

import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.authentication.service.AuthenticationService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.common.services.user.UserService;
import com.galroto.ctf.core.service.CoreService;
import com.galroto.ctf.filestorage.service.FileStorageService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.filestorage.RawFileStorage;
import com.jalvinex.sf.server.common.util.NewServiceLookupUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.NamedValue;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectPath;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An base class for email integration adapters. This class provides an
 * implementation of initialize, getSystemId and getProtocol.
 */
public abstract class EmailIntegrationListener implements IntegrationListener {
    /**
     * Stays null until initialize is called. The params passed there are not kept.
     */
    private ExternalSystemKey mSystemId;
    
    //--------------------- Interface IntegrationListener -------------------------------------------------
    
    public void initialize(ExternalSystemKey systemId, NamedValue[] params) {
        mSystemId = systemId;
    }

    /**
     * Always the same constant, whatever the system id or params.
     */
    public String getProtocol() {
        return "soap";
    }

    public ExternalSystemKey getSystemId() {
        return mSystemId;
    }

    //--------------------- Protected utility methods ---------------------------------------------------
    
    /**
     * Get a username corresponding to the given e-mail address that has
     * permission for the given operation on a given resource.
     * Falls back to the nobody user if no user has the given e-mail address.
     * @param emailAddress e-mail address associated to resource
     * @param projectPath project path
     * @param operation the operation to be checked
     * @param objectId specific resource
     * @return a username that has permission to perform the operation on a given resource,
     *      or null if none has
     */
    protected String getUsernameWithPermission(String emailAddress, ProjectPath projectPath, Operation operation,
            ObjectKey objectId) {
        // The first user found in list order who holds the permission wins. If addresses match but
        // none of those users has it, the nobody user is never tried and null is returned.
        UserService userService = NewServiceLookupUtil.getInstance().getNewUserService();
        AccessControlService accessControlService = ServiceUtil.getAccessControlService();
        List<User> userList = userService.listUsersByAnyEmail(emailAddress);
        // A null result is handled the same as no match, so the nobody fallback still applies.
        if (userList == null) {
            userList = new ArrayList<User>();
        }
        if (userList.isEmpty()) {
            User nobodyUserData = userService.getNobodyUserData();
            userList.add(nobodyUserData);
        }
        for (int i = 0;i < userList.size();i++) {
            User userRow = userList.get(i);
            try {
                String username = userRow.getUsername();
                if (accessControlService.hasPermission(username, projectPath, operation, objectId)) {
                    return username;
                }
            } catch (InvalidUsernameException uee) {
                throw new SfSystemException(uee);
            }
        }
        return null;
    }
    
    /**
     * Set the user context for API calls to be made on behalf of the specified
     * user.
     *
     * @param username user to set context to
     * @throws SfSystemException thrown if the given username is invalid
     */
    protected void setCurrentUser(String username) {
        // Sets two contexts: the authenticated user and the transaction context. The user lookup
        // runs first, so an unknown username fails before either is set.
        AuthenticationService authenticationService = ServiceUtil.getAuthenticationService();
        CoreService coreService = ServiceUtil.getCoreService();
        com.galroto.ctf.user.service.UserService userService = ServiceUtil.getUserService();
        
        try {
            authenticationService.setCurrentUserPOJO(userService.getUserPOJOUsingCache(username));
            coreService.setTransactionContext(username);
       } catch (InvalidUsernameException uee) {
            throw new SfSystemException(uee);
       }
        
    }
    
    /**
     * Clear out the user context established with {@link #setCurrentUser(String)}.
     * This method should be called (usually in a finally block) after setting the
     * user context with setCurrentUser.
     */
    protected void clearUserContext() {
        // Only the transaction context is reset here. The authenticated user set by setCurrentUser
        // is not touched.
        CoreService coreService = ServiceUtil.getCoreService();
        coreService.clearTransactionContext();
    }
    
    /**
     * Processes the list of attachments obtained from parsing the email and returns an array
     * of stored file DOs;
     * @param attachments contains the list of attachments, every element contains tuple
     * <fileName, mimeType, byte array>
     * @return an Array of stored file attachments
     * @throws IOException if storing an attachment fails
     */
    protected StoredFileDO[] processAttachments(List attachments) throws IOException {
        // The result has the same length and order as the input. An empty list gives an empty
        // array with no storage calls.
        StoredFileDO[] storedAttachments = new StoredFileDO[attachments.size()];
        FileStorageService fileStorageService = ServiceUtil.getFileStorageService();
        RawFileStorage rawFileStorage = fileStorageService.getRawFileStorage();
        for (int i = 0; i < attachments.size(); i++) {
            Object[] attachment = (Object[]) attachments.get(i);
            // The bytes go to raw storage before the DO is built. If a later attachment fails,
            // files already stored are not removed here.
            GuidKey fileKey = rawFileStorage.storeInputStream
                (new ByteArrayInputStream((byte[]) attachment[2]));
            StoredFileDO storedFile = new StoredFileDO();
            storedFile.setRawFileId(fileKey);
            // A null file name becomes "No name".
            if (attachment[0] != null) {
                storedFile.setFileName((String) attachment[0]);
            } else {
                storedFile.setFileName("No name");
            }
            String mimeType = (String) attachment[1];
            // Parameters after the first ';' are dropped. For example, "text/plain; charset=UTF-8"
            // becomes "text/plain".
            if (mimeType.indexOf(";") !=  -1) {
                mimeType = mimeType.substring(0, mimeType.indexOf(";"));
            }
            storedFile.setMimeType(mimeType);
            // The size is the byte array length, not a value supplied with the attachment.
            storedFile.setFileSize(((byte[]) attachment[2]).length);
            storedAttachments[i] = storedFile;
        }
        return storedAttachments;
    }
}
