/*
 * Names how a filter is joined to others: AND or OR.
 */
package com.galroto.ctf.common.filter;

import java.io.Serializable;

public enum FilterCombiner implements Serializable {
    AND, OR
}
