package com.galroto.ctf.attachment.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.dataobject.attachment.AttachmentData;
import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.types.AttachmentKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.StoredFileKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.List;
import java.util.Set;

/**
 * Links stored-file records to objects and reads them back. Creation takes the files as
 * StoredFileDO or StoredFileKey, singly or as arrays, and the records must already exist. Counting
 * and listing treat history keys differently: getAttachmentCount includes attachments stored under
 * a history ObjectKey, while listAttachments and getAttachmentData exclude them. The count can
 * therefore exceed the size of the listed result.
 */
public interface AttachmentService {
    String SERVICE_NAME = "AttachmentService";
    /**
     * Portable java:global name: module core, bean AttachmentServiceImpl, then this interface's
     * fully qualified name after the '!'. Renaming the interface, package or bean breaks lookups
     * by this string.
     */
    String GLOBAL_JNDI_NAME = "java:global/teamforge/core/AttachmentServiceImpl!com.galroto.ctf.attachment.service.AttachmentService";
    /**
     * ejb: name for the AttachmentServiceRemote view of the same bean. Keep its bean and module
     * segments in step with GLOBAL_JNDI_NAME.
     */
    String REMOTE_JNDI_NAME = "ejb:teamforge/core/AttachmentServiceImpl!com.galroto.ctf.attachment.service.AttachmentServiceRemote";

    /**
     * Creates <code>AttachmentDO</code>s from <code>StoredFileDO</code>s on an object.
     * The <code>StoredFileDO</code>s must exist prior to this creation.
     * <p/>
     * The datetime that is set on each <code>AttachmentDO</code> is determined by the datetime retrieved from the database.
     * <p/>
     * The version number is set to 1.
     *
     * @param objectKey   the key of the object to which this attachment is associated
     * @param storedFiles the stored file objects
     * @return AttachmentDO[]
     */
    AttachmentDO[] createAttachments(ObjectKey objectKey, StoredFileDO[] storedFiles, UserSessionKey... usersessionkey);

    /**
     * Creates one <code>AttachmentDO</code> from <code>StoredFileDO</code> on an object.
     * The <code>StoredFileDO</code> must exist prior to this creation.
     *
     * @param storedFileKey key of metadata describing physical location of attached file on filesystem
     * @return AttachmentDO the attachment just created
     */
    AttachmentDO createAttachment(ObjectKey objectKey, StoredFileKey storedFileKey, UserSessionKey... usersessionkey);

    /**
     * Creates <code>AttachmentDO</code>s from <code>StoredFileDO</code>s on an object.
     * The <code>StoredFileDO</code>s must exist prior to this creation.
     *
     * @param objectKey   the key of the object to which this attachment is associated
     * @param storedFiles the stored file keys for the new stored files
     * @return AttachmentDO[]
     */
    AttachmentDO[] createAttachments(ObjectKey objectKey, StoredFileKey[] storedFiles, UserSessionKey... usersessionkey);

    /**
     * Creates one <code>AttachmentDO</code> from <code>StoredFileDO</code> on an object.
     * The <code>StoredFileDO</code> must exist prior to this creation.
     *
     * @param objectKey     the key of the object to which this attachment is associated
     * @param storedFileDO  the stored file key for the new stored file
     * @param usersessionkey
     * @return AttachmentDO
     */
    AttachmentDO createAttachment(ObjectKey objectKey, StoredFileDO storedFileDO, UserSessionKey... usersessionkey);

    /**
     * Delete an attachment by <code>AttachmentKey</code> value.
     *
     * @param attachmentKey the attachment to delete
     */
    void deleteAttachment(AttachmentKey attachmentKey, UserSessionKey... usersessionkey);

    /**
     * Get the number of <code>AttachmentDO</code>s an object
     * <code>ObjectKey</code>.
     * <p/>
     * Note that <code>AttachmentDO</code>s stored with an history <code>ObjectKey</code>
     * are counted in the record.
     *
     * @param objectKey
     * @return int AttachmentDO[]
     */
    int getAttachmentCount(ObjectKey objectKey, UserSessionKey... usersessionkey);

    /**
     * List all the <code>AttachmentDataDO</code>s for a object.
     * <p/>
     * Note that <code>AttachmentDataDO</code>s stored with an history <code>ObjectKey</code>
     * are NOT included in the returned array.
     *
     * @param objectKey
     * @return List<AttachmentDataDO> AttachmentDataDO[]
     */
    List<AttachmentData> listAttachments(ObjectKey objectKey, boolean includeDeleted, UserSessionKey... usersessionkey);

    /**
     * Get an <code>AttachmentDO</code> by <code>AttachmentKey</code> value.
     * <p/>
     * Note that <code>AttachmentDO</code> objects stored with an history
     * <code>ObjectKey</code> will not be found by this method.
     *
     * @param attachmentKey
     * @return AttachmentDO
     * @throws NoSuchObjectException
     */
    AttachmentDO getAttachmentData(Path path, AttachmentKey attachmentKey, UserSessionKey... usersessionkey) throws NoSuchObjectException;

    /**
     * String form of the Path overload above. A literal null first argument matches both overloads
     * and does not compile without a cast.
     */
    AttachmentDO getAttachmentData(String path, AttachmentKey attachmentKey, UserSessionKey... usersessionkey) throws NoSuchObjectException;

    /**
     * Delete a list of attachments by the object version key. Intended to be
     * used by the version control module
     *
     * @param objectKey object version key of attachments to delete
     */
    void deleteAllAttachments(ObjectKey objectKey, UserSessionKey... usersessionkey);

    /**
     * Check the attached file size limitation
     */
    boolean checkAttachSizeRule(StoredFileDO[] storedFiles, String NoUpdate, UserSessionKey... usersessionkey);

    /**
     * Looks attachments up by user id rather than by ObjectKey. excludedObjects is a Set, so an id
     * repeated by the caller counts only once.
     */
    List<AttachmentData> findAttachments(String userId, Set<String> excludedObjects, UserSessionKey... userSessionKey);
}
