/*
 * Serializable class with no fields; serialVersionUID 1 keeps earlier serialized instances
 * readable.
 */
package com.galroto.ctf.common.services.configuration;

import java.io.Serializable;

/**
 * One configuration setting of an application.
 */
public class AppConfigurationDO implements Serializable {

    private static final long serialVersionUID = 1L;
}
