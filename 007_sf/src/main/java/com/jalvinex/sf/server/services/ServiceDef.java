package com.jalvinex.sf.server.services;

import com.jalvinex.sf.common.util.XmlException;
import com.jalvinex.sf.common.util.XmlHelper;
import com.jalvinex.sf.server.common.deployer.DeploymentType;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Holds metadata about a specific instance of a deployed service.
 */
public class ServiceDef implements ServiceMetaData {
    /**
     * The registered name of this service.  It must be unique.
     */
    private String mServiceName;

    /**
     * The version of this service.
     */
    private String mVersion;

    /**
     * A human-readable description of the service.
     */
    private String mDescription;

    /**
     * The name of the interface class of this service.
     */
    private String mInterfaceClassName;

    /**
     * The class that implements the Service interface.
     */
    private String mImplementationClassName;

    /**
     * The company/entity providing the service.
     */
    private String mServiceProvider;

    /**
     * Defines any services which should already be running before this service runs.
     */
    private List mServiceDependencies;

    /**
     * Returns the type of deployment.
     *
     * @return the service type
     */
    public DeploymentType getDeploymentType() {
        // Every ServiceDef reports the same deployment type, whatever its descriptor contains.
        return DeploymentType.SERVICE;
    }

    /**
     * Returns the name of all deployments (the service name).
     *
     * @return the service name
     */
    public String getDeploymentName() {
        return mServiceName;
    }

    /**
     * Returns the name of all deployments (the service name).
     *
     * @return the service name
     */
    @Override
    public String getServiceName() {
        // The service name and the deployment name are always the same value.
        return getDeploymentName();
    }

    /**
     * Returns the version of the deployment.  This is synonymous with <em>service version</em>.
     *
     * @return the service version
     */
    public String getDeploymentVersion() {
        return mVersion;
    }

    /**
     * Returns the version of all deployments (the service version).
     *
     * @return the service version
     */
    @Override
    public String getVersion() {
        // The service version and the deployment version are always the same string.
        return getDeploymentVersion();
    }

    /**
     * Returns the description of this service.
     *
     * @return the service description
     */
    @Override
    public String getDescription() {
        return mDescription;
    }

    /**
     * Returns the name of the implementation class that implements the Service interface.
     *
     * @return the implementation class name
     */
    @Override
    public String getImplementationClassName() {
        return mImplementationClassName;
    }

    /**
     * Returns the fully qualified remote interface name.
     *
     * @return the remote interface name
     */
    @Override
    public String getInterfaceClassName() {
        return mInterfaceClassName;
    }

    /**
     * Returns the company/organization that is packaging and delivering this service.
     *
     * @return the service provider
     */
    @Override
    public String getServiceProvider() {
        return mServiceProvider;
    }

    /**
     * Returns the list of all dependencies, upon which this service is dependent.  The list will be empty if
     * there are no dependencies on other services.
     *
     * @return the list of service dependencies
     * @see ServiceDependency
     */
    @Override
    public List getServiceDependencies() {
        // This returns the list itself, not a copy. It is null until readFromDescriptor has run,
        // and afterwards it is never null, only possibly empty. ServiceManager iterates it while
        // ordering startup, so the descriptor must be read first.
        return mServiceDependencies;
    }

    /**
     * Private class that contains each of the XML tag names.
     */
    private static class Tag {
        /**
         * The name of the service.
         */
        public static final String SERVICE_NAME = "service-name";

        /**
         * The version of the service.
         */
        public static final String SERVICE_VERSION = "service-version";

        /**
         * The description of the service.
         */
        public static final String DESCRIPTION = "description";

        /**
         * The name of the interface class.
         */
        public static final String INTERFACE_CLASS = "interface-class";

        /**
         * The name of the class that implements the interface class.
         */
        public static final String IMPLEMENTATION_CLASS = "implementation-class";

        /**
         * The name of the service provider.
         */
        public static final String SERVICE_PROVIDER = "service-provider";

        /**
         * The beginning of the service dependencies section.
         */
        public static final String DEPENDENCIES = "dependencies";

        /**
         * The tag used to identify an individual service dependency.
         */
        public static final String SERVICE_DEPENDENCY = "service-dependency";
    }

