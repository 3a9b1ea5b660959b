/*
 * Serves the single-page UI entry point and the JSON lookups that page calls. A request to
 * /actionhub carrying a login token not yet seen in the HTTP session triggers a permission check.
 * It then writes identity and permission cookies and fills the session with project-scoped data:
 * custom schemas, source info by association key and tool names by id. Each /actionhub/api handler
 * first calls PermissionsChecker.hasMinimumPermissionInSession with the view flag, then answers
 * from that cached session data or from a fresh remote call. So startUpHook must have run for the
 * same project id in the same session. The source and tool builders log remote and JSON errors and
 * return whatever mapping they have built so far.
 */
package com.galroto.teamforge.actionhub.controllers;

import com.galroto.teamforge.actionhub.AbstractRestHandler;
import com.galroto.teamforge.actionhub.common.InsufficientPermissionsException;
import com.galroto.teamforge.actionhub.models.Application;
import com.galroto.teamforge.actionhub.models.OAuthToken;
import com.galroto.teamforge.actionhub.models.Schema;
import com.galroto.teamforge.actionhub.models.SourceInfo;
import com.galroto.teamforge.actionhub.models.Tool;
import com.galroto.teamforge.actionhub.services.RegistrySettingService;
import com.galroto.teamforge.actionhub.services.WorkflowSystemService;
import com.galroto.teamforge.actionhub.util.PermissionsChecker;
import com.galroto.teamforge.actionhub.util.RestRequestHandler;
import com.galroto.teamforge.actionhub.util.SessionHelper;
import com.galroto.teamforge.actionhub.util.SoapRequestHandler;
import com.galroto.teamforge.common.Constants;
import com.galroto.teamforge.utils.ObjectMapperUtil;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.web.HttpSessionRequiredException;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

@RestController
public class WsUiRest extends AbstractRestHandler {
    private static final Logger logger = LogManager.getLogger(WsUiRest.class);

    /**
     * Base URLs and flags are injected from application properties. TEAM_FORGE_BASEURL is also
     * handed to the browser in the tFBaseUrl cookie.
     */
    @Value("${teamforge.base.url}")
    public String TEAM_FORGE_BASEURL;

    @Value("${orc.base.url}")
    public String ORC_BASEURL;

    @Value("${eventrouter.IAF.base.url}")
    public String EVENTROUTER_IAF_URL;

    /**
     * Passed to RestRequestHandler.getBaseUrl on every base-URL lookup in this controller.
     */
    @Value("${eventrouter.devMode}")
    public boolean DEV_MODE;

    @Value("${teamforge.actionserver.enabled}")
    public boolean TF_ACTIONSERVER_ENABLED;

    /**
     * Receives the serialized list of all workflow systems each time a session is set up.
     */
    @Autowired
    public RegistrySettingService registrySettingService;

    /**
     * Supplies the tool list fetched during session setup.
     */
    @Autowired
    public WorkflowSystemService wfService;

    /**
     * Both GET and POST land here, and sfLoginToken and sfProj are optional. Without a token the
     * page is returned with no checks and no setup.
     */
    @RequestMapping(value = "/actionhub", method = {RequestMethod.GET, RequestMethod.POST})
    public ModelAndView startUpHook(HttpServletRequest request, HttpServletResponse response,
                                    @RequestParam(value = "sfLoginToken", required = false) String loginToken,
                                    @RequestParam(value = "sfProj", required = false) String projName)
            throws RemoteException, InsufficientPermissionsException {
        ModelAndView mv = new ModelAndView("index.html");

        // A token already stored as a session attribute skips the checks (see the last step of
        // setupCookiesAndSessionForOneTimeToken). Reloading with the same token therefore doesn't
        // refetch schemas, sources and tools.
        if (loginToken != null && !loginToken.isEmpty() &&
                request.getSession().getAttribute(loginToken) == null) {
            PermissionsChecker permChecker = new PermissionsChecker(TEAM_FORGE_BASEURL, EVENTROUTER_IAF_URL,
                    projName, loginToken, "");
            // The three flags are queried separately and each becomes its own cookie and session
            // entry; nothing here assumes that one implies another.
            boolean isAdmin = permChecker.hasMinimumPermission(Constants.IAF.Permission.Admin);
            boolean isExecute = permChecker.hasMinimumPermission(Constants.IAF.Permission.Execute);
            boolean isView = permChecker.hasMinimumPermission(Constants.IAF.Permission.View);

            logger.info("User " + permChecker.getUserName() + "  permissions in " + projName + ": admin?" + isAdmin +
                    " execute? " + isExecute + " view?" + isView);

            // Access needs at least one of the three flags. With none, the exception propagates
            // before any cookie or session state is written.
            if (!isAdmin && !isExecute && !isView) {
                throw new InsufficientPermissionsException("User " + permChecker.getUserName() +
                        " does not have sufficient permissions to access this application");
            }

            setupCookiesAndSessionForOneTimeToken(loginToken, request, response, permChecker.getUserName(),
                    projName, permChecker.getSessionId(), permChecker.getProjectId(), permChecker.getProjectPath(),
                    permChecker.getLinkPlugId(), permChecker.getOAuthToken(), isAdmin, isExecute, isView);
        }

        return mv;
    }

