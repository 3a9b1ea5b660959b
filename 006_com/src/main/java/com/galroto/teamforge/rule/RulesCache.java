/*
 * Looks up a project's enabled rules through the RuleRepository bean of the web application
 * context bound to the current request thread, and keeps those for which isSourceTypeEvent is
 * true. Nothing is kept between calls: each call queries the store again and returns a fresh map.
 */
package com.galroto.teamforge.rule;

import com.galroto.teamforge.dal.Rule;
import com.galroto.teamforge.repository.RuleRepository;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.servlet.support.RequestContextUtils;

/**
 * The enabled rules by source, read from the rule store of the Spring application that handles
 * the current request (alerts are raised while a request is handled). Outside a request there
 * are no rules.
 */
public class RulesCache {

    private static final RulesCache instance = new RulesCache();

    public static RulesCache getInstance() {
        return instance;
    }

    /**
     * The enabled rules of the project whose source is the Action Hub's own alerts (source type
     * Event), by id.
     */
    public ConcurrentMap<Long, Rule> getEnabledRulesWhereSourceTypeIsAlert(String projectId) {
        // A new map on every call, so a caller may change it without affecting other callers.
        ConcurrentMap<Long, Rule> rules = new ConcurrentHashMap<>();
        // RequestContextHolder holds attributes only on a thread that is serving a request;
        // elsewhere it returns null and the empty map is returned.
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        if (attributes != null) {
            HttpServletRequest request = attributes.getRequest();
            RuleRepository ruleRepository = RequestContextUtils.findWebApplicationContext(request)
                    .getBean(RuleRepository.class);
            for (Rule rule : ruleRepository.findByProjectIdAndEnabled(projectId, true)) {
                if (rule.isSourceTypeEvent()) {
                    rules.put(rule.getId(), rule);
                }
            }
        }
        return rules;
    }
}
