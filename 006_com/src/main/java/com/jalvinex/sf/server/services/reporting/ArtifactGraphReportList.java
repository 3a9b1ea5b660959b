/*
 * Holds artifact report rows as a typed list addressed by column ids 0 to 8: id, priority, folder
 * id, status, status class, assignee user name and full name, count and search score. addRow maps
 * a raw value array onto an ArtifactGraphReportRow in the superclass's available column order and
 * stores it through add. ArtifactGraphReportListAlias translates column names to ids and back. Two
 * static getBaseQuery forms build the query: one always selects the seven artifact columns, and
 * the other selects only requested columns and, when a filter is present, still registers all
 * seven as members.
 */
package com.jalvinex.sf.server.services.reporting;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.tracker.ArtifactFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.TrackerKey;

import java.io.Serializable;
import java.util.Collection;

/**
 * A two dimensional data structure mapping data rows to column names and aliases.
 */
public class ArtifactGraphReportList<E extends CustomDataRow>
    extends CustomDataList<E>
    implements Cloneable, Serializable
{
    /**
     * Casts to ArtifactGraphReportRow before storing, so another row type throws
     * ClassCastException here; returns true whenever it gets past the cast.
     */
    public boolean add(E o)
    {
        ArtifactGraphReportRow dataRow = (ArtifactGraphReportRow)o;
        //noinspection unchecked
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass()
    {
        return com.jalvinex.sf.server.services.reporting.ArtifactGraphReportRow.class;
    }

    public E addRow(Object[] columnData)
    {
        //noinspection unchecked
        return addRow(columnData, new ArtifactGraphReportRow());
    }

    /**
     * Values are read by position against getAvailableColumns, so with available columns [7, 0],
     * columnData[0] must be an Integer count and columnData[1] an ArtifactKey.
     */
    public E addRow(Object[] columnData, ArtifactGraphReportRow dataRow)
    {
        // Rejects null or a length different from getColumnCount before any field is set.
        if (columnData == null || columnData.length != getColumnCount())
        {
            throw new java.lang.IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];
            // Each cast must match its setter: priority and count take Integer and search score
            // takes Float; a mismatch throws ClassCastException with earlier columns already set,
            // and ids outside 0 to 8 are ignored.
            switch (columnId)
            {
                case 0:
                {
                    dataRow.setId((ArtifactKey)columnData[i]);
                    break;
                }
                case 1:
                {
                    dataRow.setPriority((Integer)columnData[i]);
                    break;
                }
                case 2:
                {
                    dataRow.setFolderId((TrackerKey)columnData[i]);
                    break;
                }
                case 3:
                {
                    dataRow.setStatus((String)columnData[i]);
                    break;
                }
                case 4:
                {
                    dataRow.setStatusClass((String)columnData[i]);
                    break;
                }
                case 5:
                {
                    dataRow.setAssignedToUsername((String)columnData[i]);
                    break;
                }
                case 6:
                {
                    dataRow.setAssignedToFullname((String)columnData[i]);
                    break;
                }
                case 7:
                {
                    dataRow.setCount((Integer)columnData[i]);
                    break;
                }
                case 8:
                {
                    dataRow.setSearchScore((Float)columnData[i]);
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

    /**
     * Name and id lookups go to the alias class's static map; an unknown name throws
     * InvalidColumnNameException from there.
     */
    protected String getColumnName(int columnId)
        throws InvalidColumnIndexException
    {
        return ArtifactGraphReportListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        return ArtifactGraphReportListAlias.getColumnId(columnName);
    }

    /**
     * Adds and selects seven columns in id order 0 to 6, while count and search score get no
     * member here. Both assignee columns come from the same relationshipUser("ArtifactAssignment")
     * path.
     */
    public static Query getBaseQuery(ArtifactFields fields)
    {
        Query query = new Query();

        FieldElement idElement = query.addMember(fields.id(), "id");
        query.addSelect(idElement);

        FieldElement priorityElement = query.addMember(fields.priority(), "priority");
        query.addSelect(priorityElement);

        // The folder id is reached through the extension item's folder, not through a field of the
        // artifact itself.
        FieldElement folderIdElement = query.addMember(fields.extensionItem().folder().id(), "folderId");
        query.addSelect(folderIdElement);

        FieldElement statusElement = query.addMember(fields.status().value(), "status");
        query.addSelect(statusElement);

        FieldElement statusClassElement = query.addMember(fields.status().valueClass(), "statusClass");
        query.addSelect(statusClassElement);

        FieldElement assignedToUsernameElement = query.addMember(fields.relationshipUser("ArtifactAssignment").username(), "assignedToUsername");
        query.addSelect(assignedToUsernameElement);

        FieldElement assignedToFullnameElement = query.addMember(fields.relationshipUser("ArtifactAssignment").fullName(), "assignedToFullname");
        query.addSelect(assignedToFullnameElement);

        query.addMember(fields.extensionItem().deleted(), "deleted"); //Added as a member only, not selected.
        return query;
    }

    /**
     * Builds a query for only the columns named in selectedColumns, matched against the alias
     * names by exact string; selectedColumns must not be null, because contains is called on it.
     * With hasFilter false, only selected columns become members: {"status", "id"} yields members
     * id, status and deleted and selects id then status, since select order follows this method's
     * order rather than the collection's. With hasFilter true, all seven columns become members
     * whatever is selected, and only the requested ones are selected.
     */
    public static Query getBaseQuery(ArtifactFields fields, Collection selectedColumns, boolean hasFilter)
    {
        Query query = new Query();

        FieldElement idElement = null;
        // Each column repeats this pattern: with a filter, the member exists even when unselected,
        // and the inner !hasFilter test makes a selected column add its member exactly once.
        if (hasFilter)
        {
            idElement = query.addMember(fields.id(), "id");
        }
        if (selectedColumns.contains("id"))
        {
            if (!hasFilter)
            {
                idElement = query.addMember(fields.id(), "id");
            }
            query.addSelect(idElement);
        }

        FieldElement priorityElement = null;
        if (hasFilter)
        {
            priorityElement = query.addMember(fields.priority(), "priority");
        }
        if (selectedColumns.contains("priority"))
        {
            if (!hasFilter)
            {
                priorityElement = query.addMember(fields.priority(), "priority");
            }
            query.addSelect(priorityElement);
        }

        FieldElement folderIdElement = null;
        if (hasFilter)
        {
            folderIdElement = query.addMember(fields.extensionItem().folder().id(), "folderId");
        }
        if (selectedColumns.contains("folderId"))
        {
            if (!hasFilter)
            {
                folderIdElement = query.addMember(fields.extensionItem().folder().id(), "folderId");
            }
            query.addSelect(folderIdElement);
        }

        FieldElement statusElement = null;
        if (hasFilter)
        {
            statusElement = query.addMember(fields.status().value(), "status");
        }
        if (selectedColumns.contains("status"))
        {
            if (!hasFilter)
            {
                statusElement = query.addMember(fields.status().value(), "status");
            }
            query.addSelect(statusElement);
        }

        FieldElement statusClassElement = null;
        if (hasFilter)
        {
            statusClassElement = query.addMember(fields.status().valueClass(), "statusClass");
        }
        if (selectedColumns.contains("statusClass"))
        {
            if (!hasFilter)
            {
                statusClassElement = query.addMember(fields.status().valueClass(), "statusClass");
            }
            query.addSelect(statusClassElement);
        }

        FieldElement assignedToUsernameElement = null;
        if (hasFilter)
        {
            assignedToUsernameElement = query.addMember(fields.relationshipUser("ArtifactAssignment").username(), "assignedToUsername");
        }
        if (selectedColumns.contains("assignedToUsername"))
        {
            if (!hasFilter)
            {
                assignedToUsernameElement = query.addMember(fields.relationshipUser("ArtifactAssignment").username(), "assignedToUsername");
            }
            query.addSelect(assignedToUsernameElement);
        }

        FieldElement assignedToFullnameElement = null;
        if (hasFilter)
        {
            assignedToFullnameElement = query.addMember(fields.relationshipUser("ArtifactAssignment").fullName(), "assignedToFullname");
        }
        if (selectedColumns.contains("assignedToFullname"))
        {
            if (!hasFilter)
            {
                assignedToFullnameElement = query.addMember(fields.relationshipUser("ArtifactAssignment").fullName(), "assignedToFullname");
            }
            query.addSelect(assignedToFullnameElement);
        }

        //Always added as a member, never selected.
        FieldElement deletedElement = null;
        deletedElement = query.addMember(fields.extensionItem().deleted(), "deleted");
        if (selectedColumns.contains("deleted"))
        {
        }
        return query;
    }
}
