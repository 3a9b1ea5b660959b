/*
 * Binds the generic BaseController to AuditEntry entities and AuditEntryService under
 * /actionhub/auditentries. It declares nothing itself, so all of its behaviour is inherited.
 */
package com.galroto.teamforge.actionhub.controllers;

import com.galroto.teamforge.actionhub.services.AuditEntryService;
import com.galroto.teamforge.dal.AuditEntry;
import com.wordnik.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="/actionhub/auditentries")
@Api(value = "Audit Entries", description = "Audit Entries API")
	public class AuditEntryController extends BaseController<AuditEntry, AuditEntryService> {

}
