/*
 * Flattens a map from operation cluster name to a TreeSet of resources into a SOAP list with one
 * row per cluster and resource pair, for the RBAC web service; only the server-to-SOAP direction
 * is supported. An instance keeps the session key and project path passed to getInstance. They are
 * used to turn each non-wildcard resource value into a folder GUID through the core service.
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

public class RoleClusterSoapListMarshaler extends AbstractSoapMarshaler {

	/**
	 * A resource value meaning all folders; such rows get an empty folder ID and no lookup.
	 */
	private static final String WILDCARD_RESOURCE = "*";

	private UserSessionKey mSessionKey;

	private ProjectPath mProjectPath;

	private RoleClusterSoapListMarshaler(UserSessionKey sessionKey, ProjectPath projectPath) {
		mSessionKey = sessionKey;
		mProjectPath = projectPath;
	}

	public static SoapMarshaler getInstance(UserSessionKey sessionKey, ProjectPath projectPath) {
		return new RoleClusterSoapListMarshaler(sessionKey, projectPath);
	}

	/**
	 * Not stateless, because folder lookups depend on the session key and project path stored in
	 * this instance.
	 */
	public boolean isStateless() {
		return false;
	}

	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
		RoleClusterSoapList soapList = new RoleClusterSoapList();
		Map rmiMap = (Map)rmiObject;
		protectedRmiToSoap(soapList, rmiMap);
		return soapList;
	}

	protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
			throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
			throws SoapMarshalingException {
		RoleClusterSoapList soapList = (RoleClusterSoapList)soapObject;
		Map clusterMap = (Map)rmiObject;

		List clusters = new ArrayList();
		Iterator it = clusterMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry)it.next();
			String clusterName = (String)entry.getKey();
			// Map values must be TreeSets of Resource objects. The set's sorted order sets the row
			// order within one cluster, while the order of clusters follows the map's own
			// iteration.
			TreeSet resources = (TreeSet)entry.getValue(); 
			Iterator rIt = resources.iterator();
			while (rIt.hasNext()) {
				Resource resource = (Resource)rIt.next();
				RoleClusterSoapRow row = new RoleClusterSoapRow();
				row.setOperationClusterName(clusterName);
				if (WILDCARD_RESOURCE.equals(resource.getResourceValue())) {
					row.setFolderId("");
				} else {
					// Each non-wildcard resource is looked up on its own, so a cluster with three
					// folder resources makes three core service calls.
					FolderKey folderKey = getCoreService().getFolderKey(new FolderPath(
							mProjectPath, resource.getResourceValue()), mSessionKey);
					row.setFolderId(folderKey.getGuid());
				}
				clusters.add(row);
			}
		}
		
		// An empty map, or clusters with empty resource sets, give an empty array.
		soapList.setDataRows((RoleClusterSoapRow[])clusters.toArray(
				new RoleClusterSoapRow[clusters.size()]));
	}

}
