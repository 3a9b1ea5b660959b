/*
 * Converts a server-side OperationClusterList into a RoleCluster2SoapList, one SOAP row per
 * cluster row, carrying the folder GUID, the role GUID and a numeric user class. Each instance
 * holds the caller's session key and project path, which the folder lookup through getCoreService
 * needs, so getInstance builds a new marshaler on every call. Only the RMI-to-SOAP direction
 * works; both SOAP-to-RMI methods throw SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.common.access.rbac.RBACConstants;
import com.jalvinex.sf.server.services.access.rbac.OperationClusterList;
import com.jalvinex.sf.server.services.access.rbac.OperationClusterRow;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RoleCluster2SoapListMarshaler extends AbstractSoapMarshaler {

    private static final String WILDCARD_RESOURCE = "*";

    private UserSessionKey mSessionKey;

    private ProjectPath mProjectPath;

    /**
     * Maps a role title to one of the four default user class constants; each title is the fixed
     * prefix followed by that constant. The map is filled once at class load and only read
     * afterwards.
     */
    private static Map<String, Integer> DAP = new HashMap<String, Integer>();

    static {
        DAP.put("Default User Class Role For "
                + RBACConstants.DEFAULT_USER_CLASS_ALL,
                RBACConstants.DEFAULT_USER_CLASS_ALL);
        DAP.put("Default User Class Role For "
                + RBACConstants.DEFAULT_USER_CLASS_AUTHENTICATED,
                RBACConstants.DEFAULT_USER_CLASS_AUTHENTICATED);
        DAP.put("Default User Class Role For "
                + RBACConstants.DEFAULT_USER_CLASS_UNRESTRICTED,
                RBACConstants.DEFAULT_USER_CLASS_UNRESTRICTED);
        DAP.put("Default User Class Role For "
                + RBACConstants.DEFAULT_USER_CLASS_MEMBER,
                RBACConstants.DEFAULT_USER_CLASS_MEMBER);
    }

    private RoleCluster2SoapListMarshaler(UserSessionKey sessionKey, ProjectPath projectPath) {
        mSessionKey = sessionKey;
        mProjectPath = projectPath;
    }

    public static SoapMarshaler getInstance(UserSessionKey sessionKey, ProjectPath projectPath) {
        return new RoleCluster2SoapListMarshaler(sessionKey, projectPath);
    }

    public Object soapToRmi(Object source) throws SoapMarshalingException {

        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
        throws SoapMarshalingException {

        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * The argument must be an OperationClusterList, since protectedRmiToSoap casts it to that
     * type. The result is always a newly created list object.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        RoleCluster2SoapList soapList = new RoleCluster2SoapList();
        List rmiList = (List)rmiObject;
        this.protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException {

        RoleCluster2SoapList soapList = (RoleCluster2SoapList)soapObject;
        OperationClusterList rmiList = (OperationClusterList)rmiObject;

        List<RoleCluster2SoapRow> clusters = new ArrayList<RoleCluster2SoapRow>();

        // Rows keep the iteration order of the server list. An empty list yields a zero-length
        // array, not null.
        Iterator it = rmiList.iterator();
        while(it.hasNext()) {
            RoleCluster2SoapRow roleClusterRow = new RoleCluster2SoapRow();
            OperationClusterRow row = (OperationClusterRow)it.next();
            String resourceValue = row.getResourceValue();
            RoleKey roleKey = row.getRoleId();
            roleClusterRow.setOperationClusterName(row.getClusterName());
            // A "*" resource means every resource, so it maps to an empty folder id and skips the
            // core lookup. Any other value is resolved as a path under mProjectPath and costs one
            // getFolderKey call per row.
            if (WILDCARD_RESOURCE.equals(resourceValue)) {
                roleClusterRow.setFolderId("");
            } else {
                // get the guid
                FolderKey folderKey = getCoreService().getFolderKey(
                                                             new FolderPath(mProjectPath, resourceValue),
                                                             new UserSessionKey[] { mSessionKey });
                roleClusterRow.setFolderId(folderKey.getGuid());
            }
            // Get the role GUID
            roleClusterRow.setRoleId(roleKey.getGuid());
            // DAP.get returns null for any title outside its four keys, and unboxing that null
            // into the int setter throws NullPointerException. So each row handled here must carry
            // one of those default-role titles.
            roleClusterRow.setUserClass(DAP.get(row.getRoleTitle()));
            clusters.add(roleClusterRow);

        }
        // Call this method last!!!!
        soapList.setDataRows(clusters.toArray(new RoleCluster2SoapRow[clusters
                .size()]));

    }

    /**
     * This marshaler needs a core service and a session key; it is therefore
     * not stateless
     */
    public boolean isStateless() {
        return false;
    }

}
