/*
 * Exposes UserService unchanged as the EJB remote business interface, adding nothing.
 */
package com.galroto.ctf.common.services.user;

import javax.ejb.Remote;

@Remote
public interface UserServiceRemote extends UserService { }
