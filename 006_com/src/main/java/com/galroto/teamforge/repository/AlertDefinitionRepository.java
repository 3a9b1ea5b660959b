/*
 * Spring Data repository for AlertDefinition rows with only the inherited CRUD and paging calls.
 */
package com.galroto.teamforge.repository;

import com.galroto.teamforge.dal.AlertDefinition;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface AlertDefinitionRepository extends PagingAndSortingRepository<AlertDefinition, Long> {
}
