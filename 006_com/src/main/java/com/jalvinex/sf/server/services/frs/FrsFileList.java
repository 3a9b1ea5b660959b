package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.frs.FrsFileFields;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.core.ItemList;
import com.jalvinex.sf.server.services.core.ItemRow;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.PackageKey;
import com.jalvinex.sf.server.types.ReleaseKey;

import java.io.Serializable;

/**
 * The list is declared for any ItemRow, but add and addRow only accept or create FrsFileRow
 * instances.
 */
public class FrsFileList<E extends ItemRow> extends ItemList<E> implements Cloneable, Serializable {
    /**
     * Adds the passed in FrsFileRow to the list.
     * 
     * @param o
     *            The FrsFileRow to add to the list.
     */
    public boolean add(E o) {
        // A row that is not a FrsFileRow fails this cast with ClassCastException, so nothing else
        // can enter the list. A successful add always reports true.
        FrsFileRow dataRow = (FrsFileRow) o;
        super.add((E) dataRow);
        return true;
    }

    /**
     * Returns a class that this particular List holds.
     * 
     * @return The FrsFileRow class.
     */
    public Class getRowClass() {
        return FrsFileRow.class;
    }

    /**
     * This convenience overload always fills a fresh, empty FrsFileRow.
     */
    public E addRow(Object[] columnData) {
        return addRow(columnData, new FrsFileRow());
    }

    /**
     * For each column in columnData, set the data for that column to the corresponding field. This operation is done in combination
     * with addRow(Object[] columnData) which generates a new FrsFileRow which it passes into this method.
     * 
     * @param columnData
     *            An Object[] which represents the data for a row.
     * @param dataRow
     *            The row generated to store the column data.
     */
    public E addRow(Object[] columnData, FrsFileRow dataRow) {
        // A null array, or one with more or fewer entries than there are columns, is rejected
        // before any row is touched.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }

        // Get all the column ids.
        int[] columnIds = getAvailableColumns();

        for (int i = 0; i < columnIds.length; i++) {
            // columnData[i] belongs to columnIds[i]. Values must follow the order of the available
            // columns, not the order of the alias constants.
            int columnId = columnIds[i];
            // Set the data for that column.
            if (columnId == FrsFileListAlias.i_PROJECT_TITLE) {
                dataRow.setProjectTitle((String) columnData[i]);
            } else if (columnId == FrsFileListAlias.i_RELEASE_TITLE) {
                dataRow.setReleaseTitle((String) columnData[i]);
            } else if (columnId == FrsFileListAlias.i_RELEASE_ID) {
                // Each value must already have the Java type cast here, for example a ReleaseKey
                // or PackageKey. Otherwise a ClassCastException is thrown partway through filling
                // the row.
                dataRow.setReleaseId((ReleaseKey) columnData[i]);
            } else if (columnId == FrsFileListAlias.i_PACKAGE_TITLE) {
                dataRow.setPackageTitle((String) columnData[i]);
            } else if (columnId == FrsFileListAlias.i_PACKAGE_PATH_STRING) {
                dataRow.setPackagePathString((String) columnData[i]);
            } else if (columnId == FrsFileListAlias.i_PACKAGE_ID) {
                dataRow.setPackageId((PackageKey) columnData[i]);
            } else if (columnId == FrsFileListAlias.i_DESCRIPTION) {
                dataRow.setDescription((String) columnData[i]);
            } else if (columnId == FrsFileListAlias.i_STATUS) {
                dataRow.setStatus((String) columnData[i]);
            } else if (columnId == FrsFileListAlias.i_FILENAME) {
                dataRow.setFilename((String) columnData[i]);
            } else if (columnId == FrsFileListAlias.i_CONTENT_ID) {
                dataRow.setContentId((GuidKey) columnData[i]);
            } else if (columnId == FrsFileListAlias.i_FILE_SIZE) {
                // The file size must arrive as a Long and the search score as a Float. An Integer
                // or Double here throws ClassCastException.
                dataRow.setFileSize((Long) columnData[i]);
            } else if (columnId == FrsFileListAlias.i_MIME_TYPE) {
                dataRow.setMimeType((String) columnData[i]);
            } else if (columnId == FrsFileListAlias.i_SEARCH_SCORE) {
                // Column ids with no branch here are skipped silently. Their values still reach
                // super.addRow in the full columnData array.
                dataRow.setSearchScore((Float) columnData[i]);
            }
        }

        // The row is fully populated before it is handed to the parent together with the raw
        // column data.
        super.addRow(columnData, dataRow);
        return (E) dataRow;
    }

    /**
     * Helper method that returns the column name given a column id.
     * 
     * @param columnId
     *            The id of the column.
     * @return The name of the column.
     * @throws InvalidColumnIndexException
     *             If the column index does not exist.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return FrsFileListAlias.getColumnName(columnId);
    }

    /**
     * Helper method that returns the column id given a column name.
     * 
     * @param columnName
     *            The name of the column.
     * @return The id of the column.
     * @throws InvalidColumnNameException
     *             If the column name does not exist.
     */
    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return FrsFileListAlias.getColumnId(columnName);
    }

    /**
     * Method for generating the data block necessary to search for a FrsFile from a search query
     */
    @SuppressWarnings("unchecked")
    public static Query getBaseQuery(FrsFileFields fields) {
        // The selects start from the generic item query, then add release-file members named after
        // the FrsFileRow properties.
        Query query = ItemList.getBaseQuery(fields.extensionItem());
        FieldElement projectTitleElement = query.addMember(fields.extensionItem().folder().project().title(), "projectTitle");
        query.addSelect(projectTitleElement);

        // The item's folder is treated as the release, so releaseTitle and releaseId come from
        // folder.
        FieldElement releaseTitleElement = query.addMember(fields.extensionItem().folder().title(), "releaseTitle");
        query.addSelect(releaseTitleElement);

        FieldElement releaseIdElement = query.addMember(fields.extensionItem().folder().id(), "releaseId");
        query.addSelect(releaseIdElement);

        // The folder's parent is treated as the package. This supplies packageTitle,
        // packagePathString and packageId.
        FieldElement packageTitleElement = query.addMember(fields.extensionItem().folder().parentFolder().title(), "packageTitle");
        query.addSelect(packageTitleElement);

        FieldElement packagePathElement = query.addMember(fields.extensionItem().folder().parentFolder().path(), "packagePathString");
        query.addSelect(packagePathElement);

        FieldElement packageIdElement = query.addMember(fields.extensionItem().folder().parentFolder().id(), "packageId");
        query.addSelect(packageIdElement);

        FieldElement descriptionElement = query.addMember(fields.description(), "description");
        query.addSelect(descriptionElement);

        FieldElement statusElement = query.addMember(fields.status(), "status");
        query.addSelect(statusElement);

        // filename, contentId, fileSize and mimeType are read from the stored file that contentId
        // points to.
        FieldElement filenameElement = query.addMember(fields.contentId().fileName(), "filename");
        query.addSelect(filenameElement);

        // contentId is filled with that stored file's rawFileId, not with the FRS file's own
        // contentId value.
        FieldElement contentIdElement = query.addMember(fields.contentId().rawFileId(), "contentId");
        query.addSelect(contentIdElement);

        FieldElement fileSizeElement = query.addMember(fields.contentId().fileSize(), "fileSize");
        query.addSelect(fileSizeElement);

        FieldElement mimeTypeElement = query.addMember(fields.contentId().mimeType(), "mimeType");
        query.addSelect(mimeTypeElement);

        return query;
    }

}
