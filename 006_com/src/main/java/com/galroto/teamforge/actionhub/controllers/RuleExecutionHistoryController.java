/*
 * Serves rule execution history for a project in two forms: a paged list of history rows,
 * optionally narrowed to one rule, and a daily or hourly summary over a date range. Both endpoints
 * check the caller's permission before querying the inherited service. The list endpoint checks
 * through the HTTP session. The summary endpoint builds a permission checker from two configured
 * base URLs, the project name and the session id, and takes the project id for its query from that
 * checker.
 */
package com.galroto.teamforge.actionhub.controllers;

import com.galroto.teamforge.actionhub.common.InsufficientPermissionsException;
import com.galroto.teamforge.actionhub.models.RuleExecutionHistoryReportVMO;
import com.galroto.teamforge.actionhub.services.RuleExecutionHistoryService;
import com.galroto.teamforge.actionhub.services.RuleService;
import com.galroto.teamforge.actionhub.util.PermissionsChecker;
import com.galroto.teamforge.common.Constants;
import com.galroto.teamforge.dal.Rule;
import com.galroto.teamforge.dal.RuleExecutionHistory;
import com.galroto.teamforge.utils.PageAndSortUtil;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.web.PageableDefault;
import org.springframework.web.HttpSessionRequiredException;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/actionhub/history")
public class RuleExecutionHistoryController extends
		BaseController<RuleExecutionHistory, RuleExecutionHistoryService> {

	/**
	 * Filled from configuration and passed, with the URL below, to each summary request's
	 * permission checker.
	 */
	@Value("${teamforge.base.url}")
	public String TEAM_FORGE_BASEURL;
	@Value("${eventrouter.IAF.base.url}")
	public String EVENTROUTER_IAF_URL;

	@Autowired
	private RuleService ruleService;

	/*
	 * Get RuleExecution History
	 */
	@RequestMapping(value = { "api/executionHistory" }, method = {
			RequestMethod.GET })
	Map<String, Object> getRuleExecutionHistory(
			@PageableDefault(page = 0, size = Integer.MAX_VALUE) Pageable pageable,
			@RequestParam(value = "ruleid", required = false) Long ruleid,
			@RequestParam(value = "projectid", required = true) String projectid,
			@RequestParam("sessionid") String sessionId,
			HttpServletRequest request) throws RemoteException,
			HttpSessionRequiredException, InsufficientPermissionsException {

		// Runs before any query, so a caller without view permission on the project gets
		// InsufficientPermissionsException and no data is read. This check works from the HTTP
		// session rather than the sessionid parameter.
		com.galroto.teamforge.actionhub.util.PermissionsChecker
				.hasMinimumPermissionInSession(request,
						"isViewUser", projectid);

		Page<RuleExecutionHistory> page = null;

		// With no rule id, the page covers every history row of the project. The default page size
		// of Integer.MAX_VALUE means a request without paging parameters gets all rows in one
		// page.
		if (ruleid == null) {
			page = service.getByProjectIdPaged(projectid, pageable);
		} else {
			Rule rule = ruleService.get(ruleid);
			// A missing rule and a rule from another project both pass null to the same not-found
			// check, so a rule id cannot be used to read another project's history.
			checkResourceFound(rule != null && projectid.equals(rule.getProjectId()) ? rule : null);
			page = service.getByRuleIdPaged(ruleid, pageable);
		}

		// Wraps the page's rows together with its paging details in the response map.
		return new PageAndSortUtil().addPageInformationToResults(pageable,
				page);
	}

	/**
	 * Bound by name from the type request parameter and passed to the service unchanged.
	 */
	public static enum SummaryType {
		daily, hourly
	}

	@RequestMapping(value = { "api/executionHistorySummary" }, method = {
			RequestMethod.GET })
	List<RuleExecutionHistoryReportVMO> getRuleExecutionHistorySummary(
			@RequestParam("type") SummaryType type,
			@RequestParam("fromDate") Date fromDate,
			@RequestParam("toDate") Date toDate,
			@RequestParam(value = "projectname", required = true) String projectName,
			@RequestParam("sessionid") String sessionid,
			HttpServletRequest request) throws RemoteException,
			InsufficientPermissionsException {
		// Here the project is given by name; the checker resolves the project id that the summary
		// query uses.
		PermissionsChecker permChecker = new PermissionsChecker(
				TEAM_FORGE_BASEURL, EVENTROUTER_IAF_URL, projectName, "",
				sessionid);
		// Data is returned only at View permission or above; otherwise the caller gets the
		// exception rather than an empty list.
		if (permChecker.hasMinimumPermission(Constants.IAF.Permission.View)) {
			return service.getExecutionSummary(permChecker.getProjectId(),
					fromDate, toDate, type);
		} else {
			throw new InsufficientPermissionsException(
					"The user does not have sufficient permissions to view history.");
		}

	}
}
