package com.jalvinex.sf.server.services.application;

import java.io.Serializable;

/**
 * Data object of an application package, as the application package service hands it out.
 */
public class ApplPackageDO implements Serializable {
}
