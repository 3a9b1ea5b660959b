/*
 * Serves a project's alerts in three ways: a paged list, counts per phase and severity, and
 * acknowledgement changes. Every endpoint checks permissions before it queries anything. getAlerts
 * and ackSelectedAlerts build a PermissionsChecker from the two configured base URLs, the project
 * name and the session id, while the counts endpoint checks the request's session for a project
 * id. The filters days, phases and activeOption are all optional, and getAlertPage and
 * getAlertCounts turn them into one of eight service queries through the shared helpers
 * getDateFromDays and getAcknowledgedValue. All acknowledgement updates for one request run in a
 * single transaction.
 */
package com.galroto.teamforge.actionhub.controllers;

import com.galroto.teamforge.actionhub.common.InsufficientPermissionsException;
import com.galroto.teamforge.actionhub.models.AlertInstanceVMO;
import com.galroto.teamforge.actionhub.models.PhaseCountsVMO;
import com.galroto.teamforge.actionhub.services.AlertInstanceService;
import com.galroto.teamforge.actionhub.services.RegistrySettingService;
import com.galroto.teamforge.actionhub.util.PermissionsChecker;
import com.galroto.teamforge.actionhub.util.RuleExportImportUtil;
import com.galroto.teamforge.common.Constants;
import com.galroto.teamforge.dal.AlertInstance;
import com.galroto.teamforge.repository.AMQPConnectionRepository;
import com.galroto.teamforge.utils.ObfuscatorSettings;
import com.galroto.teamforge.utils.PageAndSortUtil;
import com.wordnik.swagger.annotations.ApiOperation;
import com.wordnik.swagger.annotations.ApiParam;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.web.PageableDefault;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.HttpSessionRequiredException;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * RestController to work with AlertInstance resource (alerts).
 */
@RestController
@RequestMapping(value = { "/actionhub/alerts", "/actionhub/alert" })
public class AlertInstanceController extends BaseController<AlertInstance, AlertInstanceService> {

	private static final Logger log = LoggerFactory.getLogger(AlertInstanceController.class);
	
	@Autowired
     RegistrySettingService registrySettingService;
	
	@Autowired
    protected AMQPConnectionRepository amqpRepo;
	
	@Autowired
    protected ObfuscatorSettings obfSettings;
	
	// Passed to every PermissionsChecker this controller builds, together with
	// EVENTROUTER_IAF_URL.
	@Value("${teamforge.base.url}")
    public String TEAM_FORGE_BASEURL;
	
	@Value("${eventrouter.IAF.base.url}")
    public String EVENTROUTER_IAF_URL;
	
	@Autowired
	public RuleExportImportUtil ruleExportImportUtil;
	
	// Every query and update in this controller goes through this service, which is injected by
	// the setter below rather than by field injection.
	private AlertInstanceService alertService;
	
	public AlertInstanceService getAlertInstanceService() {
		return alertService;
	}

	@Autowired
	public void setAlertInstanceService(AlertInstanceService alertService) {
		this.alertService = alertService;
	}
	
	/**
	 * Gets Alerts
	 * @param request
	 * @param projectName
	 * @param phases
	 * @param days
	 * @param activeOption
	 * @param sessionid
	 * @param pageable
	 * @return
	 * @throws HttpSessionRequiredException
	 * @throws InsufficientPermissionsException
	 */
	@RequestMapping(value = "/api/byproject", method = RequestMethod.GET)
	public Map<String,Object> getAlerts(
			HttpServletRequest request, 
			@RequestParam("projectname") String projectName,
			@RequestParam(value="phases", required=false) String[] phases,
			@RequestParam(value="days", required=false) Long days,
			@RequestParam(value="activeOption", required=false) String activeOption,
			@RequestParam("sessionid") String sessionid,
			@PageableDefault(page=0, size=Integer.MAX_VALUE) Pageable pageable) 
			throws InsufficientPermissionsException, HttpSessionRequiredException, RemoteException {
		
		Map<String, Object> results = new HashMap<String, Object>();
		
		// A new checker is built for each request, and its getProjectId() supplies the project id
		// used by the query below, so callers pass a project name here rather than an id.
		PermissionsChecker permChecker = new PermissionsChecker(TEAM_FORGE_BASEURL, EVENTROUTER_IAF_URL, projectName, "", sessionid);
		
		// View is the minimum level needed for listing; any lower level falls through to the
		// exception below.
		if (permChecker.hasMinimumPermission(Constants.IAF.Permission.View)) {
			
			// The Pageable goes to the service, so paging is done by the query. Because of
			// @PageableDefault, a request with no page or size parameters gets every matching
			// alert as page 0.
			Page<AlertInstance> alerts = getAlertPage(permChecker.getProjectId(), days, phases, activeOption, pageable);
			List<AlertInstanceVMO> alertVMOs = alerts.getContent().stream()
					 .map(alert -> new AlertInstanceVMO(alert))
					 .collect(Collectors.toList());
			
			PageAndSortUtil pg = new PageAndSortUtil();
			// Total elements and total pages come from the database page, not from the size of the
			// converted list, so they reflect all matches and not just this page.
			results = pg.addPageInformationToResults(pageable, alertVMOs, alerts.getTotalElements(), alerts.getTotalPages());
			
			return results;
			
		} else {
			throw new InsufficientPermissionsException("The user does not have sufficient permissions to get alert instances.");
		}
		 
	}
	
