/*
 * Declares a type-level annotation kept at runtime; each use must name a SoapVersion, as version
 * has no default.
 */
package com.galroto.ctf.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface EventListener {
   public SoapVersion version();
}
