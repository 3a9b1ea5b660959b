/*
 * Holds rows that describe a wiki page, one of its versions, and the project and folder that
 * contain it, and builds the queries whose results fill those rows. getBaseQuery registers aliased
 * fields on a Query and marks which of them are selected. Result values then reach addRow as an
 * Object array whose positions follow getAvailableColumns, and each value is cast and stored on a
 * WikiPageRow by its column id. Column ids and column names are converted in both directions by
 * delegating to WikiPageListAlias. Rows added through add or addRow must be WikiPageRow instances,
 * because add casts every row it receives.
 */
package com.jalvinex.sf.server.services.wiki;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.wiki.WikiPageVersionFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.StoredFileKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.WikiPageKey;
import com.jalvinex.sf.server.types.WikiPageVersionKey;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

/**
 * The WikiPage List. Contains list of WikiPageRows, which is a generic row containing data about a WikiPage, its latest
 * version and its containers.
 */
@SuppressWarnings("serial")
public class WikiPageList<E extends CustomDataRow> extends CustomDataList<E>  implements Cloneable, Serializable
{
    /**
     * Casts the incoming row to WikiPageRow before handing it to the superclass, so a row of any
     * other CustomDataRow type fails with a ClassCastException and is not stored. The method
     * returns true whenever no exception is thrown, whatever super.add reports.
     */
    public boolean add(E row)
    {
        WikiPageRow wikiRow = (WikiPageRow) row;
        // The cast back to E is unchecked; it only restores the generic type that the superclass
        // method expects.
        super.add((E) wikiRow);
        return true;
    }

    /**
     * Reports WikiPageRow as the row type, which is the class that add requires and that the
     * one-argument addRow creates.
     */
    @Override
    public Class getRowClass()
    {
        return WikiPageRow.class;
    }

    /**
     * Creates a new WikiPageRow on each call, so each call appends a separate row instead of
     * refilling an existing one.
     */
    @Override
    public E addRow(Object[] columnData)
    {
        return this.addRow(columnData, new WikiPageRow());
    }

    /**
     * Fills the given row from columnData, appends it to this list and returns that same row. A
     * caller may pass a prepared instance; any field whose column id is not among the available
     * columns keeps the value it already had.
     */
    @SuppressWarnings("unchecked")
    public E addRow(Object[] columnData, WikiPageRow dataRow)
    {
        // ensure data is valid
        if ((columnData == null) || (columnData.length != this.getColumnCount()))
        {
            // Null data, or an array whose length differs from getColumnCount(), is rejected
            // before any setter runs, so this failure leaves both the row and the list untouched.
            throw new IllegalArgumentException();
        }

        // copy data into row
        int[] columnIds = getAvailableColumns();
        // Position i in columnData pairs with columnIds[i], not with the column id itself. For
        // example, if the available columns were {0, 7, 8}, then columnData[1] would go to setName
        // and columnData[2] to setTitle.
        for (int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];
            // Each case casts the raw value to the type its setter takes. A value of another type
            // throws ClassCastException, while a null value passes the cast unchanged.
            switch (columnId)
            {
            // Cases 0 to 18 appear in the same order as the selects that getBaseQuery adds, from
            // id through versionComment.
            case 0:
                dataRow.setId((WikiPageKey)columnData[i]);
                break;
            case 1:
                dataRow.setVersionId((WikiPageVersionKey)columnData[i]);
                break;
            case 2:
                dataRow.setVersionNumber((Integer)columnData[i]);
                break;
            case 3:
                dataRow.setProjectPathString((String)columnData[i]);
                break;
            case 4:
                dataRow.setFolderPathString((String)columnData[i]);
                break;
            case 5:
                dataRow.setProjectTitle((String)columnData[i]);
                break;
            case 6:
                dataRow.setProjectId((ProjectKey)columnData[i]);
                break;
            case 7:
                dataRow.setName((String)columnData[i]);
                break;
            case 8:
                dataRow.setTitle((String)columnData[i]);
                break;
            case 9:
                dataRow.setCreatedBy((String)columnData[i]);
                break;
            case 10:
                dataRow.setDateCreated((Date)columnData[i]);
                break;
            case 11:
                dataRow.setLastModifiedBy((String)columnData[i]);
                break;
            case 12:
                dataRow.setLastModifiedByFullName((String) columnData[i]);
                break;
            case 13:
                dataRow.setDateLastModified((Date)columnData[i]);
                break;
            case 14:
                dataRow.setLatestVersion((Integer)columnData[i]);
                break;
            case 15:
                dataRow.setDateVersionCreated((Date)columnData[i]);
                break;
            case 16:
                dataRow.setVersionCreatedBy((String)columnData[i]);
                break;
            case 17:
                dataRow.setVersionCreatedByFullname((String) columnData[i]);
                break;
            case 18:
                dataRow.setVersionComment((String) columnData[i]);
                break;
            // Neither getBaseQuery method registers a member for file size, monitoring user or
            // search score (ids 19, 20 and 22). These fields are set only when getAvailableColumns
            // includes those ids.
            case 19:
                dataRow.setFileSize((Long)columnData[i]);
                break;
            case 20:
                dataRow.setMonitoringUserId((UserKey)columnData[i]);
                break;
            // Stored file id is column 21 here, although in getBaseQuery it is the select that
            // comes straight after versionComment, which is column 18.
            case 21:
                dataRow.setStoredFileId((StoredFileKey)columnData[i]);
                break;
            case 22:
                dataRow.setSearchScore((Float)columnData[i]);
                break;
            // Any id outside 0 to 22 is skipped without error, and the value at that position is
            // ignored.
            default:
            }
        }

