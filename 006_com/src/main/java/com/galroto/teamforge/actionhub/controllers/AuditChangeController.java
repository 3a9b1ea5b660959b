/*
 * Binds the generic BaseController to AuditChange entities and AuditChangeService under
 * /actionhub/auditchanges. It adds no handlers of its own; every endpoint comes from
 * BaseController.
 */
package com.galroto.teamforge.actionhub.controllers;

import com.galroto.teamforge.actionhub.services.AuditChangeService;
import com.galroto.teamforge.dal.AuditChange;
import com.wordnik.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="/actionhub/auditchanges")
@Api(value = "Audit Changes", description = "Audit Changes API")
	public class AuditChangeController extends BaseController<AuditChange, AuditChangeService> {

}
