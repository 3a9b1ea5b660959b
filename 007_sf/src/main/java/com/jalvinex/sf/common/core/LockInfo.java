package com.jalvinex.sf.common.core;

import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Information about a lock.
 */
public class LockInfo implements Serializable {

	/**
	 * These are conventional action values. The constructor accepts any string, including null.
	 */
	public static final String MOVE_FOLDER = "move_folder";
	public static final String EDIT_FIELD = "edit_field";
	public static final String ADD_FIELD = "add_field";
	public static final String DELETE_FIELD = "delete_field";
	public static final String EDIT_STATUS = "edit_status";
	public static final String EDIT_ITEM = "edit_item";
	public static final String ADD_DEPENDENCY = "add_dependency";
	public static final String MANUAL_LOCK = "manual_lock";


	public static final String UNKNOWN = "unknown";
	public static final String ADD_UNIT = "add_unit";
	public static final String EDIT_UNIT = "edit_unit";
	public static final String DELETE_UNIT = "delete_unit";
	

	public static final String ADD_USER = "add_user";

	/**
	 * Creates an instance of LockInfo.
	 * @param createdByUsername String
	 * @param action String
	 */
	public LockInfo(String createdByUsername, String action) {
		// Locks made this way have a null object key. toString then prints nothing after "Object :
		// ".
		this(createdByUsername, action, null);
	}

	/**
	 * Creates an instance of LockInfo.
	 * @param createdByUsername String
	 * @param action String
	 * @param lockedObject ObjectKey
	 */
	public LockInfo(String createdByUsername, String action, ObjectKey lockedObject) {
		mCreatedByUsername = createdByUsername;
		mAction = action;
		mObjectKey = lockedObject;
		// The date is taken at construction, and no setter replaces it.
		mCreationDate = new Date();
	}

	/**
	 * User name of the user who created the lock
	 */
	private String mCreatedByUsername;

	/**
	 * Creation date of the lock
	 */
	private Date mCreationDate;
	
	private String mAction;
	
	private ObjectKey mObjectKey;
	
	/**
	 * Returns the user name of the user who created/obtained the lock
	 * @return String 
	 */
	public String getCreatedByUsername() {
		return mCreatedByUsername;
	}

	/**
	 * Returns the creation date of the lock
	 * 
	 * @return java.util.Date
	 */
	public Date getCreationDate() {
		return mCreationDate;
	}
	
	/**
	 * Returns the action associated with the lock
	 * 
	 * @return String
	 */
	public String getAction() {
		return mAction;
	}	
	
    /**
	 * Returns the key of the locked object.
	 * @return ObjectKey
	 */
	public ObjectKey getObjectKey() {
		return mObjectKey;
    }
    
    
	/**
	 * Override java.lang.Object method
	 */
	@Override
	public String toString(){
		// The output looks like "Lock [CreatedBy : u& Created Date : d& Action : edit_item& Object
		// : g]", with no space before each "&".
		StringBuilder bs = new StringBuilder();
		bs.append("Lock [CreatedBy : ");
		bs.append(mCreatedByUsername);
		bs.append("& Created Date : ");
		bs.append(mCreationDate);
		bs.append("& Action : ");
		bs.append(mAction);
		bs.append("& Object : ");
		// When the key is null, only the guid is left out. The "Object : " label is still printed.
		if (mObjectKey != null)
			bs.append(mObjectKey.getGuid());
		bs.append("]");
		return bs.toString();
	}
    
	
	
}
