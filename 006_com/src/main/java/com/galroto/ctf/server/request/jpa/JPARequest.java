/*
 * Adapts a RequestDO to the Request interface, so callers work with the Request contract while
 * every read and write goes straight to the wrapped object. The class keeps no state apart from
 * that one reference. A change made through a setter is therefore seen by anyone else holding the
 * same RequestDO, and no copying or validation happens on the way.
 */
package com.galroto.ctf.server.request.jpa;

import com.galroto.ctf.common.server.requestapproval.domain.Request;
import com.galroto.ctf.common.server.types.NamedValues;
import com.jalvinex.sf.server.services.requestapproval.RequestDO;
import com.jalvinex.sf.server.types.RequestKey;

import java.util.Date;

public class JPARequest implements Request {
    /**
     * Package-private and not final; this is the one RequestDO every accessor delegates to, and if
     * it is null every method throws NullPointerException.
     */
    RequestDO requestDO;

    public JPARequest(RequestDO requestDO) {
        this.requestDO = requestDO;
    }

    @Override
    public NamedValues getRequestData() {
        // Converts between the two NamedValues types by passing the entry set through
        // NamedValues.fromSaturn; setRequestData goes the other way with fromMercury on the
        // interface's entry set.
        return NamedValues.fromSaturn(this.requestDO.getRequestData().entrySet());
    }

    @Override
    public void setRequestData(NamedValues requestData) {
        this.requestDO.setRequestData(com.jalvinex.sf.server.types.NamedValues.fromMercury(requestData.entrySet()));
    }

    @Override
    public String getRequestStatus() {
        return this.requestDO.getRequestStatus();
    }

    @Override
    public void setRequestStatus(String requestStatus) {
        this.requestDO.setRequestStatus(requestStatus);
    }

    @Override
    public String getId() {
        // Unwraps the key object to its GUID string, so the wrapped id must be set or this throws
        // NullPointerException; setId wraps a string back into a new RequestKey.
        return this.requestDO.getId().getGuid();
    }

    @Override
    public void setId(String id) {
        this.requestDO.setId(new RequestKey(id));
    }

    @Override
    public String getCreatedBy() {
        return this.requestDO.getCreatedBy();
    }

    @Override
    public void setCreatedBy(String createdBy) {
        this.requestDO.setCreatedBy(createdBy);
    }

    @Override
    public String getLastModifiedBy() {
        return this.requestDO.getLastModifiedBy();
    }

    @Override
    public void setLastModifiedBy(String lastModifiedBy) {
        this.requestDO.setLastModifiedBy(lastModifiedBy);
    }

    @Override
    public Date getCreatedDate() {
        return this.requestDO.getCreatedDate();
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        this.requestDO.setCreatedDate(createdDate);
    }

    @Override
    public String getRequestType() {
        return this.requestDO.getRequestType();
    }

    @Override
    public void setRequestType(String requestType) {
        this.requestDO.setRequestType(requestType);
    }

    @Override
    public int getVersion() {
        return this.requestDO.getVersion();
    }

    @Override
    public void setVersion(int version) {
        this.requestDO.setVersion(version);
    }

    @Override
    public Date getLastModifiedDate() {
        return this.requestDO.getLastModifiedDate();
    }

    @Override
    public void setLastModifiedDate(Date lastModifiedDate) {
        this.requestDO.setLastModifiedDate(lastModifiedDate);
    }
}
