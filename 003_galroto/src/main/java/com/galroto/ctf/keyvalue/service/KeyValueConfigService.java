/*
 * Declares a contract to read, bulk-create and delete key-value configuration entries grouped by
 * ConfigType, each call taking optional String session IDs.
 */
package com.galroto.ctf.keyvalue.service;

import com.galroto.ctf.common.server.common.domain.KeyValue;
import com.galroto.ctf.common.server.types.ConfigType;

import java.util.List;

public interface KeyValueConfigService {

    public Iterable<KeyValue> getKeyValuesByType (ConfigType type, String... sessionId);
    
    public void createKeyValues (List<KeyValue> keyValues, String... sessionId);
    
    public void deleteKeyValuesByType (ConfigType type, String... sessionId);
}
