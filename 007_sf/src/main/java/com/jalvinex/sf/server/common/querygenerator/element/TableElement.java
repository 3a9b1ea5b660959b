package com.jalvinex.sf.server.common.querygenerator.element;

/**
 * This element represents a domain table.  Domain tables can be simple database tables or subselects.
 */

public abstract class TableElement extends QueryElement {

    /**
     * Values for mType; a new table element starts as TABLE.
     */
    public static final int TABLE = 0;

    public static final int SUBSELECT = 1;

    public static final int LEFTJOIN = 2;

    private int mType = TABLE;

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * Unlike fields, the alias follows without "AS", e.g. "users u".
     */
    public String getLongName() {
        return getName() + " " + getAlias();
    }

}
