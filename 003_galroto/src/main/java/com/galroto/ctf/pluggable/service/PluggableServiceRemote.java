/*
 * Adds no methods, so remote clients get exactly PluggableService's operations.
 */
package com.galroto.ctf.pluggable.service;

public interface PluggableServiceRemote extends PluggableService
{

}
