/*
 * Finds a workflow system by name and plug id together; returns null when no row matches both.
 */
package com.galroto.teamforge.repository;

import com.galroto.teamforge.dal.WorkflowSystem;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface WorkflowSystemRepository extends PagingAndSortingRepository<WorkflowSystem, Long> {

    WorkflowSystem findByNameAndPlugId(String name, String plugId);
}
