/*
 * Converts a role both ways between its SOAP form and the server RoleDO. The parent object
 * marshaler handles its part first, and then the role fields are copied one by one. Each instance
 * keeps the caller's session key, which is needed only when a project role read from SOAP has its
 * project path fetched from the core service. Project roles carry the ID of the project they were
 * created in; other role types send none.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.services.access.rbac.RoleDO;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.UserSessionKey;

public class RoleSoapDOMarshaler extends ObjectSoapDOMarshaler {

    /**
     * Session used for the project path lookup in protectedSoapToRmi.
     */
    private UserSessionKey mSessionKey;

    private RoleSoapDOMarshaler(UserSessionKey sessionKey) {
        super();
        mSessionKey = sessionKey;
    }

    public static RoleSoapDOMarshaler getInstance(UserSessionKey sessionKey) {
        return new RoleSoapDOMarshaler(sessionKey);
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        RoleSoapDO roleSoapDO = (RoleSoapDO)soapObject;
        RoleDO roleDO = new RoleDO();
        protectedSoapToRmi(roleSoapDO, roleDO);
        return roleDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        RoleDO roleDO = (RoleDO)rmiObject;
        RoleSoapDO roleSoapDO = new RoleSoapDO();
        protectedRmiToSoap(roleSoapDO, roleDO);
        return roleSoapDO;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        // The parent's fields are copied first, and the role-specific fields are set after them.
        super.protectedSoapToRmi(soapObject, rmiObject);
        RoleSoapDO roleSoapDO = (RoleSoapDO)soapObject;
        RoleDO roleDO = (RoleDO)rmiObject;
       // Only the role type "Project" is tied to a project; for any other type, the project fields
       // of the new RoleDO are left as they are.
       if ("Project".equals(roleSoapDO.getRoleType())) {
           ProjectKey projectKey = new ProjectKey(roleSoapDO.getCreatedInProjectId());
           roleDO.setCreatedInProjectId(projectKey);
           try {
        	   roleDO.setCreatedInProject(this.getCoreService().getProjectPath(
                    projectKey, mSessionKey));
           } catch (NoSuchObjectException e) {
        	   // An unknown project ID becomes a marshaling error, with the lookup failure kept as
        	   // its cause.
        	   throw new SoapMarshalingException("Invalid project Key", e);
           }
        }
        roleDO.setTitle(roleSoapDO.getTitle());
        roleDO.setDescription(roleSoapDO.getDescription());
        // The SOAP ID string is wrapped in a RoleKey, and the SOAP preventInheritance flag becomes
        // blockRecurse on the server side.
        roleDO.setId(new RoleKey(roleSoapDO.getId()));
        roleDO.setRoleType(roleSoapDO.getRoleType());
        roleDO.setBlockRecurse(roleSoapDO.getPreventInheritance());
        roleDO.setRequestable(roleSoapDO.getRequestable());
        roleDO.setStatus(roleSoapDO.getStatus());
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) {
        super.protectedRmiToSoap(soapObject, rmiObject);
        RoleSoapDO roleSoapDO = (RoleSoapDO)soapObject;
        RoleDO roleDO = (RoleDO)rmiObject;
        // A project role must have its created-in project key set, since its GUID is read here;
        // any other type sends a null project ID.
        if ("Project".equals(roleDO.getRoleType())) {
            roleSoapDO.setCreatedInProjectId(roleDO.getCreatedInProjectId().getGuid());
        } else {
            roleSoapDO.setCreatedInProjectId(null);
        }
        roleSoapDO.setTitle(roleDO.getTitle());
        roleSoapDO.setDescription(roleDO.getDescription());
        // The RoleKey is unwrapped back to its GUID string, matching the wrapping done in
        // protectedSoapToRmi.
        roleSoapDO.setId(roleDO.getId().getGuid());
        roleSoapDO.setRoleType(roleDO.getRoleType());
        roleSoapDO.setPreventInheritance(roleDO.getBlockRecurse());
        roleSoapDO.setRequestable(roleDO.getRequestable());
        roleSoapDO.setStatus(roleDO.getStatus());
    }
}
