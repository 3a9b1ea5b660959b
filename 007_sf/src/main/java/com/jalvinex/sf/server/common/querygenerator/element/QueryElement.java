package com.jalvinex.sf.server.common.querygenerator.element;

import java.io.Serializable;
import java.util.Set;

/**
 * Represents one element (i.e. a table or a field) of a query. This class is abstract.
 */
public abstract class QueryElement implements Serializable {

    private String mName = null;

    private String mAlias = null;

    private String mSearchAlias = null;

    /**
     * @returns A table or a field name
     */
    public String getName() {
        return mName;
    }

    protected void setName(String name) {
        this.mName = name;
    }

    /**
     * @returns A long name made of the element name and its alias
     */
    public String getLongName() {
        // For name "a.id" and alias "x" this gives "a.id AS x". An unset alias appears as the text
        // "null". FieldElement equality and hashing rely on this value.
        return getName() + " AS " + getAlias();
    }

    /**
     * @returns A query element alias
     */
    public String getAlias() {
        return mAlias;
    }

    public void setAlias(String alias) {
        this.mAlias = alias;
    }

    /**
     * @returns An alternate name to use for some fields
     */
    public String getSearchAlias() {
        return mSearchAlias;
    }

    public void setSearchAlias(String searchAlias) {
        this.mSearchAlias = searchAlias;
    }

    /**
     * Each subclass reports the tables it depends on.
     */
    public abstract Set getTableSet();
}
