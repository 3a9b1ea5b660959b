package com.galroto.teamforge.utils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The key with which stored and configured secrets (AMQP passwords, "OBF:" property values)
 * are obfuscated, from the setting actionhub.obfuscator.key.
 */
@Component
public class ObfuscatorSettings {

    public static final String KEY_PROPERTY = "actionhub.obfuscator.key";

    private final String key;

    @Autowired
    public ObfuscatorSettings(@Value("${" + KEY_PROPERTY + "}") String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
