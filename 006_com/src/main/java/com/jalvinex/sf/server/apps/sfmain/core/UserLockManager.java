package com.jalvinex.sf.server.apps.sfmain.core;

import com.galroto.ctf.authentication.service.AuthenticationService;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.core.service.CoreService;
import com.jalvinex.sf.common.core.LockInfo;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.TransactionKey;
import com.jalvinex.sf.server.types.UserKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Manages user locking and ensures transactional integrity. The operations are preferred to be performed in the following
 * order
 *     1. retrieve user to be locked
 *     2. lock it
 *     3. perform operation
 *     4. notify as finished
 * Locks of transactions reported through notifyTransactionEnd are released by removeFinishedTransactionLocks.
 */
public class UserLockManager {


    private static final Logger smLogger = Logger.getLogger(UserLockManager.class);

    /** static reference to make user lock manager a singleton */
    private static UserLockManager smMUserLockManager = new UserLockManager();


    /** Mapping from the user key to the user lock */
    private Map<ObjectKey, UserLock> mUserKeyToUserLockMap = new HashMap<>();

    /** Mapping from the transaction key to the user lock */
    private Map<TransactionKey, Set<UserLock>> mTransactionKeyToUserLockMap = new HashMap<>();

    /**
    * Finished transactions whose locks are to be removed
    */
    private Set<TransactionKey> mFinishedTransactionSet = new HashSet<>();

    /** Transactions that should be ignored */
    private Set<TransactionKey> mIgnoreTransactionSet = new HashSet<>();

    /**
     * Private constructor for singleton
     */
    private UserLockManager() {
    }

    /**
     * Get the singleton instance of the user lock manager
     * @return Singleton instance of the UserLockManager
     */
    public static UserLockManager getInstance() {
        return smMUserLockManager;
    }

    /**
     * Verify that a transaction key exists.
     * @return the transaction key or null if none exists
     */
    private TransactionKey verifyTransactionExists() {
        // Null means no transaction is in progress. Every createLock variant then locks nothing.
        CoreService coreService = ServiceUtil.getCoreService();
        if (coreService.hasTransactionKey()) {
            return coreService.getTransactionKey();
        }
        return null;
    }

    /**
     * Create and associate a user lock to a transaction.
     * The lock must be associated with a valid transaction key.
     * @throws UserLockException if a lock for the user already exists
     * @param user user to lock
     * @param lockInfoAction LockInfo object to represent the associated action (available actions defined in LockInfo.class)
     * @return created user lock object
     */
    public synchronized UserLock createLock(UserDO user, String lockInfoAction) {

        TransactionKey transactionKey = verifyTransactionExists();

        // Without a transaction, callers get null instead of a lock or an exception.
        if (transactionKey == null) {
            return null;
        }

        // Create the user lock
        AuthenticationService authService = ServiceUtil.getAuthenticationService();
        UserDO currentUser = authService.getCurrentUser();
        // The lock records who acted, which is the current user, and which user is locked.
        LockInfo lockInfo = new LockInfo(currentUser.getUsername(), lockInfoAction, user.getId());
        // If this transaction already holds the lock, the existing lock comes back with its
        // original LockInfo, and this lockInfoAction is dropped.
        return createLockInternal(user.getId(), transactionKey, lockInfo);
    }

    /**
     * Create and associate a user lock to a transaction.
     * The lock must be associated with a valid transaction key.
     * @throws UserLockException if a lock for the user already exists
     * @param userId user Id to lock
     * @param lockInfoAction LockInfo object to represent the associated action (available actions defined in LockInfo.class)
     * @return created user lock object
     */
    public synchronized UserLock createLock(String userId, String lockInfoAction) {

        TransactionKey transactionKey = verifyTransactionExists();

        if (transactionKey == null) {
            return null;
        }

        // Create the user lock
        UserKey userKey = new UserKey(userId);
        AuthenticationService authService = ServiceUtil.getAuthenticationService();
        // This variant only has a user id, so it reads the current user through getCurrentUserPOJO
        // instead of getCurrentUser.
        User currentUser = authService.getCurrentUserPOJO();
        LockInfo lockInfo = new LockInfo(currentUser.getUsername(), lockInfoAction, userKey);
        return createLockInternal(userKey, transactionKey, lockInfo);
    }

    /**
     * Create and associate a list of user locks to a transaction.
     * @param users users to lock
     * @param lockInfoAction LockInfo object to represent the associated action (available actions defined in LockInfo.class)
     */
    public synchronized void createLocks(Collection<UserDO> users, String lockInfoAction) {

        TransactionKey transactionKey = verifyTransactionExists();

        if (transactionKey == null) {
            return;
        }

        // Create user locks
        AuthenticationService authService = ServiceUtil.getAuthenticationService();
        UserDO user = authService.getCurrentUser();

        // This is all or nothing. On any conflict, every lock held by this transaction is released
        // before rethrowing, including locks taken by earlier calls in the same transaction.
        try {
            for (UserDO userToLock : users) {
                ObjectKey objectKey = userToLock.getId();
                LockInfo lockInfo = new LockInfo(user.getUsername(), lockInfoAction, objectKey);
                createLockInternal(objectKey, transactionKey, lockInfo);
            }
        } catch (UserLockException e) {
            // remove the locks held by this transaction
            removeLocksFromTransaction(transactionKey);
            throw e;
        }
    }

