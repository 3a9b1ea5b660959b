/*
 * Remote view that declares no members beyond RequestApprovalService.
 */
package com.galroto.ctf.request.service;

public abstract interface RequestApprovalServiceRemote extends
        RequestApprovalService
{
}
