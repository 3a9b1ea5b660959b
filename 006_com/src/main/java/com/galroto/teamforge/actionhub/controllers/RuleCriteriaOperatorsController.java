/*
 * Serves a read-only JSON endpoint that returns the rule criteria operator map from the registry
 * setting service. It keeps no state of its own and passes the service's map through unchanged.
 */
package com.galroto.teamforge.actionhub.controllers;

import com.galroto.teamforge.actionhub.AbstractRestHandler;
import com.galroto.teamforge.actionhub.services.RegistrySettingService;
import com.wordnik.swagger.annotations.Api;
import com.wordnik.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/actionhub/ruleCriteriaOperators")
@Api(value = "Rule Criteria Operators", description = "Rule Criteria Operators API")
public class RuleCriteriaOperatorsController extends AbstractRestHandler {

	/**
	 * Injected by Spring; the whole operator lookup is delegated to this service.
	 */
	@Autowired
	RegistrySettingService registrySettingService;

	@RequestMapping(value = "/api/getInfo", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseStatus(HttpStatus.OK)
	@ApiOperation(value = "Get Rule Criteria Operators", notes = "")
	@ResponseBody
	public Map<String, String> getRuleCriteriaOperators(HttpServletRequest request, HttpServletResponse response) {
		// The request and response arguments are not read. Whatever map the service returns, an
		// empty one included, is serialized as the body with status 200.
		return registrySettingService.getRuleCriteriaOperators();
	}
}
