/*
 * A typed list of forum rows, built on FolderList, that turns raw column arrays into ForumRow
 * objects. addRow walks the list's available column ids alongside the data array, sets each forum
 * column on the row, and then hands the same array and row to FolderList.addRow. Column names and
 * ids are translated through ForumListAlias. getBaseQuery builds the matching query by extending
 * the folder base query with one aliased select per forum field, and those aliases are the names
 * ForumListAlias maps to the ids that addRow switches on.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.discussion.ForumFields;
import com.jalvinex.sf.server.services.core.FolderList;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;

/**
 * Every element stored by this list is a ForumRow, whatever E is bound to.
 */
public class ForumList<E extends FolderRow> extends FolderList<E> implements Cloneable, Serializable {

    /**
     * Default constructor.
     */
    public ForumList() {
        super();
    }

    /**
     * Add a row to the list.
     * The row must be a ForumRow.
     */
    public boolean add(E o) {
        // A row that is not a ForumRow throws ClassCastException here, before anything is added.
        ForumRow dataRow = (ForumRow) o;
        super.add((E) dataRow);
        // Returns true no matter what the superclass add returned.
        return true;
    }

    /**
     * Return the type of objects that go in the list.
     */
    public Class getRowClass() {
        // Reports ForumRow.class as the row type, matching the cast in add.
        return ForumRow.class;
    }

    /**
     * Add a row to the list, holding the data in a new ForumRow.
     */
    public E addRow(Object[] columnData) {
        // Convenience overload that fills a fresh ForumRow using the two-argument addRow.
        ForumRow dataRow = new ForumRow();
        return addRow(columnData,dataRow);
    }

    /**
     * Add a row to the list, using the supplied Row object as a
     * holder.
     *
     * @param columnData Data for each column defined in this list.
     * @param dataRow Row object that receives the column data.
     * @return The filled row.
     */
    public E addRow(Object[] columnData, ForumRow dataRow) {
        // The array must have exactly one entry per column. A null array or a wrong length throws
        // IllegalArgumentException before the row is touched.
        if(columnData == null || columnData.length != this.getColumnCount()) {
            throw new IllegalArgumentException();
        }

        // Loop through each column of data.
        int[] columnIds = this.getAvailableColumns();
        // columnData[i] belongs to the column id at position i of getAvailableColumns, so both
        // arrays must use the same column order.
        for(int i = 0; i < columnIds.length; i++) {
            // Copy the column data to the row.
            int columnId = columnIds[i];
            // Only forum column ids are handled in this chain, and any other id is skipped here.
            // Each cast throws ClassCastException if the value has the wrong type for its column.
            if(columnId == ForumListAlias.i_MONITORING_USER_ID) {
                dataRow.setMonitoringUserId(
                       (UserKey) columnData[i]);
            } else if(columnId == ForumListAlias.i_IS_LIST_ENABLED) {
                dataRow.setIsListEnabled(
                       (Boolean) columnData[i]);
            } else if(columnId == ForumListAlias.i_LIST_NAME) {
                dataRow.setListName(
                       (String) columnData[i]);
            } else if(columnId == ForumListAlias.i_PREFIX) {
                dataRow.setPrefix(
                       (String) columnData[i]);
            } else if(columnId == ForumListAlias.i_MESSAGE_SIZE) {
                dataRow.setMessageSize(
                       (Integer) columnData[i]);
            } else if(columnId == ForumListAlias.i_FOOTER) {
                dataRow.setFooter(
                       (String) columnData[i]);
            } else if(columnId == ForumListAlias.i_FORUM_TYPE) {
                dataRow.setForumType(
                       (String) columnData[i]);
            } else if(columnId == ForumListAlias.i_PRIVATE_FORUM) {
                dataRow.setPrivateForum(
                       (Boolean) columnData[i]);
            } else if(columnId == ForumListAlias.i_REPLY_TO) {
                dataRow.setReplyTo(
                       (String) columnData[i]);
            } else if(columnId == ForumListAlias.i_WEB_POSTING) {
                dataRow.setWebPosting(
                       (Integer) columnData[i]);
            } else if(columnId == ForumListAlias.i_EMAIL_POSTING) {
                dataRow.setEmailPosting(
                       (Integer) columnData[i]);
            } else if(columnId == ForumListAlias.i_EMAIL_MONITORING) {
                dataRow.setEmailMonitoring(
                       (Integer) columnData[i]);
            } else if(columnId == ForumListAlias.i_CAPTCHA) {
                dataRow.setCaptcha(
                       (String) columnData[i]);
            } else if(columnId == ForumListAlias.i_SEARCH_SCORE) {
                dataRow.setSearchScore(
                       (Float) columnData[i]);
            }
        }

        // The superclass receives the same data and the same row after the forum setters have run.
        super.addRow(columnData,dataRow);

        // Returns the caller's row object, so the two-argument form hands back the holder that was
        // passed in.
        return (E) dataRow;
    }

