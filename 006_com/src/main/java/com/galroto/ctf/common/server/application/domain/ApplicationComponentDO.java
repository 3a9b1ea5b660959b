/*
 * Serializable data object with no fields of its own; the fixed serialVersionUID keeps its stream
 * form stable.
 */
package com.galroto.ctf.common.server.application.domain;

import java.io.Serializable;

/**
 * A component of an application, as given when the application is created or updated.
 */
public class ApplicationComponentDO implements Serializable {

    private static final long serialVersionUID = 1L;
}
