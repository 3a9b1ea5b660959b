/*
 * Converts a role in both directions between its SOAP bean and the server role object, adding role
 * fields on top of the shared object conversion done by the parent marshaler. Each getInstance
 * call builds a new instance bound to a user session key, unlike the shared single instances used
 * by the other marshalers here. That key is needed when a project role arrives from SOAP, because
 * the project path is then looked up through the core service under that session. The public
 * methods create the target and call the protected ones, which run the parent step before copying
 * role fields.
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
     * The session under which project paths are resolved. It is fixed at construction, so each
     * instance works for one user's session.
     */
    private UserSessionKey mSessionKey;

    private RoleSoapDOMarshaler(UserSessionKey sessionKey) {
        mSessionKey = sessionKey;
    }

    public static RoleSoapDOMarshaler getInstance(UserSessionKey sessionKey) {
        return new RoleSoapDOMarshaler(sessionKey);
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        RoleSoapDO roleSoapDO = (RoleSoapDO) soapObject;
        RoleDO roleDO = new RoleDO();
        protectedSoapToRmi(roleSoapDO,roleDO );
        return roleDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        RoleDO roleDO = (RoleDO) rmiObject;
        RoleSoapDO roleSoapDO = new RoleSoapDO();
        protectedRmiToSoap(roleSoapDO,roleDO);
        return roleSoapDO;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        // The parent conversion runs first, and the role specific fields below are copied after
        // it.
        super.protectedSoapToRmi(soapObject, rmiObject);
        RoleSoapDO roleSoapDO = (RoleSoapDO)soapObject;
        RoleDO roleDO = (RoleDO) rmiObject;
        // Only project roles carry a creating project; for any other role type the project id and
        // path stay unset. For type "Project" with project id "p1", a ProjectKey for p1 is stored,
        // and its path is fetched from the core service.
        if ("Project".equals(roleSoapDO.getRoleType())) {
            ProjectKey projectKey = new ProjectKey(roleSoapDO.getCreatedInProjectId());
            roleDO.setCreatedInProjectId(projectKey);
            try {
                roleDO.setCreatedInProject(this.getCoreService().getProjectPath(projectKey, new UserSessionKey[]{this.mSessionKey}));
            } catch (NoSuchObjectException e) {
                // A project key the core service cannot find becomes a SoapMarshalingException,
                // the method's declared failure type.
                throw new SoapMarshalingException ("Invalid project Key", e);
            }
        } 
        roleDO.setTitle(roleSoapDO.getTitle());
        roleDO.setDescription(roleSoapDO.getDescription());
        // The role id is rebuilt as a RoleKey from the bean's id string, and preventInheritance
        // maps onto blockRecurse.
        roleDO.setId(new RoleKey(roleSoapDO.getId()));
        roleDO.setRoleType(roleSoapDO.getRoleType());
        roleDO.setBlockRecurse(roleSoapDO.getPreventInheritance());
        roleDO.setRequestable(roleSoapDO.getRequestable());
        roleDO.setStatus(roleSoapDO.getStatus());
    }

    
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject){
        super.protectedRmiToSoap(soapObject,rmiObject);
        RoleSoapDO roleSoapDO = (RoleSoapDO)soapObject;
        RoleDO roleDO = (RoleDO) rmiObject;
        if ("Project".equals(roleDO.getRoleType())) {
            // Mirrors the rule in protectedSoapToRmi: a project role exposes its project's GUID,
            // and any other role gets an explicit null. A project role must therefore hold a
            // project key.
            roleSoapDO.setCreatedInProjectId(roleDO.getCreatedInProjectId().getGuid());
        } else {
            roleSoapDO.setCreatedInProjectId(null);
        }
        roleSoapDO.setTitle(roleDO.getTitle());
        roleSoapDO.setDescription(roleDO.getDescription());
        roleSoapDO.setId(roleDO.getId().getGuid());
        roleSoapDO.setRoleType(roleDO.getRoleType());
        roleSoapDO.setPreventInheritance(roleDO.getBlockRecurse());
        roleSoapDO.setRequestable(roleDO.getRequestable());
        roleSoapDO.setStatus(roleDO.getStatus());
        
    }


}

/*
 Local Variables:
 mode: java
 c-basic-offset: 4
 fill-column: 100
 End:
 */
