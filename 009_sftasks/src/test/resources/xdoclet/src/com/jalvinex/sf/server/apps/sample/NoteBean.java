package com.jalvinex.sf.server.apps.sample;

import javax.ejb.EntityBean;

/**
 * Sample entity bean for the XDoclet sub-tasks.
 *
 * @ejb.bean name="Note" type="CMP"
 * @sf.application "Sample"
 * @sf.alias aliases="tracker.Memo"
 */
public abstract class NoteBean implements EntityBean
{
    /**
     * @sf.type "String"
     * @sf.persistence note.title
     */
    public abstract String getTitle();

    /**
     * @sf.type "Folder"
     * @sf.relation "sample.Folder.notes"
     */
    public abstract FolderLocal getFolder();

    /**
     * Not a member: no sf.type.
     */
    public abstract int getRevision();
}
