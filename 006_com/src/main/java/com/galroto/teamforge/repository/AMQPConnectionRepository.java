/*
 * Spring Data repository for AMQPConnection rows, adding a lookup by connection type.
 */
package com.galroto.teamforge.repository;

import com.galroto.teamforge.dal.AMQPConnection;
import com.galroto.teamforge.utils.CSVUtil;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface AMQPConnectionRepository extends PagingAndSortingRepository<AMQPConnection, Long> {

    /**
     * The first connection whose type CSV holds the given type, or null.
     */
    default AMQPConnection getConnectionByType(String type) {
        // Loads every connection and scans them in the order findAll returns them, so when several
        // match, the first one found wins. No query filters by type.
        for (AMQPConnection connection : findAll()) {
            if (CSVUtil.contains(connection.getConnectionType(), type)) {
                return connection;
            }
        }
        return null;
    }
}
