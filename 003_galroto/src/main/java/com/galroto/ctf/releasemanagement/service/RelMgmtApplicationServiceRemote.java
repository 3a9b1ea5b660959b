package com.galroto.ctf.releasemanagement.service;

import javax.ejb.Remote;

/**
 * <p>Remote view of the {@code RelMgmtApplicationService}.</p>
 */
@Remote
public interface RelMgmtApplicationServiceRemote extends RelMgmtApplicationService {
}
