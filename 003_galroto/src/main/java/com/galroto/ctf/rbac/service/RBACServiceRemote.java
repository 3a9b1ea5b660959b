/*
 * Remote view of the role service that adds no methods and is the type named by REMOTE_JNDI_NAME.
 */
package com.galroto.ctf.rbac.service;

public interface RBACServiceRemote extends RBACService {
}
