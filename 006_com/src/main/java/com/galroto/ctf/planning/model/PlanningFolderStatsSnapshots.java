package com.galroto.ctf.planning.model;

import java.io.Serializable;

/**
 * Interface for the statistics snapshots of a planning folder.
 */
public interface PlanningFolderStatsSnapshots extends Serializable {
}
