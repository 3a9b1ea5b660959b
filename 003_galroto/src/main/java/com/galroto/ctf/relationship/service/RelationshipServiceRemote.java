package com.galroto.ctf.relationship.service;

/**
 * Remote view of the {@code RelationshipService}.
 */
public interface RelationshipServiceRemote extends RelationshipService {
}
