/*
 * Holds string constants for custom event handling: the SOAP API levels ApiHelper matches to pick
 * a marshaler package, handler mode names, a wildcard and each level's base SOAP data object
 * class.
 */
package com.jalvinex.sf.server.apps.sfmain.event;

/**
 * Contains constants relating to custom event handlers.
 *
 */
public class CustomEventConstants {

    /**
     * Levels match only as exact strings, so "5.4" and "5.4.1" differ and any other value makes
     * ApiHelper throw InvalidApiLevelException.
     */
    public static final String API_LEVEL_50 = "5.0";

    public static final String API_LEVEL_53 = "5.3";

    public static final String API_LEVEL_54 = "5.4";

    public static final String API_LEVEL_541 = "5.4.1";

    public static final String API_LEVEL_61 = "6.1";

    public static final String EVENT_WILDCARD = "*";

    public static final String MODE_SYNCHRONOUS = "synchronous";

    public static final String MODE_PRE = "pre";

    public static final String MODE_ASYNCHRONOUS = "asynchronous";

    public static final String MODE_POST = "post";

    public static final String SOAP_50_DO_CLASS_NAME =
            "com.galroto.ce.soap50.webservices.cemain.ObjectSoapDO";

    public static final String SOAP_53_DO_CLASS_NAME =
            SOAP_50_DO_CLASS_NAME;

    public static final String SOAP_54_DO_CLASS_NAME =
            SOAP_50_DO_CLASS_NAME;

    public static final String SOAP_541_DO_CLASS_NAME =
            SOAP_50_DO_CLASS_NAME;

    /**
     * Only 6.1 uses the soap60 package; the four earlier levels share the soap50 class.
     */
    public static final String SOAP_61_DO_CLASS_NAME =
            "com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO";

    public static final String DELIM = ".";
}
