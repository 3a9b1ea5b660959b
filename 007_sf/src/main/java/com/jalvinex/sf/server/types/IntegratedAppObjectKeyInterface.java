package com.jalvinex.sf.server.types;

/**
 * Key of an object belonging to an integrated application.
 */
public interface IntegratedAppObjectKeyInterface
{
	String getGlplId();
}
