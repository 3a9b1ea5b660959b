/*
 * Generic CRUD endpoints for subclasses that fix the entity type, the service type and the base
 * path. Every endpoint first checks the caller's permission for the project id in the request,
 * view for reads and admin for writes, and then calls the autowired service. Missing entities
 * become 404 through checkResourceFound. Update and delete look the entity up first, so an unknown
 * id never reaches the service's update or delete.
 */
package com.galroto.teamforge.actionhub.controllers;

import com.galroto.teamforge.actionhub.AbstractRestHandler;
import com.galroto.teamforge.actionhub.services.BaseService;
import com.galroto.teamforge.actionhub.util.PermissionsChecker;
import com.galroto.teamforge.dal.BaseEntity;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * Generic CRUD end points under the subclass's path, on its service. Reading needs the view
 * permission, writing the admin permission of the project in the HTTP session (see WsUiRest).
 *
 * @param <T> the entity
 * @param <S> its service
 */
public abstract class BaseController<T extends BaseEntity, S extends BaseService<T>> extends AbstractRestHandler {

	/**
	 * Injected by Spring with the bean matching the subclass's service type.
	 */
	@Autowired
	protected S service;

	@RequestMapping(value = "/api", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public Page<T> getAll(@RequestParam(value = "projectid", required = true) String pid,
			@RequestParam(value = "page", defaultValue = "0") Integer page,
			@RequestParam(value = "size", defaultValue = "100") Integer size, HttpServletRequest request) throws Exception {
		// The project id is used only for this check; the page itself comes from getAllPaged
		// whatever the project.
		PermissionsChecker.hasMinimumPermissionInSession(request, "isViewUser", pid);
		// Page and size are passed as given, with defaults 0 and 100 when absent.
		return service.getAllPaged(page, size);
	}

	@RequestMapping(value = "/api/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public T get(@RequestParam(value = "projectid", required = true) String pid, @PathVariable("id") Long id,
			HttpServletRequest request) throws Exception {
		PermissionsChecker.hasMinimumPermissionInSession(request, "isViewUser", pid);
		return checkResourceFound(service.get(id));
	}

	@RequestMapping(value = "/api", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
	@ResponseStatus(HttpStatus.CREATED)
	@ResponseBody
	public String create(@RequestParam(value = "projectid", required = true) String pid, @RequestBody T data,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		PermissionsChecker.hasMinimumPermissionInSession(request, "isAdminUser", pid);
		// Answers 201 Created with the new id as text; for example, a created entity with id 42
		// gives the body 42.
		return service.create(data).getId().toString();
	}

	@RequestMapping(value = "/api/update", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public T update(@RequestParam(value = "projectid", required = true) String pid, @RequestBody T data,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		PermissionsChecker.hasMinimumPermissionInSession(request, "isAdminUser", pid);
		// The result is discarded; the lookup exists so that an unknown id ends as 404 before
		// update runs.
		checkResourceFound(service.get(data.getId()));
		return service.update(data);
	}

	@RequestMapping(value = "/api/{id}", method = RequestMethod.DELETE)
	@ResponseBody
	public void delete(@RequestParam(value = "projectid", required = true) String pid, @PathVariable("id") Long id,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		PermissionsChecker.hasMinimumPermissionInSession(request, "isAdminUser", pid);
		// Same lookup as in update, so deleting a missing id answers 404 rather than calling
		// delete.
		checkResourceFound(service.get(id));
		service.delete(id);
	}
}
