/*
 * CDI qualifier kept at runtime; its string value tells apart beans of one type when marking
 * classes or injection fields.
 */
package com.galroto.ctf.common.pagination;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface SortAndFilterType {

    String value();
    
}
