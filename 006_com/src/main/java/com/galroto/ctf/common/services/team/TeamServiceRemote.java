package com.galroto.ctf.common.services.team;

import javax.ejb.Remote;

/**
 * This interface declares all the business methods related to Team service
 * which can be consumed use cases through client bindings.
 */
@Remote
public interface TeamServiceRemote extends TeamService {

}
