package com.galroto.ctf.common.helper;

import com.galroto.ctf.authentication.service.AuthenticationService;
import com.galroto.ctf.common.CTFObject;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.core.service.CoreService;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.TransactionKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Date;

import javax.ejb.EJB;

/**
 * This will be the abstract class where all common methods fall for helper
 * classes.
 */
public abstract class AbstractHelperBean {
    
    @EJB
    private CoreService coreService;
    @EJB
    private AuthenticationService authenticationService;

    /**
     * Deleting a CTF object by inheriting CTFObject super class.
     * 
     * @param user
     * @param entity
     */
    protected void delete(UserDO user, CTFObject entity) {
        // The delete is soft: the entity is only flagged, and touch then bumps its version and
        // last-modified fields. No version check is made here.
        entity.setDeleted(true);
        touch(user, entity);
    }

    /**
     * touch for updating lastmodifieddate and lastmodifiedby for DO type
     * objects.
     * 
     * @param user
     * @param ctfObject
     */
    protected void touch(UserDO user, CTFObject ctfObject) {    	
        ctfObject.setDateLastModified(getCurrentDate());
        // A null user leaves the last-modified-by field null instead of failing.
        ctfObject.setLastModifiedBy(user == null ? null : user.getId().getGuid());
        // Every touch raises the version by one. The checking overload compares a caller's version
        // against this value.
        ctfObject.setVersion(ctfObject.getVersion()+1);
    }
    
    /**
     * touch for updating lastmodifieddate and lastmodifiedby for DO type
     * objects.
     * 
     * @param user
     * @param versionOfDO
     * @param ctfObject
     * @throws VersionMismatchException
     */
    protected void touch(UserDO user, int versionOfDO, CTFObject ctfObject) throws VersionMismatchException {
        touchInternal(user, versionOfDO, ctfObject);
    }
    
    protected void checkVersionMismatch(int versionOfDO, CTFObject ctfObject)
            throws VersionMismatchException {
        // The exception carries the object's GUID, which is looked up through the app registry
        // service.
        if (ctfObject.getVersion() != versionOfDO) {
            throw new VersionMismatchException(ServiceUtilRestrictedIF
                    .getAppRegistryService().getObjectKey(ctfObject.getId()).getGuid());
        }
    }

    protected boolean isSessionAuthenticated() {
        return authenticationService.isLoggedIn();
    }

    protected UserDO currentUserData() {
        return authenticationService.getCurrentUserData(
                false, new UserSessionKey[0]);
    }

    protected String currentUserName() {
        UserDO userData = currentUserData();
        return userData.getUsername();
    }

    protected UserDO createdByUser() {
        return authenticationService.getCreatedByUser();
    }

    protected User createdByUserDataPOJO() {
        return authenticationService.getCreatedByUserDataPOJO();
    }

    protected String createdByUserName() {
        User userData = createdByUserDataPOJO();
        return userData.getUsername();
    }
    
    protected TransactionKey getCurrentTransactionKey() {
        return coreService.getTransactionKey();
    }

    /**
     * method to get current date and time drops milliseconds.
     * 
     * @return date
     */
    protected Date getCurrentDate() {
        // Integer division drops the milliseconds, so stored dates are whole seconds. For example,
        // 1700000123456 ms becomes 1700000123000.
        return new Date(System.currentTimeMillis() / 1000 * 1000);
    }
    
    /**
     * touch for updating lastmodifieddate and lastmodifiedby for DO type objects
     * after checking that the version matches.
     */
    private void touchInternal(UserDO user, int versionOfDO, CTFObject ctfObject)
            throws VersionMismatchException {
        // The check runs before the touch, so a stale version throws and leaves the object
        // unchanged.
        checkVersionMismatch(versionOfDO, ctfObject);
        touch(user, ctfObject);
    }

}
