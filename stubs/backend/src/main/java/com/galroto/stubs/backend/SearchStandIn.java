// Stand-in for the backend's host side: SearchService, finding objects in the store.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.search.UnsearchableObjectTypeException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Searches the store directly, so there is no index to keep: a type is searchable when a stand-in
 * has given a finder for it (users are found here, by user name, full name or e-mail).
 */
public class SearchStandIn extends StandIn {

    /** Finds the objects of one type whose text has the query (any case), as that type's list. */
    interface Finder {
        DataList find(String query, ProjectPath[] projectPaths, UserSessionKey... keys);
    }

    private static final Map<ObjectType, Finder> FINDERS = new ConcurrentHashMap<ObjectType, Finder>();

    static {
        searchable(UserType.getType(), new Finder() {
            public DataList find(String query, ProjectPath[] projectPaths, UserSessionKey... keys) {
                List<UserDO> found = new ArrayList<UserDO>();
                for (UserDO user : STORE.children(null, UserDO.class)) {
                    if (matches(query, user.getUsername(), user.getFullName(), user.getEmail())) {
                        found.add(user);
                    }
                }
                return Users.list(found);
            }
        });
    }

    /** Lets the objects of the type be found. */
    static void searchable(ObjectType type, Finder finder) {
        FINDERS.put(type, finder);
    }

    /** @return true if one of the texts has the query, ignoring case */
    static boolean matches(String query, String... texts) {
        String lowerQuery = query.toLowerCase(Locale.ENGLISH);
        for (String text : texts) {
            if (text != null && text.toLowerCase(Locale.ENGLISH).contains(lowerQuery)) {
                return true;
            }
        }
        return false;
    }

    public DataList findSomething(String queryString, ObjectType objectType, ProjectPath[] projectPaths,
            boolean includeClosed, boolean includeDeleted, boolean exact, boolean stripTag,
            UserSessionKey... userSessionKeys) throws UnsearchableObjectTypeException {
        Finder finder = FINDERS.get(objectType);
        if (finder == null) {
            throw new UnsearchableObjectTypeException(objectType.toString());
        }
        return finder.find(queryString, projectPaths, userSessionKeys);
    }

    public DataList findSomething(String queryString, ObjectType objectType, ProjectPath[] projectPaths,
            boolean includeClosed, boolean includeDeleted, boolean exact, boolean stripTag,
            boolean includeDescription, UserSessionKey... userSessionKeys) throws UnsearchableObjectTypeException {
        return findSomething(queryString, objectType, projectPaths, includeClosed, includeDeleted, exact, stripTag,
                userSessionKeys);
    }

    /** Nothing to index: the search reads the store. */
    public void indexObject(ObjectKey objectKey, UserSessionKey... userSessionKeys) {
    }

    /** Nothing to index: the search reads the store. */
    public void indexProjectContents(ProjectKey projectKey, UserSessionKey... userSessionKeys) {
    }

    /** Nothing to index: the search reads the store. */
    public void indexFolderContents(FolderKey folderKey, UserSessionKey... userSessionKeys) {
    }
}
