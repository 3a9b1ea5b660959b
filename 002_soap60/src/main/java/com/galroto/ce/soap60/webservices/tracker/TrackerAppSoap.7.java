package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.DependencyViolationFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InconsistentFieldValueFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.PlanningFolderRuleViolationFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.fault.WorkflowViolationFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.base.text.StringUtil;
import com.galroto.ctf.common.exceptions.InvalidTagException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.field.InvalidFieldValueException;
import com.jalvinex.sf.server.services.field.TransitionViolationException;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.services.tracker.ArtifactFieldRequiredException;
import com.jalvinex.sf.server.services.tracker.DependencyViolationException;
import com.jalvinex.sf.server.services.tracker.PlanningFolderRuleViolationException;
import com.jalvinex.sf.server.services.tracker.TeamAssignmentRuleViolationException;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ItemType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.TrackerType;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * SOAP entry points for updating tracker artifacts. Each method validates input and session,
 * checks permissions, applies the SOAP data to a copy of the stored artifact, saves it, and maps
 * server exceptions to SOAP faults.
 */
public class TrackerAppSoap extends WebService implements ITrackerAppSoap {

	private static final Logger smLogger = Logger.getLogger(TrackerAppSoap.class);

/**
 * Updates an existing artifact from ArtifactSoapDO, adding the comment and attachments in the same
 * save. The id in artifactData selects the artifact; the fields it carries are applied over the
 * stored ones.
 */
@Override
public void setArtifactData2(java.lang.String sessionId,
			ArtifactSoapDO artifactData, java.lang.String comment,
			AttachmentSoapDO[] attachments) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, VersionMismatchFault,
			IllegalArgumentFault, SystemFault, WorkflowViolationFault,
			DependencyViolationFault, PlanningFolderRuleViolationFault,
			InconsistentFieldValueFault {
		// These checks run before the session is validated, so malformed input fails whatever the
		// token. artifactData must not be null. Priority must be one of 0 to 5.
		validateString("title", artifactData.getTitle());
        validateString("description", artifactData.getDescription());
        validateChoice("priority", new int[]{0,5,4,3,2,1}, artifactData.getPriority());
        
        try {
        	
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // Casting through Object lets the compiler accept the conversion. It still throws
            // ClassCastException at run time if the type object is not an ItemType.
            ItemPath artifactPath = this.getItemPath(artifactData.getId(), (ItemType) (Object) ArtifactType.getType(), loggedInUser);
         
            ArtifactKey artifactKey = new ArtifactKey(artifactData.getId());
         
            ArtifactDO originalDO = getTracker().getArtifactData(artifactKey, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            // The marshaler is handed a clone, so originalDO keeps the stored values that the
            // equality test and the assignee comparison below rely on.
            ArtifactDO artifactDO = (ArtifactDO) ArtifactSoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser)).updateRmiObjectWithSoapObject(artifactData, originalDO.clone());
            // A save by the artifact's creator that changes nothing needs only the create
            // permission on the folder. Any other save, including one by the creator that changes
            // something, needs edit permission on the artifact itself.
            if (artifactDO.equals(originalDO) && loggedInUser.equals(artifactDO.getCreatedBy())) {
                checkPermission(artifactPath.getFolderPath(), TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT, loggedInUser);
            } else {
                checkPermission(artifactPath, ArtifactType.CATEGORY_EDIT.EDIT, loggedInUser);
            }
	
            try {
                // The assignee's access is checked only when the new value is non-empty, is not
                // "nobody", and differs from the stored one. Keeping the current assignee skips
                // this check.
                if (!StringUtil.isEmpty(artifactDO.getAssignedTo()) && !artifactDO.getAssignedTo().equals("nobody")
                    && !artifactDO.getAssignedTo().equals(originalDO.getAssignedTo())) {
                    ProjectPath projectPath = artifactDO.getPath().getProjectPath();
                    if (!getAccessControlService()
                        .hasPermission(artifactDO.getAssignedTo(), projectPath, ArtifactType.CATEGORY_EDIT.EDIT,
                            artifactDO.key(), new UserSessionKey[] {createUserSessionKey(loggedInUser)})) {
                        throw new IllegalArgumentFault("artifactData.assignedTo", "The user, " + artifactDO.getAssignedTo() 
                            + ", does not have edit access on the artifact, and cannot be assigned.");
                    }
                }
            } catch (InvalidUsernameException e) {
                // Here an unknown assignee is rethrown as SfSystemException, which the outer catch
                // turns into SystemFault. setArtifactData3 and setArtifactData4 report the same
                // case as IllegalArgumentFault.
                if (smLogger.isDebugEnabled()) {
					smLogger.error("InvalidUsernameException: ",e);
				}
                throw new SfSystemException(e);
            }
            
            // Attachments are prepared only after every permission and assignee check has passed.
            // Artifact, comment and files are then saved in a single tracker call.
            StoredFileDO[] storedFiles = makeStoredFileDOs(attachments, loggedInUser);
            getTracker().setArtifactDataWithAttachments(artifactDO, comment, storedFiles,new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        } catch (VersionMismatchException e) {
        	// Each handler logs at error level, but only when debug is enabled, so these faults
        	// are not logged at normal levels.
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("VersionMismatchException: ",e);
			}
            throw new VersionMismatchFault(e);
        } catch (NoSuchObjectException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ",e);
			}
            throw new NoSuchObjectFault(e);
        } catch (ArtifactFieldRequiredException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("ArtifactFieldRequiredException: ",e);
			}
            throw new IllegalArgumentFault(e);
        } catch (InvalidUsernameException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidUsernameException: ",e);
			}
            throw new IllegalArgumentFault(e);
        } catch (IllegalArgumentException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("IllegalArgumentException: ",e);
			}
            throw new IllegalArgumentFault(e);
        } catch (CloneNotSupportedException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("CloneNotSupportedException: ",e);
			}
            throw new SystemFault(e);
        } catch (SfSystemException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ",e);
			}
            throw new SystemFault(e);
        } catch (FieldValueLengthException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("FieldValueLengthException: ",e);
			}
            throw new IllegalArgumentFault(e);
        } catch (InvalidFieldValueException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidFieldValueException: ",e);
			}
        	// A value that breaks a field hierarchy gets its own fault type. Any other invalid
        	// value is reported as an illegal argument.
        	if (e.isIsFieldHierarchyType()) {
        	    throw new InconsistentFieldValueFault(e);
        	} else {
        	    throw new IllegalArgumentFault(e);
        	}
        } catch (TransitionViolationException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("TransitionViolationException: ",e);
			}
        	String message = e.getMessage();
        	// Field names in the workflow message are renamed for SOAP callers: "actualHours is
        	// required" becomes "actualEffort is required". Only then is the fault built from the
        	// rewritten text; otherwise it is built from the exception.
        	if (message.indexOf("actualHours") > -1 || message.indexOf("estimatedHours") > -1)
        	{
        		message = message.replaceAll("actualHours", "actualEffort")
        		                 .replaceAll("estimatedHours", "estimatedEffort");
        		throw new WorkflowViolationFault(message);
        	}
            throw new WorkflowViolationFault(e);
        } catch (DependencyViolationException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("DependencyViolationException: ",e);
			}
            throw new DependencyViolationFault(e);
        } catch (PlanningFolderRuleViolationException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("PlanningFolderRuleViolationException: ",e);
			}
            throw new PlanningFolderRuleViolationFault(e);
        } catch (TeamAssignmentRuleViolationException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("TeamAssignmentRuleViolationException: ",e);
			}
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidTagException e){
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidTagException: ",e);
			}
        	throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("PermissionDeniedException: ",e);
			}
			throw new PermissionDeniedFault(e);
		}
        	    
	}

