/*
 * Hands out database connections wrapped in WrappedConnection, from either the main DataSource or
 * the read-only CtfReadOnlyDataSource. Both methods turn the checked SQLException from
 * getConnection into the unchecked SfSystemException, so callers write no SQL error handling.
 */
package com.jalvinex.sf.common.util;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.common.CtfReadOnlyDataSource;
import com.jalvinex.sf.server.common.DataSource;

import java.sql.SQLException;

/**
 * Simple helper for obtaining a database connection.
 */
public class DbConnection
{

    public static final WrappedConnection getDbConnection()
    {
        try
        {
            // Each call asks the data source for a new connection, and the caller owns it and must
            // close it.
            return new WrappedConnection(DataSource.getDataSource().getConnection());
        }
        catch (SQLException e)
        {
            throw new SfSystemException(e);
        }
    }

    public static final WrappedConnection getReadOnlyDbConnection()
    {
        try
        {
            return new WrappedConnection(CtfReadOnlyDataSource.getDataSource().getConnection());
        }
        catch (SQLException e)
        {
            throw new SfSystemException(e);
        }
    }
}
