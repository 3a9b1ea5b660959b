// Stand-in for the backend's host side: FolderLayoutService, the order of a folder's fields and separators.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.common.SfSystemException;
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

/** Layout rows are kept below their folder. */
public class FolderLayoutStandIn extends StandIn {

    // docfrs

    /** Read as the SOAP layer passes them: folder, field (none for a separator), name, label, type; placed last. */
    public FolderLayoutDO createFolderLayout(FolderKey folderKey, FieldKey fieldKey, String label, String layoutName,
            String type, UserSessionKey... sessionKeys) throws NoSuchObjectException {
        if (STORE.get(folderKey.getGuid(), Object.class) == null) {
            throw new NoSuchObjectException(folderKey.getGuid());
        }
        FolderLayoutDO layout = new FolderLayoutDO();
        layout.setKey(new FolderLayoutKey(STORE.newId(FolderLayoutType.getType())));
        layout.setFolderKey(folderKey);
        layout.setFieldId(fieldKey);
        layout.setFieldName(label);
        layout.setFieldLabel(layoutName);
        layout.setFieldType(type);
        layout.setDisplayOrder(STORE.children(folderKey.getGuid(), FolderLayoutDO.class).size());
        STORE.put(layout.getKey().getGuid(), folderKey.getGuid(), layout);
        return copy(layout);
    }

    public FolderLayoutDO getFolderLayoutData(FolderLayoutKey fieldLayoutKey, UserSessionKey... sessionKeys)
            throws NoSuchObjectException {
        FolderLayoutDO layout = STORE.get(fieldLayoutKey.getGuid(), FolderLayoutDO.class);
        if (layout == null) {
            throw new NoSuchObjectException(fieldLayoutKey.getGuid());
        }
        return copy(layout);
    }

    /** In display order. */
    public List<FolderLayoutDO> getFolderLayout(FolderKey folderKey, UserSessionKey... sessionKeys) {
        List<FolderLayoutDO> layouts = new ArrayList<FolderLayoutDO>();
        for (FolderLayoutDO layout : STORE.children(folderKey.getGuid(), FolderLayoutDO.class)) {
            layouts.add(copy(layout));
        }
        Collections.sort(layouts, new Comparator<FolderLayoutDO>() {
            public int compare(FolderLayoutDO one, FolderLayoutDO other) {
                return one.getDisplayOrder() - other.getDisplayOrder();
            }
        });
        return layouts;
    }

    public void deleteFolderLayout(FolderLayoutKey fieldLayoutKey, UserSessionKey... sessionKeys) {
        STORE.remove(fieldLayoutKey.getGuid());
    }

    /** Keeps the folder's rows as given. */
    public void setFolderLayout(FolderKey folderKey, List<FolderLayoutDO> folderLayouts, UserSessionKey... sessionKeys)
            throws NoSuchObjectException {
        for (FolderLayoutDO layout : folderLayouts) {
            if (STORE.get(layout.getKey().getGuid(), FolderLayoutDO.class) == null) {
                throw new NoSuchObjectException(layout.getKey().getGuid());
            }
            STORE.put(layout.getKey().getGuid(), folderKey.getGuid(), copy(layout));
        }
    }

    private static FolderLayoutDO copy(FolderLayoutDO layout) {
        try {
            return (FolderLayoutDO) layout.clone();
        } catch (CloneNotSupportedException e) {
            throw new SfSystemException(e);
        }
    }
}
