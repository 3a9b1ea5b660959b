package com.galroto.ce.soap60.webservices.cemain;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.base.text.StringUtil;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.dataobject.attachment.AttachmentData;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.CannotEditProjectAccessException;
import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.comment.CommentList;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.relationship.InvalidRelationshipException;
import com.jalvinex.sf.server.services.search.SearchException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.search.UnsearchableObjectTypeException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.AttachmentKey;
import com.jalvinex.sf.server.types.GlobalPlugComponentKey;
import com.jalvinex.sf.server.types.IntegratedAppObjectKey;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserType;
import java.util.List;

public class GalroToSoap extends WebService implements
		IGalroToSoap {

	private static final Logger smLogger = Logger
			.getLogger(GalroToSoap.class);

	/**
	 * This method validates the user-provided email values, user-provided as part of User-Detials DO.
	 *  
	 * @param userData - <code>UserSoapDO</code> 
	 * 		User-provided UserSoapDO
	 * @param loggedInUser - <code>String</code> 
	 * 		logged in user 
	 * @throws InvalidSessionFault - thrown if session ID is invalid
	 * @throws NoSuchObjectFault - thrown if email addresses belong to TeamForge's FQDN
	 */
	private void validateEmails(UserSoapDO userData, String loggedInUser)
			throws InvalidSessionFault, NoSuchObjectFault {
		ConfigurationDO config = SfConfiguration.getConfiguration();
		String domain = config.getEmailFqdn();
		String host = config.getApplicationHost();

		// Empty fields are skipped. The four fields are checked in a fixed order, and only the
		// first offending address appears in the fault.
		if (!isStrEmpty(userData.getEmail())
				&& (userData.getEmail().endsWith(domain) || userData
						.getEmail().endsWith(host)))
			throw new NoSuchObjectFault(
					"Email Address with TeamForge domain name is not allowed: "
							+ userData.getEmail());
		if (!isStrEmpty(userData.getAlternateEmail1())
				&& (userData.getAlternateEmail1().endsWith(domain) || userData
						.getAlternateEmail1().endsWith(host)))
			throw new NoSuchObjectFault(
					"Email Address with TeamForge domain name is not allowed: "
							+ userData.getAlternateEmail1());
		if (!isStrEmpty(userData.getAlternateEmail2())
				&& (userData.getAlternateEmail2().endsWith(domain) || userData
						.getAlternateEmail2().endsWith(host)))
			throw new NoSuchObjectFault(
					"Email Address with TeamForge domain name is not allowed: "
							+ userData.getAlternateEmail2());
		if (!isStrEmpty(userData.getAlternateEmail3())
				&& (userData.getAlternateEmail3().endsWith(domain) || userData
						.getAlternateEmail3().endsWith(host)))
			throw new NoSuchObjectFault(
					"Email Address with TeamForge domain name is not allowed: "
							+ userData.getAlternateEmail3());
	}

	@Override
	public UserSoapList findUsers(java.lang.String sessionID,
			java.lang.String queryString) throws InvalidSessionFault,
			SearchQuerySyntaxFault, IllegalArgumentFault, SystemFault,
			NoSuchObjectFault {

        // The query is validated before the session, so a bad query string fails with
        // IllegalArgumentFault even when the session is invalid.
        validateString("queryString", queryString);

		try {
			String loggedInUser = validateTokenAndExactUsername(sessionID);

			UserList userList = (UserList) getSearch()
					.findSomething(queryString, UserType.getType(), null, true,
							true, true, true,
							new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			// Login info is added to the service-level list before marshaling, so the SOAP list
			// carries it.
			userList = getUserService()
					.addUserLoginInfo(
							userList,
							new UserSessionKey[]{(createUserSessionKey(loggedInUser))});
			UserSoapList soapList = (UserSoapList) UserSoapListMarshaler
					.getInstance().rmiToSoap(userList);
			// This runs on the marshaled SOAP list, after all service calls, and is given the
			// caller's exact username.
			setPartialOrFullUserData(soapList, loggedInUser);
			return soapList;
		} catch (SearchException e) {
			// The debug-guarded calls log at error level, but only when debug is enabled. Only
			// SfSystemException is also logged unconditionally.
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SearchException: ", e);
			}
			throw new SystemFault(e);
		} catch (SearchQuerySyntaxException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SearchQuerySyntaxException: ", e);
			}
			throw new SearchQuerySyntaxFault(e);
		} catch (UnsearchableObjectTypeException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("UnsearchableObjectTypeException: ", e);
			}
			throw new SystemFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		}
	}

	@Override
	public UserSoapList getUserList(java.lang.String sessionID,
			SoapFilter filter)
			throws InvalidSessionFault, SearchQuerySyntaxFault, SystemFault,
			PermissionDeniedFault {

		// This stays false for super users, because the site-wide permission is only looked up for
		// non-super users.
		boolean hasSiteWidePermission = false;
		// Do not use validateTokenAndNormalUsername(sessionID);
		String loggedInUser = validateTokenAndExactUsername(sessionID);

		// In hosted mode only the site administrator may list users.

		ConfigurationDO configuration = SfConfiguration.getConfiguration();
		// The hosted-mode test comes before the permission test. In hosted mode, a non-super user
		// is refused even if they hold the list-view permission.
		if (configuration.getIsHostedMode() && !isSuperUser(loggedInUser))
			throw new PermissionDeniedFault(
					"Only site administrator is allowed to perform this operation in Hosted Mode");

		if (!isSuperUser(loggedInUser)) {
			hasSiteWidePermission = hasSiteWidePermission(
					UserType.CATEGORY_VIEW.LIST, loggedInUser);
			if (!hasSiteWidePermission)
				throw new PermissionDeniedFault(
						"You must be a site administrator (or) you must have user list view permission to perform this operation");
		}
		try {

			UserList userList = null;
			Filter filter1 = null;

			// A null SoapFilter is passed on to the user service as a null Filter.
			if (filter != null) {
				filter1 = UserFilterUtil.marshalFilters(filter);
			}

			// A super user gets the full list. Anyone else reaching here has the list-view
			// permission and gets only non-super users. The earlier throws mean userList is never
			// left null here.
			if (isSuperUser(loggedInUser)) {
				userList = getUserService().listUsers(filter1, true,
						new UserSessionKey[] { createUserSessionKey(loggedInUser)});
			} else if (hasSiteWidePermission) {
				userList = getUserService().listNonSuperUsers(
						filter1, new UserSessionKey[] { createUserSessionKey(loggedInUser)});
			}
			return (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(
					userList);
		} catch (SearchQuerySyntaxException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SearchQuerySyntaxException: ", e);
			}
			throw new SearchQuerySyntaxFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);

		} catch (InvalidFilterFault e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidFilterFault: ", e);
			}
			smLogger.error("Invalid Filter Exception", e);
			throw new SystemFault(e);
		}
	}

	@Override
	public User2SoapList getUserList2(java.lang.String sessionID,
			SoapFilter filter)
			throws InvalidSessionFault, SearchQuerySyntaxFault, SystemFault,
			PermissionDeniedFault {

		// The rules and steps are the same as in getUserList. Only the marshaler and the returned
		// list type differ.
		boolean hasSiteWidePermission = false;
		// Do not use validateTokenAndNormalUsername(sessionID);
		String loggedInUser = validateTokenAndExactUsername(sessionID);

		// In hosted mode only the site administrator may list users.

		ConfigurationDO configuration = SfConfiguration.getConfiguration();
		if (configuration.getIsHostedMode() && !isSuperUser(loggedInUser))
			throw new PermissionDeniedFault(
					"Only site administrator is allowed to perform this operation in Hosted Mode");

		if (!isSuperUser(loggedInUser)) {
			hasSiteWidePermission = hasSiteWidePermission(
					UserType.CATEGORY_VIEW.LIST, loggedInUser);
			if (!hasSiteWidePermission)
				throw new PermissionDeniedFault(
						"You must be a site administrator (or) you must have user list view permission to perform this operation");
		}
		try {

			UserList userList = null;
			Filter filter1 = null;

			if (filter != null) {
				filter1 = UserFilterUtil.marshalFilters(filter);
			}

			// A super user gets the full list, and anyone else here gets only non-super users.
			if (isSuperUser(loggedInUser)) {
				userList = getUserService().listUsers(filter1, true,
						new UserSessionKey[] { createUserSessionKey(loggedInUser)});
			} else if (hasSiteWidePermission) {
				userList = getUserService().listNonSuperUsers(
						filter1, new UserSessionKey[] { createUserSessionKey(loggedInUser)});
			}
			return (User2SoapList) User2SoapListMarshaler.getInstance().rmiToSoap(
					userList);
		} catch (SearchQuerySyntaxException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SearchQuerySyntaxException: ", e);
			}
			throw new SearchQuerySyntaxFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);

		} catch (InvalidFilterFault e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidFilterFault: ", e);
			}
			smLogger.error("Invalid Filter Exception", e);
			throw new SystemFault(e);
		}
	}


	@Override
	public int getProjectAccessLevel(java.lang.String sessionID,
			java.lang.String projectID) throws InvalidSessionFault,
			PermissionDeniedFault, SystemFault, NoSuchObjectFault {
		String loggedInUser = validateTokenAndExactUsername(sessionID);
		// The project must pass assertNormalProject and the caller must hold the project admin
		// permission before the level is read.
		assertNormalProject(projectID, loggedInUser);
		ProjectPath projectPath = getProjectPath(
				projectID, loggedInUser);
		checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN,
				loggedInUser);
		Integer accessLevel = getAccessControlService().getProjectAccessLevel(
				new ProjectKey(projectID), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		return accessLevel.intValue();
	}

	@Override
	public void setProjectAccessLevel(java.lang.String sessionID,
			java.lang.String projectID, int accessLevel)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, IllegalArgumentFault {
		String loggedInUser = validateTokenAndExactUsername(sessionID);
		// The checks match the getter: the project must pass assertNormalProject, and the caller
		// needs project admin permission.
		assertNormalProject(projectID, loggedInUser);
		ProjectPath projectPath = getProjectPath(
				projectID, loggedInUser);
		checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN,
				loggedInUser);
		try {
			// Access levels: 1 = public, 4 = private, 3 = gated community
			if (accessLevel == 1) {
				getAccessControlService().makeProjectPublic(
						new ProjectKey(projectID), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			} else if (accessLevel == 4) {
				getAccessControlService().makeProjectPrivate(
						new ProjectKey(projectID), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			} else if (accessLevel == 3) {
				getAccessControlService().makeProjectGatedCommunity(
						new ProjectKey(projectID), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			} else {
				// Any other value, such as 2, is refused. This fault is not caught below, so it
				// reaches the caller as is.
				throw new IllegalArgumentFault("accessLevel",
						"Invalid access level");
			}
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
        } catch (CannotEditProjectAccessException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("CannotEditProjectAccessException: ", e);
			}
			// This is logged at error level on every call and reported as IllegalArgumentFault
			// rather than as a permission fault.
			smLogger.error(
					"The project access cannot be changed by a non-super-user, when PROJECT_ACCESS_EDITABLE is false",
					e);
			throw new IllegalArgumentFault(e);
        }
	}

        @Override
        public CommentSoapList getCommentList(java.lang.String sessionID, java.lang.String id) 
                throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
	           SystemFault {
            try {
			String loggedInUser = validateTokenAndExactUsername(sessionID);
                // The id must resolve to an item key, since it is cast to ItemKey to get its path.
                ObjectKey objectKey = getCoreService().getObjectKey(id,
						new UserSessionKey[] { createUserSessionKey(loggedInUser) });
                   ItemPath objectPath = getCoreService().getItemPath(
                                                 (ItemKey) objectKey,new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		// The caller must hold view permission on the owning object to list its comments.
		checkPermission(objectPath, objectKey.getObjectType().findOperationByName("view.view"),
							loggedInUser);
                CommentList commentList = com.jalvinex.sf.server.services.ServiceUtil.getCommentService().listComments(
                                                                                objectKey, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
				return (CommentSoapList) CommentSoapListMarshaler.getInstance().rmiToSoap(
						commentList);	
                       }
                 catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
                }
        }
        @Override
        public AttachmentSoapList listAttachments(String sessionID,
			java.lang.String id) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, SystemFault {
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionID);
			ObjectKey objectKey = getCoreService().getObjectKey(id,
						new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			Path objectPath = getCoreService().getObjectPath(objectKey,new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			// Listing attachments needs view permission on the object that owns them.
			checkPermission(objectPath, objectKey.getObjectType().findOperationByName("view.view"),
							loggedInUser);
			List<AttachmentData> attchmentList = getAttachment().listAttachments(
					objectKey, false, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			return (AttachmentSoapList) AttachmentSoapListMarshaler.getInstance()
					.rmiToSoap(attchmentList);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		}
	}

	@Override
	public void deleteAttachment(java.lang.String sessionID, java.lang.String id,
			java.lang.String attachId) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, SystemFault 
	{
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionID);
			ObjectKey objectKey = getCoreService().getObjectKey(id,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			Path objectPath = getCoreService().getObjectPath(objectKey,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			
			// Deleting needs edit permission on the owning object, not on the attachment itself.
			checkPermission(objectPath, objectKey.getObjectType().findOperationByName
							("edit.edit"), loggedInUser);
			
			// The attachment is looked up under the owner's path, so an id that does not belong to
			// this owner fails with NoSuchObjectFault.
			AttachmentDO attachmentData = getAttachment().getAttachmentData(objectPath,
							new AttachmentKey(attachId),new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			
			// The attachment record is removed before its stored file.
			getAttachment().deleteAttachment(attachmentData.getId(),
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			// If the stored file is already gone, this is only logged, so the call still succeeds
			// once the record is deleted.
			try {
				ServiceUtil.getFileStorageService().deleteFile(attachmentData.getStoredFileId(),
						new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			} catch (NoSuchObjectException e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("NoSuchObjectException: ", e);
				}
			}
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		}
	}

	/* SOAP API to associate any pair of objects (CTF and Plugin) */
	@Override
	public void createAssociation(String sessionID,
			java.lang.String originID, java.lang.String targetID,
			java.lang.String description) throws InvalidSessionFault,
			PermissionDeniedFault, SystemFault, NoSuchObjectFault,
			IllegalArgumentFault {

		// This is the same as the titled variant with both titles null.
		createAssociationWithTitles(sessionID, originID, null, targetID, null, description);

	}

	@Override
	public void createAssociationWithTitles(String sessionID, String originID, String originTitle,
											String targetID, String targetTitle,
											String description) throws InvalidSessionFault,
			PermissionDeniedFault, SystemFault, NoSuchObjectFault,
			IllegalArgumentFault {

		try {
			// Do not use validateTokenAndNormalUsername(sessionID);
			String loggedInUser = validateTokenAndExactUsername(sessionID);
			ObjectKey originKey = null;
			ObjectKey targetKey = null;

			// Both IDs must be non-empty. Either one missing fails before any lookup.
			if (StringUtil.isEmpty(originID) || StringUtil.isEmpty(targetID)) {
				throw new IllegalArgumentFault(
						"Both originId and targetID cannot be null");
			}
			originKey = getCoreService().getObjectKey(originID,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			targetKey = getCoreService().getObjectKey(targetID,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // Self-association is detected by key equality after both IDs are resolved.
            if (originKey.equals(targetKey))
            {
                throw new IllegalArgumentFault("Cannot associate an object with itself.");
            }

            // Permission check - Either origin or target must have edit permission
            // Origin can be a CTF object and target can be a CTF object / plugin object
            boolean hasOriginPermission = false;
            boolean hasTargetPermission = false;
            // Only the target may be an integrated-app object. The origin is always checked as an
            // object of this site.
            boolean isPluggableTarget = targetKey instanceof GlobalPlugComponentKey ? true : false;

            // Missing edit permission on the origin is not fatal by itself. The fallback still
            // needs view permission, and a failure there propagates as PermissionDeniedFault.
            try 
            {
                // Perform permission check for origin.
                verifyCTFObjectPermissionForAssociation(originKey, "edit.edit", loggedInUser);
                hasOriginPermission = true;
            } catch (PermissionDeniedFault pf) {
                if (smLogger.isDebugEnabled())
                    smLogger.error("PermissionDeniedFault: ", pf);
                //In case of failure, check whether origin guy have view permission or not.
                verifyCTFObjectPermissionForAssociation(originKey, "view.view", loggedInUser);
            }

            // Perform permission check for target based on whether it's a pluggable object or not.
            if (isPluggableTarget) 
            {
                // A pluggable target never sets hasTargetPermission, so associating with one
                // requires edit permission on the origin.
                verifyPluggableObjectPermission(((GlobalPlugComponentKey)targetKey), loggedInUser);
            } 
            else 
            {
                // For a target of this site the same rule applies: edit is tried first, and view
                // is the minimum.
                try {
                    verifyCTFObjectPermissionForAssociation(targetKey, "edit.edit", loggedInUser);
                    hasTargetPermission = true;
                } catch (PermissionDeniedFault pf) {
                    if (smLogger.isDebugEnabled())
                        smLogger.error("PermissionDeniedFault: ", pf);
                    verifyCTFObjectPermissionForAssociation(targetKey, "view.view", loggedInUser);
                }
            }

            // At least one side must be editable. For example, view-only on both sides is refused
            // here, after both view checks have passed.
            if (!hasOriginPermission && !hasTargetPermission)
            {
                throw new PermissionDeniedFault("Need to have edit permission on at least one of the objects");
            }

			if(isPluggableTarget) {
				IntegratedAppObjectKey objKey=null;
                // The integrated-app key is built from the target's GUID only to obtain the app id
                // for the relationship.
                objKey = new IntegratedAppObjectKey(((GlobalPlugComponentKey) targetKey).getGuid());
                com.jalvinex.sf.server.services.ServiceUtil.getRelationshipService().createIntegratedAppRelationshipWithTitles(
						originKey, null, targetKey, targetTitle, description, objKey.getIntegratedAppId(),
						new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			} else {
				// Targets of this site get a generic relationship, which has no titles.
				com.jalvinex.sf.server.services.ServiceUtil.getRelationshipService().createGenericRelationship(
						originKey, targetKey, description,
						new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			}

		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (InvalidRelationshipException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidRelationshipException: ", e);
			}
			throw new IllegalArgumentFault(e);
		}
	}

	@Override
	public void changeIAObjectTitle(String sessionID,
									String pluggableObjectID, String pluggableObjectTitle)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, IllegalArgumentFault {

		try {
			// Do not use validateTokenAndNormalUsername(sessionID);
			String loggedInUser = validateTokenAndExactUsername(sessionID);
			ObjectKey iafObjectKey = getCoreService().getObjectKey(pluggableObjectID,
						new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // Check if object is integrated app object
            boolean isPluggableObject = iafObjectKey instanceof GlobalPlugComponentKey ? true : false;
            
            // Titles apply only to integrated-app objects. Any other object is refused before the
            // permission check.
            if (!isPluggableObject)
            {
                throw new IllegalArgumentFault("Title could be updated only for Integrated Application objects");
            }

			// The caller must pass the integrated-app object permission check before the title is
			// changed.
			verifyPluggableObjectPermission(((GlobalPlugComponentKey) iafObjectKey), loggedInUser);

            com.jalvinex.sf.server.services.ServiceUtil.getRelationshipService().updateObjectTitleForIARelationship(
                    iafObjectKey, pluggableObjectTitle,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		}
	}

}
