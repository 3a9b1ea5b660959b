/*
 * Serializable type with no fields; it only fixes serialVersionUID at 1.
 */
package com.galroto.ctf.messaging.ejb;

import java.io.Serializable;

/**
 * One message held for a user's e-mail digest.
 */
public class DigestEntryWrapper implements Serializable {

    private static final long serialVersionUID = 1L;
}