/**
 * Same flow as setArtifactData2 for Artifact2SoapDO, using its own marshaler. An unknown assignee
 * is reported as IllegalArgumentFault.
 */
@Override
public void setArtifactData3(java.lang.String sessionId,
		Artifact2SoapDO artifactData, java.lang.String comment,
		AttachmentSoapDO[] attachments) throws InvalidSessionFault,
		NoSuchObjectFault, PermissionDeniedFault, VersionMismatchFault,
		IllegalArgumentFault, SystemFault, WorkflowViolationFault,
		DependencyViolationFault, PlanningFolderRuleViolationFault,
		InconsistentFieldValueFault {
	
	validateString("title", artifactData.getTitle());
    validateString("description", artifactData.getDescription());
    validateChoice("priority", new int[]{0,5,4,3,2,1}, artifactData.getPriority());
    
    try {
    	
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        ItemPath artifactPath = this.getItemPath(artifactData.getId(), (ItemType) (Object) ArtifactType.getType(), loggedInUser);
     
        ArtifactKey artifactKey = new ArtifactKey(artifactData.getId());
     
        ArtifactDO originalDO = getTracker().getArtifactData(artifactKey, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
        // Cloning keeps originalDO unchanged for the comparisons that follow.
        ArtifactDO artifactDO = (ArtifactDO) Artifact2SoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser)).updateRmiObjectWithSoapObject(artifactData, originalDO.clone());
        // An unchanged save by the creator needs only the create permission on the folder.
        // Anything else needs edit permission on the artifact.
        if (artifactDO.equals(originalDO) && loggedInUser.equals(artifactDO.getCreatedBy())) {
            checkPermission(artifactPath.getFolderPath(), TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT, loggedInUser);
        } else {
            checkPermission(artifactPath, ArtifactType.CATEGORY_EDIT.EDIT, loggedInUser);
        }

        try {
            // Checked only for a non-empty, non-"nobody" assignee that differs from the stored
            // one.
            if (!StringUtil.isEmpty(artifactDO.getAssignedTo()) && !artifactDO.getAssignedTo().equals("nobody")
                && !artifactDO.getAssignedTo().equals(originalDO.getAssignedTo())) {
                ProjectPath projectPath = artifactDO.getPath().getProjectPath();
                if (!getAccessControlService()
                    .hasPermission(artifactDO.getAssignedTo(), projectPath, ArtifactType.CATEGORY_EDIT.EDIT,
                        artifactDO.key(), new UserSessionKey[] {createUserSessionKey(loggedInUser)})) {
                    throw new IllegalArgumentFault("artifactData.assignedTo", "The user, " + artifactDO.getAssignedTo() 
                        + ", does not have edit access on the artifact, and cannot be assigned.");
                }
            }
        } catch (InvalidUsernameException e) {
            // An assignee name the server does not recognise is reported to the caller as an
            // illegal argument.
            if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidUsernameException: ",e);
			}
            throw new IllegalArgumentFault(e);
        }
        
        StoredFileDO[] storedFiles = makeStoredFileDOs(attachments, loggedInUser);
        getTracker().setArtifactDataWithAttachments(artifactDO, comment, storedFiles,new UserSessionKey[] { createUserSessionKey(loggedInUser) });
    } catch (VersionMismatchException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("VersionMismatchException: ",e);
		}
        throw new VersionMismatchFault(e);
    } catch (NoSuchObjectException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("NoSuchObjectException: ",e);
		}
        throw new NoSuchObjectFault(e);
    } catch (ArtifactFieldRequiredException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("ArtifactFieldRequiredException: ",e);
		}
        throw new IllegalArgumentFault(e);
    } catch (InvalidUsernameException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("InvalidUsernameException: ",e);
		}
        throw new IllegalArgumentFault(e);
    } catch (IllegalArgumentException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("IllegalArgumentException: ",e);
		}
        throw new IllegalArgumentFault(e);
    } catch (CloneNotSupportedException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("CloneNotSupportedException: ",e);
		}
        throw new SystemFault(e);
    } catch (SfSystemException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("SfSystemException: ",e);
		}
        throw new SystemFault(e);
    } catch (FieldValueLengthException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("FieldValueLengthException: ",e);
		}
        throw new IllegalArgumentFault(e);
    } catch (InvalidFieldValueException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("InvalidFieldValueException: ",e);
		}
    	if (e.isIsFieldHierarchyType()) {
    	    throw new InconsistentFieldValueFault(e);
    	} else {
    	    throw new IllegalArgumentFault(e);
    	}
    } catch (TransitionViolationException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("TransitionViolationException: ",e);
		}
    	String message = e.getMessage();
    	// Renames hours fields to effort fields in the message, as in setArtifactData2.
    	if (message.indexOf("actualHours") > -1 || message.indexOf("estimatedHours") > -1)
    	{
    		message = message.replaceAll("actualHours", "actualEffort")
    		                 .replaceAll("estimatedHours", "estimatedEffort");
    		throw new WorkflowViolationFault(message);
    	}
        throw new WorkflowViolationFault(e);
    } catch (DependencyViolationException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("DependencyViolationException: ",e);
		}
        throw new DependencyViolationFault(e);
    } catch (PlanningFolderRuleViolationException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("PlanningFolderRuleViolationException: ",e);
		}
        throw new PlanningFolderRuleViolationFault(e);
    } catch (TeamAssignmentRuleViolationException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("TeamAssignmentRuleViolationException: ",e);
		}
        throw new IllegalArgumentFault(e);
    }
    catch (InvalidTagException e){
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("InvalidTagException: ",e);
		}
    	throw new SystemFault(e);
    }
    catch (PermissionDeniedException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("PermissionDeniedException: ",e);
		}
		throw new PermissionDeniedFault(e);
	}
}

