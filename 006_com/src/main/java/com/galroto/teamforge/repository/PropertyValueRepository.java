/*
 * Finds a stored property value by its unique name and returns null when there is none.
 */
package com.galroto.teamforge.repository;

import com.galroto.teamforge.dal.PropertyValue;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface PropertyValueRepository extends PagingAndSortingRepository<PropertyValue, Long> {

    PropertyValue findByName(String name);
}
