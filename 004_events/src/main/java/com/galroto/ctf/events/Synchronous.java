/*
 * Declares a runtime method annotation with the same members as Asynchronous, except that user
 * defaults to an empty string.
 */
package com.galroto.ctf.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Synchronous {
   String user() default "";
   String[] topic() default "*";
   int rank() default 50;
}