    /**
     * Writes nine cookies and the per-project session attributes, then marks the token as used.
     * Session keys come from SessionHelper.GetSessionKey with a name and pid, so each API handler
     * must pass the same project id to read them back.
     */
    private void setupCookiesAndSessionForOneTimeToken(String loginToken, HttpServletRequest request,
                                                       HttpServletResponse response, String userName,
                                                       String projectName, String sessionId, String pid,
                                                       String projectPath, String linkPlugId, OAuthToken oAuthToken,
                                                       boolean isAdmin, boolean isExecute, boolean isView) {
        Cookie cookieUsername = new Cookie("username", userName);
        Cookie cookieSessionID = new Cookie("sessionid", sessionId);
        // The session id cookie is marked Secure only when the incoming request itself was secure.
        cookieSessionID.setSecure(request.isSecure());
        Cookie cookieProjectPath = new Cookie("projectPath", projectPath);
        Cookie cookieProjectid = new Cookie("projectid", pid);
        Cookie cookiePermissionsAdmin = new Cookie("isAdminUser", Boolean.toString(isAdmin));
        Cookie cookiePermissionsExecute = new Cookie("isExecuteUser", Boolean.toString(isExecute));
        Cookie cookiePermissionsView = new Cookie("isViewUser", Boolean.toString(isView));
        Cookie cookieTfBaseUrl = new Cookie("tFBaseUrl", TEAM_FORGE_BASEURL);
        Cookie cookieLinkPlugId = new Cookie("linkPlugId", linkPlugId);

        response.addCookie(cookieUsername);
        response.addCookie(cookieSessionID);
        response.addCookie(cookieProjectPath);
        response.addCookie(cookieProjectid);
        response.addCookie(cookiePermissionsAdmin);
        response.addCookie(cookiePermissionsExecute);
        response.addCookie(cookiePermissionsView);
        response.addCookie(cookieTfBaseUrl);
        response.addCookie(cookieLinkPlugId);

        // The API handlers pass the key name isViewUser and the project id to
        // hasMinimumPermissionInSession, which matches the attribute stored here.
        request.getSession().setAttribute(SessionHelper.GetSessionKey("isAdminUser", pid), isAdmin);
        request.getSession().setAttribute(SessionHelper.GetSessionKey("sessionId", pid), sessionId);
        request.getSession().setAttribute(SessionHelper.GetSessionKey("projectName", pid), projectName);
        request.getSession().setAttribute(SessionHelper.GetSessionKey("projectPath", pid), projectPath);
        request.getSession().setAttribute(SessionHelper.GetSessionKey("username", pid), userName);
        request.getSession().setAttribute(SessionHelper.GetSessionKey("isExecuteUser", pid), isExecute);
        request.getSession().setAttribute(SessionHelper.GetSessionKey("isViewUser", pid), isView);

        // Schemas are fetched once and used twice: stored in the session, and used to label XDS
        // sources in the next step.
        List<Schema> customSchemas = RestRequestHandler.getCustomSchemas(sessionId,
                RestRequestHandler.getBaseUrl(TEAM_FORGE_BASEURL, ORC_BASEURL, DEV_MODE));

        request.getSession().setAttribute(SessionHelper.GetSessionKey("XDSSchemaValues", pid), customSchemas);

        // cookieProjectPath.getValue() is just the projectPath argument. The sources request is
        // addressed by project path, while the tool lookup below uses the project id.
        request.getSession().setAttribute(SessionHelper.GetSessionKey("SourceNameValues", pid),
                populateSourceIdInfoMappings(sessionId, cookieProjectPath.getValue(), customSchemas,
                        RestRequestHandler.getBaseUrl(TEAM_FORGE_BASEURL, ORC_BASEURL, DEV_MODE)));

        // Tools applicable to the user's project, keyed by tool id
        request.getSession().setAttribute(SessionHelper.GetSessionKey("ToolNameValues", pid),
                populateToolIdNameMappings(sessionId, cookieProjectid.getValue()));

        // Kept for later getApplications calls on this project.
        request.getSession().setAttribute(SessionHelper.GetSessionKey("oAuthToken", pid), oAuthToken);

        // Written last, so if an earlier step throws, the token stays unmarked and a later request
        // with it repeats the whole setup.
        request.getSession().setAttribute(loginToken, "initialized");
    }

