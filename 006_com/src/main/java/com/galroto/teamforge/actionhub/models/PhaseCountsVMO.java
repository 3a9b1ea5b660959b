/*
 * Four counters named high, medium, low and info, each starting at zero.
 */
package com.galroto.teamforge.actionhub.models;

import lombok.Data;

@Data
public class PhaseCountsVMO {

    private long high;
    private long medium;
    private long low;
    private long info;
}
