/*
 * Serializable and field-less; its serialVersionUID stays 1, so streams written earlier still
 * read.
 */
package com.galroto.ctf.common.server.application.domain;

import java.io.Serializable;

/**
 * Summary of one package of an application.
 */
public class SimpleApplPackageDO implements Serializable {

    private static final long serialVersionUID = 1L;
}
