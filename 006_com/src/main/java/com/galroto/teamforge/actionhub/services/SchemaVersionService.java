/*
 * Registers a Spring service for SchemaVersion that adds nothing beyond BaseService.
 */
package com.galroto.teamforge.actionhub.services;

import com.galroto.teamforge.dal.SchemaVersion;

import org.springframework.stereotype.Service;

@Service
public class SchemaVersionService extends BaseService<SchemaVersion> {

}
