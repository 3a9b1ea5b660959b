/*
 * Converts objects to byte arrays and back using Java serialization. Any IOException or
 * ClassNotFoundException is wrapped in the unchecked SfSystemException, so callers need no checked
 * handling. Bytes from marshalObject are meant to be read back by unmarshalObject. Each method
 * closes its object stream in a finally block.
 */
package com.jalvinex.sf.server.common.util;

import com.jalvinex.sf.common.SfSystemException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Serializes objects to byte arrays and back.
 */
public class ObjectMarshalingUtil {

    /**
     * Serializes the given object.
     *
     * @param o
     * @return the serialized bytes
     */
    public static byte[] marshalObject(Object o) {
        ByteArrayOutputStream byos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        byte[] result = null;
        try {
            try {
                oos = new ObjectOutputStream(byos);
                oos.writeObject(o);
                // Flushes before toByteArray so the block data still buffered in the
                // ObjectOutputStream reaches the byte array; skipping it could truncate the
                // result.
                oos.flush();
                result = byos.toByteArray();
            } catch (IOException e) {
                throw new SfSystemException(e);
            }
        } finally {
            try {
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                // An exception thrown while closing replaces any exception already leaving the try
                // block.
                throw new SfSystemException("error closing the outputStream", e);
            }
        }
        return result;
    }

    /**
     * Deserializes an object from the given bytes.
     *
     * @param bytes
     * @return the deserialized object
     */
    public static Object unmarshalObject(byte[] bytes) {
        ObjectInputStream ois = null;
        Object o;

        try {
            try {
                // Constructing the stream reads the serialization header at once, so an empty or
                // non-serialized array fails here with an IOException.
                ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
                o = ois.readObject();
            } catch (IOException e) {
                throw new SfSystemException(e);
            } catch (ClassNotFoundException e) {
                // A class named in the stream but missing from the classpath is wrapped the same
                // way as an I/O error.
                throw new SfSystemException(e);
            }
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {
                throw new SfSystemException(e);
            }
        }

        return o;
    }
}
