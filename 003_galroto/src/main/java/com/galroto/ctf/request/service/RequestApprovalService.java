/*
 * Declares operations on approval requests tied to an external system: creating a request from
 * NamedValues, approving or rejecting it, reading, deleting, listing and counting requests. Unlike
 * the report services, session context is passed as UserSessionKey varargs rather than Strings.
 * Approve and reject both declare InvalidRequestStateException alongside NoSuchObjectException.
 * The list methods return raw Collection, Map or List types, so callers must cast the elements
 * themselves.
 */
package com.galroto.ctf.request.service;

import com.galroto.ctf.common.exceptions.InvalidRequestStateException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.services.requestapproval.RequestDO;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.RequestKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface RequestApprovalService {
    /**
     * A short service name kept beside the full java:global JNDI name that follows.
     */
    String SERVICE_NAME = "RequestApprovalService";

    String GLOBAL_JNDI_NAME =
            "java:global/teamforge/core/RequestApprovalServiceImpl!com.galroto.ctf.request.service.RequestApprovalService";

    RequestDO createRequest(String externalSystemSystemId, NamedValues values,
            UserSessionKey... userSessionKeys);

    void approveRequest(RequestKey requestKey, String externalSystemId,
            UserSessionKey... userSessionKeys) throws NoSuchObjectException,
            InvalidRequestStateException;

    void rejectRequest(RequestKey requestKey, String externalSystemId,
            UserSessionKey... userSessionKeys) throws NoSuchObjectException,
            InvalidRequestStateException;

    /**
     * Overloaded with the next method: this one looks a request up by a String key, the other by a
     * RequestKey.
     */
    RequestDO getRequestData(String key, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException;

    RequestDO getRequestData(RequestKey requestKey,
            UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    void deleteRequest(RequestKey requestKey, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException;

    /**
     * Filters by external system id and a request state given as a String; the result is a raw
     * Collection.
     */
    Collection listRequests(String externalSystemId, String requestState,
            UserSessionKey... userSessionKeys);

    Map listRequestsWithNameValue(String externalSystemId,
            String requestState, String fieldName, String fieldValue,
            UserSessionKey... userSessionKeys);

    /**
     * Takes the same four filters as listRequestsWithNameValue but returns raw Lists, split by
     * name between request ids and values.
     */
    List listRequestIdsWithName(String externalSystemId, String requestState,
            String fieldName, String fieldValue,
            UserSessionKey... userSessionKeys);

    List listRequestValuesWithName(String externalSystemId,
            String requestState, String fieldName, String fieldValue,
            UserSessionKey... userSessionKeys);

    /**
     * Two overloads share this name: this one filters by a requesting user token and a field name,
     * while the next takes a raw map of additional query parameters; both also take a sort key.
     */
    Map listRequestsByUserWithNameValue(String externalSystemId,
            String requestState, String sortKey, String requestingUserToken,
            String fieldName, UserSessionKey... userSessionKeys);

    Map listRequestsByUserWithNameValue(String externalSystemId,
            String requestState, String sortKey, Map additionalQueryParameters,
            UserSessionKey... userSessionKeys);

    /**
     * Counting counterparts to the list methods, one filtering by system and state, the other
     * adding a field name and value.
     */
    int getRequestsCount(String externalSystemId, String requestState,
            UserSessionKey... userSessionKeys);

    int getRequestsCountWithNameValue(String externalSystemId,
            String requestState, String fieldName, String fieldValue,
            UserSessionKey... userSessionKeys);
}
