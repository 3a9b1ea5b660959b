/*
 * Remote view of the categorization service, adding no methods of its own.
 */
package com.galroto.ctf.categorization.service;

public interface CategorizationServiceRemote extends CategorizationService {
}
