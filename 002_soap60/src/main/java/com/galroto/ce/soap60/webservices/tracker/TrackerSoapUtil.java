/*
 * Static helpers for the tracker SOAP layer. They map usernames to user keys or username-and-key
 * value objects, and map keys back to names, through the user service; any name or key with no
 * match raises a NoSuchObjectFault that lists it. They also check that every role used by a
 * tracker's status transitions exists, by title, in a destination project, and they truncate dates
 * to midnight. The remaining helpers turn line feeds in the artifact description and in String
 * flex fields into CRLF, but keep the stored value when the two differ only by carriage returns.
 * The class holds no state, and each service call passes the caller's session key.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.WorkflowViolationFault;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.dataobject.field.NamedValue;
import com.galroto.ctf.dataobject.field.TransitionData;
import com.galroto.ctf.field.service.FieldService;
import com.galroto.ctf.rbac.service.RBACService;
import com.galroto.ctf.tracker.service.TrackerService;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RoleList;
import com.jalvinex.sf.server.services.access.rbac.RoleRow;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.UserValueDO;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.services.tracker.TrackerDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.services.user.UserRow;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.ValueMap;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TrackerSoapUtil {

    /**
     * Convert a String username into a UserKey
     *
     * @param sessionKey
     * @param username
     * @return
     * @throws NoSuchObjectFault
     */
    public static UserKey[] convUsernameToUserId(UserSessionKey sessionKey, String[] username) throws NoSuchObjectFault {
        // Input that is null, empty or blank-only returns an empty array without calling the
        // service, so {null, "  "} yields zero keys rather than a fault.
        if (isEmpty(username)) {
            return new UserKey[0];
        }
        // getUserList throws unless every non-empty name matched, so each row here stands for a
        // requested user; the keys follow the order of the returned list, not of the input array.
        UserList userList = getUserList(sessionKey, username);
        UserKey[] userkey = new UserKey[userList.size()];
        for (int i = 0; i < userList.size(); i++) {
            UserRow row = (UserRow) userList.get(i);
            userkey[i] = row.getId();
        }
        return userkey;
    }

    /**
     * Converts a user name into an UserValueDO object which has user name and user key
     *
     * @param sessionKey
     * @param username
     * @return
     * @throws NoSuchObjectFault
     */
    public static UserValueDO[] convUserNameToUserValueDoArray(UserSessionKey sessionKey, String[] username) throws NoSuchObjectFault {
        if (isEmpty(username)) {
            return new UserValueDO[0];
        }
        // The same lookup and failure rules as convUsernameToUserId apply; each result pairs the
        // stored username with its key.
        UserList userList = getUserList(sessionKey, username);
        UserValueDO[] uservalue = new UserValueDO[userList.size()];
        for (int i = 0; i < userList.size(); i++) {
            UserRow row = (UserRow) userList.get(i);
            UserValueDO userValueDO = new UserValueDO();
            userValueDO.setUsername(row.getUsername());
            userValueDO.setUserKey(row.getId());
            uservalue[i] = userValueDO;
        }
        return uservalue;
    }

    /**
     * All names are looked up in one service call. It fails when nothing comes back, and when the
     * row count differs from the array length it reports only the names with no matching row. For
     * example, {"alice","bob"} with only alice found throws a fault listing "bob".
     */
    protected static UserList getUserList(UserSessionKey sessionKey, String[] username)
            throws NoSuchObjectFault {
        UserList userList = ServiceUtil.getUserService().listUsersByUsernames(username, true,
                new UserSessionKey[]{sessionKey});
        if (userList == null || userList.size() < 1) {
            throw new NoSuchObjectFault(username);
        }
        if (userList.size() != username.length) {
            HashSet foundUsers = new HashSet();
            for (Iterator iterator = userList.iterator(); iterator.hasNext();) {
                UserRow userRow = (UserRow) iterator.next();
                foundUsers.add(userRow.getUsername());
            }
            HashSet badUsers = new HashSet();
            for (int i = 0; i < username.length; i++) {
                String user = username[i];
                // Null or zero-length entries are not reported as unknown users, though they still
                // count toward the length compared above.
                if (user == null || user.length() <= 0) {
                    continue;
                }
                if (!foundUsers.contains(user)) {
                    badUsers.add(user);
                }
            }
            throw new NoSuchObjectFault((String[]) badUsers.toArray(new String[badUsers.size()]));
        }
        return userList;
    }

    /**
     * Returns true for null, for a zero-length array, or when every entry is null or
     * whitespace-only; a single non-blank entry makes it false.
     */
    private static boolean isEmpty(String[] str) {
        if (str == null || str.length < 1) {
            return true;
        }
        boolean nullArray = true;
        for (int i = 0; i < str.length; i++) {
            String username = str[i];
            if (username != null && username.trim().length() > 0) {
                nullArray = false;
            }
        }
        return nullArray;
    }

    /**
     * Converts user key into its corresponding user name
     *
     * @param sessionKey
     * @param userkey
     * @return
     * @throws NoSuchObjectFault
     */
    public static String[] convUserIdToUserName(UserSessionKey sessionKey, UserKey[] userkey) throws NoSuchObjectFault {
        // A null or empty key array returns an empty result without querying the service.
        if (userkey == null || userkey.length < 1) {
            return new String[0];
        }
        // The service is queried by GUID strings, and these same strings are the identifiers
        // listed in any fault raised below.
        String[] arrUserKey = new String[userkey.length];
        for (int i = 0; i < arrUserKey.length; i++) {
            arrUserKey[i] = userkey[i].getGuid();
        }
        UserList userList = ServiceUtil.getUserService().listUsersByIds(arrUserKey,
                new UserSessionKey[]{sessionKey});
        if (userList == null || userList.size() < 1) {
            throw new NoSuchObjectFault(arrUserKey);
        }
        // This is the same mismatch check as getUserList, compared by GUID, and every requested
        // key without a returned row is reported.
        if (userList.size() != arrUserKey.length) {
            HashSet foundUsers = new HashSet();
            for (Iterator iterator = userList.iterator(); iterator.hasNext();) {
                UserRow userRow = (UserRow) iterator.next();
                foundUsers.add(userRow.getId().getGuid());
            }
            HashSet badUsers = new HashSet();
            for (int i = 0; i < arrUserKey.length; i++) {
                String user = arrUserKey[i];
                if (!foundUsers.contains(user)) {
                    badUsers.add(user);

                }
            }

            throw new NoSuchObjectFault((String[]) badUsers.toArray(new String[badUsers.size()]));
        }
        // Names follow the order of the returned rows, which need not match the order of the keys
        // passed in.
        String[] usernames = new String[userList.size()];
        for (int i = 0; i < userList.size(); i++) {
            UserRow row = (UserRow) userList.get(i);
            usernames[i] = row.getUsername();
        }
        return usernames;
    }

    /**
     * Reads the passed object to calendar and removes the time ( hours, minutes, seconds and milliseconds ).
     * @param value
     * @return
     */
    public static Date getDateFromValue(Object value) {
        // Calendar and Date values are truncated to midnight; any other type yields null, just as
        // null input does.
        if (value == null) {
            return null;
        }
        Date result = null;
        if (value instanceof Calendar) {
            result = ((Calendar) value).getTime();
            result = TrackerSoapUtil.removeTime(result);
        } else if (value instanceof Date) {
            result = (Date) value;
            result = TrackerSoapUtil.removeTime(result);
        }
        return result;
    }

    /**
     * Check whether the roles used in the source tracker's status transitions
     * exist in the destination project
     *
     * @param srcTrackerId
     * @param destProjectPath
     * @param sessionKey
     * @throws WorkflowViolationFault
     */
    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public static void isRoleList(String srcTrackerId, ProjectPath destProjectPath,
            UserSessionKey sessionKey) throws WorkflowViolationFault, NoSuchObjectFault {
        // The source tracker is resolved from its id string through the registry. Its "status"
        // field supplies the transitions, and role maps (title to GUID) are built for the source
        // field's project and for the destination project.
        TrackerService tracker = ServiceUtil.getTrackerService();
        try {
            TrackerDO trackerDO = tracker.getTrackerData((TrackerKey) ServiceUtil.getApplicationRegistryService().getObjectKey(srcTrackerId),
                    false, new UserSessionKey[]{sessionKey});
            String projectPath = destProjectPath.getPathString();
            FieldService fieldService = ServiceUtil.getFieldService();
            RBACService rbacService = ServiceUtil.getRBACService();

            FieldDO sourceStatusField = fieldService.getFieldData(trackerDO.key(), "status",
                    new UserSessionKey[]{sessionKey});

            List<TransitionData> transitionList = fieldService.listTransitions(sourceStatusField.key(),
                    new UserSessionKey[]{sessionKey});

            final Map srcRoleMap = createRoleMap(rbacService.listRolesByProject(sourceStatusField.getFolderPath().getProjectPath(),
                    false, new UserSessionKey[]{sessionKey}));

            final Map targetRoleMap = createRoleMap(rbacService.listRolesByProject(destProjectPath,
                    false, new UserSessionKey[]{sessionKey}));

            Set<String> missingRoleList = new HashSet<String>();

            // A transition role counts as missing when its value (the title) is non-null, its name
            // (the id) is the GUID of a source-project role, and no destination role has that
            // title. The set drops repeated titles.
            for (TransitionData transitionRow : transitionList) {
                NamedValue[] sourceRoles = transitionRow.getRoles();
                for (int i = 0; i < sourceRoles.length; i++) {
                    String roleName = sourceRoles[i].getValue();
                    String roleId = sourceRoles[i].getName();
                    if (roleName != null && srcRoleMap.containsValue(roleId) && !targetRoleMap.containsKey(roleName)) {
                        missingRoleList.add(roleName);
                    }
                }
            }

            // Titles are joined with ", " between entries and none after the last; roles Dev and
            // QA give "Dev, QA" in the set's iteration order.
            StringBuilder missingRoles = new StringBuilder();
            int index = 0, roleSize = missingRoleList.size();
            for (String s : missingRoleList) {
                missingRoles.append(s);
                index++;
                if (index != roleSize) {
                    missingRoles.append(", ");
                }
            }

            // When every role is found, no fault is raised and the method simply returns.
            if (!missingRoleList.isEmpty()) {
                throw new WorkflowViolationFault("Missing role(s) '" + missingRoles + "' in " + projectPath);
            }

        } catch (NoSuchObjectException e) {
            // Lookup failures from the tracker, field or RBAC services are rethrown as a
            // NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Create a map using role title and id
     *
     * @param roleList
     * @return
     */
    private static Map<String, String> createRoleMap(RoleList roleList) {
        // The map is keyed by role title; if two roles share a title, the one iterated later
        // overwrites the earlier GUID.
        Map<String, String> roleMap = new HashMap<String, String>();
        Iterator it = roleList.iterator();
        while (it.hasNext()) {
            RoleRow roleRow = (RoleRow) it.next();
            roleMap.put(roleRow.getTitle(), roleRow.getId().getGuid());
        }
        return roleMap;
    }

    @SuppressWarnings({"ConstantConditions"})
    public static Date removeTime(Date date) {
        if (date == null) {
            return null;
        }
        // Calendar.getInstance uses the default time zone, so midnight is midnight in that zone;
        // for example, 14:35:20.123 becomes 00:00:00.000 of the same day.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        date = cal.getTime();
        return date;
    }

    /**
     * This method will replace the Line breaks for any special text field attributes. Here we are comparing
     * the text field value with the original value: if both are equal apart from carriage returns the
     * original value is kept, otherwise each "\n" present in the text field is replaced with '\r\n'.
     * @param originalDO
     * @param updArtifactDO
     */
    public static void replaceTxtFlexValueForCRLFInUpdate(ArtifactDO originalDO,
            ArtifactDO updArtifactDO) {
        // Only entries present in the updated map are visited, and the map is changed in place.
        // Nothing happens if either artifact has no flex field map.
        ValueMap updFlexFields = updArtifactDO.getFlexFields();
        ValueMap origFlexFields = originalDO.getFlexFields();

        if (updFlexFields != null && origFlexFields != null) {
            for (Object o : updFlexFields.entrySet()) {
                Map.Entry entry = (Map.Entry)o;
                                    String updFlexId = (String) entry.getKey();
                    Object origFlex = origFlexFields.get(updFlexId);
                    Object updFlex = entry.getValue();
                    /* If the original value and updated value are String arrays */
                    if (updFlex instanceof String[] && origFlex != null && updFlex != null
                            && ((String[]) origFlex).length == 1
                            && ((String[]) updFlex).length == 1) {
                        // This branch runs only when the updated and original values are both
                        // one-element String arrays.
                        String origFlexValue = ((String[])origFlex)[0];
                        String updFlexValue = ((String[])updFlex)[0];
                        // Both values must be non-empty according to StringUtil.isEmptyContents;
                        // otherwise the field is left untouched.
                        if (!(StringUtil.isEmptyContents(updFlexValue) || StringUtil.isEmptyContents(origFlexValue))) {
                            if (updFlexValue.contains("\n")) {
                                // For example, original "a\r\nb" with updated "a\nb" keeps
                                // "a\r\nb", while an updated "a\nc" becomes "a\r\nc".
                                if (checkIfNoDiffInLF(origFlexValue, updFlexValue)) {
                                    // The stored replacement is a plain String rather than a
                                    // one-element array.
                                    updFlexFields.put(updFlexId, origFlexValue);
                                } else {
                                    updFlexFields.put(updFlexId, updFlexValue.replaceAll("[\n]", "\r\n"));
                                }
                            }
                        }

                    }

                }
            }
        }

    /**
     * Compare if the string values are equals except for carriage returns.
     *
     * @param orig
     * @param upd
     * @return
     */
    private static boolean checkIfNoDiffInLF(String orig, String upd) {
        // Every carriage return is removed from both strings before comparing, so "a\r\nb" and
        // "a\nb" are equal while "a\nb" and "a\nc" differ.
        String tmpUpd = upd.replaceAll("[\r]", "");
        String tmpOrig = orig.replaceAll("[\r]","");
        return tmpUpd.equals(tmpOrig);
    }

    /**
     * This method will replace the Line break for the create scenario for the SoapFieldValues.
     * @param flexFields
     */
    public static void replaceTxtFlexValueForCRLFInCreate(SoapFieldValues flexFields) {
        // Null flexFields, types or values leave everything unchanged; values are read at the same
        // index as types.
        if (flexFields != null) {
            Object[] values = flexFields.getValues();
            String[] types = flexFields.getTypes();
            if(types != null && values != null){
                for (int i = 0; i < types.length; i++) {
                    if (!StringUtil.isEmptyContents(types[i]) && types[i].equals("String")) {
                        if(!StringUtil.isEmptyContents((String)values[i])) {
                            // Entries whose type is exactly "String" and whose value is non-empty
                            // have each line feed replaced by CRLF, directly in the values array
                            // obtained above.
                            values[i] = ((String)values[i]).replaceAll("[\n]","\r\n");
                        }
                    }
                }
            }
        }
    }

    /**
     * This method will replace the Line breaks for the description field. Here we are comparing the
     * description field with the original description field value: if both are equal apart from
     * carriage returns the original description is kept, otherwise each "\n" present in the
     * description field is replaced with '\r\n'.
     * @param originalDO
     * @param updArtifactDO
     */
    public static void replaceDescriptionForCRLFInUpdate(ArtifactDO originalDO, ArtifactDO updArtifactDO) {
        // The rule matches the flex-field update: the description changes only if both values are
        // non-empty and the updated one contains a line feed, and the original is kept when they
        // differ only by carriage returns.
        String origDesc = originalDO.getDescription();
        String updDesc = updArtifactDO.getDescription();
        if (!(StringUtil.isEmptyContents(updDesc) || StringUtil.isEmptyContents(origDesc)) &&
                updDesc.contains("\n")) {
            if (checkIfNoDiffInLF(origDesc, updDesc)) {
                updArtifactDO.setDescription(origDesc);
            } else {
                updArtifactDO.setDescription(updDesc.replaceAll("[\n]", "\r\n"));
            }
        }
    }

    /**
     * Replace the line breaks of description field for create scenario.
     * @param description
     * @return
     */
    public static String replaceDescriptionForCRLFInCreate(String description){
        // An empty description is returned unchanged; otherwise "a\nb" becomes "a\r\nb".
        if(!StringUtil.isEmptyContents(description)){
           description = description.replaceAll("[\n]","\r\n");
        }
        return description;
    }

}
