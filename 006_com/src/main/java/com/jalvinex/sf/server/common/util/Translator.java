package com.jalvinex.sf.server.common.util;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.server.team.domain.Team;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.common.services.team.TeamService;
import com.galroto.ctf.common.services.user.UserService;
import com.galroto.ctf.core.service.RestrictedCoreService;
import com.galroto.ctf.field.service.RestrictedFieldService;
import com.galroto.ctf.user.service.RestrictedUserService;
import com.jalvinex.sf.common.Localizer;
import com.jalvinex.sf.common.team.TeamUtil;
import com.jalvinex.sf.common.util.RequestUtil;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.PathList;
import com.jalvinex.sf.server.services.discussion.DiscussionConstants;
import com.jalvinex.sf.server.types.FieldValueKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.TimeZoneHandler;
import com.jalvinex.sf.server.types.UserType;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Displays audit entries based on the user's locale.
 */
public class Translator {

    private static String smAutoAssignPrefix = "autoAssignments.assignments.";
    private static String smAuditPropertyProjectId = "projectId";
    private static String smAuditPropertyFolderId = "folderId";
    private static final String smAuditPropertyCloseDate = "closeDate";

    private Locale mLocale = Locale.US;
    /**
     * Resolved for the locale, again whenever the constructor or setLocale sets one; setDatePattern
     * or getDatePattern replace it.
     */
    private String mDatePattern = Localizer.getLocalizedCommonString("date.datePattern", mLocale);

    private String mTimeZone = null;

    public Translator() {
    }

    public Translator(Locale locale) {
        mLocale = locale;
        mDatePattern = Localizer.getLocalizedCommonString("date.datePattern", mLocale);
    }

    public void setLocale(Locale locale) {
        //if a null locale is passed in, keep the current locale
        if (locale != null) {
            mLocale = locale;
            mDatePattern = Localizer.getLocalizedCommonString("date.datePattern", mLocale);
        }
    }

    public String getLocalName(String applicationName, String name) {
        // The lookup key is applicationName + "." + name; the bare name is returned when it is
        // missing.
        if (Localizer.hasLocalizedCommonString(applicationName + "." + name, mLocale)) {
            return Localizer.getLocalizedCommonString(applicationName + "." + name, mLocale);
        }
        return name;
    }

    /**
     * Get the locale title for a given key, or the default value if none is found.
     */
    public String getLocalName(String app, String key, String defaultValue) {

        // Keys with multi-byte characters are not looked up; the defaultValue is used for display.
        if (StringUtil.hasMultibyteCharacter(key)) {
            return defaultValue;
        }

        if (Localizer.hasLocalizedApplicationString(key, app, mLocale)) {
            return Localizer.getLocalizedApplicationString(key, app, mLocale);
        }

        return defaultValue;
    }

