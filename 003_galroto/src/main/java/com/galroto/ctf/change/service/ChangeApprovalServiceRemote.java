/*
 * Remote view of the change-approval service contract, adding no methods.
 */
package com.galroto.ctf.change.service;

public interface ChangeApprovalServiceRemote extends ChangeApprovalService {
}
