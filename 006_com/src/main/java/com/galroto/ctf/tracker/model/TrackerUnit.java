package com.galroto.ctf.tracker.model;

import java.io.Serializable;

/**
 * Interface for a tracker unit.
 */
public interface TrackerUnit extends Serializable {
}
