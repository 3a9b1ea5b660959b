/*
 * The status array fixes an order from Alert down to Complete. When the class loads, a static
 * block copies the array into a HashSet for fast membership tests on status strings.
 */
package com.jalvinex.sf.server.services.taskmgr;

import java.awt.Color;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Task status names, their colors and the set of valid statuses.
 */
public abstract class TaskStatus implements Serializable {

    // Task Statuses
    public static final String STATUS_NOT_STARTED = "NotStarted";
    public static final String STATUS_OK = "OK";
    public static final String STATUS_WARNING = "Warning";
    public static final String STATUS_ALERT = "Alert";
    public static final String STATUS_COMPLETE = "Complete";

    // Status colors
    public static final Color COLOR_NOT_STARTED = new Color(0xbc, 0xbc, 0xe1);
    /**
     * Colors are given in hex RGB, one per status name above.
     */
    public static final Color COLOR_OK = new Color(0x62, 0xee, 0x30);
    public static final Color COLOR_WARNING = new Color(0xff, 0xff, 0x66);
    public static final Color COLOR_ALERT = new Color(0xff, 0x33, 0x00);
    public static final Color COLOR_COMPLETE = new Color(0x99, 0x99, 0x99);

    /**
     * Ordered by urgency: Alert, Warning, OK, then NotStarted, with Complete last.
     */
    public static final String[] STATUS_ARRAY = {STATUS_ALERT, STATUS_WARNING, STATUS_OK, STATUS_NOT_STARTED, STATUS_COMPLETE};

    /**
     * A raw Set that matches strings exactly, case included: "OK" is a member and "ok" is not.
     */
    public static final Set STATUS_SET = new HashSet();

    static {
        for (int i = 0; i < STATUS_ARRAY.length; i++) {
            STATUS_SET.add(STATUS_ARRAY[i]);
        }
    }
}
