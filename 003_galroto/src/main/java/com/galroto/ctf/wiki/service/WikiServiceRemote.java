/*
 * Declares no members; it only re-exposes the inherited WikiService operations under a separate
 * type.
 */
package com.galroto.ctf.wiki.service;

public interface WikiServiceRemote extends WikiService {
}
