package com.galroto.ctf.event.model;

import java.io.Serializable;

/**
 * Interface for CustomEventHandler: an uploaded custom event handler.
 */
public interface CustomEventHandler extends Serializable {
}
