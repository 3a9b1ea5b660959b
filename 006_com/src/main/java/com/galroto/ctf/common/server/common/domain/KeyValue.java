package com.galroto.ctf.common.server.common.domain;

import java.io.Serializable;

/**
 * Interface for KeyValue: one stored configuration key and its value.
 */
public interface KeyValue extends Serializable {
}
