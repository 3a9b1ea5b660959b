package com.jalvinex.sf.server.services;

/**
 * Holds the name of a service depended on by another service.
 */
public class ServiceDependency {
    /**
     * The name of the service.
     */
    private String mServiceName;

    /**
     * The version number of the service.
     */
    private String mServiceVersion;

    /**
     * Constructor that instantiates a new dependency with the specified name and version.
     *
     * @param serviceName    the name of the service
     * @param serviceVersion the version of the service
     */
    public ServiceDependency(String serviceName, String serviceVersion) {
        mServiceName = serviceName;
        mServiceVersion = serviceVersion;
    }

    /**
     * Returns the name of the service.
     *
     * @return the service name
     */
    public String getServiceName() {
        return mServiceName;
    }

    /**
     * Returns the version of the service.
     *
     * @return the service version
     */
    public String getServiceVersion() {
        return mServiceVersion;
    }

    /**
     * Returns the hashcode of this object's name, since it should be unique.
     *
     * @return the hashcode of the service name
     */
    @Override
    public int hashCode() {
        // Only the name is hashed while equals also compares the version, so two versions of one
        // service share a hash code. A null name throws NullPointerException.
        return mServiceName.hashCode();
    }

    /**
     * Indicates whether some other object is "equal to" this one.  If the specified object is not an
     * instance of ServiceDependency, the equality check will immediately return false.
     *
     * @param obj the object with which to compare
     * @return true if the object matches this one; otherwise false
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ServiceDependency) {
            ServiceDependency serviceDependency = (ServiceDependency) obj;
            // Both the name and the version must match. Null fields in this object throw
            // NullPointerException, and null fields in the other object just give false.
            return mServiceName.equals(serviceDependency.getServiceName()) &&
                    mServiceVersion.equals(serviceDependency.getServiceVersion());
        } else {
            return false;
        }
    }
}
