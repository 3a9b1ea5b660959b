/*
 * Base for events about a single domain object, holding the object before and after the change
 * plus an optional comment, attachments and audit status. Subclasses pick a category and operation
 * and call notifyEvent. Auditing then calls getAuditingChanges, which turns the operation and
 * attachments into AuditChange entries. The original object is fixed at construction and supplies
 * the type, id and key, while the update object can be swapped later with setUpdatedDO.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditChangeStatus;
import com.jalvinex.sf.server.services.auditing.AuditableEvent;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.SfKey;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ObjectEvent extends Event implements AuditableEvent
{
    private static final long serialVersionUID = 3422844242530081021L;
    public static final String OBJECT_CATEGORY = "object"; // This should be used to filter all
    // object events
    public static final String CREATE = "create";
    public static final String DELETE = "delete";
    public static final String UPDATE = "update";
    public static final String MOVE = "move";
    public static final String REORDER = "reorder";

    /**
     * Newline used to join the guids of added attachments into one audit value.
     */
    protected static final String STRING_DELIMITER = new String(new char[]{'\n'});

    private ObjectDO mOriginalDO;
    private ObjectDO mUpdateDO;
    private String mComment;
    private AttachmentDO[] mAttachments;
    private AuditChangeStatus mAuditChangeStatus;

    /**
     * Short form with no comment and no attachments, using the SET audit status.
     */
    public ObjectEvent(String theEventCategory, String theEventOperation, ObjectDO theOriginalDO,
                       ObjectDO theUpdateDO)
    {
        this(theEventCategory, theEventOperation, theOriginalDO, theUpdateDO, null,
                null,
                AuditChangeStatus.SET);
    }


    public ObjectEvent(String theEventCategory, String theEventOperation, ObjectDO theOriginalDO,
                       ObjectDO theUpdateDO, String theComment, AttachmentDO[] theAttachments,
                       AuditChangeStatus theAuditChangeStatus)
    {
        super(theEventCategory, theEventOperation);
        // The original must be present and must not be light weight, because the type, id and key
        // are all read from it.
        if (theOriginalDO == null)
        {
            throw new IllegalArgumentException("Must specify original DO object for ObjectEvent!");
        }
        if (theOriginalDO.getLightWeight())
        {
            throw new IllegalArgumentException("Can not use a light weight object");
        }
        mOriginalDO = theOriginalDO;
        mUpdateDO = theUpdateDO;
        // A null update falls back to the original, so getUpdateDO is non-null right after
        // construction.
        if (mUpdateDO == null)
        {
            mUpdateDO = theOriginalDO;
        } else
        {
            if (theUpdateDO.getLightWeight())
            {
                throw new IllegalArgumentException("Can not use a light weight object");
            }
        }
        mComment = theComment;
        mAttachments = theAttachments;
        mAuditChangeStatus = theAuditChangeStatus;
    }

    public ObjectType getObjectType()
    {
        return mOriginalDO.getType();
    }

    public ObjectDO getOriginalDO()
    {
        return mOriginalDO;
    }

    public ObjectDO getUpdateDO()
    {
        return mUpdateDO;
    }

    public ObjectKey getObjectId()
    {
        return mOriginalDO.getId();
    }

    public String getAuditingOperation()
    {
        return getEventOperation();
    }

    public String getComment()
    {
        return mComment;
    }

    public boolean hasComment()
    {
        return mComment != null;
    }

    public AttachmentDO[] getAttachments()
    {
        return mAttachments;
    }

    public boolean hasAttachments()
    {
        // False for both a null array and an empty one.
        return mAttachments != null && mAttachments.length != 0;
    }

    public AuditChangeStatus getAuditChangeStatus()
    {
        return mAuditChangeStatus;
    }

    /**
     * Maps the operation to audit changes. Update and move delegate to auditableChanges on the
     * original, passing the update object. Create records the object guid as the new value and
     * delete records it as the old value. Other operations such as reorder give null unless
     * attachments exist.
     */
    public Collection getAuditingChanges()
    {
        Collection resultList = null;

        String eventOperation = getEventOperation();
        // The property type is looked up by the object type name plus Key, so a type named Foo
        // looks up FooKey.
        String propertyTypeNamePrefix = getObjectType().getObjectTypeName() + "Key";

        //  Check event operation.
        if (eventOperation.equals(UPDATE) || eventOperation.equals(MOVE))
        {
            resultList = mOriginalDO.auditableChanges(mUpdateDO);
        } else if (eventOperation.equals(CREATE))
        {
            resultList = new ArrayList();
            resultList.add(
                    new AuditChange("$create", AuditingPropertyType.lookup(propertyTypeNamePrefix),
                            null,
                            getObjectId().getGuid()));
        } else if (eventOperation.equals(DELETE))
        {
            resultList = new ArrayList();
            resultList.add(
                    new AuditChange("$delete", AuditingPropertyType.lookup(propertyTypeNamePrefix),
                            getObjectId().getGuid(), null));
        }

        //  Check if event has attachments.
        if (mAttachments != null && 0 < mAttachments.length)
        {
            if (resultList == null)
            {
                resultList = new ArrayList();
            }
            String[] attachmentsAdded = new String[mAttachments.length];
            boolean isAttachmentDeleted = false;
            for (int i = 0; i < mAttachments.length; ++i)
            {
                AttachmentDO attachmentData = mAttachments[i];
                if (attachmentData.getDeleted())
                {
                    isAttachmentDeleted = true;
                    resultList.add(new AuditChange("$delete_attachment",
                            AuditingPropertyType.lookup(
                                    propertyTypeNamePrefix),
                            attachmentData.getFileName(),
                            null));
                } else
                {
                    attachmentsAdded[i] = attachmentData.getId().getGuid();
                }
            }
            if (!isAttachmentDeleted)
            {
                resultList.add(new AuditChange("$add_attachment",
                        AuditingPropertyType.STRINGARRAY, null,
                        StringUtil.join(
                                attachmentsAdded, STRING_DELIMITER)));
            }
        }

        return resultList;
    }

    public boolean isEventOnTemplate()
    {
        return false;
    }

    public SfKey getKey()
    {
        return mOriginalDO.getId();
    }

    /**
     * Replaces the update object and returns the previous one. Unlike the constructor, it does no
     * null or light weight check.
     */
    public ObjectDO setUpdatedDO(ObjectDO theUpdateDO)
    {
        ObjectDO originalUpdateDO = mUpdateDO;
        mUpdateDO = theUpdateDO;
        return originalUpdateDO;
    }


}
