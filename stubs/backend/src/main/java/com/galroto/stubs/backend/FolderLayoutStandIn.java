// Stand-in for the backend's host side: FolderLayoutService, the order of a tracker's fields and separators.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.jalvinex.sf.server.services.field.FolderLayoutDO;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderLayoutKey;
import com.jalvinex.sf.server.types.FolderLayoutType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A layout entry (a field, or a separator) is kept below its folder under its key's guid; the
 * entries are listed by display order.
 */
public class FolderLayoutStandIn extends StandIn {

    /** Puts a new entry at the end of the folder's layout, after the highest display order in use; @return it */
    static FolderLayoutDO newLayout(FolderKey folderKey, FieldKey fieldKey, String name, String label, String type) {
        FolderLayoutDO layout = new FolderLayoutDO();
        layout.setKey(new FolderLayoutKey(STORE.newId(FolderLayoutType.getType())));
        layout.setFolderKey(folderKey);
        layout.setFieldId(fieldKey);
        layout.setFieldName(name);
        layout.setFieldLabel(label);
        layout.setFieldType(type);
        for (FolderLayoutDO each : STORE.children(folderKey.getGuid(), FolderLayoutDO.class)) {
            layout.setDisplayOrder(Math.max(layout.getDisplayOrder(), each.getDisplayOrder() + 1));
        }
        return STORE.put(layout.getKey().getGuid(), folderKey.getGuid(), layout);
    }

    /** @throws ObjectAlreadyExistsException if the folder has a field or separator of the name already */
    public FolderLayoutDO createFolderLayout(FolderKey folderKey, FieldKey fieldKey, String name, String label,
            String type, UserSessionKey... keys) throws NoSuchObjectException, ObjectAlreadyExistsException {
        CoreStandIn.object(folderKey.getGuid());
        for (FolderLayoutDO layout : STORE.children(folderKey.getGuid(), FolderLayoutDO.class)) {
            if (layout.getFieldName().equals(name) && fieldKey != null) {
                throw new ObjectAlreadyExistsException(name);
            }
        }
        return Dos.copy(newLayout(folderKey, fieldKey, name, label, type));
    }

    public FolderLayoutDO getFolderLayoutData(FolderLayoutKey layoutKey, UserSessionKey... keys)
            throws NoSuchObjectException {
        return Dos.copy(Stored.get(layoutKey.getGuid(), FolderLayoutDO.class));
    }

    public void deleteFolderLayout(FolderLayoutKey layoutKey, UserSessionKey... keys) {
        STORE.remove(layoutKey.getGuid());
    }

    /** @return the folder's entries by display order */
    public List<FolderLayoutDO> getFolderLayout(FolderKey folderKey, UserSessionKey... keys) {
        List<FolderLayoutDO> layouts = new ArrayList<FolderLayoutDO>();
        for (FolderLayoutDO layout : STORE.children(folderKey.getGuid(), FolderLayoutDO.class)) {
            layouts.add(Dos.copy(layout));
        }
        Collections.sort(layouts, new Comparator<FolderLayoutDO>() {
            public int compare(FolderLayoutDO a, FolderLayoutDO b) {
                return a.getDisplayOrder() - b.getDisplayOrder();
            }
        });
        return layouts;
    }

    /** Keeps the display orders of the given entries of the folder. */
    public void setFolderLayout(FolderKey folderKey, List<FolderLayoutDO> layouts, UserSessionKey... keys)
            throws NoSuchObjectException {
        for (FolderLayoutDO layout : layouts) {
            FolderLayoutDO stored = STORE.get(layout.getKey().getGuid(), FolderLayoutDO.class);
            if (stored == null || !stored.getFolderKey().equals(folderKey)) {
                throw new NoSuchObjectException(layout.getKey().getGuid());
            }
            stored.setDisplayOrder(layout.getDisplayOrder());
        }
    }
}
