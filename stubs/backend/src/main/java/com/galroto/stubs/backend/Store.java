// Stand-in for the backend's host side: the one in-memory store that all the stand-in beans share.
package com.galroto.stubs.backend;

import com.jalvinex.sf.server.types.ObjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The project's own DOs and keys, each under its id (the key's guid), with the id of its parent
 * (project, folder, item...), in the order they were put; and named sets of ids for relations
 * (members, grants, links...).
 */
public final class Store {

    /** The store of this process. */
    public static final Store STORE = new Store();

    private final Map<String, Object> objects = new LinkedHashMap<String, Object>();
    private final Map<String, String> parents = new LinkedHashMap<String, String>();
    private final Map<String, Set<String>> sets = new LinkedHashMap<String, Set<String>>();
    private final AtomicInteger counter = new AtomicInteger(1000);

    private Store() {
    }

    /** @return a new id with the type's prefix */
    public String newId(ObjectType type) {
        return newId(type.getPrefix());
    }

    /** @return a new id with the prefix */
    public String newId(String prefix) {
        return prefix + counter.incrementAndGet();
    }

    /** Keeps the object under the id, below the parent (null for none); @return the object */
    public synchronized <T> T put(String id, String parentId, T object) {
        objects.put(id, object);
        parents.put(id, parentId);
        return object;
    }

    /** @return the object under the id if it is of the type, else null */
    public synchronized <T> T get(String id, Class<T> type) {
        Object object = id == null ? null : objects.get(id);
        return type.isInstance(object) ? type.cast(object) : null;
    }

    /** @return the id of the object's parent, or null */
    public synchronized String parentOf(String id) {
        return parents.get(id);
    }

    /** Puts the object below another parent. */
    public synchronized void move(String id, String newParentId) {
        parents.put(id, newParentId);
    }

    /** @return the objects of the type below the parent (any parent if null), in the order put */
    public synchronized <T> List<T> children(String parentId, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Map.Entry<String, Object> entry : objects.entrySet()) {
            if (type.isInstance(entry.getValue())
                    && (parentId == null || parentId.equals(parents.get(entry.getKey())))) {
                found.add(type.cast(entry.getValue()));
            }
        }
        return found;
    }

    /** @return the ids of the objects below the parent, in the order put */
    public synchronized List<String> childIds(String parentId) {
        List<String> found = new ArrayList<String>();
        for (Map.Entry<String, String> entry : parents.entrySet()) {
            if (parentId.equals(entry.getValue())) {
                found.add(entry.getKey());
            }
        }
        return found;
    }

    /** Removes the object and all below it, and the id from every set; @return the object, or null */
    public synchronized Object remove(String id) {
        for (String childId : childIds(id)) {
            remove(childId);
        }
        parents.remove(id);
        for (Set<String> set : sets.values()) {
            set.remove(id);
        }
        return objects.remove(id);
    }

    /** @return the named set of ids (made empty when first asked), to read and change under the store's lock */
    public synchronized Set<String> set(String name) {
        Set<String> set = sets.get(name);
        if (set == null) {
            set = Collections.synchronizedSet(new LinkedHashSet<String>());
            sets.put(name, set);
        }
        return set;
    }
}
