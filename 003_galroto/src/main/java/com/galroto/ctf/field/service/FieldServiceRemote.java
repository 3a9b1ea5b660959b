package com.galroto.ctf.field.service;

/**
 * Service layer for managing CTF Fields
 */
public interface FieldServiceRemote extends FieldService {

}
