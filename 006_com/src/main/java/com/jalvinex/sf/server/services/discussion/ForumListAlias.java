/*
 * Gives each forum list column a name and an integer id, and converts between the two. The ids
 * follow directly after the folder column ids, starting at the value
 * FolderListAlias.getNextColumnId() returns. Both directions are held in one static map filled
 * when the class loads. Lookups that miss this map fall back to FolderListAlias, so one call can
 * resolve both folder and forum columns.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.services.core.FolderListAlias;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class ForumListAlias extends FolderListAlias {

    // Constants: All column names.
     private static HashMap smFieldMap = new HashMap();
     /**
      * These strings are the map keys for name-to-id lookup and the aliases getBaseQuery gives the
      * selected fields.
      */
     public static final String MONITORING_USER_ID             = "monitoringUserId";
             public static final String IS_LIST_ENABLED                   = "isListEnabled";
             public static final String LIST_NAME                         = "listName";
             public static final String PREFIX                            = "prefix";
             public static final String MESSAGE_SIZE                      = "messageSize";
             public static final String FOOTER                            = "footer";
             public static final String FORUM_TYPE                        = "forumType";
             public static final String PRIVATE_FORUM                     = "privateForum";
             public static final String REPLY_TO                          = "replyTo";
             public static final String WEB_POSTING                       = "webPosting";
             public static final String EMAIL_POSTING                     = "emailPosting";
             public static final String EMAIL_MONITORING                  = "emailMonitoring";
             public static final String CAPTCHA                           = "captcha";
             public static final String SEARCH_SCORE                      = "searchScore";

    // Constants: All column fieldIds.
    protected static final int smBaseFieldId = FolderListAlias.getNextColumnId();
    /**
     * The fourteen forum ids take offsets 0 to 13 from the base. For example, if the folder ids
     * ended with a next id of 20, monitoringUserId would be 20 and searchScore 33.
     */
    protected static final int i_MONITORING_USER_ID      = smBaseFieldId + 0;
            protected static final int i_IS_LIST_ENABLED         = smBaseFieldId + 1;
            protected static final int i_LIST_NAME               = smBaseFieldId + 2;
            protected static final int i_PREFIX                  = smBaseFieldId + 3;
            protected static final int i_MESSAGE_SIZE            = smBaseFieldId + 4;
            protected static final int i_FOOTER                  = smBaseFieldId + 5;
            protected static final int i_FORUM_TYPE              = smBaseFieldId + 6;
            protected static final int i_PRIVATE_FORUM           = smBaseFieldId + 7;
            protected static final int i_REPLY_TO                = smBaseFieldId + 8;
            protected static final int i_WEB_POSTING             = smBaseFieldId + 9;
            protected static final int i_EMAIL_POSTING           = smBaseFieldId + 10;
            protected static final int i_EMAIL_MONITORING        = smBaseFieldId + 11;
            protected static final int i_CAPTCHA                 = smBaseFieldId + 12;
            protected static final int i_SEARCH_SCORE            = smBaseFieldId + 13;

    // Create static mapping between column names and IDs.
    static {
	    // Each column goes into the map twice, as name to Integer and as Integer to name. The key
	    // types differ, so the two directions share one HashMap without clashing.
	    smFieldMap.put(MONITORING_USER_ID, new Integer(i_MONITORING_USER_ID));
	    smFieldMap.put(new Integer(i_MONITORING_USER_ID), MONITORING_USER_ID);

            smFieldMap.put(IS_LIST_ENABLED, new Integer(i_IS_LIST_ENABLED));
            smFieldMap.put(new Integer(i_IS_LIST_ENABLED), IS_LIST_ENABLED);

            smFieldMap.put(LIST_NAME, new Integer(i_LIST_NAME));
            smFieldMap.put(new Integer(i_LIST_NAME), LIST_NAME);

            smFieldMap.put(PREFIX, new Integer(i_PREFIX));
            smFieldMap.put(new Integer(i_PREFIX), PREFIX);

            smFieldMap.put(MESSAGE_SIZE, new Integer(i_MESSAGE_SIZE));
            smFieldMap.put(new Integer(i_MESSAGE_SIZE), MESSAGE_SIZE);

            smFieldMap.put(FOOTER, new Integer(i_FOOTER));
            smFieldMap.put(new Integer(i_FOOTER), FOOTER);

            smFieldMap.put(FORUM_TYPE, new Integer(i_FORUM_TYPE));
            smFieldMap.put(new Integer(i_FORUM_TYPE), FORUM_TYPE);

            smFieldMap.put(PRIVATE_FORUM, new Integer(i_PRIVATE_FORUM));
            smFieldMap.put(new Integer(i_PRIVATE_FORUM), PRIVATE_FORUM);

            smFieldMap.put(REPLY_TO, new Integer(i_REPLY_TO));
            smFieldMap.put(new Integer(i_REPLY_TO), REPLY_TO);

            smFieldMap.put(WEB_POSTING, new Integer(i_WEB_POSTING));
            smFieldMap.put(new Integer(i_WEB_POSTING), WEB_POSTING);

            smFieldMap.put(EMAIL_POSTING, new Integer(i_EMAIL_POSTING));
            smFieldMap.put(new Integer(i_EMAIL_POSTING), EMAIL_POSTING);

            smFieldMap.put(EMAIL_MONITORING, new Integer(i_EMAIL_MONITORING));
            smFieldMap.put(new Integer(i_EMAIL_MONITORING), EMAIL_MONITORING);

            smFieldMap.put(CAPTCHA, new Integer(i_CAPTCHA));
            smFieldMap.put(new Integer(i_CAPTCHA), CAPTCHA);

            smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
            smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);

        }

        /**
         * Returns the first id after the forum ids, base plus 14. A further subclass would start
         * its ids there, so this must grow whenever a column is added above.
         */
        protected static int getNextColumnId() {
    return smBaseFieldId + 14;
    }

     /**
      * These lookups are static, so they hide the FolderListAlias methods instead of overriding
      * them. Only callers that name ForumListAlias, such as ForumList, get the forum columns.
      */
     protected static String getColumnName(int columnId) {
          // Lookup is by a boxed Integer. HashMap compares keys with equals, so a new Integer with
          // the same value finds the entry.
          String columnName = (String)smFieldMap.get(new Integer(columnId));
          if (columnName == null) {
              // Ids outside the forum range go to the folder alias table.
              return FolderListAlias.getColumnName(columnId);
          } else {
              return columnName;
          }
      }


      /**
       * Unknown names go to FolderListAlias.getColumnId, which is where an
       * InvalidColumnNameException can come from.
       */
      protected static int getColumnId(String columnName) throws
             InvalidColumnNameException {
             // Name keys map to Integer values, so this cast matches what the static block stored.
             Integer columnId = (Integer)smFieldMap.get(columnName);
             if (columnId == null) {
                 // A forum name returns its stored id, for example "captcha" gives the base plus
                 // 12.
                 return FolderListAlias.getColumnId(columnName);
             } else {
                 return columnId.intValue();
             }
     }
}
