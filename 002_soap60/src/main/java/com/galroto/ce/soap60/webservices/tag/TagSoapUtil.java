/*
 * Translates between tag names sent over SOAP and the tag IDs the tag service uses. Going from
 * names to IDs removes duplicate names, looks up the IDs already in the project and creates any
 * missing tag, turning creation failures into SOAP faults. Going from IDs to names resolves the
 * project ID from its path, fetches the tag objects and returns their names made safe for SOAP.
 */
package com.galroto.ce.soap60.webservices.tag;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.webservices.SoapSafeString;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.InvalidTagException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.server.tag.domain.Tag;
import com.galroto.ctf.core.service.CoreService;
import com.galroto.ctf.tag.service.TagService;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TagSoapUtil {


    public static Set<String> convertTagNamesToIds(UserSessionKey sessionId, String projectId, String[] tagNames) 
    throws NoSuchObjectFault, IllegalArgumentFault, PermissionDeniedFault {
        Set<String> tagIds;
        // Null and empty input give an empty set without contacting the tag service.
        if (tagNames == null || tagNames.length == 0) {
            tagIds = new HashSet<String>();
        } else {
            // Duplicate names collapse here, so ["a", "a", "b"] leads to at most one lookup entry
            // and one create for each distinct name.
            Set<String> uniqueTagNames = new HashSet<String>(Arrays.asList(tagNames));
            TagService tagService = ServiceUtil.getTagService();
            Map<String, String> tagNameIdMap = tagService.getTagNameIdMap(
                    uniqueTagNames, projectId, new String[]{sessionId.getGuid()});
            
            // Now we need to check to see that every tag exists in this
            // project. Create it if it doesn't.
            for (String tagName: uniqueTagNames) {
                if (!tagNameIdMap.containsKey(tagName)) {
                    
                    // Create the new tag to get its ID.
                    try {
                        // New tags get a generated description, such as "Description of release"
                        // for the name "release", and their ID is added to the map.
                        Tag newTag = tagService.create(tagName, "Description of " + tagName, projectId, new String[] {sessionId.getGuid()});
                        tagNameIdMap.put(tagName, newTag.getId());
                    } catch (InvalidProjectException e) {
                        // A bad project becomes NoSuchObjectFault, an invalid tag
                        // IllegalArgumentFault and missing rights PermissionDeniedFault.
                        throw new NoSuchObjectFault(e);
                    } catch (InvalidTagException e) {
                        throw new IllegalArgumentFault(e);
                    } catch (ObjectAlreadyExistsException e) {
                        // Ignored.
                    } catch (PermissionDeniedException e) {
                        throw new PermissionDeniedFault(e);
                    }
                }
            }        
            // The result is the set of IDs in the map; with "a" existing as ID "11" and "b"
            // created as "12", the set is {"11", "12"}.
            tagIds = new HashSet<String>(tagNameIdMap.values());
        }
        return tagIds;
    }
    
    
    /**
     * This returns the names for the tags with the given IDs, each made
     * safe by SoapSafeString.
     * @param sessionKey
     * @param projectPath
     * @param tagIds
     */
    public static String[] convertTagIdsToNames(UserSessionKey sessionKey,
            ProjectPath projectPath, Set<String> tagIds) {
        // Null or empty IDs give an empty array without any service call.
        if (tagIds == null || tagIds.isEmpty()) {
            return new String[]{};
        }
        
        // Need to get a map of the tag IDs to tag objects. We start with the project
        // key
        CoreService coreService = ServiceUtil.getCoreService();
        // The tag service takes a project ID, so the path is first resolved to its key.
        ProjectKey projectKey = coreService.getProjectKey(projectPath, 
                new UserSessionKey[] {sessionKey});
        String projectId = projectKey.getGuid();
        
        TagService tagService = ServiceUtil.getTagService();
        Map<String, Tag> tagIdTagMap = tagService.getTagIdObjectMap(tagIds, projectId, 
                new String[] {sessionKey.getGuid()});
        
        ArrayList tagNamesList = new ArrayList();
        // Names come out in the map's iteration order, one per map entry, not in the order of
        // tagIds.
        for (Iterator iterator = tagIdTagMap.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Tag tag = (Tag) entry.getValue();
            
            tagNamesList.add(SoapSafeString.makeSafe(tag.getName()));
        }
        return (String[]) tagNamesList.toArray(new String[tagNamesList.size()]);
    }

}
