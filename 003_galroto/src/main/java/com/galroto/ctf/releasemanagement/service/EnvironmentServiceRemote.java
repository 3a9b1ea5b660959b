package com.galroto.ctf.releasemanagement.service;

import javax.ejb.Remote;

/**
 * <p>Remote view of the {@code EnvironmentService}.</p>
 */
@Remote
public interface EnvironmentServiceRemote extends EnvironmentService {
    // no methods added
}
