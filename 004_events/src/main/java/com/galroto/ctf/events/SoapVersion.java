/*
 * Declares an enum with one constant, SOAP_60, for EventListener's version value.
 */
package com.galroto.ctf.events;

public enum SoapVersion {
   SOAP_60
}