    /**
     * Create a lock for the given id, or return the existing one if it is held by the same transaction.
     * @param id the key of the user to lock
     * @param transactionKey the transaction holding the lock
     * @param lockInfo information describing the lock
     * @return the new or existing user lock
     * @throws UserLockException if another transaction already holds a lock for the id
     */
    private UserLock createLockInternal(ObjectKey id, TransactionKey transactionKey,
            LockInfo lockInfo) {

        UserLock existingUserLock = getUserLock(id);
        if (existingUserLock != null) {
            // Re-entry is allowed only for the same transaction key. Any other holder causes a
            // UserLockException carrying that holder's LockInfo.
            if (existingUserLock.getTransactionKey().equals(transactionKey)) {
                return existingUserLock;
            } else {
                smLogger.error("UserLockException for user : " + id.getGuid() + " & transaction : " +
                        transactionKey.getGuid() + " because of existing transaction " +
                        existingUserLock.getTransactionKey().getGuid() + " and user : " +
                        existingUserLock.getUserKey().getGuid());
                throw new UserLockException("lock", existingUserLock.getLockInfo());
            }
        }

        // Create the user lock
        UserLock newLock = new UserLock(id, transactionKey, lockInfo);
        // The lock is added to both maps together. A transaction's set is created on its first
        // lock.
        mUserKeyToUserLockMap.put(id, newLock);
        Set<UserLock> locks = mTransactionKeyToUserLockMap.get(transactionKey);
        if (locks == null) {
            locks = new HashSet<>();
            mTransactionKeyToUserLockMap.put(transactionKey, locks);
        }
        locks.add(newLock);
        return newLock;
    }

    /**
     * Check if this User Id is locked
     *
     * @param id the user key to check
     *
     * @return true if this User Id has been locked, false, otherwise
     */
    private boolean isLocked(ObjectKey id) {
        return mUserKeyToUserLockMap.containsKey(id);
    }

    /**
     * Get Lockinfo information for this user key
     * @param id the user key
     * @return LockInfo if locked by a transaction or null if not locked
     */
    public synchronized LockInfo getLockInfo(ObjectKey id) {
        if (isLocked(id)) {
            UserLock lockedUser = getUserLock(id);
            return lockedUser.getLockInfo();
        }
        return null;
    }

    /**
     * Retrieve the UserLock object associated to a Id
     * @param id the user key
     * @return the UserLock or null if none exists
     */
    private UserLock getUserLock(ObjectKey id) {
        return mUserKeyToUserLockMap.get(id);
    }

    /**
     * forceFully Removes a single user lock object from the hashmap structure.
     * @param objectKey the key of the locked user
     */
    synchronized public void forceRemoveLock(ObjectKey objectKey) {

        // First remove the lock from the mUserKeyToUserLockMap
        UserLock userLock = mUserKeyToUserLockMap.remove(objectKey);

        // Next remove the lock from the mTransactionKeyToUserLockMap
        Set<UserLock> locks = mTransactionKeyToUserLockMap.get(userLock.getTransactionKey());
        locks.remove(userLock);
        // An emptied set is dropped, so no transaction stays mapped to an empty set.
        if (locks.size() == 0) {
            mTransactionKeyToUserLockMap.remove(userLock.getTransactionKey());
        }
    }

    /**
     * Forcefully remove all locks
     */
    synchronized public void forceRemoveAllLocks() {
        // This also drops pending finished transactions and ignore entries, so queued cleanup and
        // ignores are lost.
        mTransactionKeyToUserLockMap = new HashMap<>();
        mUserKeyToUserLockMap = new HashMap<>();
        mFinishedTransactionSet = new HashSet<>();
        mIgnoreTransactionSet = new HashSet<>();
    }

    /**
     * Add transaction to the list of transactions to clean up.
     * Call this after a transaction completes.
     * @param transactionKey the transaction that has completed
     */
    synchronized public void notifyTransactionEnd(TransactionKey transactionKey) {
        // An ignore entry is used up by one end notification. That transaction is not queued, so
        // its locks stay until it ends again or locks are forced off.
        if (!mIgnoreTransactionSet.remove(transactionKey)) {
            mFinishedTransactionSet.add(transactionKey);
        }
    }

    /**
     * Add a transactionKey to the ignore set
     * @param transactionKey the transaction whose end notification is to be ignored
     */
    synchronized public void addToIgnore(TransactionKey transactionKey) {
        mIgnoreTransactionSet.add(transactionKey);
    }

    /**
     * Remove locks from the finished transactions
     */
    synchronized public void removeFinishedTransactionLocks() {
        // Locks are released only here, in createLocks on conflict, or by force. Each finished key
        // is removed from the set once its locks are gone.
        for (Iterator iterator = mFinishedTransactionSet.iterator();iterator.hasNext();) {
            TransactionKey transactionKey = (TransactionKey) iterator.next();
            removeLocksFromTransaction(transactionKey);
            iterator.remove();
        }
    }

    /**
     * Remove all the locks from a transaction
     * @param transactionKey the transaction whose locks are removed
     */
    synchronized private void removeLocksFromTransaction(TransactionKey transactionKey) {
        // Removing the transaction returns its set, or null if it holds no locks. Each lock in
        // that set is then removed from the user map.
        Set<UserLock> locks = mTransactionKeyToUserLockMap.remove(transactionKey);
        if (locks != null) {
            for (Iterator iterator1 = locks.iterator(); iterator1.hasNext();) {
                UserLock userLock = (UserLock) iterator1.next();
                mUserKeyToUserLockMap.remove(userLock.getUserKey());
            }
        }
    }

    /**
     * Retrieve all the locks currently held
     * @return all the locks currently held
     */
    public synchronized List<UserLock> retrieveAllLocks() {
        // This returns a copy, so later locking or unlocking does not change the returned list.
        return new ArrayList<>(mUserKeyToUserLockMap.values());
    }
}
