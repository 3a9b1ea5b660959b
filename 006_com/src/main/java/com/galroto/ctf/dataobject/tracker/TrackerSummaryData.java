/*
 * Field-less serializable class; its serialVersionUID stays 1.
 */
package com.galroto.ctf.dataobject.tracker;

import java.io.Serializable;

/**
 * Artifact counts of one tracker.
 */
public class TrackerSummaryData implements Serializable {

    private static final long serialVersionUID = 1L;
}
