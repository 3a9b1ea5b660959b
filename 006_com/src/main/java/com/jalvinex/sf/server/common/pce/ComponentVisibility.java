/*
 * Wraps an integer visibility id in a serializable value.
 */
package com.jalvinex.sf.server.common.pce;

import java.io.Serializable;

/**
 * Who may see a page component. The visibility travels as an integer id (as stored in
 * PageComponentDO.visibility) and is handed to the page service as a ComponentVisibility.
 */
public class ComponentVisibility implements Serializable {

    private final int mId;

    private ComponentVisibility(int id) {
        mId = id;
    }

    /**
     * @param id the integer id of the visibility
     * @return the visibility with that id
     */
    public static ComponentVisibility getVisibilityFromId(int id) {
        // Any id is accepted, and every call builds a new instance. equals is not overridden, so
        // compare visibilities by getId.
        return new ComponentVisibility(id);
    }

    public int getId() {
        return mId;
    }
}
