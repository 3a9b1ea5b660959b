/*
 * Converts a server-side list of operation cluster rows into a SOAP list with one row per input
 * row, for the RBAC web service; only the server-to-SOAP direction works, and both SOAP-to-RMI
 * methods throw. Each instance keeps the session key and project path passed to getInstance.
 * protectedRmiToSoap uses them to turn folder paths into folder GUIDs through the core service.
 * The static DAP table turns each row's role title into the integer user class of a default user
 * class role.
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

	/**
	 * A resource value equal to this marks a cluster that covers every folder; it is sent as an
	 * empty folder ID, and no folder lookup is made.
	 */
	private static final String WILDCARD_RESOURCE = "*";

	private UserSessionKey mSessionKey;

	private ProjectPath mProjectPath;

	/**
	 * Titles of the default user class roles mapped to their user class value.
	 */
	private static Map<String, Integer> DAP = new HashMap<String, Integer>();

	static {
		// Each key is the fixed prefix followed by the constant's value as text, so a row's role
		// title must match one of these strings exactly to be found.
		DAP.put("Default User Class Role For "
				+ RBACConstants.DEFAULT_USER_CLASS_ALL, RBACConstants.DEFAULT_USER_CLASS_ALL);
		DAP.put("Default User Class Role For "
				+ RBACConstants.DEFAULT_USER_CLASS_AUTHENTICATED, RBACConstants.DEFAULT_USER_CLASS_AUTHENTICATED);
		DAP.put("Default User Class Role For "
				+ RBACConstants.DEFAULT_USER_CLASS_UNRESTRICTED, RBACConstants.DEFAULT_USER_CLASS_UNRESTRICTED);
		DAP.put("Default User Class Role For "
				+ RBACConstants.DEFAULT_USER_CLASS_MEMBER, RBACConstants.DEFAULT_USER_CLASS_MEMBER);
	}

	private RoleCluster2SoapListMarshaler(UserSessionKey sessionKey, ProjectPath projectPath) {
		mSessionKey = sessionKey;
		mProjectPath = projectPath;
	}

	public static SoapMarshaler getInstance(UserSessionKey sessionKey, ProjectPath projectPath) {
		return new RoleCluster2SoapListMarshaler(sessionKey, projectPath);
	}

	/**
	 * Not stateless: the instance holds the session key and project path given to getInstance, and
	 * every folder lookup uses them.
	 */
	public boolean isStateless() {
		return false;
	}

	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
		RoleCluster2SoapList soapList = new RoleCluster2SoapList();
		// The list is passed on as is, but protectedRmiToSoap casts it to OperationClusterList, so
		// any other List type fails there with a ClassCastException.
		List rmiList = (List)rmiObject;
		protectedRmiToSoap(soapList, rmiList);
		return soapList;
	}

	protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
			throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
			throws SoapMarshalingException {
		RoleCluster2SoapList soapList = (RoleCluster2SoapList)soapObject;
		OperationClusterList rmiList = (OperationClusterList)rmiObject;

		List clusters = new ArrayList();
		Iterator it = rmiList.iterator();
		while (it.hasNext()) {
			RoleCluster2SoapRow roleClusterRow = new RoleCluster2SoapRow();
			OperationClusterRow row = (OperationClusterRow)it.next();
			String resourceValue = row.getResourceValue();
			RoleKey roleKey = row.getRoleId();
			roleClusterRow.setOperationClusterName(row.getClusterName());
			if (WILDCARD_RESOURCE.equals(resourceValue)) {
				roleClusterRow.setFolderId("");
			} else {
				// Resolves the resource value as a folder path inside this project, using the
				// caller's session, and stores the folder's GUID as the row's folder ID.
				FolderKey folderKey = getCoreService().getFolderKey(new FolderPath(mProjectPath, resourceValue),
                        mSessionKey);
				roleClusterRow.setFolderId(folderKey.getGuid());
			}
			roleClusterRow.setRoleId(roleKey.getGuid());
			// The role title must be one of the four DAP keys; any other title has no entry, so
			// get returns null and intValue throws a NullPointerException.
			roleClusterRow.setUserClass(DAP.get(row.getRoleTitle()).intValue());
			clusters.add(roleClusterRow);
		}
		
		// Rows keep the input list's iteration order, and an empty input list gives an empty
		// array.
		soapList.setDataRows((RoleCluster2SoapRow[])clusters.toArray(
				new RoleCluster2SoapRow[clusters.size()]));
	}

}
