package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.requestapproval.RequestDO;

import java.util.Collection;
import java.util.LinkedList;

/**
 * A RequestApprovalEvent signals the creation, approval, rejection and deletion of
 * requests.
 */
public class RequestApprovalEvent extends ObjectEvent {

  /** The serialization id. */
  private static final long serialVersionUID = 7531055751091360855L;
  
  /** The category of the event */
  public static final String REQUEST_APPROVAL_CATEGORY = "RequestApproval"; 

  /** Approve operation */
  public static final String APPROVE = "Approve";

  /** Reject operation */
  public static final String REJECT = "Reject";

  //The request being approved or rejected.
  private RequestDO mRequestData;

  public void setRequestData(RequestDO requestData) {
    mRequestData = requestData;
  }

  public RequestDO getRequestData() {
    return mRequestData;
  }



  /**
   * Constructor.
   * 
   * @param eventCategory the category of the event.
   * @param eventOperation the operation of the event.
   * @param originalDO the original object, before the update
   * @param updatedDO the object, after the update.
   */
  public RequestApprovalEvent(String eventCategory, String eventOperation, RequestDO originalDO, RequestDO updatedDO) {
    super(eventCategory, eventOperation, originalDO, updatedDO);

  }

  /**
   * Create passes the same request as both the before and after state. Its operation is the plain
   * "create" string, so getAuditingChanges records nothing for it.
   */
  public static void notifyCreateRequest(RequestDO requestData) {
    notifyUpdate("create", requestData, requestData);
  }

  public static void notifyApproveRequest(RequestDO originalDO, RequestDO updatedDO) {
    notifyUpdate(APPROVE, originalDO, updatedDO);
  }

  public static void notifyRejectRequest(RequestDO originalDO, RequestDO updatedDO) {
    notifyUpdate(REJECT, originalDO, updatedDO);
  }

  /**
   * Like create, delete uses one request for both states and yields no audit change.
   */
  public static void notifyDeleteRequest(RequestDO requestData) {
    notifyUpdate("delete", requestData, requestData);
  }


  /**
   * All four notifications go through here, so every event carries REQUEST_APPROVAL_CATEGORY.
   */
  private static void notifyUpdate(String eventOperation, RequestDO originalDO, RequestDO updatedDO) {
    RequestApprovalEvent newEvent = new RequestApprovalEvent(REQUEST_APPROVAL_CATEGORY, eventOperation, originalDO, updatedDO);
    newEvent.notifyEvent();
  }

  /**
   * @see ObjectEvent#getAuditingChanges()
   */
  @Override
  public Collection getAuditingChanges() {
    AuditChange change = null;

    // Only APPROVE and REJECT produce an audit entry, keyed by the event object's guid. The old
    // value is always null.
    if (APPROVE.equals(getEventOperation())) {
      change =
          new AuditChange("requestApproved", AuditingPropertyType.lookup("RequestKey"), null, getObjectId().getGuid());
    } else if (REJECT.equals(getEventOperation())) {
      change =
          new AuditChange("requestRejected", AuditingPropertyType.lookup("RequestKey"), null, getObjectId().getGuid());
    }

    // Any other operation returns null, not an empty collection, so callers must check for null.
    Collection changes = null;
    if (change != null) {
      changes = new LinkedList();
      changes.add(change);
    }

    return changes;
  }

}
