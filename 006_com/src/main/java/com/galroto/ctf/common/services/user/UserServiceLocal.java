/*
 * Exposes UserService unchanged as the EJB local business interface, adding nothing.
 */
package com.galroto.ctf.common.services.user;

import javax.ejb.Local;

@Local
public interface UserServiceLocal extends UserService { }
