package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Bean for RepositorySoapDO beans.  This is Axis Bean.  The parameters
 * array is returned as an empty array if it is null, so that it can
 * be serialized.
 *
 */
public class Repository2SoapDO extends FolderSoapDO {

    /** The system ID. */
    private String systemId;
    
    /** The system title. */
    private String systemTitle;

    /** The repository directory. */
    private String repositoryDirectory;
    
    /** The SCM viewer URL. */
    private String scmViewerUrl;
    
    /** The name of the SCM Adapter. */
    private String scmAdapterName;

    /** The id required on commit flag. */
    private boolean idRequiredOnCommit;

    /** The is on managed scm server flag. */
    private boolean isOnManagedScmServer;
    
    /**
     * Like the other flags, this is read through a get-prefixed getter. JavaBeans introspection
     * accepts that for booleans, so the property names keep any "is", as in isOnManagedScmServer.
     */
    private boolean hideMonitoringDetails;

    /**
     * May hold null if set so; the getter still never returns null.
     */
    private RepositoryParameter2SoapDO[] parameters;
    

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getSystemTitle() {
        return systemTitle;
    }

    /** @see com.jalvinex.sf.server.services.scm.RepositoryDO#setSystemTitle */
    public void setSystemTitle(String systemTitle) {
        this.systemTitle = systemTitle;
    }
    /** @see com.jalvinex.sf.server.services.scm.RepositoryDO#getRepositoryPath */
    public String getRepositoryDirectory() {
        return repositoryDirectory;
    }

    public void setRepositoryDirectory(String repositoryDirectory) {
        this.repositoryDirectory = repositoryDirectory;
    }

    /** @see com.jalvinex.sf.server.services.scm.RepositoryDO#getScmViewerUrl */
    public String getScmViewerUrl() {
        return scmViewerUrl;
    }

    public void setScmViewerUrl(String scmViewerUrl) {
        this.scmViewerUrl = scmViewerUrl;
    }

    /** @see com.jalvinex.sf.server.services.scm.RepositoryDO#getScmAdapterName */
    public String getScmAdapterName() {
        return scmAdapterName;
    }

    public void setScmAdapterName(String scmAdapterName) {
        this.scmAdapterName = scmAdapterName;
    }

    /** @see com.jalvinex.sf.server.services.scm.RepositoryDO#getIdRequiredOnCommit */
    public boolean getIdRequiredOnCommit() {
        return idRequiredOnCommit;
    }

    public void setIdRequiredOnCommit(boolean idRequiredOnCommit) {
        this.idRequiredOnCommit = idRequiredOnCommit;
    }

    /** @see com.jalvinex.sf.server.services.scm.RepositoryDO#getIsOnManagedScmServer */
    public boolean getIsOnManagedScmServer() {
        return isOnManagedScmServer;
    }

    public void setIsOnManagedScmServer(boolean isOnManagedScmServer) {
        this.isOnManagedScmServer = isOnManagedScmServer;
    }

    /** @see com.jalvinex.sf.server.services.scm.RepositoryDO#getHideMonitoringDetails */
    public boolean getHideMonitoringDetails() {
        return hideMonitoringDetails;
    }

    public void setHideMonitoringDetails(boolean hideMonitoringDetails) {
        this.hideMonitoringDetails = hideMonitoringDetails;
    }
    
    public RepositoryParameter2SoapDO[] getParameters() {
        // A fresh empty array is returned on each call while null stays stored, so null never
        // reaches the serializer or soapToRmiParams through this getter.
        if(parameters == null)
            return new RepositoryParameter2SoapDO[0];
        else {
            return parameters;
        }
    }

    public void setParameters(RepositoryParameter2SoapDO[] parameters) {
        this.parameters = parameters;
    }

    /**
     * Register type mappings for client/server-side beans.
     *
     * @param call call
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = Repository2SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        // Parameter and folder types are registered as well, so the parameters array and inherited
        // folder fields can be serialized.
        call.registerTypeMapping(myClass, qn,
                                 new BeanSerializerFactory(myClass, qn),
                                 new BeanDeserializerFactory(myClass, qn));
        
        RepositoryParameter2SoapDO.registerTypeMappings(call);
        FolderSoapDO.registerTypeMappings(call);
    }
}
