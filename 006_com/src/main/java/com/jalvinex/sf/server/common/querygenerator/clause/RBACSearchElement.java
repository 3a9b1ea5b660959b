package com.jalvinex.sf.server.common.querygenerator.clause;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.apps.sfmain.access.rbac.RbacPermissionQueryIF;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.services.access.rbac.Resource;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.core.DataListIterator;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ProjectPath;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class encapsulate the logic needed to incorporate RBAC search into the platform keyword search.
 * 
 */

public class RBACSearchElement {

    private FieldElement mFolderField;
    private FieldElement mProjectField;
    private UserDO mUserDO;
    private FolderPath mContext;
    private ProjectPath[] mProjectPaths;
    private Operation mOperation;
    boolean mIsRootAppContext;
    boolean mIsHierarchyTypeFolder;
    boolean mRbacAlreadyVerified;
    
    private boolean mRbacAppliedInSearch = true;

    /**
     * Used alone as a folder set meaning every folder, and as a suffix, as in "a.b.*", meaning
     * every sub-folder of a.b.
     */
    public final static String ALL_FOLDERS = "*";

    protected static final Logger smLogger = Logger.getLogger(RBACSearchElement.class);

    /**
     * Already-verified RBAC uses the context folder directly, so it cannot be combined with the
     * application root context.
     */
    public RBACSearchElement(FieldElement folderField, FieldElement projectField, UserDO userDO, FolderPath context,
            ProjectPath[] projectPaths, Operation operation, boolean isRootAppContext, boolean isHierarchyTypeFolder,
            boolean rbacAlreadyVerified, boolean rbacAppliedInSearch) {
        //RBAC already verified => folder path must not be an application context
        if (rbacAlreadyVerified && isRootAppContext) {
            throw new SfSystemException(
                "Folder path can be directly added to search criteria without doing RBAC checking only if we are not on the application folder");
        }
        mFolderField = folderField;
        mProjectField = projectField;
        mUserDO = userDO;
        mContext = context;
        mProjectPaths = projectPaths;
        mOperation = operation;
        mIsRootAppContext = isRootAppContext;
        mIsHierarchyTypeFolder = isHierarchyTypeFolder;
        mRbacAlreadyVerified = rbacAlreadyVerified;
        mRbacAppliedInSearch = rbacAppliedInSearch;
    }

