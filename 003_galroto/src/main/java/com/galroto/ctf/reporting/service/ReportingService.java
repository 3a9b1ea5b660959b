/*
 * Declares the contract for tracker reports run against a project. One call returns artifact
 * report lists in a keyed map, one returns grouped counts, and one returns graph data plotted by a
 * filter. Alongside these sit initialize, start and status methods. Each query can throw a
 * permission denial or a search syntax error.
 */
package com.galroto.ctf.reporting.service;

import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.reporting.ArtifactGraphReportList;
import com.jalvinex.sf.server.services.reporting.ArtifactReportList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface ReportingService {

	/**
	 * Uses the Java EE portable global name form, app/module/bean then "!" and the interface name,
	 * so a lookup of this string resolves the implementation under this interface view.
	 */
	public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/reports/ReportingServiceImpl!com.galroto.ctf.reporting.service.ReportingService";

	/**
	 * The trailing varargs lets callers pass zero, one or several session keys.
	 */
	public Map<String, ArtifactReportList> executeTrackerReport(
			ProjectKey projectKey, String[] artifactTypes, Map filters,
			boolean showSubprojects, boolean showClosed, boolean showDeleted,
			boolean showReferenced, String[] fields, Collection orderBy,
			boolean ascending, UserSessionKey... keys)
			throws RBACPermissionDeniedException, SearchQuerySyntaxException;

	/**
	 * The result list is raw, so callers must cast its elements themselves.
	 */
	public List executeTrackerArtifactCount(ProjectKey projectKey,
			String[] artifactTypes, Map filters, boolean showSubprojects,
			boolean showClosed, boolean showDeleted, boolean showReferenced,
			Collection groupFields, UserSessionKey... keys)
			throws RBACPermissionDeniedException, SearchQuerySyntaxException;

	/**
	 * Graph data is grouped by the plotBy filter instead of by named fields.
	 */
	public ArtifactGraphReportList executeTrackerGraphReport(
			ProjectKey projectKey, String[] trackerName, Filter plotBy,
			boolean showSubprojects, boolean showClosed, boolean showDeleted,
			boolean showReferenced, UserSessionKey... sessionKeys)
			throws RBACPermissionDeniedException, SearchQuerySyntaxException;
	
	public void initialize(ProjectKey projectKey, FolderKey folderKey, UserSessionKey... sessionKeys);

	public void start();
	
	public String status();

}