	/**
	 * Gets the alert counts by phase by project id
	 * @param request
	 * @param pid
	 * @param days
	 * @param phases
	 * @param activeOption
	 * @param sessionid
	 * @param pageable
	 * @return
	 * @throws InsufficientPermissionsException
	 * @throws HttpSessionRequiredException
	 */
	@RequestMapping(value = "/api/countsbyphasebyproject", method = RequestMethod.GET)
	public Map<String,Object> getAlertCountsByPhaseByProject(HttpServletRequest request,
			@RequestParam(value="projectid", required=true) String pid,
			@RequestParam(value="days", required=false) Long days,
			@RequestParam(value="phases", required=false) String[] phases,
			@RequestParam(value="activeOption", required=false) String activeOption,
			@RequestParam("sessionid") String sessionid,
			@PageableDefault(page=0, size=Integer.MAX_VALUE) Pageable pageable) 
			throws InsufficientPermissionsException, HttpSessionRequiredException {
		
		// The return value is ignored, so the request is stopped only if this call throws. Unlike
		// getAlerts, it takes a project id and checks isViewUser through the request session
		// instead of a PermissionsChecker.
		PermissionsChecker.hasMinimumPermissionInSession(request, "isViewUser", pid);
		
		Map<String,Object> result = getAlertCounts(pid, days, phases, activeOption);
		
		return result;
	}