/**
 * Same flow as setArtifactData3 for Artifact3SoapDO, using its own marshaler.
 */
@Override
public void setArtifactData4(java.lang.String sessionId,
		Artifact3SoapDO artifactData, java.lang.String comment,
		AttachmentSoapDO[] attachments) throws InvalidSessionFault,
		NoSuchObjectFault, PermissionDeniedFault, VersionMismatchFault,
		IllegalArgumentFault, SystemFault, WorkflowViolationFault,
		DependencyViolationFault, PlanningFolderRuleViolationFault,
		InconsistentFieldValueFault {		
	
	validateString("title", artifactData.getTitle());
    validateString("description", artifactData.getDescription());
    validateChoice("priority", new int[]{0,5,4,3,2,1}, artifactData.getPriority());

    
    try {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        ItemPath artifactPath = this.getItemPath(artifactData.getId(), (ItemType) (Object) ArtifactType.getType(), loggedInUser);
        ArtifactKey artifactKey = new ArtifactKey(artifactData.getId());
        ArtifactDO originalDO = getTracker().getArtifactData(artifactKey, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
        // Cloning keeps originalDO unchanged for the equality test and the assignee comparison.
        ArtifactDO artifactDO = (ArtifactDO) Artifact3SoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser)).updateRmiObjectWithSoapObject(artifactData, originalDO.clone());
        // An unchanged artifact saved by its creator needs only the create permission
		if (artifactDO.equals(originalDO) && loggedInUser.equals(artifactDO.getCreatedBy())) {
			checkPermission(artifactPath.getFolderPath(), TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT,loggedInUser);
		} else {
			checkPermission(artifactPath, ArtifactType.CATEGORY_EDIT.EDIT,loggedInUser);
		}
		
		// The project path is read from the updated artifact. It is the scope in which the new
		// assignee's edit permission is checked.
		ProjectPath projectPath = artifactDO.getPath().getProjectPath();

        try {
            // Because the conditions short-circuit, hasPermission runs only for a non-empty,
            // non-"nobody" assignee that differs from the stored one.
            if (!StringUtil.isEmpty(artifactDO.getAssignedTo()) && !artifactDO.getAssignedTo().equals("nobody")
                && !artifactDO.getAssignedTo().equals(originalDO.getAssignedTo())
                && !getAccessControlService().hasPermission(artifactDO.getAssignedTo(), projectPath,
                ArtifactType.CATEGORY_EDIT.EDIT,artifactDO.key(), new UserSessionKey[] {createUserSessionKey(loggedInUser)})) {
                
                	throw new IllegalArgumentFault("artifactData.assignedTo", "The user, " + artifactDO.getAssignedTo() 
                            + ", does not have edit access on the artifact, and cannot be assigned.");
            }
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidUsernameException: ",e);
			}
            throw new IllegalArgumentFault(e);
        }
        
        StoredFileDO[] storedFiles = makeStoredFileDOs(attachments, loggedInUser);
        getTracker().setArtifactDataWithAttachments(artifactDO, comment, storedFiles,new UserSessionKey[] { createUserSessionKey(loggedInUser) });
    } catch (VersionMismatchException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("VersionMismatchException: ",e);
		}
        throw new VersionMismatchFault(e);
    } catch (NoSuchObjectException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("NoSuchObjectException: ",e);
		}
        throw new NoSuchObjectFault(e);
    } catch (ArtifactFieldRequiredException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("ArtifactFieldRequiredException: ",e);
		}
        throw new IllegalArgumentFault(e);
    } catch (InvalidUsernameException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("InvalidUsernameException: ",e);
		}
        throw new IllegalArgumentFault(e);
    } catch (IllegalArgumentException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("IllegalArgumentException: ",e);
		}
        throw new IllegalArgumentFault(e);
    } catch (CloneNotSupportedException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("CloneNotSupportedException: ",e);
		}
        throw new SystemFault(e);
    } catch (SfSystemException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("SfSystemException: ",e);
		}
        throw new SystemFault(e);
    } catch (FieldValueLengthException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("FieldValueLengthException: ",e);
		}
        throw new IllegalArgumentFault(e);
    } catch (InvalidFieldValueException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("InvalidFieldValueException: ",e);
		}
    	if (e.isIsFieldHierarchyType()) {
    	    throw new InconsistentFieldValueFault(e);
    	} else {
    	    throw new IllegalArgumentFault(e);
    	}
    } catch (TransitionViolationException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("TransitionViolationException: ",e);
		}
    	String message = e.getMessage();
    	// Renames hours fields to effort fields in the message, as in setArtifactData2.
    	if (message.indexOf("actualHours") > -1 || message.indexOf("estimatedHours") > -1)
    	{
    		message = message.replaceAll("actualHours", "actualEffort")
    		                 .replaceAll("estimatedHours", "estimatedEffort");
    		throw new WorkflowViolationFault(message);
    	}
        throw new WorkflowViolationFault(e);
    } catch (DependencyViolationException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("DependencyViolationException: ",e);
		}
        throw new DependencyViolationFault(e);
    } catch (PlanningFolderRuleViolationException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("PlanningFolderRuleViolationException: ",e);
		}
        throw new PlanningFolderRuleViolationFault(e);
    } catch (TeamAssignmentRuleViolationException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("TeamAssignmentRuleViolationException: ",e);
		}
        throw new IllegalArgumentFault(e);
    }
    catch (InvalidTagException e){
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("InvalidTagException: ",e);
		}
    	throw new SystemFault(e);
    }
    catch (PermissionDeniedException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("PermissionDeniedException: ",e);
		}
		throw new PermissionDeniedFault(e);
	}
	}


}
