/*
 * Binds the generic BaseController to AMQPConnection entities and AMQPConnectionService under
 * /amqpconnections. It adds no handlers of its own, so all behaviour comes from BaseController.
 */
package com.galroto.teamforge.actionhub.controllers;

import com.galroto.teamforge.actionhub.services.AMQPConnectionService;
import com.galroto.teamforge.dal.AMQPConnection;
import com.wordnik.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/amqpconnections")
@Api(value = "AMQPConnections", description = "AMQP Connection API")
public class AMQPConnectionController extends BaseController<AMQPConnection, AMQPConnectionService> {

}
