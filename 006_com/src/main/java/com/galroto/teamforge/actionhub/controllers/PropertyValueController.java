/*
 * Binds the generic BaseController to PropertyValue entities and PropertyValueService under
 * /actionhub/PropertyValues. The class adds no handlers, so every endpoint it serves comes from
 * BaseController.
 */
package com.galroto.teamforge.actionhub.controllers;

import com.galroto.teamforge.actionhub.services.PropertyValueService;
import com.galroto.teamforge.dal.PropertyValue;
import com.wordnik.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="/actionhub/PropertyValues")
@Api(value = "PropertyValues", description = "Property Values API")
	public class PropertyValueController extends BaseController<PropertyValue, PropertyValueService>{

}
