/*
 * Exposes UserVaultService unchanged as the EJB local business interface, adding nothing.
 */
package com.galroto.ctf.common.services.uservault;

import javax.ejb.Local;

@Local
public interface UserVaultServiceLocal extends UserVaultService { }
