/*
 * Declares change approval for tracked objects. Approval and ignored field lists are set per
 * object type and tracker id. Pending edits are grouped into change transactions, each found by a
 * ChangeTransactionKey and tied to a target ObjectKey through getTargetId. setPendingChanges,
 * getChangeMap and assertNoChangeConflict each take a target id with a new and an old ObjectDO,
 * while approvePendingChanges and rejectPendingChanges act on one transaction key. Read methods
 * check pending state for a target or a single field, return pending values per transaction, and
 * count or page transactions under a project or folder path.
 */
package com.galroto.ctf.change.service;

import com.galroto.ctf.common.exceptions.ChangeApprovalException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.PendingChangesConflictException;
import com.galroto.ctf.common.exceptions.UnknownPropertyException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.changeapproval.ChangeApprovalItemList;
import com.jalvinex.sf.server.services.changeapproval.ChangeTransactionDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.types.ChangeTransactionKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Map;

/**
 * ChangeApprovalService
 */
public interface ChangeApprovalService {

    public final static String SERVICE_NAME = "ChangeApprovalService";

    /**
     * Portable java:global name of the form app/module/bean!interface, so a lookup inside the same
     * server gets this view of ChangeApprovalServiceImpl.
     */
    public final static String GLOBAL_JNDI_NAME = "java:global/teamforge/core/ChangeApprovalServiceImpl!com.galroto.ctf.change.service.ChangeApprovalService";

    /**
     * Remote clients look up through the ejb: namespace and bind to ChangeApprovalServiceRemote,
     * an interface other than this one.
     */
    public final static String REMOTE_JNDI_NAME = "ejb:teamforge/core/ChangeApprovalServiceImpl!com.galroto.ctf.change.service.ChangeApprovalServiceRemote";

    /**
     * approvalFields is a plain String array; getApprovalFields takes the same objectType and
     * trackerId pair and returns a String array.
     */
    void setApprovalFields(ObjectType objectType, String trackerId, String[] approvalFields , UserSessionKey... sessionKeys)
            throws ChangeApprovalException;

    String[] getApprovalFields(ObjectType objectType, String trackerId , UserSessionKey... sessionKeys);

    /**
     * The first parameter is typed ObjectType, as in setApprovalFields, even though it is named
     * objectKey.
     */
    void setIgnoreFields(ObjectType objectKey, String trackerId , String[] ignoredFields , UserSessionKey... sessionKeys)
            throws ChangeApprovalException;

    /**
     * Resolves a transaction key to the ObjectKey of its target, linking the transaction-based
     * methods to the target-based ones.
     */
    ObjectKey getTargetId(final ChangeTransactionKey transactionId, final UserSessionKey... sessionKeys)
            throws ChangeApprovalException;

    /**
     * Three overloads: by ObjectKey, by String id, and by ObjectKey plus one field name; only the
     * field-level one declares no exception.
     */
    boolean isPendingApproval(final ObjectKey targetId, final UserSessionKey... sessionKeys)
            throws ChangeApprovalException;

    //
    // isPendingApproval
    //

    boolean isPendingApproval(final String targetId, final UserSessionKey... sessionKeys)
            throws ChangeApprovalException;

    boolean isPendingApproval(ObjectKey targetId, String field, final UserSessionKey... sessionKeys);


    //
    // getPendingChanges
    //

    /**
     * Returns list of pending field changes
     *
     * @param targetId   target MArtifact Id
     * @param sessionKeys
     * @return pending field changes, keyed by change transaction
     */
    Map<ChangeTransactionDO, Map<String,String>> getPendingChanges
    (ObjectKey targetId, final UserSessionKey... sessionKeys);

    /**
     * String-id variant of the method above; each entry maps a ChangeTransactionDO to a
     * String-to-String map for that transaction.
     */
    Map<ChangeTransactionDO, Map<String,String>> getPendingChanges
            (String targetId, final UserSessionKey... sessionKeys);
    

    /**
     * Returns a raw Map, so its key and value types are not fixed by the signature and callers
     * must cast; it declares PendingChangesConflictException and UnknownPropertyException
     * alongside ChangeApprovalException.
     */
    Map setPendingChanges(String targetId, ObjectDO artifactDo, ObjectDO oldArtifactData, final UserSessionKey... sessionKeys) throws PendingChangesConflictException, UnknownPropertyException, ChangeApprovalException;

    /**
     * Looks up the data of one transaction by key; its only declared exception is
     * NoSuchObjectException.
     */
    ChangeTransactionDO getChangeTransactionData(final ChangeTransactionKey transactionId, final UserSessionKey... sessionKeys)
            throws NoSuchObjectException;

    /**
     * Approval takes the tracker ObjectDO and returns an ObjectDO, while rejection below takes the
     * artifact ObjectDO and returns nothing.
     */
    ObjectDO approvePendingChanges(ChangeTransactionKey transactionId, ObjectDO tracker, final UserSessionKey... sessionKeys)
            throws ChangeApprovalException;

    void rejectPendingChanges(ChangeTransactionKey transactionId, ObjectDO artifactDo, final UserSessionKey... sessionKeys)
            throws ChangeApprovalException;

    /**
     * Takes the same arguments and declares the same three exceptions as setPendingChanges, and
     * also returns a raw Map.
     */
    Map getChangeMap(String targetId, ObjectDO newArtifactData, ObjectDO oldArtifactData, final UserSessionKey... sessionKeys)
            throws ChangeApprovalException, UnknownPropertyException, PendingChangesConflictException;

    //
    // getChangeTransactionCount
    //

    int getChangeTransactionCount (ProjectPath path, Operation op, String targetType,
                                   String approvalField, int
            initialTransactionId,  final UserSessionKey... sessionKeys)
            throws RBACPermissionDeniedException;


    /**
     * Folder-scoped listing narrowed by a Filter, with no paging arguments; the ProjectPath
     * overload below adds batchStartIndex and nrOfRecords.
     */
    public ChangeApprovalItemList getChangeTransactionList
            (FolderPath trackerPath, Operation action, Filter query, final UserSessionKey... sessionKeys)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException;


    public ChangeApprovalItemList getChangeTransactionList(ProjectPath path, Operation op, Filter filter,
                   int batchStartIndex, int nrOfRecords, final UserSessionKey... sessionKeys)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException;

    /**
     * Throws PendingChangesConflictException if oldData & newData value for approval field is different then sys value
     * @param objectId
     * @param oldData
     * @param newData
     * @throws PendingChangesConflictException
     */
    public void assertNoChangeConflict(String objectId, ObjectDO oldData, ObjectDO newData, final UserSessionKey... sessionKeys)
            throws PendingChangesConflictException;

    /**
     * The only method in this interface with no session key parameter and no declared exceptions;
     * it takes just the artifact id.
     */
    public void  removeChangeTransactionByTarget(final String artifactId);

}
