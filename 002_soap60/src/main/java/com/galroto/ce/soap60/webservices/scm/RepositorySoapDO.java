/*
 * Holds the repository fields that travel over SOAP, on top of what it inherits from FolderSoapDO.
 * Apache Axis bean serializers build and read it through the public no-argument constructor and
 * matching getter/setter pairs, so each property needs both methods under the same name.
 * RepositorySoapDOMarshaler fills it from a server-side RepositoryDO and reads it back.
 * registerTypeMappings must be run on an Axis Call before that call can send or receive this type.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Soap version of the repository data object
 * see also com.jalvinex.sf.server.services.scm.RepositoryDO
 */
public class RepositorySoapDO extends FolderSoapDO
{
    /**
     * Plain-text form of the key; RepositorySoapDOMarshaler wraps it in an ExternalSystemKey going
     * to the server and unwraps it with getGuid coming back.
     */
    private String systemId;  // external system key
    private String systemTitle;
    /**
     * Sent under this name, but the marshaler copies it to and from the server object's repository
     * path.
     */
    private String repositoryDirectory;
    private String scmViewerUrl;
    private String scmAdapterName;
    /**
     * These three booleans are primitives, so a newly constructed object starts with each of them
     * false.
     */
    private boolean idRequiredOnCommit;
    private boolean isOnManagedScmServer;
    private boolean hideMonitoringDetails;
    public RepositorySoapDO()
    {
    }
    public String getSystemId()
    {
        return systemId;
     }
    public void setSystemId(String systemId)
    {
        this.systemId = systemId;
    }
    public String getSystemTitle()
    {
        return systemTitle;
    }
    public void setSystemTitle(String systemTitle)
    {
        this.systemTitle = systemTitle;
    }
    public String getRepositoryDirectory()
    {
        return repositoryDirectory;
    }
    public void setRepositoryDirectory(String repositoryDirectory)
    {
        this.repositoryDirectory = repositoryDirectory;
    }
    public String getScmViewerUrl()
    {
        return scmViewerUrl;
    }
    public void setScmViewerUrl(String scmViewerUrl)
    {
        this.scmViewerUrl = scmViewerUrl;
    }
    public String getScmAdapterName()
    {
        return scmAdapterName;
    }
    public void setScmAdapterName(String scmAdapterName)
    {
        this.scmAdapterName = scmAdapterName;
    }
    /**
     * Boolean getters use the get prefix, not is, so the bean property names stay
     * idRequiredOnCommit, isOnManagedScmServer and hideMonitoringDetails.
     */
    public boolean getIdRequiredOnCommit()
    {
        return idRequiredOnCommit;
    }
    public void setIdRequiredOnCommit(boolean idRequiredOnCommit)
    {
        this.idRequiredOnCommit = idRequiredOnCommit;
    }
    public boolean getIsOnManagedScmServer()
    {
        return isOnManagedScmServer;
    }
    public void setIsOnManagedScmServer(boolean isOnManagedScmServer)
    {
        this.isOnManagedScmServer = isOnManagedScmServer;
    }
    
    public boolean getHideMonitoringDetails(){
    	return hideMonitoringDetails;
    }
    
    public void setHideMonitoringDetails(boolean hideMonitoringDetails){
    	this.hideMonitoringDetails = hideMonitoringDetails;
    }
    
    /**
     * Binds this class to the qualified name SfQName derives for it, with Axis bean serializer and
     * deserializer factories for that pair.
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = RepositorySoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
        // The parent's mappings are registered on the same call after this class's own.
        FolderSoapDO.registerTypeMappings(call);
    }


}
