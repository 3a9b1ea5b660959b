package com.jalvinex.sf.server.services.user;

import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.types.Path;

import java.io.Serializable;

/**
 * Scope settings for a user lookup. The constant values are plain strings matched by spelling, so
 * they must not change; MEMBERS_ALL_PROJECTS, for example, holds "members_project", not
 * "all_projects".
 */
public class UserPickerFilter implements Serializable
{
	public static final String MEMBERS_PROJECT = "project";
	public static final String MEMBERS_ALL_PROJECTS = "members_project"; 
	public static final String PERMISSION_FROM_ROLE_PROJECT = "permission_from_role_project"; 
	public static final String NO_MEMBERS = "no_project";
	public static final String ALL_USERS = "all_users";
	public static final String ALL_PROJECT_USERS = "all_project_users";	
	public static final String MEMBERS_PROJECT_SEARCH_ALL_USERS = "project_search_all_users";

	private Path mPathScope;
	private Operation mOperationScope;
	private String mScopeProjectMembers;
	private boolean mItemCreators;
	private boolean mItemEditors;
	private String mWildCard;

	/**
	 * Constructor for UserPickerFilter
	 */
	public UserPickerFilter(Path pathScope, Operation operationScope, String scopeProjectMembers, boolean bItemCreators, boolean bItemEditors)
	{
		setPathScope(pathScope);
		setOperationScope(operationScope);
		setItemCreators(bItemCreators);
		setItemEditors(bItemEditors);
		setScopeProjectMembers(scopeProjectMembers);
	}
    
	/**
	 * Copies every field except the wild card, which stays null in the copy. The path and
	 * operation are shared by reference, not duplicated.
	 */
	public UserPickerFilter(UserPickerFilter oFilter)
	{
		setPathScope(oFilter.getPathScope());
		setOperationScope(oFilter.getOperationScope());
		setItemCreators(oFilter.isItemCreators());
		setItemEditors(oFilter.isItemEditors());
		setScopeProjectMembers(oFilter.getScopeProjectMembers());
	}

	/**
	 * @return path scope under which to lookup users for autocompletion
	 */
	public Path getPathScope()
	{
		return mPathScope;
	}

	/**
	 * Sets scope under which autocompletion lookup should take place
	 * @param pathScope path scope under which to lookup for autocompletion
	 */
	public void setPathScope(Path pathScope)
	{
		mPathScope = pathScope;
	}

	/**
	 * Gets the operation for the scope
	 */
	public Operation getOperationScope()
	{
		return mOperationScope;
	}

	/*
	 * Sets the operation for the scope
	 */
	public void setOperationScope(Operation operationScope)
	{
		mOperationScope = operationScope;
	}

	/**
	 * @return scope project members
	 */
	public String getScopeProjectMembers()
	{
		return mScopeProjectMembers;
	}

	/**
	 * Sets scope usernames to be added to the list
	 * @param scopeProjectMembers scope usernames
	 */
	public void setScopeProjectMembers(String scopeProjectMembers)
	{
		this.mScopeProjectMembers = scopeProjectMembers;
	}
	
	/**
	 * Is set ItemCreator flag
	 */
	public boolean isItemCreators()
	{
		return mItemCreators;
	}
	
	/**
	 * set itemCreators
	 */
	public void setItemCreators(boolean ItemCreator)
	{
		mItemCreators = ItemCreator;
	}
	
	/**
	 * Is set ItemEditors flag
	 */
	public boolean isItemEditors()
	{
		return mItemEditors;
	}
	
	/**
	 * set ItemEditors
	 */
	public void setItemEditors(boolean ItemEditors)
	{
		mItemEditors = ItemEditors;
	}
	
	/**
	 * Neither constructor sets the wild card, so it stays null until this setter is called.
	 */
	public void setWildCard(String wildcard)
	{
		mWildCard = wildcard;
	}
	
	public String getWildCard()
	{
		return mWildCard;
	}
}
