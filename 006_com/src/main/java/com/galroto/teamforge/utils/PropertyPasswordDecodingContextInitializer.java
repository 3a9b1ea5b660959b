/*
 * Runs before the context refreshes: it scans every enumerable property source, decodes each OBF:
 * value with a key read from the same environment, and puts the results in a new source with the
 * highest precedence.
 */
package com.galroto.teamforge.utils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.EnumerablePropertySource;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.PropertySource;

/**
 * Lets configured secrets be given obfuscated: a property value "OBF:&lt;obfuscated&gt;" is
 * replaced by its plain value before any bean reads it. Plain values are left as they are.
 */
public class PropertyPasswordDecodingContextInitializer
        implements ApplicationContextInitializer<ConfigurableApplicationContext> {

    public static final String PREFIX = "OBF:";

    @Override
    public void initialize(ConfigurableApplicationContext applicationContext) {
        ConfigurableEnvironment environment = applicationContext.getEnvironment();
        Map<String, Object> decoded = new HashMap<>();
        for (PropertySource<?> source : environment.getPropertySources()) {
            if (source instanceof EnumerablePropertySource) {
                for (String name : ((EnumerablePropertySource<?>) source).getPropertyNames()) {
                    // getProperty returns the effective value across all sources, not this
                    // source's own entry, so a name that is overridden elsewhere is decoded once,
                    // from the winning value.
                    String value = environment.getProperty(name);
                    if (value != null && value.startsWith(PREFIX) && !decoded.containsKey(name)) {
                        // The key is read as given; it is not decoded itself, because the decoded
                        // source does not exist yet.
                        ObfuscatorData data = new ObfuscatorData(
                                new ObfuscatorSettings(environment.getProperty(ObfuscatorSettings.KEY_PROPERTY)));
                        decoded.put(name, data.deobfuscate(value.substring(PREFIX.length())));
                    }
                }
            }
        }
        if (!decoded.isEmpty()) {
            // addFirst puts the plain values ahead of every other source, so later lookups of
            // those names return them.
            environment.getPropertySources().addFirst(new MapPropertySource("decodedPasswords", decoded));
        }
    }
}
