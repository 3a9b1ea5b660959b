/*
 * Empty subinterface giving CustomizationService a separate type for remote lookup.
 */
package com.galroto.ctf.customizations.service;

public interface CustomizationServiceRemote extends CustomizationService {

}