         /**
          * Return the name associated with this columnId.
          */
        protected String getColumnName(int columnId) throws InvalidColumnIndexException {
            // Name lookup goes to ForumListAlias, which falls back to the folder aliases for ids
            // it does not know.
            return ForumListAlias.getColumnName(columnId);
          }

          /**
            * Return the integer id associated with this column name.
            */
           protected int getColumnId(String columnName) throws InvalidColumnNameException {
                // Id lookup goes to ForumListAlias, which falls back to the folder aliases for
                // names it does not know.
                return ForumListAlias.getColumnId(columnName);
           }

    //--------------------------------------------------------------------------
    // API
    //--------------------------------------------------------------------------

    public static Query getBaseQuery(ForumFields fields) {
        // Starts from the folder base query built on fields.extensionFolder(), so the folder
        // columns come before the forum columns.
        Query query = FolderList.getBaseQuery(fields.extensionFolder());

        // Each forum field is added as a member under its ForumListAlias name and then selected.
        // These alias names are what ForumListAlias.getColumnId maps to the ids that addRow
        // switches on.
        FieldElement listEnabledElement = query.addMember(fields.listEnabled(), ForumListAlias.IS_LIST_ENABLED);
        query.addSelect(listEnabledElement);

        FieldElement listNameElement = query.addMember(fields.listName(), ForumListAlias.LIST_NAME);
        query.addSelect(listNameElement);

        FieldElement prefixElement = query.addMember(fields.prefix(), ForumListAlias.PREFIX);
        query.addSelect(prefixElement);

        FieldElement messageSizeElement = query.addMember(fields.messageSize(), ForumListAlias.MESSAGE_SIZE);
        query.addSelect(messageSizeElement);

        FieldElement footerElement = query.addMember(fields.footer(), ForumListAlias.FOOTER);
        query.addSelect(footerElement);

        FieldElement forumTypeElement = query.addMember(fields.forumType(), ForumListAlias.FORUM_TYPE);
        query.addSelect(forumTypeElement);

        FieldElement privateForumElement = query.addMember(fields.privateForum(), ForumListAlias.PRIVATE_FORUM);
        query.addSelect(privateForumElement);

        FieldElement replyToElement = query.addMember(fields.replyTo(), ForumListAlias.REPLY_TO);
        query.addSelect(replyToElement);

        FieldElement webPostingElement = query.addMember(fields.webPosting(), ForumListAlias.WEB_POSTING);
        query.addSelect(webPostingElement);

        FieldElement emailPostingElement = query.addMember(fields.emailPosting(), ForumListAlias.EMAIL_POSTING);
        query.addSelect(emailPostingElement);

        FieldElement emailMonitoringElement = query.addMember(fields.emailMonitoring(), ForumListAlias.EMAIL_MONITORING);
        query.addSelect(emailMonitoringElement);

        // No monitoringUserId or searchScore member is added here, so addRow fills those two only
        // when the list's available columns include them from elsewhere.
        FieldElement captchaElement = query.addMember(fields.captcha(), ForumListAlias.CAPTCHA);
        query.addSelect(captchaElement);

        return query;
    }
}
