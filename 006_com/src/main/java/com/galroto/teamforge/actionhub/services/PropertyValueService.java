/*
 * Exposes the inherited BaseService create, get, update, delete and paging operations for
 * PropertyValue.
 */
package com.galroto.teamforge.actionhub.services;

import com.galroto.teamforge.dal.PropertyValue;

import org.springframework.stereotype.Service;

@Service
public class PropertyValueService extends BaseService<PropertyValue> {
}
