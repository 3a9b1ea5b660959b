package com.jalvinex.sf.server.common.querygenerator.element;

import java.util.HashSet;
import java.util.Set;

/**
 * A column, optionally qualified by a table. The table set holds at most that one table.
 */
public class QueryField extends FieldElement {

    /**
     * the table on which the field is found
     */
    private TableElement mTable = null;
    private HashSet mTableSet = new HashSet();

    /**
     * Creates a query field with the given table and field name, and field alias.
     *
     * @param table The table in which the field is found.
     * @param name The field name.
     * @param alias The field alias.
     * @param type The field type.
     */
    public QueryField(final TableElement table, final String name, final String alias, final int type) {
        if (table != null) {
            mTable = table;
            mTableSet.add(mTable);
            // Qualified by the table alias, not the table name. Alias "t" and name "id" give
            // "t.id", while getFieldName stays "id".
            setName(table.getAlias() + "." + name);
        } else {
            //without a table the field name is used unqualified
            setName(name);
        }

        setFieldName(name);
        setType(type);
        setAlias(alias);
    }

    /**
     * Creates a query field with the given table and field name, and field alias.
     *
     * @param table The table in which the field is found.
     * @param name The field name.
     * @param alias The field alias.
     */
    public QueryField(final TableElement table, final String name, final String alias) {
        // The type defaults to 1.
        this(table, name, alias, 1);
    }

    /**
     * Creates a query field with the given table and field.
     *
     * @param table The table in which the field is found.
     * @param name The field name.
     */
    public QueryField(final TableElement table, final String name) {
        // The alias defaults to the field name.
        this(table, name, name, 1);
    }

    /**
     * Creates a query field with the given table, field name and type.
     *
     * @param table Querying table
     * @param name Querying field
     * @param type Field type
     */
    public QueryField(final TableElement table, final String name, final int type) {
        this(table, name, name, type);
    }

    /**
     * Creates a query field with the given name.
     *
     * @param name The field name.
     */
    public QueryField(final String name) {
        this(null, name, name);
    }

    public TableElement getTable() {
        return mTable;
    }

    public Set getTableSet() {
        return mTableSet;
    }

    public String toString() {
        // Example without a table: "<QueryField null id id>".
        return "<QueryField " + (getTable() == null ? null : getTable().getLongName()) + " " + getName() + " "
            + getFieldName() + ">";
    }
}
