/*
 * Field-less serializable class whose serialVersionUID of 1 keeps its serialized form stable.
 */
package com.galroto.ctf.common.server.application.domain;

import java.io.Serializable;

/**
 * A status that the packages of an application can take.
 */
public class SimpleApplStatusDO implements Serializable {

    private static final long serialVersionUID = 1L;
}
