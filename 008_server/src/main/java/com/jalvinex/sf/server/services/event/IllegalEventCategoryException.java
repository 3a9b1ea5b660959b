/*
 * Application exception that carries the fixed error code EVENT_ILLEGAL_EVENT_CATEGORY.
 */
package com.jalvinex.sf.server.services.event;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class IllegalEventCategoryException extends SfApplicationException {

    private static final String CODE_ILLEGAL_EVENT_CATEGORY =
      "EVENT_ILLEGAL_EVENT_CATEGORY";

    public IllegalEventCategoryException(String eventCategory) {
        // Every instance gets the same code, whatever category is passed in.
        super(CODE_ILLEGAL_EVENT_CATEGORY);
    }

}
