/*
 * Marker subtype of NewsService that declares no members, so implementers take on exactly its
 * contract.
 */
package com.galroto.ctf.news.service;

public interface NewsServiceRemote extends NewsService
{
}
