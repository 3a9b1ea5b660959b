package com.jalvinex.sf.server.common.util;

import com.galroto.ctf.applicationregistry.service.ApplicationRegistryService;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.types.ObjectKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * TextProcessingUtil is a class that holds static methods that parse through fields (or any text)
 * looking for ids inside [...] tokens.
 */
public class TextProcessingUtil {
    /**
     * Cached regex, built on the first call from the core service's prefix list and reused for
     * every later call. Prefixes added after that first call are never matched.
     */
    private static String smObjectTypeMatchString;

    private static final char PROCESS_START_TOKEN = '[';
    private static final char PROCESS_STOP_TOKEN  = ']';

    /**
     * Whether the string is a known object type prefix followed by at least four digits.
     */
    private static boolean looksLikeAGuid(String pString) {
        // generate the string (a regular expression actually) we will use for matching ids.
        if (smObjectTypeMatchString == null){
            // should only need to eval the object type list once... but easy enough to do this.
            List objectTypePrefixList = ServiceUtil.getCoreService().getObjectTypePrefixList();
            StringBuffer prefixMatchString = new StringBuffer("^(");
            for (Iterator iterator = objectTypePrefixList.iterator(); iterator.hasNext();) {
                String prefix =(String) iterator.next();
                prefixMatchString.append(prefix);
                if (iterator.hasNext()) prefixMatchString.append("|");
            }
            // With prefixes "ab" and "xyz" this builds ^(ab|xyz)[0-9]{4,}$, so "ab1234" and
            // "xyz000001" match but "ab123" and "ab1234x" do not.
            prefixMatchString.append(")[0-9]{4,}$");
            smObjectTypeMatchString = prefixMatchString.toString();
        }

        // The whole string must match. Callers pass lowercased text, so only lowercase prefixes
        // can ever match.
        return pString.matches(smObjectTypeMatchString);
    }

    /**
     * parseText looks for all ids with the [ ] construct and returns the ids in two separate arrays...
     * Which ones look like object ids and which ones do not.
     */
    public static Map parseText(String pText) {
        ApplicationRegistryService appService = ServiceUtil.getApplicationRegistryService();

        String textToProcess = pText; // work with a copy
        // likely
        List goodIDs = new ArrayList();
        // not likely
        List badIDs  = new ArrayList();

        Map ids = new HashMap();
        int processStartIndex = textToProcess.indexOf(PROCESS_START_TOKEN);
        while (processStartIndex != -1){
            // The stop is searched from the '[' onward, so a ']' before it is skipped. With
            // "[a[b]" the token is "a[b". An unclosed '[' ends the scan, and any later brackets
            // are ignored.
            int processStopIndex = textToProcess.indexOf(PROCESS_STOP_TOKEN,processStartIndex);
            if (processStopIndex == -1){
                break;
            }

            String idString = textToProcess.substring(processStartIndex+1,processStopIndex);

            // Everything up to and including ']' is dropped, so the next indexOf finds the
            // following token rather than this one.
            textToProcess = textToProcess.substring(processStopIndex+1);

            // One bracket may hold several ids: "[ab1234, foo]" gives one good id and one bad one.
            // Empty pieces, as in "[]" or "[ , ]", add nothing.
            String[] split = idString.split(",");
            for (int x=0; x<split.length; ++x){
                String trimmedString = split[x].trim();
                if (StringUtil.isEmpty(trimmedString)) continue;

                // do the test
                if (looksLikeAGuid(trimmedString.toLowerCase())){
                    goodIDs.add(appService.getObjectKey(trimmedString.toLowerCase()));
                }
                else{
                    // Bad ids keep their original case. Good ids are resolved from the lowercased
                    // string. Duplicates are kept in both lists.
                    badIDs.add(trimmedString);
                }
            } // end of looping through split id puppies.

            processStartIndex = textToProcess.indexOf(PROCESS_START_TOKEN);
        } // end of while looking for [ ] token puppies

        // Both keys are always present, even when the text has no brackets. "badids" holds a List
        // of strings and "goodids" an ObjectKey array.
        ids.put("badids",badIDs);
        ids.put("goodids",goodIDs.toArray(new ObjectKey[goodIDs.size()]));

        return ids;
    } // end of method parseText

}
