/*
 * Spring Data repository for SchemaVersion rows with only the inherited CRUD and paging.
 */
package com.galroto.teamforge.repository;

import com.galroto.teamforge.dal.SchemaVersion;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface SchemaVersionRepository extends PagingAndSortingRepository<SchemaVersion, Long> {
}
