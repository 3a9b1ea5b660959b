package com.jalvinex.sf.server.common;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Provides the JNDI lookup and exception handling for the read-only data source.
 *
 */
public class CtfReadOnlyDataSource {
  /**
   * The JNDI name of the Data Source
   */
  private static final String READ_ONLY_DATASOURCE_JNDI_NAME = "SourceForgeReadOnlyDS";

  /**
   * initialize smDataSource for faster access on Data Source
   */
  private static javax.sql.DataSource smDataSource = null;

  /**
   * Class Logger
   */
  private static final Logger smLogger = Logger.getLogger(CtfReadOnlyDataSource.class);

  /**
   * initialize database type
   */
  private static volatile String smDatabaseType = null;

  /**
   * Looks up the data source and sets the database type static field.
   */
  private static void initialize() {
    smLogger.info("Initializing cached DataSource");
    Connection connection = null;
    try {
      InitialContext ic = new InitialContext();
      smDataSource = (javax.sql.DataSource) ic.lookup(READ_ONLY_DATASOURCE_JNDI_NAME);
      // Opened only to read metadata; closed in the finally block whether or not the checks below
      // succeed.
      connection = smDataSource.getConnection();

      String databaseType = connection.getMetaData().getDatabaseProductName();

      // A null name would leave the type unset and make every later call repeat this lookup, so it
      // is treated as a failure.
      if (databaseType == null) {
        smLogger.error("Driver returned a null product name.");
        throw new SfSystemException();
      } else {
        // Any product name starting with DB2 is collapsed to plain "DB2", so the storage layer
        // compares against one fixed string.
        if (databaseType.startsWith("DB2")) {
          databaseType = "DB2";
        }
      }
      smDatabaseType = databaseType;
      smLogger.info("Datasource transaction isolation level: " +
          connection.getTransactionIsolation());

    } catch (NamingException e) {
      smLogger.error("Failed to set up DataSource in initial deploy.");
      throw new SfSystemException(e);
    } catch (java.sql.SQLException e) {
      smLogger.error("Failed to establish database connection");
      throw new SfSystemException(e);
    } finally {
      if (connection != null) {
        try {
          connection.close();
        } catch (java.sql.SQLException e) {
          // Thrown from finally, this replaces any exception already propagating from the try
          // block.
          throw new SfSystemException(e);
        }
      }
    }
    smLogger.info("Done initializing cached DataSource");
  }

  /**
   * Returns the Data Source Object.
   *
   * @return The Data Source Object.
   */
  public static javax.sql.DataSource getDataSource() {
    // The check uses the type, which is set only after a connection is obtained, so a lookup or
    // connection failure leaves it null and the next call retries initialize.
    if (smDatabaseType == null) {
      initialize();
    }
    return smDataSource;
  }

  /**
   * Returns the Database Type to be used by the storage layer code.
   *
   * @return The Database Type
   */
  public static String getDatabaseType() {
    if (smDatabaseType == null) {
      initialize();
    }
    return smDatabaseType;
  }
}
