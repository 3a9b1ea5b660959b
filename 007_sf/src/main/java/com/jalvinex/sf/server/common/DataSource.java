package com.jalvinex.sf.server.common;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Provides the JNDI lookup and exception handling for the data source.
 *
 *
 */
public class DataSource {

  /**
   * The JNDI name of the Data Source
   */
  private static final String DATASOURCE_JNDI_NAME = "SourceForgeDS";

  /**
   * initialize smDataSource for faster access on Data Source
   */
  private static javax.sql.DataSource smDataSource;

  /**
   * Class Logger
   */
  private static final Logger smLogger = Logger.getLogger(DataSource.class);

  /**
   * initialize database type
   */
  private static String smDatabaseType = null;

  /**
   * Looks up the data source and sets the database type static field.
   */
  private static void initialize() {
    smLogger.info("Initializing cached DataSource");
    Connection connection = null;
    try {
      InitialContext ic = new InitialContext();
      smDataSource = (javax.sql.DataSource) ic.lookup(DATASOURCE_JNDI_NAME);
      // This connection exists only to read the product name and isolation level, and is always
      // closed below.
      connection = smDataSource.getConnection();

      smDatabaseType = connection.getMetaData().getDatabaseProductName();

      // Treated as fatal: a null type would otherwise trigger initialize on every call.
      if (smDatabaseType == null) {
        smLogger.error("Driver returned a null product name.");
        throw new SfSystemException();
      } else {
        // Names starting with DB2 are reduced to "DB2" so callers need not handle per-platform
        // variants.
        if (smDatabaseType.startsWith("DB2")) {
          smDatabaseType = "DB2";
        }
      }
      smLogger.info("Datasource transaction isolation level: " +
          connection.getTransactionIsolation());

    } catch (NamingException e) {
      smLogger.error("Failed to set up DataSource in initial deploy.");
      throw new SfSystemException(e);
    } catch (SQLException e) {
      smLogger.error("Failed to establish database connection");
      throw new SfSystemException(e);
    } finally {
      if (connection != null) {
        try {
          connection.close();
        } catch (SQLException e) {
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
  public static synchronized javax.sql.DataSource getDataSource() {
    // Keyed on the type because it is assigned only after getConnection succeeds; a JNDI or
    // connection failure keeps it null, so the next call tries again.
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
  public static synchronized String getDatabaseType() {
    if (smDatabaseType == null) {
      initialize();
    }
    return smDatabaseType;
  }
}