    /**
     * No method restriction is set, so any HTTP method maps here. Roles come from a SOAP call that
     * uses the TeamForge session id cached at setup for this project.
     */
    @RequestMapping(value = "/actionhub/api/roles")
    public Object getRoles(HttpServletRequest request, HttpServletResponse response,
                           @RequestParam("projectid") String projectid)
            throws RemoteException, HttpSessionRequiredException, InsufficientPermissionsException {

        PermissionsChecker.hasMinimumPermissionInSession(request, "isViewUser", projectid);

        String sessionid = (String) request.getSession().getAttribute(SessionHelper.GetSessionKey("sessionId",
                projectid));
        return SoapRequestHandler.getRoles(TEAM_FORGE_BASEURL, sessionid, projectid);
    }


    @RequestMapping(value = "/actionhub/api/applications", method = {RequestMethod.GET})
    public Object getApplications(HttpServletRequest request, HttpServletResponse response,
                                  @RequestParam("projectid") String projectid)
            throws RemoteException, HttpSessionRequiredException, InsufficientPermissionsException {

        PermissionsChecker.hasMinimumPermissionInSession(request, "isViewUser", projectid);

        // Unlike setup, the base URL here is resolved with an empty ORC part. The OAuth token
        // cached at setup is passed along.
        List<Application> applications = RestRequestHandler.getApplications(projectid,
                RestRequestHandler.getBaseUrl(TEAM_FORGE_BASEURL, "", DEV_MODE),
                (OAuthToken) request.getSession().getAttribute(SessionHelper.GetSessionKey("oAuthToken", projectid)));

        return applications;
    }

    /**
     * Spring requires the project, username and sessionid parameters for binding. The answer,
     * though, comes from the SourceNameValues map cached at setup, so it reflects the sources as
     * they were when the token was first used.
     */
    @RequestMapping(value = "/actionhub/api/sources", method = {RequestMethod.GET, RequestMethod.POST})
    public Object getSources(HttpServletRequest request, HttpServletResponse respone,
                             @RequestParam("project") String project,
                             @RequestParam("username") String name,
                             @RequestParam("sessionid") String sessionid,
                             @RequestParam("projectid") String projectid)
            throws RemoteException, HttpSessionRequiredException, InsufficientPermissionsException {
        logger.info("The project is " + project);
        PermissionsChecker.hasMinimumPermissionInSession(request, "isViewUser", projectid);

        Map<String, SourceInfo> sourceInfoValues = (Map<String, SourceInfo>) request.getSession().getAttribute(SessionHelper.GetSessionKey("SourceNameValues", projectid));
        // Returns the map's values view, whose order follows the HashMap and is not stable.
        return sourceInfoValues.values();
    }


    @RequestMapping(value = "/actionhub/api/tools", method = {RequestMethod.GET, RequestMethod.POST})
    public Object getTools(HttpServletRequest request, HttpServletResponse respone,
                           @RequestParam("project") String project,
                           @RequestParam("username") String name,
                           @RequestParam("sessionid") String sessionid,
                           @RequestParam("projectid") String projectid)
            throws RemoteException, HttpSessionRequiredException, InsufficientPermissionsException {

        PermissionsChecker.hasMinimumPermissionInSession(request, "isViewUser", projectid);

        // Read from the ToolNameValues map built at setup; it holds only tools applicable to the
        // project.
        Map<String, String> toolNameValues = (Map<String, String>) request.getSession().getAttribute(SessionHelper.GetSessionKey("ToolNameValues", projectid));

        // Each entry becomes a Tool built from the name (map value) and then the id (map key).
        // List order follows the HashMap.
        List<Tool> listTools = new ArrayList<Tool>();
        for (Map.Entry<String, String> entry : toolNameValues.entrySet()) {
            listTools.add(new Tool(entry.getValue(), entry.getKey()));
        }
        return listTools;
    }

