/*
 * Exposes a settable active flag and a separate passivation check, found under the cluster JNDI
 * name below.
 */
package com.galroto.ctf.cluster;

public interface ServerStateService {
    public final static String SERVICE_NAME = "ServerStateService";
    public final static String GLOBAL_JNDI_NAME = "java:global/teamforge/cluster/ServerStateServiceImpl!com.galroto.ctf.cluster.ServerStateService";

    void setActive(boolean value);
    boolean isActive();

    boolean isPassivated();
}
