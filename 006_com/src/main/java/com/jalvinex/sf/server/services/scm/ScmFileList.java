/*
 * Holds a typed list of ScmFileRow objects. It builds rows from positional column arrays and
 * supplies the select query that produces those columns. addRow walks the list's available column
 * ids in order and assigns each value in the array to the matching setter on a new or supplied
 * row, then adds the row through the overridden add. getBaseQuery selects ten aliased fields from
 * an ScmFileVersionFields source, and their aliases equal the column names in ScmFileListAlias.
 * Column names and ids are translated through ScmFileListAlias.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.CommitKey;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.RepositoryKey;
import com.jalvinex.sf.server.types.ScmFileKey;

import java.io.Serializable;

/**
 * The generic type is only nominal. Every element must really be a ScmFileRow, because add casts
 * to that class.
 */
public class ScmFileList<E extends CustomDataRow>
    extends CustomDataList<E>
    implements Cloneable,Serializable
{

    /**
     * Any element that is not a ScmFileRow fails the cast with a ClassCastException before
     * anything is added. Otherwise the method always reports true, whatever the parent's add
     * returned.
     */
    public boolean add(E o)
    {
        ScmFileRow dataRow = (ScmFileRow) o;
        super.add((E) dataRow);
        return true;
    }

    /**
     * Tells the parent list which concrete row class it holds.
     */
    public Class getRowClass()
    {
        return ScmFileRow.class;
    }

    /**
     * Fills a new, empty ScmFileRow.
     */
    public E addRow(Object[] columnData)
    {
        return addRow(columnData, new ScmFileRow());
    }

    /**
     * The value at index i of columnData goes to the column whose id is at index i of
     * getAvailableColumns, so both arrays must use the same order. For example, with available
     * columns {2, 4}, columnData[0] becomes the filename and columnData[1] becomes the status.
     */
    public E addRow(Object[] columnData, ScmFileRow dataRow)
    {
        // A null array, or one whose length differs from the column count, is rejected before the
        // row is touched.
        if (columnData == null || columnData.length != getColumnCount())
        {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];
            // Ids not handled by this switch are silently skipped. A value of the wrong type
            // throws ClassCastException partway through, leaving the row partly filled and not
            // added.
            switch (columnId)
            {
                case ScmFileListAlias.i_ID:
                    dataRow.setId((ScmFileKey) columnData[i]);
                    break;

                case ScmFileListAlias.i_VERSION_ID:
                    dataRow.setVersionId((GuidKey) columnData[i]);
                    break;

                case ScmFileListAlias.i_FILENAME:
                    dataRow.setFilename((String) columnData[i]);
                    break;

                case ScmFileListAlias.i_VERSION:
                    dataRow.setVersion((String) columnData[i]);
                    break;

                case ScmFileListAlias.i_STATUS:
                    dataRow.setStatus((String) columnData[i]);
                    break;

                case ScmFileListAlias.i_REF_FILENAME:
                    dataRow.setRefFilename((String) columnData[i]);
                    break;

                case ScmFileListAlias.i_REF_VERSION:
                    dataRow.setRefVersion((String) columnData[i]);
                    break;

                case ScmFileListAlias.i_COMMIT_ID:
                    dataRow.setCommitId((CommitKey) columnData[i]);
                    break;

                case ScmFileListAlias.i_REPOSITORY_ID:
                    dataRow.setRepositoryId((RepositoryKey) columnData[i]);
                    break;

                case ScmFileListAlias.i_REPOSITORY_TITLE:
                    dataRow.setRepositoryTitle((String) columnData[i]);
                    break;

            }
        }
        // Goes through this class's add, so the ScmFileRow cast check still applies.
        add((E) dataRow);
        return (E) dataRow;
    }

    /**
     * Throws IllegalArgumentException from the alias class for an unknown id, not
     * InvalidColumnIndexException.
     */
    protected String getColumnName(int columnId)
                             throws InvalidColumnIndexException
    {
        return ScmFileListAlias.getColumnName(columnId);
    }

    /**
     * Throws InvalidColumnNameException for names that are not among the ten aliases.
     */
    protected int getColumnId(String columnName)
                       throws InvalidColumnNameException
    {
        return ScmFileListAlias.getColumnId(columnName);
    }

    /**
     * Each call returns a new Query. The select order follows the column ids 0 through 9. Several
     * values are reached through relations: the file id and filename come through fileId, the
     * repository id comes through fileId.repositoryId, and the repository title comes through that
     * repository's extensionFolder.
     */
    public static com.jalvinex.sf.server.common.querygenerator.Query getBaseQuery(com.jalvinex.sf.server.fields.scm.ScmFileVersionFields fields)
    {
        com.jalvinex.sf.server.common.querygenerator.Query query = new com.jalvinex.sf.server.common.querygenerator.Query();
        com.jalvinex.sf.server.common.querygenerator.element.FieldElement fieldElement0 = query.addMember(fields.fileId().id(), "id");
        query.addSelect(fieldElement0);
        com.jalvinex.sf.server.common.querygenerator.element.FieldElement fieldElement1 = query.addMember(fields.id(), "versionId");
        query.addSelect(fieldElement1);
        com.jalvinex.sf.server.common.querygenerator.element.FieldElement fieldElement2 = query.addMember(fields.fileId().filename(), "filename");
        query.addSelect(fieldElement2);
        com.jalvinex.sf.server.common.querygenerator.element.FieldElement fieldElement3 = query.addMember(fields.version(), "version");
        query.addSelect(fieldElement3);
        com.jalvinex.sf.server.common.querygenerator.element.FieldElement fieldElement4 = query.addMember(fields.status(), "status");
        query.addSelect(fieldElement4);
        com.jalvinex.sf.server.common.querygenerator.element.FieldElement fieldElement5 = query.addMember(fields.refFilename(), "refFilename");
        query.addSelect(fieldElement5);
        com.jalvinex.sf.server.common.querygenerator.element.FieldElement fieldElement6 = query.addMember(fields.refVersion(), "refVersion");
        query.addSelect(fieldElement6);
        com.jalvinex.sf.server.common.querygenerator.element.FieldElement fieldElement7 = query.addMember(fields.commitId().id(), "commitId");
        query.addSelect(fieldElement7);
        com.jalvinex.sf.server.common.querygenerator.element.FieldElement fieldElement8 = query.addMember(fields.fileId().repositoryId().id(), "repositoryId");
        query.addSelect(fieldElement8);
        com.jalvinex.sf.server.common.querygenerator.element.FieldElement fieldElement9 = query.addMember(fields.fileId().repositoryId().extensionFolder().title(), "repositoryTitle");
        query.addSelect(fieldElement9);
        return query;
    }

}
