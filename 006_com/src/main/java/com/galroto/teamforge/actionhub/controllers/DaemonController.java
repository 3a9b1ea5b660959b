/*
 * Returns daemon information to project administrators as a paged JSON map. The single handler
 * first checks the session for admin rights on the given project. It then fetches every daemon
 * record from DaemonService and pages and sorts that whole list in memory with PageAndSortUtil.
 */
package com.galroto.teamforge.actionhub.controllers;

import com.galroto.teamforge.actionhub.AbstractRestHandler;
import com.galroto.teamforge.actionhub.common.InsufficientPermissionsException;
import com.galroto.teamforge.actionhub.models.DaemonVMO;
import com.galroto.teamforge.actionhub.services.DaemonService;
import com.galroto.teamforge.actionhub.util.PermissionsChecker;
import com.galroto.teamforge.utils.PageAndSortUtil;
import com.wordnik.swagger.annotations.Api;
import com.wordnik.swagger.annotations.ApiOperation;
import com.wordnik.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.data.web.PageableDefault;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.HttpSessionRequiredException;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * ActionHub Rest controller for Daemon.
 */
@RestController
@RequestMapping("/actionhub/daemon")
@Api(value = "Daemon", description = "Daemon API")
public class DaemonController extends AbstractRestHandler{

	/**
	 * Supplies the full daemon list without any argument, so the project id only gates access and
	 * never filters the daemons returned.
	 */
	@Autowired
	DaemonService daemonService;
	
	/** 
	 * Retrieves all daemon information.
	 * 
	 * @param projectid - the project id the user is currently viewing
	 * @param pageable
	 * @param request
	 * @param response
	 * @return
	 * @throws HttpSessionRequiredException
	 * @throws InsufficientPermissionsException
	 */
	@RequestMapping(value="/api/getAll", method=RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseStatus(HttpStatus.OK)
	@ApiOperation(value = "Get Daemon Information", notes = "")
	public @ResponseBody Map<String,Object> getall(
			@ApiParam(value = "The project id", required = true)  @RequestParam(value="projectid", required=true) String projectid,
			@PageableDefault(page = 0, size = Integer.MAX_VALUE)Pageable pageable,HttpServletRequest request, HttpServletResponse response) throws HttpSessionRequiredException, InsufficientPermissionsException

	{
		// The return value is ignored, so a user without admin rights on projectid is stopped only
		// by an exception thrown here, which then propagates out of getall.
		PermissionsChecker.hasMinimumPermissionInSession(request, "isAdminUser", projectid);
		List<DaemonVMO> daemonVMOs = daemonService.getDaemonInformation();
		// Paging happens after the full list is built. With the default size of Integer.MAX_VALUE
		// and no page or size parameters, every daemon comes back on page 0.
		return new PageAndSortUtil().pageAndSortResultSet(pageable, daemonVMOs);
	}
}
