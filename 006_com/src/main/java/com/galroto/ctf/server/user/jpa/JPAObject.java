package com.galroto.ctf.server.user.jpa;

import java.io.Serializable;

/**
 * Marks the JPA entity classes of the CTF model.
 */
public interface JPAObject extends Serializable {
}
