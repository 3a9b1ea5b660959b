/*
 * Field-less serializable class with serialVersionUID fixed at 1.
 */
package com.galroto.ctf.dataobject.storedmessage;

import java.io.Serializable;

/**
 * Data of one stored message.
 */
public class StoredMessageData implements Serializable {

    private static final long serialVersionUID = 1L;
}