        // The row is appended only after every value has been copied, so a ClassCastException in
        // the loop leaves the list without the partly filled row. The call goes through this
        // class's add, which checks the row type again.
        add((E)dataRow);
        // Returns the instance that was passed in, or the one the one-argument overload created.
        return (E)dataRow;
    }

    /**
     * Translation from column id to column name is handed entirely to WikiPageListAlias, including
     * when InvalidColumnIndexException is raised.
     */
    @Override
    protected String getColumnName(int columnId) throws InvalidColumnIndexException
    {
        return WikiPageListAlias.getColumnName(columnId);
    }

    /**
     * The reverse of getColumnName, also handed to WikiPageListAlias, which raises
     * InvalidColumnNameException for unknown names.
     */
    @Override
    protected int getColumnId(String columnName) throws InvalidColumnNameException
    {
        return WikiPageListAlias.getColumnId(columnName);
    }

    /**
     * Retrieves the base set of fields that will be retrieved from the database when
     * executing the QueryModel.
     *
     * @param fields       The fields that describe this data type.
     * @return Query
     */
    public static Query getBaseQuery(WikiPageVersionFields fields)
    {
        // Registers 24 aliased members and selects 20 of them. The aliases are the same names that
        // the selective overload looks for in selectedColumns.
        Query query = new Query();

        // SELECT fields
        FieldElement idElement = query.addMember(fields.wikiPage().id(), "id");
        // addMember registers the field under its alias and returns the element; addSelect then
        // adds that element to the result columns.
        query.addSelect(idElement);

        // versionId is the key of the version record the query is rooted on, while id above is the
        // key of the page that owns that version.
        FieldElement versionIdElement = query.addMember(fields.id(), "versionId");
        query.addSelect(versionIdElement);

        FieldElement versionNumberElement = query.addMember(fields.versionNumber(), "versionNumber");
        query.addSelect(versionNumberElement);

        // Project path, title and id are reached through the page's extension item, then its
        // folder, then that folder's project.
        FieldElement projectPathElement = query.addMember(fields.wikiPage().extensionItem().folder().project().path(),
                                                          "projectPathString");
        query.addSelect(projectPathElement);

        FieldElement folderPathElement = query.addMember(fields.wikiPage().extensionItem().folder().path(),
                                                         "folderPathString");
        query.addSelect(folderPathElement);

        FieldElement projectTitleElement = query.addMember(fields.wikiPage().extensionItem().folder().project().title(),
                                                           "projectTitle");
        query.addSelect(projectTitleElement);

        FieldElement projectIdElement = query.addMember(fields.wikiPage().extensionItem().folder().project().id(),
                                                        "projectId");
        query.addSelect(projectIdElement);

        // The page and folder deleted flags are registered under the aliases deleted and
        // folder_deleted but are not selected, so they never become result columns.
        query.addMember(fields.wikiPage().extensionItem().deleted(), "deleted");

        query.addMember(fields.wikiPage().extensionItem().folder().deleted(), "folder_deleted");

        FieldElement nameElement = query.addMember(fields.wikiPage().extensionItem().name(), "name");
        query.addSelect(nameElement);

        FieldElement titleElement = query.addMember(fields.wikiPage().extensionItem().title(), "title");
        query.addSelect(titleElement);

        // createdBy and lastModifiedBy read the user's username; the matching full-name columns
        // read fullName on the same user.
        FieldElement createdByElement =
            query.addMember(fields.wikiPage().extensionItem().createdBy().username(), "createdBy");
        query.addSelect(createdByElement);

        FieldElement dateCreatedElement = query.addMember(fields.wikiPage().extensionItem().dateCreated(), "dateCreated");
        query.addSelect(dateCreatedElement);

        FieldElement lastModifiedByElement =
            query.addMember(fields.wikiPage().extensionItem().lastModifiedBy().username(), "lastModifiedBy");
        query.addSelect(lastModifiedByElement);

        FieldElement lastModifiedByFullNameElement = 
            query.addMember(fields.wikiPage().extensionItem().lastModifiedBy().fullName(), "lastModifiedByFullName");
        query.addSelect(lastModifiedByFullNameElement);

        FieldElement dateLastModifiedElement =
            query.addMember(fields.wikiPage().extensionItem().dateLastModified(), "dateLastModified");
        query.addSelect(dateLastModifiedElement);

        // wikiPageContent and latestVersionId are likewise registered without being selected.
        query.addMember(fields.storedFileId().toString(), "wikiPageContent");

        query.addMember(fields.wikiPage().latestVersion().id(), "latestVersionId");

        // latestVersion is the version number of the page's latest version. It can differ from
        // versionNumber, which belongs to the version row this query is rooted on.
        FieldElement latestVersionElement = query.addMember(fields.wikiPage().latestVersion().versionNumber(), "latestVersion");
        query.addSelect(latestVersionElement);

        // From here on, the fields come from the version itself rather than from the page's
        // extension item.
        FieldElement dateVersionCreatedElement = query.addMember(fields.dateVersionCreated(), "dateVersionCreated");
        query.addSelect(dateVersionCreatedElement);

        FieldElement versionCreatedByElement =
            query.addMember(fields.versionCreatedBy().username(), "versionCreatedBy");
        query.addSelect(versionCreatedByElement);

        FieldElement versionCreatedByFullnameElement =
            query.addMember(fields.versionCreatedBy().fullName(), "versionCreatedByFullname");
        query.addSelect(versionCreatedByFullnameElement);

        FieldElement versionCommentElement =
            query.addMember(fields.versionComment(), "versionComment");
        query.addSelect(versionCommentElement);

        // storedFileId is the last select and is taken from the id of the version's stored file.
        FieldElement storedFileIdElement = query.addMember(fields.storedFileId().id(), "storedFileId");
        query.addSelect(storedFileIdElement);

        return query;
    }

    /**
     * Retrieves the base set of fields that will be retrieved from the database when
     * executing the QueryModel.
     *
     * @param fields   The fields that describe this data type.
     * @param selectedColumns Information about the columns to be included.
     * @param hasFilter whether there is an active filter for this query
     * @return Query
     */
    public static Query getBaseQuery(WikiPageVersionFields fields, Collection selectedColumns, boolean hasFilter)
    {
        // Uses the same members and aliases as the one-argument overload. Each member is added
        // only when a filter is active or its alias is in selectedColumns, and is selected only
        // when its alias is in selectedColumns. For example, with hasFilter false and
        // selectedColumns {"name", "title"}, the query gets just those two members, both selected.
        // With hasFilter true it gets all 24 members but still only those two selects. A null
        // selectedColumns fails at the first contains call.
        Query query = new Query();

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement idElement = null;
        // When hasFilter is true the member is added here, and the inner !hasFilter check below
        // prevents a second addMember for the same alias.
        if (hasFilter)
        {
            idElement = query.addMember(fields.wikiPage().id(), "id");
        }
        if (selectedColumns.contains("id"))
        {
            if (!hasFilter)
            {
                idElement = query.addMember(fields.wikiPage().id(), "id");
            }
            // idElement cannot be null here: with a filter it was set above, and without one it
            // was just set in the inner branch.
            query.addSelect(idElement);
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement versionIdElement = null;
        if (hasFilter)
        {
            versionIdElement = query.addMember(fields.id(), "versionId");
        }
        if (selectedColumns.contains("versionId"))
        {
            if (!hasFilter)
            {
                versionIdElement = query.addMember(fields.id(), "versionId");
            }
            query.addSelect(versionIdElement);
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement versionNumberElement = null;
        if (hasFilter)
        {
            versionNumberElement = query.addMember(fields.versionNumber(), "versionNumber");
        }
        if (selectedColumns.contains("versionNumber"))
        {
            if (!hasFilter)
            {
                versionNumberElement = query.addMember(fields.versionNumber(), "versionNumber");
            }
            query.addSelect(versionNumberElement);
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement projectPathElement = null;
        if (hasFilter)
        {
            projectPathElement =
                query.addMember(fields.wikiPage().extensionItem().folder().project().path(), "projectPathString");
        }
        if (selectedColumns.contains("projectPathString"))
        {
            if (!hasFilter)
            {
                projectPathElement =
                    query.addMember(fields.wikiPage().extensionItem().folder().project().path(), "projectPathString");
            }
            query.addSelect(projectPathElement);
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement folderPathElement = null;
        if (hasFilter)
        {
            folderPathElement = query.addMember(fields.wikiPage().extensionItem().folder().path(), "folderPathString");
        }
        if (selectedColumns.contains("folderPathString"))
        {
            if (!hasFilter)
            {
                folderPathElement =
                    query.addMember(fields.wikiPage().extensionItem().folder().path(), "folderPathString");
            }
            query.addSelect(folderPathElement);
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement projectTitleElement = null;
        if (hasFilter)
        {
            projectTitleElement =
                query.addMember(fields.wikiPage().extensionItem().folder().project().title(), "projectTitle");
        }
        if (selectedColumns.contains("projectTitle"))
        {
            if (!hasFilter)
            {
                projectTitleElement =
                    query.addMember(fields.wikiPage().extensionItem().folder().project().title(), "projectTitle");
            }
            query.addSelect(projectTitleElement);
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement projectIdElement = null;
        if (hasFilter)
        {
            projectIdElement = query.addMember(fields.wikiPage().extensionItem().folder().project().id(), "projectId");
        }
        if (selectedColumns.contains("projectId"))
        {
            if (!hasFilter)
            {
                projectIdElement =
                    query.addMember(fields.wikiPage().extensionItem().folder().project().id(), "projectId");
            }
            query.addSelect(projectIdElement);
        }

        // member only, never selected
        FieldElement deletedElement = null;
        if (hasFilter)
        {
            deletedElement = query.addMember(fields.wikiPage().extensionItem().deleted(), "deleted");
        }
        // Listing deleted in selectedColumns registers the member only when no filter is active,
        // and it never adds a select, unlike the columns above.
        if (selectedColumns.contains("deleted") && !hasFilter)
        {
            deletedElement = query.addMember(fields.wikiPage().extensionItem().deleted(), "deleted");
        }

        // member only, never selected
        FieldElement folderDeletedElement = null;
        if (hasFilter)
        {
            folderDeletedElement = query.addMember(fields.wikiPage().extensionItem().folder().deleted(), "folder_deleted");
        }
        if (selectedColumns.contains("folder_deleted") && !hasFilter)
        {
            folderDeletedElement = query.addMember(fields.wikiPage().extensionItem().folder().deleted(), "folder_deleted");
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement nameElement = null;
        if (hasFilter)
        {
            nameElement = query.addMember(fields.wikiPage().extensionItem().name(), "name");
        }
        if (selectedColumns.contains("name"))
        {
            if (!hasFilter)
            {
                nameElement = query.addMember(fields.wikiPage().extensionItem().name(), "name");
            }
            query.addSelect(nameElement);
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement titleElement = null;
        if (hasFilter)
        {
            titleElement = query.addMember(fields.wikiPage().extensionItem().title(), "title");
        }
        if (selectedColumns.contains("title"))
        {
            if (!hasFilter)
            {
                titleElement = query.addMember(fields.wikiPage().extensionItem().title(), "title");
            }
            query.addSelect(titleElement);
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement createdByElement = null;
        if (hasFilter)
        {
            createdByElement = query.addMember(fields.wikiPage().extensionItem().createdBy().username(), "createdBy");
        }
        if (selectedColumns.contains("createdBy"))
        {
            if (!hasFilter)
            {
                createdByElement = query.addMember(fields.wikiPage().extensionItem().createdBy().username(), "createdBy");
            }
            query.addSelect(createdByElement);
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement dateCreatedElement = null;
        if (hasFilter)
        {
            dateCreatedElement = query.addMember(fields.wikiPage().extensionItem().dateCreated(), "dateCreated");
        }
        if (selectedColumns.contains("dateCreated"))
        {
            if (!hasFilter)
            {
                dateCreatedElement = query.addMember(fields.wikiPage().extensionItem().dateCreated(), "dateCreated");
            }
            query.addSelect(dateCreatedElement);
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement lastModifiedByElement = null;
        if (hasFilter)
        {
            lastModifiedByElement =
                query.addMember(fields.wikiPage().extensionItem().lastModifiedBy().username(), "lastModifiedBy");
        }
        if (selectedColumns.contains("lastModifiedBy"))
        {
            if (!hasFilter)
            {
                lastModifiedByElement =
                    query.addMember(fields.wikiPage().extensionItem().lastModifiedBy().username(), "lastModifiedBy");
            }
            query.addSelect(lastModifiedByElement);
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement lastModifiedByFullNameElement = null;
        if (hasFilter)
        {
            lastModifiedByFullNameElement =
                query.addMember(fields.wikiPage().extensionItem().lastModifiedBy().fullName(),
                                "lastModifiedByFullName");
        }
        if (selectedColumns.contains("lastModifiedByFullName"))
        {
            if (!hasFilter)
            {
                lastModifiedByFullNameElement =
                    query.addMember(fields.wikiPage().extensionItem().lastModifiedBy().fullName(),
                                    "lastModifiedByFullName");
            }
            query.addSelect(lastModifiedByFullNameElement);
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement dateLastModifiedElement = null;
        if (hasFilter)
        {
            dateLastModifiedElement =
                query.addMember(fields.wikiPage().extensionItem().dateLastModified(), "dateLastModified");
        }
        if (selectedColumns.contains("dateLastModified"))
        {
            if (!hasFilter)
            {
                dateLastModifiedElement =
                    query.addMember(fields.wikiPage().extensionItem().dateLastModified(), "dateLastModified");
            }
            query.addSelect(dateLastModifiedElement);
        }

        // member only, never selected
        FieldElement wikiPageContentElement = null;
        if (hasFilter)
        {
            wikiPageContentElement = query.addMember(fields.storedFileId().toString(), "wikiPageContent");
        }
        if (selectedColumns.contains("wikiPageContent") && !hasFilter)
        {
            wikiPageContentElement = query.addMember(fields.storedFileId().toString(), "wikiPageContent");
        }

        // member only, never selected
        FieldElement latestVersionIdElement = null;
        if (hasFilter)
        {
            latestVersionIdElement = query.addMember(fields.wikiPage().latestVersion().id(), "latestVersionId");
        }
        // With a filter, latestVersionId is registered above whether or not it is listed, so
        // listing it changes the query only when hasFilter is false.
        if (selectedColumns.contains("latestVersionId") && !hasFilter)
        {
            latestVersionIdElement = query.addMember(fields.wikiPage().latestVersion().id(), "latestVersionId");
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement latestVersionElement = null;
        if (hasFilter)
        {
            latestVersionElement = query.addMember(fields.wikiPage().latestVersion().versionNumber(), "latestVersion");
        }
        if (selectedColumns.contains("latestVersion"))
        {
            if (!hasFilter)
            {
                latestVersionElement = query.addMember(fields.wikiPage().latestVersion().versionNumber(), "latestVersion");
            }
            // latestVersion is still the page's latest version number, selected independently of
            // versionNumber above.
            query.addSelect(latestVersionElement);
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement dateVersionCreatedElement = null;
        if (hasFilter)
        {
            dateVersionCreatedElement = query.addMember(fields.dateVersionCreated(), "dateVersionCreated");
        }
        if (selectedColumns.contains("dateVersionCreated"))
        {
            if (!hasFilter)
            {
                dateVersionCreatedElement = query.addMember(fields.dateVersionCreated(), "dateVersionCreated");
            }
            query.addSelect(dateVersionCreatedElement);
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement versionCreatedByElement = null;
        if (hasFilter)
        {
            versionCreatedByElement =
                query.addMember(fields.versionCreatedBy().username(), "versionCreatedBy");
        }
        if (selectedColumns.contains("versionCreatedBy"))
        {
            if (!hasFilter)
            {
                versionCreatedByElement =
                    query.addMember(fields.versionCreatedBy().username(), "versionCreatedBy");
            }
            query.addSelect(versionCreatedByElement);
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement versionCreatedByFullnameElement = null;
        if (hasFilter)
        {
            versionCreatedByFullnameElement =
                query.addMember(fields.versionCreatedBy().fullName(), "versionCreatedByFullname");
        }
        if (selectedColumns.contains("versionCreatedByFullname"))
        {
            if (!hasFilter)
            {
                versionCreatedByFullnameElement =
                    query.addMember(fields.versionCreatedBy().fullName(), "versionCreatedByFullname");
            }
            query.addSelect(versionCreatedByFullnameElement);
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement versionCommentElement = null;
        if (hasFilter)
        {
            versionCommentElement = query.addMember(fields.versionComment(), "versionComment");
        }
        if (selectedColumns.contains("versionComment"))
        {
            if (!hasFilter)
            {
                versionCommentElement = query.addMember(fields.versionComment(), "versionComment");
            }
            query.addSelect(versionCommentElement);
        }

        // always add the member when there is a filter
        // only select if explicitly required
        FieldElement storedFileIdElement = null;
        if (hasFilter)
        {
            storedFileIdElement = query.addMember(fields.storedFileId().id(), "storedFileId");
        }
        if (selectedColumns.contains("storedFileId"))
        {
            if (!hasFilter)
            {
                storedFileIdElement = query.addMember(fields.storedFileId().id(), "storedFileId");
            }
            // storedFileId is the final select, so when every alias is listed the select order
            // matches the one-argument overload.
            query.addSelect(storedFileIdElement);
        }

        // The returned Query has no selects when selectedColumns names none of these aliases. If
        // there is also no filter, that query has no members at all; with a filter it still holds
        // all 24.
        return query;
    }

}
