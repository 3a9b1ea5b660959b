/*
 * Models a query field by adding a type id, a column name, an SQL type and a long alias to the
 * name and alias kept by QueryElement. The static map lets getTypeId turn a type word into an id,
 * so a parsed "VARCHAR" becomes STRING. Equality and hashing both go only through getLongName, so
 * two fields with the same name and alias are equal even when their types differ. Subclasses
 * supply the owning table.
 */
package com.jalvinex.sf.server.common.querygenerator.element;

import com.jalvinex.sf.server.common.querygenerator.FieldTypes;

import java.util.HashMap;
import java.util.Map;

/**
 * This element represents a field. A field is the (table name qualified) name of a database column.
 */
public abstract class FieldElement extends QueryElement implements FieldTypes {

    /**
     * Holds UNDEFINED until setType runs, as does mSqlType.
     */
    private int mType = UNDEFINED;

    private String mFieldName;

    private int mSqlType = UNDEFINED;

    private String mLongAlias;

    public abstract TableElement getTable();

    private static Map smTypeMap = new HashMap();

    // maps lower-case type names to field type ids
    static {
        smTypeMap.put("string", new Integer(STRING));
        smTypeMap.put("varchar", new Integer(STRING));
        smTypeMap.put("text", new Integer(STRING));
        smTypeMap.put("number", new Integer(NUMBER));
        smTypeMap.put("date", new Integer(DATE));
        smTypeMap.put("integer", new Integer(INTEGER));
        smTypeMap.put("float", new Integer(FLOAT));
        smTypeMap.put("long", new Integer(LONG));
        smTypeMap.put("clob", new Integer(CLOB));
        smTypeMap.put("blob", new Integer(BLOB));
        smTypeMap.put("boolean", new Integer(BOOLEAN));
    }

    public void setType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public String getFieldName() {
        return mFieldName;
    }

    public void setFieldName(String fieldName) {
        mFieldName = fieldName;
    }

    /**
     * Lower-cases the word so the lookup ignores case: "Integer" gives 6 (INTEGER), while a word
     * missing from the map, such as "double", gives UNDEFINED.
     */
    public static int getTypeId(String returnType) {
        String type = returnType.toLowerCase();
        if (smTypeMap.containsKey(type)) {
            return ((Integer) smTypeMap.get(type)).intValue();
        } else {
            return UNDEFINED;
        }
    }

    /**
     * @see Object#equals(Object)
     */
    public boolean equals(Object obj) {
        // An argument that is not a FieldElement fails the cast and yields false instead of an
        // exception.
        try {
            FieldElement field = (FieldElement) obj;
            if (!field.getLongName().equals(getLongName())) {
                return false;
            }
        } catch (ClassCastException ex) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return getLongName().hashCode();
    }

    /**
     * Returns the element name, not the column name kept by getFieldName.
     */
    public String getValue() {
        return getName();
    }

    public boolean isAggregator() {
        return false;
    }

    public int getSqlType() {
        return mSqlType;
    }

    public void setSqlType(int sqlType) {
        mSqlType = sqlType;
    }

    public String getLongAlias() {
        return mLongAlias;
    }

    public void setLongAlias(String longAlias) {
        this.mLongAlias = longAlias;
    }

    public String toString() {
        return "<FieldElement " + getName() + " " + getFieldName() + ">";
    }
}
