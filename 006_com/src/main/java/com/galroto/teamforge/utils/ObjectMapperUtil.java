/*
 * Each call builds a new mapper; turning off FAIL_ON_UNKNOWN_PROPERTIES makes Jackson ignore
 * unmapped JSON fields instead of throwing during deserialization.
 */
package com.galroto.teamforge.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The JSON mapper for data exchanged with other servers and kept in settings; properties the
 * Action Hub does not know are skipped.
 */
public class ObjectMapperUtil {

    public static ObjectMapper getObjectMapper() {
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return mapper;
    }
}
