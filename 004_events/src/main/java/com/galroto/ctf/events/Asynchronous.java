/*
 * Declares a method annotation kept at runtime, so reflection can read its user, topic list and
 * rank; user has no default.
 */
package com.galroto.ctf.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Asynchronous {
   String user();
   String[] topic() default "*";
   int rank() default 50;
}
