package com.jalvinex.sf.common.util;

import com.jalvinex.sf.common.SfSystemException;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * This class is a wrapper for database Connection objects. The purpose is to keep
 * track of any statements opened off of this connection so that they can be closed
 * when the connection is closed.
 */
public class WrappedConnection implements Connection {

	/**
	 * Every call is delegated to this connection, which is never null-checked. A wrapper built
	 * with null throws NullPointerException on first use.
	 */
	private Connection mDbConnection;

	/**
	 * Statements are only ever added and never removed, including ones the caller has already
	 * closed; only close() reads the list. It is an unsynchronized ArrayList, so creating
	 * statements from several threads at once, or while close() runs, needs outside locking.
	 */
	private ArrayList<Statement> mStatementList;

	/**
	 * Constructs a new WrappedConnection object using the given Connection object. This
	 * constructor is the only means of creating a WrappedConnection object, and it
	 * should be called in place of functions which were used to create and return
	 * Connection objects.
	 * 
	 * @param dbConnection
	 *            the Connection object that will be used to do work
	 */
	public WrappedConnection(Connection dbConnection) {
		mStatementList = new ArrayList<Statement>();
		// The wrapper takes over the given connection, and close() here closes it. Closing the
		// connection through any other reference leaves the tracked statements unclosed by this
		// class.
		mDbConnection = dbConnection;
	}

	/**
	 * Not to be used.
	 */
	@SuppressWarnings("unused")
	private WrappedConnection() {
	}

	/**
	 * This method closes any Statement objects off of this connection that are currently
	 * open, and then closes the underlying Connection object.
	 */
	@Override
	public void close() {
		// Statements are closed before the connection. A SQLException from one statement is
		// swallowed so the rest still get closed. Only a failure from the connection's own close()
		// is rethrown, wrapped in the unchecked SfSystemException because this override declares
		// no SQLException. The list is not cleared, so a second close() closes the same statements
		// again, which JDBC defines as having no effect on closed objects.
		try {
			Statement statement;
			for (Iterator<Statement> i = mStatementList.iterator(); i.hasNext();) {
				statement = i.next();
				try {
					statement.close();
				} catch (SQLException e) {
					// eat the exception, and move on to the next statement, if
					// there is one.
				}
			}
			mDbConnection.close();
		} catch (SQLException e) {
			throw new SfSystemException(e);
		}
	}

	/**
	 * Wrapped Method. Adds the newly created Statement to a list so that it can be
	 * closed when the top level Connection.close() method is called. @see
	 * java.sql.Connection#createStatement()
	 */
	@Override
	public Statement createStatement() throws SQLException {
		// A statement is recorded only after the driver returns it, so a failed creation leaves
		// the list unchanged. Every createStatement, prepareStatement and prepareCall overload
		// follows this pattern.
		Statement statement = mDbConnection.createStatement();
		mStatementList.add(statement);
		return statement;
	}

	/**
	 * Wrapped Method. Adds the newly created PreparedStatement to a list so that it can
	 * be closed when the top level Connection.close() method is called. This method
	 * works exactly the same way as the similarly named method override in the
	 * java.sql.Connection library: Parameters: sql - the SQL statement to be sent to the
	 * database, typically a parameterized SQL statement. Returns: a new
	 * PreparedStatement object containing the pre-compiled SQL statement. Throws:
	 * java.sql.SQLException - if a database access error occurs or there is something
	 * wrong with the way this method is being used.
	 *
	 * @see java.sql.Connection#prepareStatement(java.lang.String)
	 */
	@Override
	public PreparedStatement prepareStatement(String sql) throws SQLException {
		PreparedStatement statement = mDbConnection.prepareStatement(sql);
		mStatementList.add(statement);
		return statement;
	}

