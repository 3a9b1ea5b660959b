/*
 * Exposes the inherited BaseService create, get, update, delete and paging operations for
 * RuleArgument.
 */
package com.galroto.teamforge.actionhub.services;

import com.galroto.teamforge.dal.RuleArgument;

import org.springframework.stereotype.Service;

@Service
public class RuleArgumentService extends BaseService<RuleArgument>
{
}
