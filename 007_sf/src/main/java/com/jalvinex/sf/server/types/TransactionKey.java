package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

/**
 * The TransactionKey class represents the Primary Key for a database Transaction.
 */
public class TransactionKey extends GuidKey {
  /** The prefix for any GUID generated for the purpose of a Transaction. */
  public static final String GUID_PREFIX = "trxn";

  /**
   * Constructs a new TransactionKey, generating a new Guid as the primary key attribute.
   */
  public TransactionKey() {
    // The new GUID is generated with the same prefix that the key records.
    super(GUID_PREFIX, GuidGenerator.newGuid(GUID_PREFIX));
  }

  /**
   * Constructs a new TransactionKey with an existing Guid as the primary key attribute.
   * 
   * @param transactionId
   *          Existing Guid.
   */
  public TransactionKey(String transactionId) {
    // The given ID is used as-is; its prefix is not checked here.
    super(GUID_PREFIX, transactionId);
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.jalvinex.sf.server.types.GuidKey#convertFromString(java.lang.String)
   */
  @Override
  public Object convertFromString(String theValue) {
    // Each call builds a new key, and the handler keeps no state.
    return new TransactionKey(theValue);
  }
}
