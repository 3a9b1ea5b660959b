/*
 * Reports workflow systems for a project in two ways: health built from stored check-in times, and
 * a list of workflow tools fetched live from the TF pluggable-application SOAP endpoint. Health
 * entries come from every stored WorkflowSystem whose plug id is a key of the caller's tool map.
 * The tool list marks which workflow components are linked to the project, then can append fixed
 * entries chosen by two configuration flags.
 */
package com.galroto.teamforge.actionhub.services;

import com.galroto.ce.soap60.webservices.ClientSoapStubFactory;
import com.galroto.ce.soap60.webservices.pluggable.IPluggableAppSoap;
import com.galroto.ce.soap60.webservices.pluggable.LinkPluggableComponentSoapList;
import com.galroto.ce.soap60.webservices.pluggable.LinkPluggableComponentSoapRow;
import com.galroto.ce.soap60.webservices.pluggable.PluggableComponent2SoapList;
import com.galroto.ce.soap60.webservices.pluggable.PluggableComponent2SoapRow;
import com.galroto.teamforge.actionhub.models.Tool;
import com.galroto.teamforge.actionhub.models.WorkflowSystemVMO;
import com.galroto.teamforge.dal.WorkflowSystem;
import com.galroto.teamforge.repository.RegistrySettingRepository;
import com.galroto.teamforge.repository.WorkflowSystemRepository;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class WorkflowSystemService extends BaseService<WorkflowSystem>
		implements HealthCheckedSystem {

	@Autowired 
	private WorkflowSystemRepository wfRepo;
	
	@Autowired 
	private RegistrySettingRepository registry;

	/**
	 * Base URL that the SOAP endpoint path is appended to in getAllTools.
	 */
	@Value("${teamforge.base.url}")
	public String TEAM_FORGE_BASEURL;
	
	/**
	 * When true, getAllTools appends a test tool with plug id tool1234.
	 */
	@Value("${eventrouter.devMode}")
	public boolean DEV_MODE;

	@Value("${teamforge.actionserver.enabled}")
	public boolean TF_ACTIONSERVER_ENABLED;
	
	/**
	 * Gets the health of the workflow systems available to a given project
	 * 
	 * @param projectId
	 * @param toolsForCurrentProject
	 * @return List of WorkflowSystemVMO objects
	 * @throws RemoteException
	 */
	public List<WorkflowSystemVMO> getWorkflowSystemHealthByProject(String projectId, 
			Map<String,String> toolsForCurrentProject) throws RemoteException {
		
		List<WorkflowSystemVMO> result = new ArrayList<WorkflowSystemVMO>();
		Iterable<WorkflowSystem> workflows = wfRepo.findAll();
		// Taken once so every system in this call is judged against the same instant.
		final Date now = new Date();
		
		workflows.forEach(wf -> {
			// A null map yields an empty result rather than failing; systems whose plug id is not
			// a key are left out.
			if(toolsForCurrentProject != null && toolsForCurrentProject.containsKey(wf.getPlugId())) {
				// Status comes from the inherited getHealthStatus, given the registry, the shared
				// time, the last check-in, and two registry setting names each paired with a
				// number (300 and 2).
				WorkflowSystemVMO vmo = new WorkflowSystemVMO(wf.getName(), 
						wf.getPlugId(), 
						wf.getLastCheckin(), 
						getHealthStatus(registry, now, wf.getLastCheckin(),
								"WorkflowSystemHealthCheckTimeSeconds", 300L,
								"WorkflowSystemMissedCheckinOfflineThreshold", 2L));
				result.add(vmo);
			}
		});
		
		return result;
	}
	
	/**
	 * Get tool systems from TF's plugin management api
	 * 
	 * @param sessionid
	 * @param projectId
	 * @return List of Tool
	 * @throws RemoteException
	 */
	public List<Tool> getAllTools(String sessionid, String projectId) throws RemoteException {
		List<Tool> listTools = new ArrayList<>();
		IPluggableAppSoap pluggableApp = (IPluggableAppSoap) ClientSoapStubFactory.getSoapStub(IPluggableAppSoap.class,
				TEAM_FORGE_BASEURL + "/ce-soap60/services/PluggableApp");
		// Holds the integrated app ids linked to this project, so each workflow component below
		// can be marked applicable by membership.
		ArrayList<String> applicablePlugIdsForProjectId = new ArrayList<String>();
		LinkPluggableComponentSoapList pluggableList = pluggableApp.listPluggableComponentsForProject(sessionid, projectId);
		// When the project listing returns null, no workflow components are queried and only the
		// flag-driven entries below can appear.
		if(pluggableList != null) {
			LinkPluggableComponentSoapRow[] rows = pluggableList.getDataRows();
			for (int i = 0; i < rows.length; i++) {
				applicablePlugIdsForProjectId.add(rows[i].getIntegratedAppId());
			}
			PluggableComponent2SoapList listWFComponents = pluggableApp.listPluggableComponentsByCategory(sessionid,"workflow");
			if (listWFComponents != null) {
				PluggableComponent2SoapRow[] wfRows = listWFComponents.getDataRows();
				for ( int i=0 ; i < wfRows.length; i++ ) {
					String wfName = wfRows[i].getName();
					// Each component's base URL is resolved to its plug id with a separate remote
					// call, so the number of SOAP calls grows with the component count.
					String wfPlugId = pluggableApp.getPlugIdByBaseUrl(sessionid,wfRows[i].getBaseurl());
					Tool tool = new Tool(wfName, wfPlugId);
					if(applicablePlugIdsForProjectId.contains(wfPlugId)) {
						tool.setApplicableForCurrentProject(true);
					}
					listTools.add(tool);
				}
			}
		}
		
		if(DEV_MODE) {
			listTools.add(new Tool("Test Workflow System","tool1234",true));
		}

		// Appended after any components, so with both flags on the last two entries are the test
		// tool and then tfactionserver.
		if(TF_ACTIONSERVER_ENABLED) {
			listTools.add(new Tool("TeamForge Action Server","tfactionserver",true));
		}

		return listTools;
	}


}