	@RequestMapping(value="/api/ackAlert", method=RequestMethod.POST, 
            produces= {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
	@ResponseStatus(HttpStatus.OK)
	@ApiOperation(value = "Acknowledge alert instance by id.", notes = "You have to provide valid alert instance ids")
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false, rollbackFor = Exception.class)
    @ResponseBody
	public void ackSelectedAlerts(@RequestParam("projectname") String projectName,
			@RequestParam(value="activeOption", required=true) String activeOption,
			@RequestParam(value="username", required=true) String username,
			@RequestParam("sessionid") String sessionid,
			@ApiParam(value = "The IDs of the Alert instance objects.", required = true) @RequestBody ArrayList<Long> ids,
			HttpServletRequest request, 
			HttpServletResponse response) throws Exception {
		
		PermissionsChecker permChecker = new PermissionsChecker(TEAM_FORGE_BASEURL, EVENTROUTER_IAF_URL, projectName, "", sessionid);
		// Changing acknowledgement needs Admin, a higher level than the View needed for reading.
		if (permChecker.hasMinimumPermission(Constants.IAF.Permission.Admin)) {
		
			for (long alertId : ids) {
				
				// Any failure logs the offending id and rethrows a generic Exception. Because of
				// rollbackFor = Exception.class, the updates already made for earlier ids in the
				// same request are rolled back too, so a batch succeeds or fails as a whole.
				try {
					acknowledgeAlert(alertId, activeOption, username);
				}
				catch(Exception e) {
					log.error("An Exception occurred while acknowledging alert instance with alert instance id: " + alertId + ". The transaction will be rolled back. Exception :", e);
					throw new Exception("An Exception occurred while acknowledging alert instance(s). If problem persists, please contact customer support.");
				}
			}
		} else {
			throw new InsufficientPermissionsException("The user does not have sufficient permissions to dismiss / activate this alert instance.");
		}
	}
	
	// Only an activeOption equal to Dismissed acknowledges an alert. Active, null or any other
	// value unacknowledges it, which clears acknowledgedBy to an empty string and the datetime to
	// null.
	private void acknowledgeAlert(Long id, String activeOption, String username) 
	throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException, InvocationTargetException, HttpSessionRequiredException {
		
		boolean acknowledged = false;
		
		if(activeOption != null) {
			if (activeOption.equals(Constants.Alert.Acknowledgement.Active.toString())) {
				acknowledged = false;
			} else if(activeOption.equals(Constants.Alert.Acknowledgement.Dismissed.toString())) {
				acknowledged = true;
			}
		}
		
		if (acknowledged) {
			log.info("Acknowledging Alert instance with Id : " + id);
		} else {
			log.info("Unacknowledging Alert instance with Id  " + id);
		}
		
		
		// Loads the alert, changes its three acknowledgement fields together, then saves it
		// through update, so the flag, the user and the timestamp never disagree.
		AlertInstance alertInstanceToUpdate = alertService.get(id);		
		if (acknowledged) {
			alertInstanceToUpdate.setAcknowledged(acknowledged);
			alertInstanceToUpdate.setAcknowledgedBy(username);
			alertInstanceToUpdate.setAcknowledgedDatetime(new Date());
		} else {
			alertInstanceToUpdate.setAcknowledged(acknowledged);
			alertInstanceToUpdate.setAcknowledgedBy("");
			alertInstanceToUpdate.setAcknowledgedDatetime(null);
		}
		alertService.update(alertInstanceToUpdate);
		
	}
	
	// Each row returned by the service must be [phase String, Severity, Long count]. The casts
	// below throw ClassCastException for any other shape. The result map holds totalCount and
	// phaseData.
	private Map<String,Object> getAlertCounts(String projectId, Long days, String[] phases, String activeOption) {
		
		long totalCount = 0;
		List<Object[]> objects = null;
		boolean phasesSelected = false;
		boolean activeOptionSelected = false;
		boolean daysSelected = false;
		List<String> phaseList = null;
		boolean acknowledged = false;
		Date date = null;
		
		//get date value from 'days' value
		if (days != null) {
			daysSelected = true;
			date = getDateFromDays(days);
		}
		
		//get phase list
		if (phases != null && phases.length > 0) {
			// An empty phases array counts as no phase filter, the same as a missing parameter.
			phaseList = Arrays.asList(phases);
			phasesSelected = true;
		}
		
		//get acknowledged value
		if (activeOption != null) {
			// Any non-null activeOption turns the filter on. An unrecognised value maps to false,
			// so it filters to unacknowledged alerts exactly as Active does.
			acknowledged = getAcknowledgedValue(activeOption);
			activeOptionSelected = true;
		}
		
		//query DB based on the selection
		if (daysSelected && phasesSelected && activeOptionSelected) {
			objects = alertService.getAlertCountsByProjectIdAndDaysAndPhasesAndAcknowledgement(projectId, date, phaseList, acknowledged);
		} else if (daysSelected && phasesSelected && !activeOptionSelected) {
			objects = alertService.getAlertCountsByProjectIdAndDaysAndPhases(projectId, date, phaseList);
		} else if (daysSelected && !phasesSelected && activeOptionSelected) {
			objects = alertService.getAlertCountsByProjectIdAndDaysAndAcknowledgement(projectId, date, acknowledged);
		} else if (daysSelected && !phasesSelected && !activeOptionSelected) {
			objects = alertService.getAlertCountsByProjectIdAndDays(projectId, date);
		} else if (!daysSelected && phasesSelected && activeOptionSelected) {
			objects = alertService.getAlertCountsByProjectIdAndPhasesAndAcknowledgement(projectId, phaseList, acknowledged);
		} else if (!daysSelected && phasesSelected && !activeOptionSelected) {
			objects = alertService.getAlertCountsByProjectIdAndPhases(projectId, phaseList);
		} else if (!daysSelected && !phasesSelected && activeOptionSelected) {
			objects = alertService.getAlertCountsByProjectIdAndAcknowledgement(projectId, acknowledged);
		} else {
			objects = alertService.getAlertCountsByProjectId(projectId);
		}
		
		Map<String, PhaseCountsVMO> phaseData = new HashMap<String, PhaseCountsVMO>();
		
		// Example: the rows (Build, High, 3), (Build, Low, 2) and (Test, High, 1) give totalCount
		// 6 and phaseData {Build: high 3, low 2; Test: high 1}. A row whose severity is none of
		// the four still adds to totalCount but sets no field.
		for (Object[] object : objects) {
			
			String phase = (String) object[0];
			Constants.Alert.Severity sev = (Constants.Alert.Severity) object[1];
			Long count = (Long) object[2];
			totalCount += count;
			
			PhaseCountsVMO vmo = null;
			// Reusing the object already stored for a phase lets several severity rows fill one
			// PhaseCountsVMO.
			if (phaseData.containsKey(phase)) {
				vmo = phaseData.get(phase);
			} else {
				vmo = new PhaseCountsVMO();
			}
			
			if (sev == Constants.Alert.Severity.High) {
				vmo.setHigh(count);
			} else if (sev == Constants.Alert.Severity.Medium) {
				vmo.setMedium(count);
			} else if (sev == Constants.Alert.Severity.Low) {
				vmo.setLow(count);
			} else if (sev == Constants.Alert.Severity.Info) {
				vmo.setInfo(count);
			}
			
			// This put is required for a newly created object; for an existing one it stores the
			// same reference again.
			phaseData.put(phase, vmo);
			
		}
		
		Map<String,Object> result = new HashMap<String, Object>();
		result.put("totalCount", totalCount);
		result.put("phaseData", phaseData);
		
		return result;
	}

	// Uses the same filter rules as getAlertCounts. Change both methods together, or the counts
	// will stop matching the listed alerts.
	private Page<AlertInstance> getAlertPage(String projectId, Long days, String[] phases, String activeOption,
			Pageable page) {
		boolean phasesSelected = false;
		boolean activeOptionSelected = false;
		boolean daysSelected = false;
		List<String> phaseList = null;
		boolean acknowledged = false;
		Date date = null;
		
		//get date value from 'days' value
		if (days != null) {
			daysSelected = true;
			date = getDateFromDays(days);
		}
		
		//get phase list
		if (phases != null && phases.length > 0) {
			phaseList = Arrays.asList(phases);
			phasesSelected = true;
		}
		
		//get acknowledged value
		if (activeOption != null) {
			acknowledged = getAcknowledgedValue(activeOption);
			activeOptionSelected = true;
		}
		
		//query DB based on the selection
		if (daysSelected && phasesSelected && activeOptionSelected) {
			return alertService.getAlertsByProjectIdAndDaysAndPhasesAndAcknowledgement(projectId, date, phaseList, acknowledged, page);
		} else if (daysSelected && phasesSelected && !activeOptionSelected) {
			return alertService.getAlertsByProjectIdAndDaysAndPhases(projectId, date, phaseList, page);
		} else if (daysSelected && !phasesSelected && activeOptionSelected) {
			return alertService.getAlertsByProjectIdAndDaysAndAcknowledgement(projectId, date, acknowledged, page);
		} else if (daysSelected && !phasesSelected && !activeOptionSelected) {
			return alertService.getAlertsByProjectIdAndDays(projectId, date, page);
		} else if (!daysSelected && phasesSelected && activeOptionSelected) {
			return alertService.getAlertsByProjectIdAndPhasesAndAcknowledgement(projectId, phaseList, acknowledged, page);
		} else if (!daysSelected && phasesSelected && !activeOptionSelected) {
			return alertService.getAlertsByProjectIdAndPhases(projectId, phaseList, page);
		} else if (!daysSelected && !phasesSelected && activeOptionSelected) {
			return alertService.getAlertsByProjectIdAndAcknowledgement(projectId, acknowledged, page);
		} else {
			return alertService.getAlertsByProjectId(projectId, page);
		}
		
	}

	// The cutoff is the current time minus whole days. For days = 7 it is now minus 604,800,000
	// ms, days = 0 gives the current instant, and a negative value gives a time in the future.
	private Date getDateFromDays(Long days) {
		Date date = null;
		long daysVal = days;
		date = new Date(new Date().getTime() - TimeUnit.DAYS.toMillis(daysVal));
		
		return date;
	}

	// Dismissed maps to true, and everything else, including Active, maps to false. The caller
	// must not pass null, which is why both callers check for null first.
	private boolean getAcknowledgedValue(String activeOption) {
		boolean acknowledged = false;
		if (activeOption.equals(Constants.Alert.Acknowledgement.Active.toString())) {
			acknowledged = false;
		} else if(activeOption.equals(Constants.Alert.Acknowledgement.Dismissed.toString())) {
			acknowledged = true;
		}
		return acknowledged;
	}
}