    /**
     * get the locale specific datestring to display.
     *
     * @param date The date to be formatted
     * @return A formatted date string
     */
    public String getFormattedDate(Date date) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        // Without a configured zone, it formats in the JVM default zone.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(mDatePattern);
        if (date != null) {
            if (!StringUtil.isEmptyContents(mTimeZone)) {
                TimeZoneHandler timeZoneHandler = new TimeZoneHandler();
                dateFormatter.setTimeZone((TimeZone) timeZoneHandler.convertFromString(mTimeZone));
            }
            return dateFormatter.format(date);
        }
        return "";
    }

    private String getFormattedDateWithoutTZ(Date date) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(mDatePattern);
        if (date != null) {
            return dateFormatter.format(date);
        }
        return "";
    }

    public String getLocalValue(String propertyName, String key, ObjectType objectType) {
        // The key is built as typeString.propertyName.value.key; for example, "Artifact", "status"
        // and "Open" give "Artifact.status.value.Open". The raw key is returned when no string
        // exists.
        return getLocalName(objectType.getApplicationName(),
                objectType.getTypeString() + "." + propertyName + ".value." + key, key);
    }

    //attempt to convert userid to fullname, if the user cannot be found
    //then simply return the user id (as is).
    public String getUserName(String userid) {
        RestrictedUserService userService = ServiceUtilRestrictedIF.getUserService();

        try {

            // Null or blank ids are returned unchanged, blanks untrimmed.
            if (userid == null || "".equals(userid.trim())) {
                return userid;
            }

            // The nobody user is matched by username here, while getUserNameFromId matches it by
            // id.
            if (userid.equals(userService.getNobodyUserData().getUsername())) {
                return Localizer.getLocalizedCommonString("common.nouser", mLocale);
            }

            // Only InvalidUsernameException falls back to the raw id; any other exception
            // propagates.
            return userService.getUserPOJOUsingCache(userid).getFullName();
        } catch (InvalidUsernameException e) {
            //if an unknown userid is passed in, return the userid as the fullname
        } // end try-catch

        //in case of exceptions simply return the userid
        return userid;
    }

    //attempt to convert userid to fullname, if the user cannot be found
    //then simply return the user id (as is).
    private String getUserNameFromId(String userid) {
        if (StringUtil.isEmpty(userid)) {
            return userid;
        }

        try {
            RestrictedUserService userService = ServiceUtilRestrictedIF.getUserService();

            if (userid.equals(userService.getNobodyUserData().getId())) {
                return Localizer.getLocalizedCommonString("common.nouser", mLocale);
            }

            return userService.getUserPOJOFromIdUsingCache(userid).getFullName();
        } catch (NoSuchObjectException e) {
            //if an unknown userid is passed in, return the userid, old data that needs to be displayed.
        } // end try-catch

        //in case of exceptions simply return the userid
        return userid;
    }

    public String getTeamTitle(TeamKey teamKey) {
        String teamTitle;
        if (teamKey == null) {
            teamTitle = Localizer.getLocalizedCommonString("common.none", mLocale);
        } else {
            try {
                TeamService teamService = NewServiceLookupUtil.getInstance().getNewTeamService();
                Team team = teamService.getTeamData(teamKey.getGuid(), true);
                // All teams of the project are loaded so the title can show the team's place in
                // the hierarchy. Any failure yields the "none" string.
                Iterable<Team> teams = teamService.getTeams(team.getProjectId(), true);
                teamTitle = TeamUtil.generateTeamHierarchyTitle(teams, team.getId());
            } catch (Exception e) {
                teamTitle = Localizer.getLocalizedCommonString("common.none", mLocale);
            } //end try-catch
        } //end if
        return teamTitle;
    }

    //Given an array of user id's create a pretty string to display.
    public String getUserNames(String[] userids) {
        UserService userService = NewServiceLookupUtil.getInstance().getNewUserService();
        String[] fullNames = null;
        String userNames = null;

        // Null or empty input returns null, not an empty string.
        if (userids == null || userids.length <= 0) {
            return userNames;
        }

        for (int i = 0; i < userids.length; i++) {

            // If any id matches the nobody user, the whole result is the single "no user" string,
            // not a list.
            if (userids[i].equals(userService.getNobodyUserData().getUsername())) {
                return Localizer.getLocalizedCommonString("common.nouser", mLocale);
            }
        }

        // The names come from the returned list, so its length and order decide the output, not
        // userids.
        List<User> users = userService.listUsersByIds(Arrays.asList(userids));

        fullNames = new String[users.size()];
        for (int i = 0; i <= fullNames.length - 1; i++) {
            User usr = users.get(i);

            fullNames[i] = usr.getFullName();
        }

        userNames = StringUtil.join(fullNames, ", ");
        return userNames;
    }

    //Returns the parent title and the object title joined by "/", or the path itself if they cannot be resolved.
    public String getTitle(String appPath) {
        if (StringUtil.isEmpty(appPath)) {
            return appPath;
        }

        FolderPath folderPath = FolderPath.createFolderPathFromString(appPath);
        if (folderPath == null) {
            return appPath;
        }

        String title = null;
        try {

            // Only NoSuchObjectException falls back to appPath. The result has the form
            // "parentTitle/objectTitle".
            String id = ServiceUtilRestrictedIF.getCoreService().getObjectKey(folderPath.getParentFolderPath()).getGuid();
            String parentTitle = ServiceUtilRestrictedIF.getCoreService().getTitleFromId(id);

            id = ServiceUtilRestrictedIF.getCoreService().getObjectKey(folderPath).getGuid();
            String sourceTitle = ServiceUtilRestrictedIF.getCoreService().getTitleFromId(id);

            title = parentTitle + "/" + sourceTitle;

        } catch (NoSuchObjectException e1) {
            title = appPath;
        }

        return title;

    }

    public String generatePlanningFolderDisplay(PlanningFolderKey planningFolderKey) {

        if (planningFolderKey == null) {
            return Localizer.getLocalizedCommonString("common.none", mLocale);
        }

        FolderPath planningFolderPath = null;

        try {
            // An unknown planning folder is shown as "none" rather than raising an error.
            planningFolderPath = ServiceUtilRestrictedIF.getCoreService().getFolderPath(planningFolderKey);
        } catch (NoSuchObjectException e) {
            return Localizer.getLocalizedCommonString("common.none", mLocale);
        }

        PathList ancestors = ServiceUtilRestrictedIF.getCoreService().listAncestors(planningFolderPath);
        return RequestUtil.getFolderFullDisplayPath(ancestors);
    }


    public String getFormattedChange(AuditChange change, ObjectType objectType) {

        boolean isFlexField = change.isFlexField();
        String oldValue = change.getOldValue();
        String newValue = change.getNewValue();
        String propertyName = change.getPropertyName();
        String propertyNameKey = objectType.getObjectTypeName() + "." + propertyName;
        String app = objectType.getApplicationName();
        String fv = change.getFormattedOldValue(); // formattedValue
        String tv = change.getFormattedNewValue(); // formattedValue
        String lineSeparator = System.getProperty("line.separator");
        boolean autoAssignFieldValue = false;

        if (propertyName.startsWith(smAutoAssignPrefix)) {
            //don't try to re-map the property name
            String fieldValue = propertyName.replaceFirst(smAutoAssignPrefix, "");

            if (fieldValue.equals("nullRelease")) {
                propertyName = Localizer.getLocalizedCommonString("common.none", mLocale);
                autoAssignFieldValue = true;
            } else {
                // The suffix is tried first as an object id, then as a flex-field value id. If
                // both lookups fail, propertyName keeps the full raw name and the values are not
                // resolved as usernames.
                try {
                    propertyName = ServiceUtilRestrictedIF.getCoreService().getTitleFromId(fieldValue);
                    autoAssignFieldValue = true;
                } catch (NoSuchObjectException e1) {
                    //lookup the field value, just in case it's a flex-field
                    try {
                        RestrictedFieldService fieldService = ServiceUtilRestrictedIF.getFieldService();
                        propertyName = fieldService.getFieldValue(new FieldValueKey(fieldValue)).getValue();
                        // "---" as a field value is shown as the localized "none".
                        if (propertyName.equals("---")) {
                            propertyName = Localizer.getLocalizedCommonString("common.none", mLocale);
                        }
                        autoAssignFieldValue = true;
                    } catch (NoSuchObjectException ne) {
                        //ignore if the id isn't a valid field value
                    }//end try-catch
                }//end try-catch
            }//end if-else
        } else if (propertyName.equals(smAuditPropertyProjectId)) {
            // projectId and folderId are labelled by their title keys, not by the id property
            // keys.
            propertyName = getLocalName(app, objectType.getObjectTypeName() + ".projectTitle", propertyName);
        } else if (propertyName.equals(smAuditPropertyFolderId)) {
            propertyName = getLocalName(app, objectType.getObjectTypeName() + ".folderTitle", propertyName);
        } else {
            //just retrieve property names if this is not a flex field
            if (!isFlexField) {
                propertyName = getLocalName(app, propertyNameKey, propertyName);
            }
        }

        //Format for dates
        if (AuditingPropertyType.DATE.equals(change.getPropertyType())) {

            // This is the fixed input pattern of the formatted values. The result is re-rendered
            // in mDatePattern in the JVM default zone, unlike close dates.
            String datePattern = "MM/dd/yyyy";
            SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
            dateFormat.setLenient(false);

            // This reads change.getPropertyName() rather than the local propertyName, because the
            // local one may already have been replaced by a localized label or an auto-assign
            // title above.
            boolean isCloseDate = (!change.isFlexField() && smAuditPropertyCloseDate.equals(change.getPropertyName()));

            //handle old values
            if (!StringUtil.isEmptyContents(oldValue)) {
                if (isCloseDate) {
                    //close dates are stored as milliseconds and formatted in the configured time zone
                    fv = getFormattedDate(new Date(Long.parseLong(oldValue)));
                } else {
                    try {
                        // This parses the formatted value fv, not the raw oldValue. With leniency
                        // off, text that is not exact MM/dd/yyyy (or a month such as 13) raises
                        // ParseException, and the formatted value is kept as it is.
                        fv = getFormattedDateWithoutTZ(dateFormat.parse(fv));
                    } catch (ParseException pe) {
                        //ignore and use formatted value available from AuditChange
                    }
                }
            }

            //handle new values
            if (!StringUtil.isEmptyContents(newValue)) {
                if (isCloseDate) {
                    //close dates are stored as milliseconds and formatted in the configured time zone
                    tv = getFormattedDate(new Date(Long.parseLong(newValue)));
                } else {
                    try {
                        tv = getFormattedDateWithoutTZ(dateFormat.parse(tv));
                    } catch (ParseException pe) {
                        //ignore and use formatted value available from AuditChange
                    }
                }
            }
        } else if (autoAssignFieldValue || AuditingPropertyType.USERNAME.equals(change.getPropertyType())) {
            fv = getUserName(oldValue);
            tv = getUserName(newValue);
        } else if (AuditingPropertyType.USER_KEY.equals(change.getPropertyType())) {
            fv = getUserNameFromId(oldValue);
            tv = getUserNameFromId(newValue);
        } else if (AuditingPropertyType.STRING.equals(change.getPropertyType())
                || AuditingPropertyType.BOOLEAN.equals(change.getPropertyType())) {
            if (oldValue != null && oldValue.length() != 0) {
                fv = getLocalName(app, propertyNameKey + ".value." + oldValue, oldValue);
            }
            if (newValue != null && newValue.length() != 0) {
                tv = getLocalName(app, propertyNameKey + ".value." + newValue, newValue);
            }
        } else if (AuditingPropertyType.STRINGARRAY.equals(change.getPropertyType()))  {
            // assumes that the arrays are delimited by the lineSeparator.
            if (oldValue != null) {
                fv = oldValue.replaceAll(lineSeparator, ", ");
            }
            // STRINGARRAY joins the raw values, but USER_KEY_ARRAY below joins the already
            // formatted ones. A null value keeps the formatted value from AuditChange.
            if (newValue != null) {
                tv = newValue.replaceAll(lineSeparator, ", ");
            }
        } else if (AuditingPropertyType.USER_KEY_ARRAY.equals(change.getPropertyType()))  {
            // assumes that the arrays are delimited by the lineSeparator.
            fv = fv.replaceAll(lineSeparator, ", ");
            tv = tv.replaceAll(lineSeparator, ", ");
        }

        //default handling for discussion forum audit messages
        if (propertyNameKey.equalsIgnoreCase("Forum.replyTo") || propertyNameKey.equalsIgnoreCase("Forum.forumType") || propertyNameKey.equalsIgnoreCase("Forum.captcha")) {
            // This runs after the type-specific block, so it overrides it. The formatted value is
            // used as the lookup key, and the raw value is the fallback when no string exists for
            // that key.
            tv = getLocalName(app, tv, newValue);
            fv = getLocalName(app, fv, oldValue);
        }

        //localize audit changes on emailPosting/emailMonitoring
        if ("emailPosting".equals(change.getPropertyName()) ||
                "emailMonitoring".equals(change.getPropertyName())) {
            // This overrides both the type-specific and the forum handling above, because it runs
            // last.
            tv = getForumLocalizedValue(app, change.getPropertyName(), newValue);
            fv = getForumLocalizedValue(app, change.getPropertyName(), oldValue);
        }

        // The message arguments are {0} for the property label, {1} for the new value and {2} for
        // the old value.
        return MessageFormat.format(Localizer.getLocalizedCommonString("messages.change", mLocale),
                propertyName,
                tv,
                fv);
    }

    /**
     * return the date pattern, used by this class for setting the date format
     * @param username the user's login name
     * @return String the date pattern format string.
     * @throws InvalidUsernameException
     */
    public String getDatePattern(String username) throws InvalidUsernameException {
        RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();
        // A non-empty preference replaces mDatePattern for every later call on this instance, not
        // just for this one.
        String datePattern = (String) coreService.getPreferenceValue(UserType.getType(), username, null, "DatePattern");
        if (!StringUtil.isEmpty(datePattern)) {
            mDatePattern = datePattern;
        }
        return (mDatePattern);
    }

    /**
     * Return the localized per-forum fields for emailMonitoring and emailPosting
     */
    private String getForumLocalizedValue(String app, String propertyName, String value) {

        if ("emailPosting".equals(propertyName) || "emailMonitoring".equals(propertyName)) {
            String localizeKey = "";
            // An unrecognized or null value falls through to defaultOption6. KNOWN_EMAILS maps to
            // defaultOption5 only for emailPosting.
            if (DiscussionConstants.FORUM_ADMINS.toString().equals(value)) {
                localizeKey = "Forum.defaultOption0";
            } else if (DiscussionConstants.FORUM_POSTERS.toString().equals(value)) {
                localizeKey = "Forum.defaultOption1";
            } else if (DiscussionConstants.LOGGED_IN_USERS.toString().equals(value)) {
                localizeKey = "Forum.defaultOption4";
            } else if ("emailPosting".equals(propertyName) && DiscussionConstants.KNOWN_EMAILS.toString().equals(value)) {
                localizeKey = "Forum.defaultOption5";
            } else {
                localizeKey = "Forum.defaultOption6";
            }
            return getLocalName(app, localizeKey, value);
        }

        return value;
    }

    public void setDatePattern(String pattern) {
        mDatePattern = pattern;
    }

    public void setTimeZone(String timeZone) {
        // An empty or null zone is ignored, so once a zone is set it cannot be cleared through
        // this method.
        if (!StringUtil.isEmpty(timeZone)) {
            mTimeZone = timeZone;
        }
    }

    public String getFormattedTrackerFieldValue(Object fieldOldAndNew, Object formattedAuditValue) {
        String changeFormatPattern = Localizer.getLocalizedCommonString("messages.modify", mLocale);
        // The message arguments are {0} for formattedAuditValue and {1} for fieldOldAndNew.
        return MessageFormat.format(changeFormatPattern, formattedAuditValue, fieldOldAndNew);
    }

}
