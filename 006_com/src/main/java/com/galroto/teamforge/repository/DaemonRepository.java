/*
 * Spring Data repository for Daemon rows, offering only the inherited CRUD and paging.
 */
package com.galroto.teamforge.repository;

import com.galroto.teamforge.dal.Daemon;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DaemonRepository extends PagingAndSortingRepository<Daemon, Long> {
}
