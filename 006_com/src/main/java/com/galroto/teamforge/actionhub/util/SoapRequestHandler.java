/*
 * Fetches a project's roles from the TF RBAC SOAP service, building a fresh stub for each call and
 * copying each row's title and id into a Role.
 */
package com.galroto.teamforge.actionhub.util;

import com.galroto.ce.soap60.webservices.ClientSoapStubFactory;
import com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap;
import com.galroto.ce.soap60.webservices.rbac.RoleSoapList;
import com.galroto.ce.soap60.webservices.rbac.RoleSoapRow;
import com.galroto.teamforge.actionhub.models.Role;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles requests to TF's SOAP API
 */
public class SoapRequestHandler {
	private static final Logger log = LoggerFactory
			.getLogger(SoapRequestHandler.class);
	
	/**
	 * Get a list of roles for a given project
	 * 
	 * @param tfBaseUrl
	 * @param sessionId
	 * @param projectId
	 * @return List of Role
	 */
	public static List<Role> getRoles(String tfBaseUrl, String sessionId, String projectId){
		List<Role> listRoles = new ArrayList<>();
		try {
			IRbacAppSoap rbac = (IRbacAppSoap) ClientSoapStubFactory.getSoapStub(
					IRbacAppSoap.class,tfBaseUrl + "/ce-soap60/services/RbacApp");
			// A RemoteException from the stub or this call is logged and the method returns the
			// list as it stands, still empty because no row has been added yet.
			RoleSoapList rsList = rbac.getRoleList(sessionId, projectId);
			RoleSoapRow[] rows = rsList.getDataRows();
			for(int i = 0; i < rows.length; i++) {
				listRoles.add(new Role(rows[i].getTitle(),rows[i].getId()));
			}
		} catch (RemoteException e) {
			log.error("Unable to get list of roles for project " +  projectId, e);
		}
		return listRoles;
	}
}
