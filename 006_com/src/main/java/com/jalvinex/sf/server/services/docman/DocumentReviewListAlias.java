package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Maps between column names and the numeric ids that DocumentReviewList uses in addRow.
 */
public class DocumentReviewListAlias
  {
    /**
     * One map holds both directions: String keys give the id and Integer keys give the name. The
     * two key types never compare equal, so the entries cannot clash.
     */
    private static HashMap smFieldMap = new HashMap();

    /** Identifier for the column containing the id of the DocumentReview. */
    public static final String ID = "id";
    /** Identifier for the column containing the id of the Document for which this review is being requested. */
    public static final String DOCUMENT_ID = "documentId";
    /** Identifier for the column containing the title of the DocumentReview. */
    public static final String TITLE = "title";
    /** Identifier for the column containing the description of the DocumentReview. */
    public static final String DESCRIPTION = "description";
    /** Identifier for the column containing the DocumentVersionKey of the Document being reviewed. */
    public static final String DOCUMENT_VERSION_KEY = "documentVersionKey";
    /** Identifier for the column containing the version of the Document being reviewed. */
    public static final String DOCUMENT_VERSION = "documentVersion";
    /** Identifier for the column containing the due date of the DocumentReview. */
    public static final String DUE_DATE = "dueDate";
    /** Identifier for the column containing the end date of the DocumentReview. */
    public static final String END_DATE = "endDate";
    /** Identifier for the column containing the status of the DocumentReview. */
    public static final String STATUS = "status";
    /** Identifier for the column containing the required reviewers' usernames of the DocumentReview. */
    public static final String REQUIRED_REVIEWERS_USERNAMES = "requiredReviewersUsernames";
    /** Identifier for the column containing the required reviewers' fullnames of the DocumentReview. */
    public static final String REQUIRED_REVIEWERS_FULLNAMES = "requiredReviewersFullnames";
    /** Identifier for the column containing the optional reviewers' usernames of the DocumentReview. */
    public static final String OPTIONAL_REVIEWERS_USERNAMES = "optionalReviewersUsernames";
    /** Identifier for the column containing the optional reviewers' fullnames of the DocumentReview. */
    public static final String OPTIONAL_REVIEWERS_FULLNAMES = "optionalReviewersFullnames";
    /** Identifier for the column containing the name of the item represented by this Document Review.
      * The item could be a Project or a Folder. */
    public static final String ITEM_NAME = "itemName";
    /** Identifier for the column containing the qualified path (starting from
      * the root Project) of the Folder to which this Document Review is attached. */
    public static final String FOLDER_PATH_STRING = "folderPathString";
    /** Identifier for the column containing the qualified path (starting from
      * the root Project) of the Project to which this Document Review is attached. */
    public static final String PROJECT_PATH_STRING = "projectPathString";
    /** Identifier for the column containing the deleted flag. */
    public static final String DELETED = "deleted";
    /** Identifier for the column containing the search relevancy score. */
    public static final String SEARCH_SCORE = "searchScore";

    /**
     * All ids are offsets from this base. Ids 0 to 13 must match the case labels in
     * DocumentReviewList.addRow, or values land in the wrong fields.
     */
    protected static final int smBaseFieldId = 0;

    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_DOCUMENT_ID = smBaseFieldId + 1;
    protected static final int i_TITLE = smBaseFieldId + 2;
    protected static final int i_DESCRIPTION = smBaseFieldId + 3;
    protected static final int i_DOCUMENT_VERSION_KEY = smBaseFieldId + 4;
    protected static final int i_DOCUMENT_VERSION = smBaseFieldId + 5;
    protected static final int i_DUE_DATE = smBaseFieldId + 6;
    protected static final int i_END_DATE = smBaseFieldId + 7;
    protected static final int i_STATUS = smBaseFieldId + 8;
    protected static final int i_REQUIRED_REVIEWERS_USERNAMES = smBaseFieldId + 9;
    protected static final int i_REQUIRED_REVIEWERS_FULLNAMES = smBaseFieldId + 10;
    protected static final int i_OPTIONAL_REVIEWERS_USERNAMES = smBaseFieldId + 11;
    protected static final int i_OPTIONAL_REVIEWERS_FULLNAMES = smBaseFieldId + 12;
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 13;

    /**
     * Only the fourteen names that have an i_ id are registered. ITEM_NAME, FOLDER_PATH_STRING,
     * PROJECT_PATH_STRING and DELETED are not registered, so getColumnId rejects them.
     */
    static
      {
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(DOCUMENT_ID, new Integer(i_DOCUMENT_ID));
        smFieldMap.put(new Integer(i_DOCUMENT_ID), DOCUMENT_ID);
        smFieldMap.put(TITLE, new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), TITLE);
        smFieldMap.put(DESCRIPTION, new Integer(i_DESCRIPTION));
        smFieldMap.put(new Integer(i_DESCRIPTION), DESCRIPTION);
        smFieldMap.put(DOCUMENT_VERSION_KEY, new Integer(i_DOCUMENT_VERSION_KEY));
        smFieldMap.put(new Integer(i_DOCUMENT_VERSION_KEY), DOCUMENT_VERSION_KEY);
        smFieldMap.put(DOCUMENT_VERSION, new Integer(i_DOCUMENT_VERSION));
        smFieldMap.put(new Integer(i_DOCUMENT_VERSION), DOCUMENT_VERSION);
        smFieldMap.put(DUE_DATE, new Integer(i_DUE_DATE));
        smFieldMap.put(new Integer(i_DUE_DATE), DUE_DATE);
        smFieldMap.put(END_DATE, new Integer(i_END_DATE));
        smFieldMap.put(new Integer(i_END_DATE), END_DATE);
        smFieldMap.put(STATUS, new Integer(i_STATUS));
        smFieldMap.put(new Integer(i_STATUS), STATUS);
        smFieldMap.put(REQUIRED_REVIEWERS_USERNAMES, new Integer(i_REQUIRED_REVIEWERS_USERNAMES));
        smFieldMap.put(new Integer(i_REQUIRED_REVIEWERS_USERNAMES), REQUIRED_REVIEWERS_USERNAMES);
        smFieldMap.put(REQUIRED_REVIEWERS_FULLNAMES, new Integer(i_REQUIRED_REVIEWERS_FULLNAMES));
        smFieldMap.put(new Integer(i_REQUIRED_REVIEWERS_FULLNAMES), REQUIRED_REVIEWERS_FULLNAMES);
        smFieldMap.put(OPTIONAL_REVIEWERS_USERNAMES, new Integer(i_OPTIONAL_REVIEWERS_USERNAMES));
        smFieldMap.put(new Integer(i_OPTIONAL_REVIEWERS_USERNAMES), OPTIONAL_REVIEWERS_USERNAMES);
        smFieldMap.put(OPTIONAL_REVIEWERS_FULLNAMES, new Integer(i_OPTIONAL_REVIEWERS_FULLNAMES));
        smFieldMap.put(new Integer(i_OPTIONAL_REVIEWERS_FULLNAMES), OPTIONAL_REVIEWERS_FULLNAMES);
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
      }

    /**
     * First id free for further columns: 14, one past i_SEARCH_SCORE.
     */
    protected static int getNextColumnId()
      {
        return i_SEARCH_SCORE + 1;
      }

    /**
     * An unknown id throws IllegalArgumentException carrying the id, for example "columnId: 20".
     */
    protected static String getColumnName(int columnId)
      {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null)
          {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
          }
        return columnName;
      }

    /**
     * An unknown name, including any of the unregistered constants, throws
     * InvalidColumnNameException. The stored Integer is unboxed on return.
     */
    protected static int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null)
          {
            throw new InvalidColumnNameException(columnName);
          }
        return columnId;
    }
  }