    /**
     * Always the root application context with no context folder and unverified RBAC;
     * mRbacAppliedInSearch keeps its default of true.
     */
    public RBACSearchElement(FieldElement folderField, FieldElement projectField, UserDO userDO,
            ProjectPath[] projectPaths, Operation operation, boolean isHierarchyTypeFolder) {
        mFolderField = folderField;
        mProjectField = projectField;
        mUserDO = userDO;
        mContext = null;
        mProjectPaths = projectPaths;
        mOperation = operation;
        mIsRootAppContext = true;
        mIsHierarchyTypeFolder = isHierarchyTypeFolder;
        mRbacAlreadyVerified = false;
    }

    
    /**
     * Represents the resource list as a map with the project path string as the key and the
     * set of folder paths as the value, as it is used as part of the keyword search string.
     */
    public Map<String,Set> getResourcesList() {
        // Maps each project path to its allowed folder paths. The key "*" means all projects; an
        // empty map means no permissions at all.
        Map<String,Set> resourceMap = new HashMap<String,Set>();
        //super user has all permissions
        if (mUserDO.getIsSuperUser()) {
            resourceMap = handleAllPermissionsInProjects(resourceMap,  mProjectPaths);
        //if RBAC has already been verified and we are not in the projects folder,
        //ie the context path is to be taken in account
        } else if (mRbacAlreadyVerified && mContext != null) {
            Set folderPaths = new HashSet();
            if (smLogger.isDebugEnabled())
                smLogger.debug("no need to get the RBAC resources. Passing directly the folder to search");
            // The map then has exactly one entry, the context project, holding the context folder
            // and, for hierarchies, "folder.*".
            folderPaths.add(mContext.getFolderPathString());
            //if the artifact type has a hierarchy of folder and search should look in the sub-folders 
            if (mIsHierarchyTypeFolder) {
                folderPaths.add(mContext.getFolderPathString() + "." + RBACSearchElement.ALL_FOLDERS);//all sub folders
            }
            resourceMap.put(mContext.getProjectPathString(), folderPaths);
        //if the user permissions have not yet been verified
        } else {
            // Rows for the same project are merged into one set across iterations.
            DataList resourceList =  RbacPermissionQueryIF.getUserResourceList(mUserDO.getUsername(), mProjectPaths,  mOperation, true);
            DataListIterator iter;
            //user has some permissions
            if( resourceList.size() > 0 ) {
                iter = resourceList.getListIterator();
                //foreach RBAC Resource
                while (iter.next()) {
                    String projectPathString = iter.getString("rbac_project_path_string");
                    String resourceName = iter.getString("rbac_resource_name");
                    String resourceValue = iter.getString("rbac_resource_value");
                    //retrieve the paths from previous iterations
                    Set folderPaths = resourceMap.get(projectPathString);

                    if (folderPaths == null) {
                        folderPaths = new HashSet();
                    }
                    //all permissions for the specific folder
                    if (Resource.WILDCARD.getResourceName().equals(resourceName)) {
                        folderPaths = handleAllPermissions( folderPaths);
                    //one of the folders from the hierarchy has RBAC
                    } else if ("folder".equals(resourceName)
                        || "taskGroup".equals(resourceName)
                        || "forum".equals(resourceName)
                        || "package".equals(resourceName)) {
                        //folder is an application submodule
                        if (!mIsRootAppContext) {
                            //the retrieved resource is the folder itself
                            if( mContext.getFolderPathString().equals(resourceValue) ||
                                mContext.getFolderPathString().startsWith(resourceValue+".")) {//the context folder is a sub-folder of the requested folder
                                folderPaths.add(mContext.getFolderPathString());
                                if (mIsHierarchyTypeFolder) {
                                    folderPaths.add(mContext.getFolderPathString() + "." + RBACSearchElement.ALL_FOLDERS);//all sub folders
                                }
                            } 
                        //the context folder is the application root folder ie show all folders in whole platform that Resource is allowed
                        } else if (mIsRootAppContext && mContext != null 
                                    && (mContext.getFolderPathString().equals(resourceValue) //the context is the folder itself  or is immediately inferior to Resource
                                        || resourceValue.startsWith(mContext.getFolderPathString()+"."))) { //Resource is inferior to the context => it is sufficient to show it
                            
                            folderPaths.add(resourceValue);
                            if (mIsHierarchyTypeFolder) {
                                folderPaths.add(resourceValue + "." + RBACSearchElement.ALL_FOLDERS);
                            }
                        //the context is null => basically all folders that Resources is allowed
                        } else if (mIsRootAppContext && mContext == null) {
                            folderPaths.add(resourceValue);
                            if (mIsHierarchyTypeFolder) {
                                folderPaths.add(resourceValue + "." + RBACSearchElement.ALL_FOLDERS);
                            }
                        }
                        
                    }
                    // Stored only when non-empty, so a project whose rows matched no folder gets
                    // no entry.
                    if (!folderPaths.isEmpty()) {
                        resourceMap.put(projectPathString, folderPaths);
                    }
                }
            }
        }
        return resourceMap;
    }



    /**
     * we combine all the permissions for the context path into one path
     */
    private Set handleAllPermissions( Set folderPaths) {
        //if we search on all sub-folders for the context application folder
        if (mIsRootAppContext) {
            folderPaths.add(RBACSearchElement.ALL_FOLDERS);
        } else {
            //folder is the application sub-module it should be derived from the context
            if( mContext != null ) {
                    folderPaths.add(mContext.getFolderPathString());
                if (mIsHierarchyTypeFolder) {
                    folderPaths.add(mContext.getFolderPathString() + "." + RBACSearchElement.ALL_FOLDERS);
                }
            } else {
                //not supported
                throw new SfSystemException("not supported mode");
            }
        }
        return folderPaths;
    }

