/*
 * Thrown when a table is added after a query has locked its table map; the message names the table
 * and its alias.
 */
package com.jalvinex.sf.server.common.querygenerator;

import com.jalvinex.sf.common.SfSystemException;

/**
 * Exception indicating that a Table Map Lock has been broken.
 */
public class TableLockException extends SfSystemException {

    public TableLockException(String name, String alias) {
        super("Query has locked the table map.  Could not add table (Name: " + name + ", Alias: " + alias);
    }
}
