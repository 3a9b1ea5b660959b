package com.galroto.ctf.common.services.request;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.server.requestapproval.domain.Request;

/**
 * This interface defines the 'Request' service methods.
 */
public interface RequestService {

    /**
     * This method gets the request data by Id.
     * 
     * @param requestId
     *        Request id
     * @return Request object
     * @throws NoSuchObjectException
     *         if the requestId is not found.
     */
    public Request getRequestData(String requestId) throws NoSuchObjectException;

}
