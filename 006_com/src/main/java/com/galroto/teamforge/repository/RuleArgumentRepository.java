/*
 * Spring Data repository for RuleArgument rows with only the inherited CRUD and paging.
 */
package com.galroto.teamforge.repository;

import com.galroto.teamforge.dal.RuleArgument;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface RuleArgumentRepository extends PagingAndSortingRepository<RuleArgument, Long> {
}
