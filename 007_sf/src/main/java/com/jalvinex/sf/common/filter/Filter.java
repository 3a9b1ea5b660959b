/*
 * Marker type shared by every filter and combiner, making them serializable.
 */
package com.jalvinex.sf.common.filter;

import java.io.Serializable;

public interface Filter extends Serializable {
}
