package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.pluggable.PluggablePrefixAssociationComponentFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.io.Serializable;

/**
 * <code>PluggablePrefixAssociationComponentList</code> is generated based on DAO subsystem.
 * Created based on the query result of PrplPrefix DAO subsystem.
 */
public class PluggablePrefixAssociationComponentList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {
    /**
     * Static method for construct base query.
     *
     * @param fields MetaField
     * @return base query statement
     */
    public static Query getBaseQuery(PluggablePrefixAssociationComponentFields fields) {
        // Members are selected in column-id order (id = 0, prplid = 1, linkprefix = 2). This
        // matches the alias table and the switch in addRow.
        Query query = new Query();
        FieldElement idElement = query.addMember(fields.id(), PluggablePrefixAssociationComponentListAlias.ID);
        query.addSelect(idElement);
        FieldElement prplidElement = query.addMember(fields.linkedPluggableId(), PluggablePrefixAssociationComponentListAlias.PRPLID);
        query.addSelect(prplidElement);
        FieldElement linkprefixElement = query.addMember(fields.prefix(), PluggablePrefixAssociationComponentListAlias.LINKPREFIX);
        query.addSelect(linkprefixElement);

        return query;
    }

    /**
     * Override {@link CustomDataList#add(Object)} to add an item to list.
     *
     * @param o DO
     * @return true if add successfully; false otherwise
     */
    public boolean add(E o) {
        // Every element must be a PluggablePrefixAssociationComponentRow; any other row type
        // throws ClassCastException. The result of super.add is ignored, so true is always
        // returned.
        PluggablePrefixAssociationComponentRow dataRow = (PluggablePrefixAssociationComponentRow) o;
        super.add((E) dataRow);
        return true;
    }

    /**
     * Return the class object of this list's row class to allow {@link com.jalvinex.sf.common.DataList} to instantiate rows
     *
     * @return the class object
     */
    public Class getRowClass() {
        return PluggablePrefixAssociationComponentRow.class;
    }

    /** Structured method for adding row. */
    public E addRow(Object[] columnData) {
        // Each call creates a fresh row, so added rows never share state.
        return this.addRow(columnData, new PluggablePrefixAssociationComponentRow());
    }

    public E addRow(Object[] columnData, PluggablePrefixAssociationComponentRow dataRow) {		
        // Row data must be non-null with exactly one entry per column. Otherwise
        // IllegalArgumentException is thrown before anything is added.
        if ( columnData == null || columnData.length != getColumnCount() ){
            throw new IllegalArgumentException();
        }

        //Old style using positional notion.
        int[] columnIds = getAvailableColumns();
        // columnData[i] holds the value for column id columnIds[i]. For example, available columns
        // [2, 0] put columnData[0] into linkprefix and columnData[1] into id.
        for (int i = 0; i < columnIds.length; i++){
            int columnId = columnIds[i];
            switch(columnId){
                case 0:
                    // Each value for a known column must be a String or null, or the cast throws
                    // ClassCastException.
                    dataRow.setId((String)columnData[i]);
                    break;
                case 1:
                    dataRow.setPrplid((String)columnData[i]);
                    break;
                case 2:
                    dataRow.setLinkprefix((String)columnData[i]);
                    break;
                default:
                    // Ids other than 0, 1 and 2 are skipped, and their values are never read.
                    continue;
            }
        }

        // Direct access data elements
        this.add((E) dataRow);
        return (E) dataRow;
    }

    /** Returns the column name for the column id */
    protected String getColumnName(int column) throws InvalidColumnIndexException {
        return PluggablePrefixAssociationComponentListAlias.getColumnName(column);
    }

    /** Returns the column id for the column name */
    protected int getColumnId(String alias) throws InvalidColumnNameException {
        return PluggablePrefixAssociationComponentListAlias.getColumnId(alias);
    }
}
