package com.galroto.ctf.common.server.types;

/**
 * Enumeration for the kinds of stored key/value configuration.
 */
public enum ConfigType {
}
