/*
 * Declares what an application exception exposes: an identifier, its messages, its direct cause,
 * and the root cause with its message.
 */
package com.galroto.ctf.common.exceptions;

public interface SfException {

    public static final String EXCEPTION_GUID_PREFIX = "exid";

    public String getExceptionId();

    public String getErrorMessage();

    public String getMessage();

    public Throwable getCause();

    public Throwable fetchRootCause();

    public String fetchRootCauseMessage();
}
