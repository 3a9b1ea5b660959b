/*
 * Binds the generic BaseController to RuleArgument entities and RuleArgumentService under
 * /actionhub/rulearguments. The class adds no handlers, so every endpoint it serves comes from
 * BaseController.
 */
package com.galroto.teamforge.actionhub.controllers;

import com.galroto.teamforge.actionhub.services.RuleArgumentService;
import com.galroto.teamforge.dal.RuleArgument;
import com.wordnik.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="/actionhub/rulearguments")
@Api(value = "Rule Arguments", description = "Rule Arguments API")
	public class RuleArgumentController extends BaseController<RuleArgument, RuleArgumentService> {
}
