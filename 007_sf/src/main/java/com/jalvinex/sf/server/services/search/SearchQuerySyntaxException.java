/*
 * Signals an invalid search query; both constructors embed the raw query in the message, and the
 * two-argument one also names the object type.
 */
package com.jalvinex.sf.server.services.search;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.types.ObjectType;

public class SearchQuerySyntaxException extends SfApplicationException {

    public SearchQuerySyntaxException(String searchQuery, ObjectType objectType) {
        super("The search query string is invalid for type (" + objectType + "): " + searchQuery);
    }

    public SearchQuerySyntaxException(String searchQuery) {
        super("The search query string is invalid: " + searchQuery);
    }
}