   /**
     * For each designated project, all folders are to be retrieved and the folder paths are
     * set to *. Without specific projects, the project key * is used for all projects.
     */
    private Map<String, Set>  handleAllPermissionsInProjects(Map<String,Set> permissionsMap, ProjectPath[] projectPaths) {
        //no specific projects => all projects and all folders
        if ( projectPaths == null ||  ( projectPaths.length == 1 &&  ProjectPath.PROJECTS_BRANCH.equals(projectPaths[0])) ) {
            Set folderPaths = new HashSet();
            folderPaths.add(ALL_FOLDERS);
            permissionsMap.put("*", folderPaths);
        } else {
            //if we are on application context, then set as value * 
            if (mIsRootAppContext) {
                // The same set instance is shared by every project key.
                Set folderPaths = new HashSet();
                folderPaths.add(ALL_FOLDERS);
                    for(int i=0;i<projectPaths.length;i++){
                        String projectPath = projectPaths[i].getProjectPathString();
                        permissionsMap.put(projectPath, folderPaths);
                    }
            } else {
                //folder is the application sub-module it should be derived from the context
                if( mContext != null ) {
                    Set folderPaths = new HashSet();
                    folderPaths.add(mContext.getFolderPathString());
                    if (mIsHierarchyTypeFolder) {
                        folderPaths.add(mContext.getFolderPathString() + "." + RBACSearchElement.ALL_FOLDERS);
                    }
                    permissionsMap.put(mContext.getProjectPathString(), folderPaths);
                } else {
                    //not supported
                    throw new SfSystemException("not supported mode");
                }
            }
        }
        
        return permissionsMap;
    }
    
    
    
    
    /**
     * Returns null when access is unrestricted and "(project:0)" when there are no permissions.
     * Otherwise it returns one group per project, e.g. "(p:proj1 AND (f:a f:a.*))". Groups are
     * appended back to back with no operator between them, in HashMap order.
     */
    public String extractRBACQueryString() {
        Map<String,Set> resourcesMap = getResourcesList();
        StringBuilder sb = new StringBuilder();
        // Resolved before the empty check because the no-permission query needs the project alias.
        String projectAlias = SearchElement.getSearchAlias(getProjectField());
        //no permissions for any folder in any project
        if (resourcesMap.size() == 0) {
            sb.append("(" + projectAlias + ":0)");
            return sb.toString();
        }
        String folderAlias = SearchElement.getSearchAlias(getFolderField());
        Set<String> projectPaths = resourcesMap.keySet();
        if (projectPaths.contains("*")) {
            //the query will have all permissions
            return null;
        }

        for (String projectPathString : resourcesMap.keySet()) {
            Set folderPaths = resourcesMap.get(projectPathString);
            sb.append("(" + projectAlias + ":" + escapePath(projectPathString));
            //if folder is designated by *
            if (folderPaths.contains(RBACSearchElement.ALL_FOLDERS)) {
            //only if the folder field is defined
            } else if (folderAlias != null) {
                Iterator iterator = folderPaths.iterator();
                boolean andAdded = false;
                while (iterator.hasNext()) {
                    String folderPath = (String)iterator.next();
                    if (!andAdded) {
                        sb.append(" AND (");
                    } else {
                        sb.append(" ");
                    }
                    sb.append(folderAlias + ":" + escapePath(folderPath));
                    andAdded = true;
                }
                if (andAdded) {
                    sb.append(")");
                }
            }
            sb.append(")");
        }
         return sb.toString();
    }

    /**
     * @return the mFolderField
     */
    public FieldElement getFolderField() {
        return mFolderField;
    }

    /**
     * @return the mProjectField
     */
    public FieldElement getProjectField() {
        return mProjectField;
    }

    private String escapePath(String path) {
        if (path != null) {
            return path.replaceAll("-", "\\\\-");
        }
        return null;
    }

    /**
     * @return the mRbacAppliedInSearch
     */
    public boolean isRbacAppliedInSearch() {
        return mRbacAppliedInSearch;
    }

    /**
     * @return the mProjectPaths
     */
    public ProjectPath[] getProjectPaths() {
        return mProjectPaths;
    }


}
