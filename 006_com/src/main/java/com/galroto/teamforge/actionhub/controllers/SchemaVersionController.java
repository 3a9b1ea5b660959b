/*
 * Exposes schema version records under this path using only the endpoints inherited from
 * BaseController, typed to SchemaVersion and its service; it adds no handlers or state.
 */
package com.galroto.teamforge.actionhub.controllers;

import com.galroto.teamforge.actionhub.services.SchemaVersionService;
import com.galroto.teamforge.dal.SchemaVersion;
import com.wordnik.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/actionhub/schemaversions")
@Api(value = "SchemaVersions", description = "Schema Version API")
public class SchemaVersionController extends
		BaseController<SchemaVersion, SchemaVersionService> {

}