	/*
	 * Wrapped Method. Adds the newly created CallableStatement to a list so that it can
	 * be closed when the top level Connection.close() method is called. @see
	 * java.sql.Connection#prepareCall(java.lang.String)
	 */
	@Override
	public CallableStatement prepareCall(String sql) throws SQLException {
		CallableStatement statement = mDbConnection.prepareCall(sql);
		mStatementList.add(statement);
		return statement;
	}

	/*
	 * Pass through this call since the WrappedConnection doesn't actually use any
	 * statement objects. @see java.sql.Connection#nativeSQL(java.lang.String)
	 */
	@Override
	public String nativeSQL(String sql) throws SQLException {
		return mDbConnection.nativeSQL(sql);
	}

	/*
	 * Pass through this call since the WrappedConnection doesn't actually use any
	 * statement objects. @see java.sql.Connection#setAutoCommit(boolean)
	 */
	@Override
	public void setAutoCommit(boolean autoCommit) throws SQLException {
		mDbConnection.setAutoCommit(autoCommit);
	}

	/*
	 * Pass through this call since the WrappedConnection doesn't actually use any
	 * statement objects. @see java.sql.Connection#getAutoCommit()
	 */
	@Override
	public boolean getAutoCommit() throws SQLException {
		return mDbConnection.getAutoCommit();
	}

	/*
	 * Pass through this call since the WrappedConnection doesn't actually use any
	 * statement objects. @see java.sql.Connection#commit()
	 */
	@Override
	public void commit() throws SQLException {
		// Tracked statements stay open across commit and rollback; only close() closes them.
		mDbConnection.commit();
	}

	/*
	 * Pass through this call since the WrappedConnection doesn't actually use any
	 * statement objects. @see java.sql.Connection#rollback()
	 */
	@Override
	public void rollback() throws SQLException {
		mDbConnection.rollback();
	}

	/*
	 * Pass through this call since the WrappedConnection doesn't actually use any
	 * statement objects. @see java.sql.Connection#isClosed()
	 */
	@Override
	public boolean isClosed() throws SQLException {
		// This reports only the wrapped connection. It says nothing about the tracked statements,
		// which close() closes first.
		return mDbConnection.isClosed();
	}

	/*
	 * Pass through this call since the WrappedConnection doesn't actually use any
	 * statement objects. @see java.sql.Connection#setCatalog()
	 */
	@Override
	public void setCatalog(String catalog) throws SQLException {
		mDbConnection.setCatalog(catalog);
	}

	/*
	 * Pass through this call since the WrappedConnection doesn't actually use any
	 * statement objects. @see java.sql.Connection#getCatalog()
	 */
	@Override
	public String getCatalog() throws SQLException {
		return mDbConnection.getCatalog();
	}

	/*
	 * Pass through this call since the WrappedConnection doesn't actually use any
	 * statement objects. @see java.sql.Connection#setTransactionIsolation(int)
	 */
	@Override
	public void setTransactionIsolation(int level) throws SQLException {
		mDbConnection.setTransactionIsolation(level);
	}

	/*
	 * Pass through this call since the WrappedConnection doesn't actually use any
	 * statement objects. @see java.sql.Connection#getTransactionIsolation()
	 */
	@Override
	public int getTransactionIsolation() throws SQLException {
		return mDbConnection.getTransactionIsolation();
	}

	/*
	 * Pass through this call since the WrappedConnection doesn't actually use any
	 * statement objects. @see java.sql.Connection#getWarnings()
	 */
	@Override
	public SQLWarning getWarnings() throws SQLException {
		return mDbConnection.getWarnings();
	}

	/*
	 * Pass through this call since the WrappedConnection doesn't actually use any
	 * statement objects. @see java.sql.Connection#clearWarnings()
	 */
	@Override
	public void clearWarnings() throws SQLException {
		mDbConnection.clearWarnings();
	}

