/*
 * Binds the generic BaseController to RegistrySetting entities and RegistrySettingService under
 * /actionhub/registrysettings. The class adds no handlers, so every endpoint it serves comes from
 * BaseController.
 */
package com.galroto.teamforge.actionhub.controllers;

import com.galroto.teamforge.actionhub.services.RegistrySettingService;
import com.galroto.teamforge.dal.RegistrySetting;
import com.wordnik.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/actionhub/registrysettings")
@Api(value = "Registry Settings", description = "Registry Settings API")
public class RegistrySettingController extends BaseController<RegistrySetting, RegistrySettingService> {

}