    /**
     * Builds the source map keyed by source_association_key. The ResponseEntity is serialized to
     * JSON and read back as a tree so that the body's sources array can be bound to SourceInfo[].
     * If the entity has no body, only the two fixed entries are added.
     */
    public Map<String, SourceInfo> populateSourceIdInfoMappings(String sessionid, String projectPath,
                                                                List<Schema> customSchemas, String baseUrl) {
        Map<String, SourceInfo> sourceIdsToInfo = new HashMap<String, SourceInfo>();
        try {
            ResponseEntity<Object> sourceResponse = getSourcesRequest(sessionid, projectPath, baseUrl);
            ObjectMapper mapper = ObjectMapperUtil.getObjectMapper();
            String sourceResponseJSON = mapper.writeValueAsString(sourceResponse);
            JsonNode node = mapper.readValue(sourceResponseJSON, JsonNode.class);
            JsonNode responseBody = node.get("body");
            List<SourceInfo> listSources = (responseBody == null) ? new ArrayList<>() :
                    Arrays.asList(mapper.readValue(responseBody.get("sources").toString(), SourceInfo[].class));

            for (SourceInfo source : listSources) {
                // Every source starts with an empty subtype and its raw type as its label; only
                // XDS sources have these overwritten.
                source.setCustomSubType("");
                source.setTypeAndSubTypeFormatted(source.get_type());
                // The type match ignores case, and the first schema whose custom_schema_store_id
                // equals the source's wins. For example, a matching schema named Defects sets
                // customSubType to Defects and the label to the XDS type string followed by ":
                // Defects".
                if (source.get_type().equalsIgnoreCase(Constants.SourceType.XDS.toString())) {
                    for (Schema possibleMatchingSchema : customSchemas) {
                        if (possibleMatchingSchema.getCustom_schema_store_id().equals(source.custom_schema_store_id)) {
                            source.setCustomSubType(possibleMatchingSchema.getName());
                            source.setTypeAndSubTypeFormatted(Constants.SourceType.XDS.toString() + ": " +
                                    possibleMatchingSchema.getName());
                            break;
                        }
                    }
                }
                // A repeated association key replaces the earlier entry.
                sourceIdsToInfo.put(source.source_association_key, source);
            }

            // Push in the manual source
            SourceInfo manualSource = new SourceInfo("<Button Click>", "9726c2b1-6b5e-4554-aff4-acc0cc09feb7",
                    "Manual", "", null, true, "",
                    "", "Manual");
            // The fixed entries are put after the API sources, so an API source with the same key
            // is replaced. They are skipped if any step above throws.
            sourceIdsToInfo.put(manualSource.source_association_key, manualSource);

            // Push in the event source
            SourceInfo alertSource = new SourceInfo("Alert", "62efae53-bc94-4f8f-868d-335c11311244",
                    "Event", "", null, true, "",
                    "", "Event");
            sourceIdsToInfo.put(alertSource.source_association_key, alertSource);

        } catch (JsonProcessingException e) {
            logger.error("Unable to process JSON response for sources", e);
        } catch (IOException e) {
            logger.error("Unable to get source name / value pairs", e);
        } catch (Exception e) {
            logger.error("Exception getting sources", e);
        }

        return sourceIdsToInfo;
    }

    /**
     * Returns only tools flagged as applicable to the project, keyed by id, while the registry
     * setting AllWorkflowSystemsJSON receives the full list as JSON. If getAllTools throws,
     * nothing reaches the registry and the map stays empty. A failure in serialization or the
     * registry update still returns the filtered map.
     */
    public Map<String, String> populateToolIdNameMappings(String sessionid, String projectId) {
        Map<String, String> toolIdsToNamesForCurrentProject = new HashMap<String, String>();
        try {
            List<Tool> listAllTools = wfService.getAllTools(sessionid, projectId);
            for (Tool tool : listAllTools) {
                if (tool.isApplicableForCurrentProject()) {
                    // With duplicate tool ids, the last tool's name wins.
                    toolIdsToNamesForCurrentProject.put(tool.id, tool.name);
                }
            }
            ObjectMapper mapper = ObjectMapperUtil.getObjectMapper();
            registrySettingService.updateMappingValue("AllWorkflowSystemsJSON", mapper.writeValueAsString(listAllTools));
        } catch (Exception e) {
            logger.error("Unable to get workflow system targets", e);
        }
        return toolIdsToNamesForCurrentProject;
    }

    /**
     * The parameter named projectName receives the project path from populateSourceIdInfoMappings.
     * It is passed with the path template, placeholder and all, to
     * RestRequestHandler.makeOrchestrateRequest.
     */
    private ResponseEntity<Object> getSourcesRequest(String sessionid, String projectName, String baseUrl) throws Exception {
        return RestRequestHandler.makeOrchestrateRequest(sessionid, projectName, baseUrl, "/orc/api/6/%s/sources");
    }
}