    /**
     * Reads the descriptor from the specified URL.
     *
     * @param xmlUrl the URL of the descriptor file
     * @throws com.jalvinex.sf.common.util.XmlException
     *          if the XML file cannot be read or parsed
     */
    public void readFromDescriptor(URL xmlUrl) throws XmlException {
        // If parsing fails, XmlException is thrown before any field is assigned, so the object
        // keeps its earlier values.
        Document descriptorDoc = XmlHelper.parseXml(xmlUrl);

        // Every field comes from the child elements of the root element, whatever the root is
        // named.
        Element elService = descriptorDoc.getDocumentElement();
        readServiceName(elService);
        readServiceVersion(elService);
        readDescription(elService);
        readInterfaceClassName(elService);
        readImplementationClassName(elService);
        readServiceProvider(elService);
        readDependencies(elService);
    }

    /**
     * Reads the name of the service from the descriptor file.
     *
     * @param elService the ElementImpl node that contains all the service elements.
     */
    private void readServiceName(Element elService) {
        // This name becomes the key in the ServiceManager maps, and deployService rejects a second
        // descriptor that uses the same name.
        mServiceName = XmlHelper.getChildElementText(elService, Tag.SERVICE_NAME);
    }

    /**
     * Reads the version of the service from the descriptor file.
     *
     * @param elService the ElementImpl node that contains all the service elements.
     */
    private void readServiceVersion(Element elService) {
        // The version is kept as a plain string, and ServiceManager compares it as one, so "10"
        // sorts before "9".
        mVersion = XmlHelper.getChildElementText(elService, Tag.SERVICE_VERSION);
    }

    /**
     * Reads the description of the service from the descriptor file.
     *
     * @param elService the ElementImpl node that contains all the service elements.
     */
    private void readDescription(Element elService) {
        mDescription = XmlHelper.getChildElementText(elService, Tag.DESCRIPTION);
    }

    /**
     * Reads the name of the interface class from the descriptor file.
     *
     * @param elService the ElementImpl node that contains all the service elements.
     */
    private void readInterfaceClassName(Element elService) {
        mInterfaceClassName = XmlHelper.getChildElementText(elService, Tag.INTERFACE_CLASS);
    }

    /**
     * Reads the name of the class that implements the interface from the descriptor file.
     *
     * @param elService the ElementImpl node that contains all the service elements.
     */
    private void readImplementationClassName(Element elService) {
        mImplementationClassName = XmlHelper.getChildElementText(elService, Tag.IMPLEMENTATION_CLASS);
    }

    /**
     * Reads the name of the service provider from the descriptor file.
     *
     * @param elService the ElementImpl node that contains all the service elements.
     */
    private void readServiceProvider(Element elService) {
        mServiceProvider = XmlHelper.getChildElementText(elService, Tag.SERVICE_PROVIDER);
    }

    /**
     * Reads the list of dependencies from the service descriptor.
     *
     * @param elService the ElementImpl node that contains all the service elements.
     */
    private void readDependencies(Element elService) {
        // Each read builds a fresh list, so reading twice does not duplicate entries. A descriptor
        // without dependencies gives an empty list.
        mServiceDependencies = new ArrayList();

        // The dependencies section is optional.
        Element elDependencies = XmlHelper.getFirstChildOfType(elService, Tag.DEPENDENCIES);
        if (elDependencies != null) {
            Element elServiceDependency = XmlHelper.getFirstChildOfType(elDependencies, Tag.SERVICE_DEPENDENCY);
            while (elServiceDependency != null) {
                // Each dependency reuses the service-name and service-version tags of the
                // top-level service.
                String serviceName = XmlHelper.getChildElementText(elServiceDependency, Tag.SERVICE_NAME);
                String serviceVersion = XmlHelper.getChildElementText(elServiceDependency, Tag.SERVICE_VERSION);
                // Duplicate entries are kept as listed, because nothing here filters them.
                mServiceDependencies.add(new ServiceDependency(serviceName, serviceVersion));

                // The loop ends when no further service-dependency sibling is returned.
                elServiceDependency = XmlHelper.getNextChildOfType(elServiceDependency, Tag.SERVICE_DEPENDENCY);
            }
        }
    }
}
