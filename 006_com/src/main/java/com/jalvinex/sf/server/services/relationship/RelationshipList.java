/*
 * Holds relationship rows as a typed list in which each row carries origin and target keys, a
 * relationship type name and forward and back descriptions, addressed by column ids 0 to 4. Raw
 * column arrays enter through addRow, which pairs each value with a column id from the
 * superclass's available columns, fills a RelationshipRow and stores it through add.
 * RelationshipListAlias translates column names to ids and back, and getBaseQuery builds a query
 * whose five selected members use the same names and order as those ids.
 */
package com.jalvinex.sf.server.services.relationship;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.RelationshipFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;

/**
 * A two dimensional data structure mapping data rows to column names and aliases.
 */
public class RelationshipList<E extends CustomDataRow>
    extends CustomDataList<E>
    implements Cloneable, Serializable
{
    /**
     * Casts before storing, so an element that is not a RelationshipRow fails here with a
     * ClassCastException instead of entering the list; returns true whenever it gets past the
     * cast.
     */
    public boolean add(E o)
    {
        RelationshipRow dataRow = (RelationshipRow)o;
        //noinspection unchecked
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass()
    {
        return com.jalvinex.sf.server.services.relationship.RelationshipRow.class;
    }

    /**
     * Convenience form that fills a fresh, empty row.
     */
    public E addRow(Object[] columnData)
    {
        //noinspection unchecked
        return addRow(columnData, new RelationshipRow());
    }

    /**
     * Position i of columnData is read with columnIds[i], so the array must follow the order of
     * getAvailableColumns, not the fixed id order; for available columns [2, 0], columnData[0]
     * becomes the type name and columnData[1] the origin id.
     */
    public E addRow(Object[] columnData, RelationshipRow dataRow)
    {
        // A null array, or one whose length differs from getColumnCount, is rejected before the
        // row is touched.
        if (columnData == null || columnData.length != getColumnCount())
        {
            throw new java.lang.IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];
            // Each value is cast to its setter's type, so a wrong type throws ClassCastException
            // part way, with earlier fields already set; ids outside 0 to 4 are skipped.
            switch (columnId)
            {
                case 0:
                {
                    dataRow.setOriginId((ObjectKey)columnData[i]);
                    break;
                }
                case 1:
                {
                    dataRow.setTargetId((ObjectKey)columnData[i]);
                    break;
                }
                case 2:
                {
                    dataRow.setRelationshipTypeName((String)columnData[i]);
                    break;
                }
                case 3:
                {
                    dataRow.setForwardDescription((String)columnData[i]);
                    break;
                }
                case 4:
                {
                    dataRow.setBackDescription((String)columnData[i]);
                    break;
                }
                default:
                    break;
            }
        }
        //noinspection unchecked
        add((E)dataRow);
        //noinspection unchecked
        return (E)dataRow;
    }

    protected String getColumnName(int columnId)
        throws InvalidColumnIndexException
    {
        return RelationshipListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        return RelationshipListAlias.getColumnId(columnName);
    }

    /**
     * Each member alias matches a name in RelationshipListAlias, and the select order follows ids
     * 0 to 4.
     */
    public static Query getBaseQuery(RelationshipFields fields)
    {
        Query query = new Query();

        FieldElement originIdElement = query.addMember(fields.originId(), "originId");
        query.addSelect(originIdElement);

        FieldElement targetIdElement = query.addMember(fields.targetId(), "targetId");
        query.addSelect(targetIdElement);

        FieldElement relationshipTypeNameElement = query.addMember(fields.relationshipTypeName(), "relationshipTypeName");
        query.addSelect(relationshipTypeNameElement);

        FieldElement forwardDescriptionElement = query.addMember(fields.forwardDescription(), "forwardDescription");
        query.addSelect(forwardDescriptionElement);

        FieldElement backDescriptionElement = query.addMember(fields.backDescription(), "backDescription");
        query.addSelect(backDescriptionElement);

        query.addMember(fields.deleted(), "deleted"); //Added as a member only, not selected.
        return query;
    }
}
