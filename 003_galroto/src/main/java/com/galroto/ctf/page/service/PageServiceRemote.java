/*
 * Marker subtype of PageService that declares no members, so implementers take on exactly its
 * contract.
 */
package com.galroto.ctf.page.service;

public interface PageServiceRemote extends PageService
{
}
