/*
 * Empty subinterface giving ConfigurationService a separate type for remote lookup.
 */
package com.galroto.ctf.configuration.service;

public interface ConfigurationServiceRemote extends ConfigurationService {

}
