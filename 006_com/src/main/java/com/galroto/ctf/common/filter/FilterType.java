/*
 * Lists the three kinds of filter value: string, date and boolean.
 */
package com.galroto.ctf.common.filter;

import java.io.Serializable;

public enum FilterType implements Serializable {
    STRING, DATE, BOOLEAN
}
