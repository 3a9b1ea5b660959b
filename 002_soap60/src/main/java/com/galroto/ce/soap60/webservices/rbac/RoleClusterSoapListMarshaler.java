/*
 * Flattens a map from cluster name to a TreeSet of Resource into a RoleClusterSoapList, emitting
 * one row per cluster-resource pair with each resource turned into a folder GUID. The session key
 * and project path given to getInstance feed the folder lookups, so each call gets its own
 * instance. SOAP-to-RMI conversion is refused with SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.access.rbac.Resource;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Java - SOAP marshaling code.
 * 
 * Responsible only for marshalling between the Java-object used for the
 * RoleCluster application, and the SOAP type used by the RoleClusterSoap list.
 */
public class RoleClusterSoapListMarshaler extends AbstractSoapMarshaler {

	private static final String WILDCARD_RESOURCE = "*";

	private UserSessionKey mSessionKey;

	private ProjectPath mProjectPath;

	private RoleClusterSoapListMarshaler(UserSessionKey sessionKey,
			ProjectPath projectPath) {
		mSessionKey = sessionKey;
		mProjectPath = projectPath;
	}

	public static SoapMarshaler getInstance(UserSessionKey sessionKey,
			ProjectPath projectPath) {
		return new RoleClusterSoapListMarshaler(sessionKey, projectPath);
	}

	public Object soapToRmi(Object source) throws SoapMarshalingException {

		throw new SoapMarshalingException(
				"DataList marshaling (SOAP->RMI) not supported!");
	}

	protected void protectedSoapToRmi(Object src, Object dst)
			throws SoapMarshalingException {
		throw new SoapMarshalingException(
				"DataList marshaling (SOAP->RMI) not supported!");
	}

	public Object rmiToSoap(Object src) throws SoapMarshalingException {
		RoleClusterSoapList dst = new RoleClusterSoapList();
		// The argument must be a Map whose values are TreeSets of Resource; other types fail at
		// the casts in protectedRmiToSoap.
		Map rmiMap = (Map) src;
		this.protectedRmiToSoap(dst, rmiMap);
		return dst;
	}

	protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
			throws SoapMarshalingException {
		RoleClusterSoapList dstList = (RoleClusterSoapList) soapObject;
		Map clusterMap = (Map) rmiObject; // cluster name -> TreeSet of Resource

		List<RoleClusterSoapRow> clusters = new ArrayList<RoleClusterSoapRow>();

		// For example, a map holding one cluster with two resources, "*" and a folder path, yields
		// two rows with the same cluster name. The first has an empty folder id and the second has
		// that folder's GUID. Row order follows the map's iteration order, then the TreeSet's
		// sorted order.
		Iterator it = clusterMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String clusterName = (String) entry.getKey();
			TreeSet resources = (TreeSet) entry.getValue();

			Iterator rit = resources.iterator();
			while (rit.hasNext()) {
				Resource resource = (Resource) rit.next();
				RoleClusterSoapRow roleClusterRow = new RoleClusterSoapRow();
				roleClusterRow.setOperationClusterName(clusterName);
				// The wildcard needs no lookup. Every other value becomes a FolderPath under
				// mProjectPath and is resolved through the core service with this marshaler's
				// session key.
				if (WILDCARD_RESOURCE.equals(resource.getResourceValue())) {
					roleClusterRow.setFolderId("");
				} else {
					// get the guid
					FolderKey folderKey = getCoreService().getFolderKey(
							new FolderPath(mProjectPath, resource
									.getResourceValue()),
							new UserSessionKey[] { mSessionKey });
					roleClusterRow.setFolderId(folderKey.getGuid());
				}
				clusters.add(roleClusterRow);
			}
		}

		// Call this method last!!!!
		dstList.setDataRows(clusters.toArray(new RoleClusterSoapRow[clusters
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
