package com.galroto.teamforge.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Obfuscates a secret so that it is not stored or configured in plain text: the UTF-8 bytes are
 * combined (XOR) with the key of the settings and written as Base64. This hides the text; it is
 * no encryption.
 */
public class ObfuscatorData {

    private final byte[] key;

    public ObfuscatorData(ObfuscatorSettings settings) {
        // The key is read once, so later changes to the settings do not affect this instance.
        this.key = settings.getKey().getBytes(StandardCharsets.UTF_8);
    }

    public String obfuscate(String plain) {
        return plain == null ? null : Base64.getEncoder().encodeToString(xor(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public String deobfuscate(String obfuscated) {
        return obfuscated == null ? null : new String(xor(Base64.getDecoder().decode(obfuscated)), StandardCharsets.UTF_8);
    }

    private byte[] xor(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // The key repeats over the data: with a 3-byte key, byte 4 uses key byte 1 (4 % 3).
            out[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }
}
