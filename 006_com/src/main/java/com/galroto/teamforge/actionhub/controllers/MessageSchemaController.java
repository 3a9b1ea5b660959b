/*
 * Tells clients which property names they can use for a given message type. For ordinary types the
 * names come straight from RegistrySettingService. For XDS they are built from schema objects
 * already stored in the HTTP session for the project. The method picks the schema whose custom
 * store id matches the request and prefixes each of its fields with custom_data.
 */
package com.galroto.teamforge.actionhub.controllers;

import com.galroto.teamforge.actionhub.AbstractRestHandler;
import com.galroto.teamforge.actionhub.models.Schema;
import com.galroto.teamforge.actionhub.services.RegistrySettingService;
import com.galroto.teamforge.actionhub.util.SessionHelper;
import com.galroto.teamforge.common.Constants;
import com.wordnik.swagger.annotations.Api;
import com.wordnik.swagger.annotations.ApiOperation;
import com.wordnik.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * ActionHub Rest controller for Message Schema.
 */
@RestController
@RequestMapping("/actionhub/messageSchema")
@Api(value = "MessageSchema", description = "Message Schema API")
public class MessageSchemaController extends AbstractRestHandler {

	private static final Logger log = LoggerFactory.getLogger(MessageSchemaController.class);

	/**
	 * Supplies the property lists for every message type except XDS.
	 */
	@Autowired
	RegistrySettingService registrySettingService;


	@Value("${teamforge.base.url}")
	public String TEAM_FORGE_BASEURL;

	/**
	 * Retrieves a list of message schema information i.e. available values.
	 * 
	 * @param projectid - the project id
	 * @param messageType - the message type
	 * @param customSchemaStoreId - the custom schema store id for XDS message types
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = "/api/getInfo", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseStatus(HttpStatus.OK)
	@ApiOperation(value = "Get Message Schema", notes = "")
	public @ResponseBody List<String> getMessageSchema(@ApiParam(value = "The project id", required = true) @RequestParam(value = "projectid", required = true) String projectid,
			@ApiParam(value = "The message type to get schema for", required = true) @RequestParam(value = "msgType", required = true) String messageType,
			@ApiParam(value = "The custom schema store id for XDS message types", required = false) @RequestParam(value = "customSchemaStoreId", required = false) String customSchemaStoreId,
			HttpServletRequest request, HttpServletResponse response) {

		// The comparison ignores case, so xds and XDS both take the session path. Every other type
		// returns the registry list directly, and customSchemaStoreId is ignored for it.
		if(!messageType.equalsIgnoreCase(Constants.SourceType.XDS.toString())){
			return registrySettingService.getPropertiesForSourceType(messageType);
		}

		List<String> customProps = new ArrayList<>();
		try{
			// The session must already hold this list under the project-scoped key. If the
			// attribute is absent, iterating null throws, the catch logs it, and an empty list is
			// returned.
			List<Schema> listSchemas = (List<Schema>) request.getSession().getAttribute(SessionHelper.GetSessionKey("XDSSchemaValues",projectid));
			for(Schema possibleMatchingSchema : listSchemas){

				// Only the first schema whose id equals customSchemaStoreId is used, and a null or
				// unmatched id leaves the result empty. For fields a and b the result is
				// custom_data.a and custom_data.b.
				if(possibleMatchingSchema.getCustom_schema_store_id().equals(customSchemaStoreId)){
					for(String xdsField : possibleMatchingSchema.getFields()){
						customProps.add("custom_data." + xdsField);
					}
					break;
				}
			}
		}catch(Exception e){
			log.error("Exception getting schemas", e);
		}
		return customProps;
	}
}
