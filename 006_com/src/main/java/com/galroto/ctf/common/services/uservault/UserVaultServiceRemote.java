/*
 * Exposes UserVaultService unchanged as the EJB remote business interface, adding nothing.
 */
package com.galroto.ctf.common.services.uservault;

import javax.ejb.Remote;

@Remote
public interface UserVaultServiceRemote extends UserVaultService { }
