/*
 * Collects PostRow objects built from column arrays, using PostListAlias to translate between
 * column names and numeric ids. A caller fills a row with addRow. It walks the ids reported by
 * getAvailableColumns in step with the array, routes each value to the matching PostRow setter and
 * appends the row through add. The column count and available columns come from CustomDataList, so
 * the array layout must match the projection set up there before rows are added.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ForumKey;
import com.jalvinex.sf.server.types.PostKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.TopicKey;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * List of Post rows.
 */
public class PostList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /**
     * Only PostRow instances can be stored; anything else fails the cast with ClassCastException
     * before reaching the list. The result is always true.
     */
    public boolean add(E o) {
        PostRow dataRow = (PostRow) o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return PostRow.class;
    }

    /**
     * Creates a new empty PostRow on each call, so rows added this way never share state.
     */
    public E addRow(Object[] columnData) {
        return addRow(columnData, new PostRow());
    }

    /**
     * Fills the given row from columnData, appends it to this list and returns it. columnData[i]
     * holds the value of column columnIds[i], so the array must follow the order of
     * getAvailableColumns. For example, with available columns {i_ID, i_CONTENT}, the array {key,
     * "text"} sets the id and the content.
     */
    public E addRow(Object[] columnData, PostRow dataRow) {
        int columnId;
        // For each column in this projection, read column data from the
        // array of columns into the corresponding attribute of the row.
        if ((columnData != null) && (columnData.length == getColumnCount())) {
            int[] columnIds = getAvailableColumns();
            for (int i=0; i<columnIds.length; i++) {
                columnId = columnIds[i];
                // Column ids with no case here are skipped silently, leaving that row attribute
                // unset. Each cast throws ClassCastException if the value has another type.
                switch (columnId) {
                    case PostListAlias.i_ID:
                        dataRow.setId((PostKey) columnData[i]);
                        break;
                    case PostListAlias.i_REPLY_TO_ID:
                        dataRow.setReplyToId((PostKey) columnData[i]);
                        break;
                    case PostListAlias.i_REPLY_PATH:
                        dataRow.setReplyPath((String) columnData[i]);
                        break;
                    case PostListAlias.i_NAME:
                        dataRow.setName((String) columnData[i]);
                        break;
                    case PostListAlias.i_TITLE:
                        dataRow.setTitle((String) columnData[i]);
                        break;
                    case PostListAlias.i_CONTENT:
                        dataRow.setContent((String) columnData[i]);
                        break;
                    case PostListAlias.i_STATUS:
                        dataRow.setStatus((String) columnData[i]);
                        break;
                    case PostListAlias.i_POSTER_ID:
                        dataRow.setPosterId((String) columnData[i]);
                        break;
                    case PostListAlias.i_POSTER_TYPE:
                        dataRow.setPosterType((String) columnData[i]);
                        break;
                    case PostListAlias.i_PROJECT_TITLE:
                        dataRow.setProjectTitle((String) columnData[i]);
                        break;
                    case PostListAlias.i_PROJECT_ID:
                        dataRow.setProjectId((ProjectKey) columnData[i]);
                        break;
                    case PostListAlias.i_FORUM_TITLE:
                        dataRow.setForumTitle((String) columnData[i]);
                        break;
                    case PostListAlias.i_FORUM_ID:
                        dataRow.setForumId((ForumKey) columnData[i]);
                        break;
                    case PostListAlias.i_PRIVATE_FORUM:
                        dataRow.setPrivateForum((Boolean) columnData[i]);
                        break;
                    case PostListAlias.i_TOPIC_TITLE:
                        dataRow.setTopicTitle((String) columnData[i]);
                        break;
                    case PostListAlias.i_TOPIC_ID:
                        dataRow.setTopicId((TopicKey) columnData[i]);
                        break;
                    case PostListAlias.i_CREATED_BY_USER_NAME:
                        dataRow.setCreatedByUserName((String) columnData[i]);
                        break;
                    case PostListAlias.i_CREATED_BY_FULL_NAME:
                        dataRow.setCreatedByFullName((String) columnData[i]);
                        break;
                    case PostListAlias.i_CREATED_DATE:
                        dataRow.setCreatedDate((Date) columnData[i]);
                        break;
                    case PostListAlias.i_DELETED:
                        // The deleted flag accepts three shapes. Any Number counts as deleted when
                        // nonzero, so 0 gives false and 2 gives true.
                        if (columnData[i] instanceof Number) {
                            dataRow.setDeleted(((Number) columnData[i]).intValue() != 0);
                        } else if (columnData[i] instanceof String) {
                            // A string means not deleted only if it is 0 or false, in any case and
                            // with optional surrounding whitespace, so " FALSE " gives false.
                            // Every other string, such as "no" or "1", gives true.
                            Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                            Matcher matcher = pattern.matcher((String) columnData[i]);
                            dataRow.setDeleted(!matcher.matches());
                        } else {
                            // Any other value is cast to Boolean, so a value of another type
                            // throws ClassCastException.
                            dataRow.setDeleted((Boolean) columnData[i]);
                        }
                        break;
                    case PostListAlias.i_PROJECT_PATH_STRING:
                        dataRow.setProjectPathString((String) columnData[i]);
                        break;
                    case PostListAlias.i_FOLDER_PATH_STRING:
                        dataRow.setFolderPathString((String) columnData[i]);
                        break;
                    case PostListAlias.i_FORUM_PATH_STRING:
                        dataRow.setForumPathString((String) columnData[i]);
                        break;
                    case PostListAlias.i_SEARCH_SCORE:
                        dataRow.setSearchScore((Float) columnData[i]);
                        break;
                }
            }
            // Appended through this class's add, which checks that the row is a PostRow.
            add((E) dataRow);
        } else {
            throw new IllegalArgumentException();
        }
        return (E) dataRow;
    }

    /**
     * An unknown id ends in an IllegalArgumentException thrown by PostListAlias.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return PostListAlias.getColumnName(columnId);
    }

    /**
     * An unknown name, compared case-sensitively, raises InvalidColumnNameException.
     */
    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return PostListAlias.getColumnId(columnName);
    }

}