	/**
	 * Wrapped Method. Adds the newly created Statement to a list so that it can be
	 * closed when the top level Connection.close() method is called. This method works
	 * exactly the same way as the similarly named method override in the
	 * java.sql.Connection library: Creates a Statement object that will generate
	 * ResultSet objects with the given type and concurrency. This method is the same as
	 * the createStatement method above, but it allows the default result set type and
	 * result set concurrency type to be overridden. Parameters: resultSetType - a result
	 * set type; one of ResultSet.TYPE_FORWARD_ONLY,
	 * ResultSet.TYPE_SCROLL_INSENSITIVE, or ResultSet.TYPE_SCROLL_SENSITIVE
	 * resultSetConcurrency - a concurrency type; one of ResultSet.CONCUR_READ_ONLY or
	 * ResultSet.CONCUR_UPDATABLE Returns: a new Statement object that will generate
	 * ResultSet objects with the given type and concurrency Throws: java.sql.SQLException -
	 * if a database access error occurs or the given parameters are not
	 * ResultSet constants indicating type and concurrency @see
	 * java.sql.Connection#createStatement(int, int)
	 */
	@Override
	public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
		// The type and concurrency constants are passed on unchecked. An invalid value surfaces as
		// the driver's SQLException, and nothing is recorded.
		Statement statement = mDbConnection.createStatement(resultSetType, resultSetConcurrency);
		mStatementList.add(statement);
		return statement;
	}

	/**
	 * Wrapped Method. Adds the newly created PreparedStatement to a list so that it can
	 * be closed when the top level Connection.close() method is called. This method
	 * works exactly the same way as the similarly named method override in the
	 * java.sql.Connection library: Creates a PreparedStatement object that will generate
	 * ResultSet objects with the given type and concurrency. This method is the same as
	 * the similarly named method override, except it allows the default result set type
	 * and result set concurrency type to be overridden. Parameters: sql - the SQL
	 * statement to be sent to the database, typically a parameterized SQL statement.
	 * resultSetType - a result set type; one of ResultSet.TYPE_FORWARD_ONLY,
	 * ResultSet.TYPE_SCROLL_INSENSITIVE, or ResultSet.TYPE_SCROLL_SENSITIVE
	 * resultSetConcurrency - a concurrency type; one of ResultSet.CONCUR_READ_ONLY or
	 * ResultSet.CONCUR_UPDATABLE Returns: a new PreparedStatement object containing the
	 * pre-compiled SQL statement that will produce ResultSet objects with the given type
	 * and concurrency Thrwos: java.sql.SQLException - if a database access error occurs
	 * or the given parameters are not ResultSet constants indicating type and concurrency
	 * 
	 * @see java.sql.Connection#prepareStatement(java.lang.String, int, int)
	 */
	@Override
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
			throws SQLException {
		PreparedStatement statement = mDbConnection.prepareStatement(sql, resultSetType, resultSetConcurrency);
		mStatementList.add(statement);
		return statement;
	}

	/*
	 * Wrapped Method. Adds the newly created CallableStatement to a list so that it can
	 * be closed when the top level Connection.close() method is called. @see
	 * java.sql.Connection#prepareCall(java.lang.String, int, int)
	 */
	@Override
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		CallableStatement statement = mDbConnection.prepareCall(sql, resultSetType, resultSetConcurrency);
		mStatementList.add(statement);
		return statement;
	}

	/**
	 * Wrapped Method. Adds the newly created Statement to a list so that it can be
	 * closed when the top level Connection.close() method is called. This method works
	 * exactly the same way as the similarly named method override in the
	 * java.sql.Connection library: Creates a Statement
	 * object that will generate ResultSet objects with the given type, concurrency, and
	 * holdability. This method is the same as the createStatement method above, but it
	 * allows the default result set type, concurrency, and holdability to be overridden.
	 * Parameters: resultSetType - one of the following ResultSet constants:
	 * ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE, or
	 * ResultSet.TYPE_SCROLL_SENSITIVE resultSetConcurrency - one of the following
	 * ResultSet constants: ResultSet.CONCUR_READ_ONLY or ResultSet.CONCUR_UPDATABLE
	 * resultSetHoldability - one of the following ResultSet constants:
	 * ResultSet.HOLD_CURSORS_OVER_COMMIT or ResultSet.CLOSE_CURSORS_AT_COMMIT Returns: a
	 * new Statement object that will generate ResultSet objects with the given type,
	 * concurrency, and holdability. Throws: java.sql.SQLException - if there is any error
	 * with the connection. @see
	 * java.sql.Connection#createStatement(int, int, int)
	 */
	@Override
	public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
			throws SQLException {
		Statement statement = mDbConnection.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
		mStatementList.add(statement);
		return statement;
	}

	/**
	 * Wrapped Method. Adds the newly created PreparedStatement to a list so that it can
	 * be closed when the top level Connection.close() method is called. This method
	 * works exactly the same way as the similarly named method override in the
	 * java.sql.Connection library: Creates a PreparedStatement object that will generate
	 * ResultSet objects with the given type, concurrency, and holdability. This method
	 * is the same as the prepareStatement method above, but it allows the default result
	 * set type, concurrency, and holdability to be overridden. Parameters: sql - the SQL
	 * statement to be sent to the database, typically a parameterized SQL statement.
	 * resultSetType - one of the following ResultSet constants:
	 * ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE, or
	 * ResultSet.TYPE_SCROLL_SENSITIVE resultSetConcurrency - one of the following
	 * ResultSet constants: ResultSet.CONCUR_READ_ONLY or ResultSet.CONCUR_UPDATABLE
	 * resultSetHoldability - one of the following ResultSet constants:
	 * ResultSet.HOLD_CURSORS_OVER_COMMIT or ResultSet.CLOSE_CURSORS_AT_COMMIT Returns: a
	 * new PreparedStatement object, containing the pre-compiled SQL statement, that will
	 * generate ResultSet objects with the given type, concurrency, and holdability. Throws:
	 * java.sql.SQLException - if there is any error with the connection statement. @see
	 * java.sql.Connection#prepareStatement(java.lang.String, int, int, int)
	 */
	@Override
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency,
			int resultSetHoldability) throws SQLException {
		PreparedStatement statement = mDbConnection.prepareStatement(sql,
				resultSetType,
				resultSetConcurrency,
				resultSetHoldability);
		mStatementList.add(statement);
		return statement;
	}

	/*
	 * Wrapped Method. Adds the newly created CallableStatement to a list so that it can
	 * be closed when the top level Connection.close() method is called. @see
	 * java.sql.Connection#prepareCall(java.lang.String, int, int, int)
	 */
	@Override
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency,
			int resultSetHoldability) throws SQLException {
		CallableStatement statement = mDbConnection.prepareCall(sql,
				resultSetType,
				resultSetConcurrency,
				resultSetHoldability);
		mStatementList.add(statement);
		return statement;
	}

	/*
	 * Wrapped Method. Adds the newly created PreparedStatement to a list so that it can
	 * be closed when the top level Connection.close() method is called. @see
	 * java.sql.Connection#prepareStatement(java.lang.String, int)
	 */
	@Override
	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
		PreparedStatement statement = mDbConnection.prepareStatement(sql, autoGeneratedKeys);
		mStatementList.add(statement);
		return statement;
	}

	/**
	 * Wrapped Method. Adds the newly created PreparedStatement to a list so that it can
	 * be closed when the top level Connection.close() method is called. @see
	 * java.sql.Connection#prepareStatement(java.lang.String,
	 * int[])
	 */
	@Override
	public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
		PreparedStatement statement = mDbConnection.prepareStatement(sql, columnIndexes);
		mStatementList.add(statement);
		return statement;
	}

	/**
	 * Wrapped Method. Adds the newly created PreparedStatement to a list so that it can
	 * be closed when the top level Connection.close() method is called. @see
	 * java.sql.Connection#prepareStatement(java.lang.String,
	 * java.lang.String[])
	 */
	@Override
	public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
		PreparedStatement statement = mDbConnection.prepareStatement(sql, columnNames);
		mStatementList.add(statement);
		return statement;
	}

	/**
	 * Passes the holdability through to the wrapped connection.
	 * 
	 * @param holdability
	 *            the holdability of ResultSet objects created from this connection
	 * @throws SQLException
	 *             if there is there is any error with the connection
	 */
	@Override
	public void setHoldability(int holdability) throws SQLException {
		mDbConnection.setHoldability(holdability);
	}

	/*
	 * Pass through this call since the WrappedConnection doesn't actually use any
	 * statement objects. @see java.sql.Connection#getHoldability()
	 */
	@Override
	public int getHoldability() throws SQLException {
		return mDbConnection.getHoldability();
	}

	/**
	 * Pass through to the wrapped connection. @see
	 * java.sql.Connection#setSavepoint()
	 */
	@Override
	public Savepoint setSavepoint() throws SQLException {
		// Savepoints are not tracked; close() does nothing with them beyond closing the
		// connection.
		return mDbConnection.setSavepoint();
	}

	/**
	 * Pass through to the wrapped connection. @see
	 * java.sql.Connection#setSavepoint(java.lang.String)
	 */
	@Override
	public Savepoint setSavepoint(String name) throws SQLException {
		return mDbConnection.setSavepoint(name);
	}

	/*
	 * Pass through this call since the WrappedConnection doesn't actually use any
	 * statement objects. @see java.sql.Connection#rollback(java.sql.Savepoint)
	 */
	@Override
	public void rollback(Savepoint savepoint) throws SQLException {
		// Rolling back to a savepoint also leaves the tracked statements open.
		mDbConnection.rollback(savepoint);
	}

	/*
	 * Pass through this call since the WrappedConnection doesn't actually use any
	 * statement objects. @see java.sql.Connection#releaseSavepoint(java.sql.Savepoint)
	 */
	@Override
	public void releaseSavepoint(Savepoint savepoint) throws SQLException {
		mDbConnection.releaseSavepoint(savepoint);
	}

	/**
	 * Retrieves the Map object associated with this Connection object. Each Map object
	 * specifies the mapping for a user-defined type.
	 * 
	 * @return the java.util.Map object associated with this Connection object
	 * @throws SQLException
	 *             if a database access error occurs
	 */
	@Override
	public Map<String, Class<?>> getTypeMap() throws SQLException {
		return mDbConnection.getTypeMap();
	}

	/**
	 * Installs the given TypeMap object as the type map for this Connection object. The
	 * type map will be used for the custom mapping of SQL structured types and distinct
	 * types.
	 * 
	 * @param map
	 *            the TypeMap object to install as the replacement for this Connection
	 *            object's default type map
	 * @throws SQLException
	 *             if a database access error occurs or the given parameter is not a
	 *             TypeMap object
	 */
	@Override
	public void setTypeMap(java.util.Map<String, Class<?>> map) throws SQLException {
		mDbConnection.setTypeMap(map);
	}

	/**
	 * Constructs an object that implements the Clob interface. The object returned
	 * initially contains no data. The setAsciiStream, setCharacterStream and setString
	 * methods of the Clob interface may be used to add data to the Clob.
	 *
	 * @return An object that implements the Clob interface
	 * @throws SQLException
	 *             if an object that implements the Clob interface can not be constructed,
	 *             this method is called on a closed connection or a database access error
	 *             occurs.
	 * @throws SQLFeatureNotSupportedException
	 *             if the JDBC driver does not support this method
	 */
	@Override
	public Clob createClob() throws SQLException {
		// LOB objects made here bypass the statement list, and close() does not release them
		// separately. The same holds for the other create methods below.
		return mDbConnection.createClob();
	}

	/**
	 * Constructs an object that implements the Blob interface. The object returned
	 * initially contains no data. The setBinaryStream and setBytes methods of the Blob
	 * interface may be used to add data to the Blob.
	 * 
	 * @return an object that implements the Blob interface
	 * @throws SQLException
	 *             if an object that implements the Blob interface can not be constructed,
	 *             this method is called on a closed connection or a database access error
	 *             occurs.
	 * @throws SQLFeatureNotSupportedException
	 *             if the JDBC driver does not support this method
	 */
	@Override
	public Blob createBlob() throws SQLException {
		return mDbConnection.createBlob();
	}

	/**
	 * Constructs an object that implements the NClob interface. The object returned
	 * initially contains no data. The setAsciiStream, setCharacterStream and setString
	 * methods of the NClob interface may be used to add data to the NClob.
	 * 
	 * @return an object that implements the NClob interface
	 * @throws SQLException
	 *             if an object that implements the NClob interface can not be constructed,
	 *             this method is called on a closed connection or a database access error
	 *             occurs.
	 * @throws SQLFeatureNotSupportedException
	 *             if the JDBC driver does not support this method
	 */
	@Override
	public NClob createNClob() throws SQLException {
		return mDbConnection.createNClob();
	}

	/**
	 * Constructs an object that implements the SQLXML interface. The object returned
	 * initially contains no data. The createXmlStreamWriter object and setString method
	 * of the SQLXML interface may be used to add data to the SQLXML object.
	 * 
	 * @return An object that implements the SQLXML interface
	 * @throws SQLException
	 *             if an object that implements the SQLXML interface can not be
	 *             constructed, this method is called on a closed connection or a database
	 *             access error occurs.
	 * @throws SQLFeatureNotSupportedException
	 *             if the JDBC driver does not support this method
	 */
	@Override
	public SQLXML createSQLXML() throws SQLException {
		return mDbConnection.createSQLXML();
	}

	/**
	 * Pass through to the wrapped connection.
	 * 
	 * @param typeName
	 *            the SQL name of the element type
	 * @param elements
	 *            the elements of the array
	 * @return the created Array
	 * @throws SQLException
	 *             if the wrapped connection fails
	 */
	@Override
	public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
		return mDbConnection.createArrayOf(typeName, elements);
	}

	/**
	 * Pass through to the wrapped connection.
	 * 
	 * @param typeName
	 *            the SQL type name of the structured type
	 * @param attributes
	 *            the attributes of the struct
	 * @return the created Struct
	 * @throws SQLException
	 *             if the wrapped connection fails
	 */
	@Override
	public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
		return mDbConnection.createStruct(typeName, attributes);
	}

	/**
	 * Determine if this Connection is valid. Check
	 * if the connection is still alive, i.e., a valid value of timeout can be passed as a
	 * parameter.
	 * 
	 * @param timeout
	 *            the time in seconds to wait for the database operation used to
	 *            validate to complete. If the timeout period expires before the operation
	 *            completes, false will be returned. A value of 0 indicates no timeout.
	 * @return true if the connection is valid and not closed, otherwise false
	 * @throws SQLException
	 *             if the timeout value is less than 0
	 */
	@Override
	public boolean isValid(int timeout) throws SQLException {
		return mDbConnection.isValid(timeout);
	}

	/**
	 * Sets the value of a client info property specified by name to the value specified
	 * by value.
	 * 
	 * @param name
	 *            The name of the client info property to set
	 * @param value
	 *            The value to set the client info property to. If the value is null, the
	 *            current value of the specified property is cleared.
	 * @throws SQLClientInfoException
	 *             if the database server returns an error while setting the client info
	 *             value or this method is called on a closed connection
	 */
	@Override
	public void setClientInfo(String name, String value) throws SQLClientInfoException {
		mDbConnection.setClientInfo(name, value);
	}

	/**
	 * Pass through to the wrapped connection.
	 * 
	 * @param properties
	 *            the client info properties to set
	 * @throws SQLClientInfoException
	 *             if the wrapped connection fails to set them
	 */
	@Override
	public void setClientInfo(Properties properties) throws SQLClientInfoException {
		mDbConnection.setClientInfo(properties);
	}

	/**
	 * Pass through to the wrapped connection.
	 * 
	 * @param name
	 *            the name of the client info property
	 * @return the value of the client info property
	 * @throws SQLException
	 *             if the wrapped connection fails
	 */
	@Override
	public String getClientInfo(String name) throws SQLException {
		return mDbConnection.getClientInfo(name);
	}

	/**
	 * Retrieves a list of the client info properties that the driver supports. The value
	 * of a client info property may be retrieved using the getClientInfo method.
	 * 
	 * @return a Properties object that contains the list of names of the client info
	 *         properties supported by the driver and the maximum length that the driver
	 *         will return for the value of the property. Note: A null value may be
	 *         returned instead of a Properties object if the driver does not support
	 *         returning this information.
	 * @throws SQLException
	 *             if the connection is closed or a database access error occurs
	 */
	@Override
	public java.util.Properties getClientInfo() throws SQLException {
		return mDbConnection.getClientInfo();
	}
	
	/**
	 * Returns true if this either implements the interface argument or is directly or indirectly a wrapper for an object that does.
	 * Returns false otherwise. If this implements the interface then return true, else if this is a wrapper then return the result
	 * of recursively calling isWrapperFor on the wrapped object. If this does not implement the interface and is not a wrapper, return false.
	 * This method should be implemented as a low-cost operation compared to {@code unwrap} so that
	 * callers can use this method to avoid expensive {@code unwrap} calls that may fail. If this method returns true then calling {@code unwrap} with the same argument should succeed.
	 * @param iface -  a Class defining an interface.
	 */
	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		// The question goes straight to the wrapped connection, and this wrapper adds no type of
		// its own to the answer.
		return this.mDbConnection.isWrapperFor(iface);
	}
	
	/**
	 * Returns an object that implements the given interface to allow access to non-standard methods, or standard methods not exposed by the proxy.
	 * The result may be either the object found to implement the interface or a proxy for that object.
	 * If the receiver implements the interface then that is the object. If the receiver is a wrapper and the wrapped object implements the interface,
	 * then that is the object. Otherwise the object is the result of calling unwrap recursively on the wrapped object. If the receiver is not a wrapper and does not
	 * implement the interface, then an SQLException is thrown.
	 * @param iface - A Class defining an interface that the result must implement.
	 */
	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		// This returns an object from the driver, never this wrapper. Statements created on that
		// object are not in the list, and closing it skips the statement cleanup done in close().
		return this.mDbConnection.unwrap(iface);
	}

	@Override
	public void abort(Executor executor) throws SQLException {
		// Aborting goes straight to the driver. The statement list is left as it is, so a later
		// close() still tries to close each statement.
		mDbConnection.abort(executor);
	}

	@Override
	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
		mDbConnection.setNetworkTimeout(executor, milliseconds);
	}

	@Override
	public int getNetworkTimeout() throws SQLException {
		return mDbConnection.getNetworkTimeout();
	}

	@Override
	public void setSchema(String schema) throws SQLException {
		mDbConnection.setSchema(schema);
	}

	@Override
	public String getSchema() throws SQLException {
		return mDbConnection.getSchema();
	}

	@Override
	public DatabaseMetaData getMetaData() throws SQLException {
			// The metadata object does not create statements through these methods, so whatever it
			// opens is outside the statement list.
			return mDbConnection.getMetaData();
	}
	
	@Override
	public void setReadOnly(boolean readOnly) throws SQLException {
		mDbConnection.setReadOnly(readOnly);	
	}
	
	@Override
	public boolean isReadOnly() throws SQLException {
		return mDbConnection.isReadOnly();
	}
}
