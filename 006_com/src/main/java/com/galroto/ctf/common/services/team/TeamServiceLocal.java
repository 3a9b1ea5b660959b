package com.galroto.ctf.common.services.team;

import javax.ejb.Local;

/**
 * This interface declares all the business methods related to Team service
 * which can be consumed use cases through client bindings.
 */
@Local
public interface TeamServiceLocal extends TeamService {

}
