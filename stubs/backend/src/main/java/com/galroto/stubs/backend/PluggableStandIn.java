// Stand-in for the backend's host side: PluggableService, the integrated applications, their links to
// projects with the links' parameters, and the tool mappings of linked applications.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.pluggable.model.ToolMapping;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.apps.pluggable.InvalidApplicationProperties;
import com.jalvinex.sf.server.apps.pluggable.InvalidDeploymentProperties;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.pluggable.IntegratedAppDisabledException;
import com.jalvinex.sf.server.services.pluggable.IntegratedAppResourceBundleDO;
import com.jalvinex.sf.server.services.pluggable.IntegratedApplicationConstants;
import com.jalvinex.sf.server.services.pluggable.LinkPluggableComponentList;
import com.jalvinex.sf.server.services.pluggable.LinkPluggableComponentRow;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentDO;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentList;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentParameterDO;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentRow;
import com.jalvinex.sf.server.services.pluggable.PluggablePermissionDO;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.LinkPluggableComponentFolderKey;
import com.jalvinex.sf.server.types.LinkPluggableComponentFolderType;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.PluggableApplication;
import com.jalvinex.sf.server.types.PluggableComponentKey;
import com.jalvinex.sf.server.types.PluggableComponentType;
import com.jalvinex.sf.server.types.PluggableLinkType;
import com.jalvinex.sf.server.types.PluggablePermissionKey;
import com.jalvinex.sf.server.types.PluggablePermissionType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.StoredFileKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Integrated applications are kept with no parent; a project's link to one is a folder below the
 * project; a tool mapping is kept below the object it maps.
 */
public class PluggableStandIn extends StandIn {

    /** A project's link to an integrated application, with the link's prefix and parameter values. */
    static final class Link extends FolderDO {
        String plugId;
        String prefix;
        PluggableComponentParameterDO[] params;
    }

    /** The tool id of a linked application. */
    static final class Mapping implements ToolMapping {
        final String id;
        final String toolId;

        Mapping(String id, String toolId) {
            this.id = id;
            this.toolId = toolId;
        }
    }

    public PluggableComponentDO validateAndCreateIntegratedApplication(PluggableComponentDO app,
            UserSessionKey[] keys) throws ObjectAlreadyExistsException, InvalidDeploymentProperties,
            InvalidApplicationProperties {
        validate(app, null);
        app.setEnabled(true);
        String id = STORE.newId(PluggableComponentType.getType());
        // Its permissions get their ids and become operations of its links
        permissions(id, app.getPermissions());
        return Dos.create(app, new PluggableComponentKey(id), null, keys);
    }

    public PluggableComponentDO validateAndCreateIntegratedApplication(PluggableComponentDO app, GuidKey icon,
            String fileName, String mimeType, long length, UserSessionKey[] keys)
            throws ObjectAlreadyExistsException, InvalidDeploymentProperties, InvalidApplicationProperties {
        app.setIconKey(new StoredFileKey(icon.getGuid()));
        return validateAndCreateIntegratedApplication(app, keys);
    }

    /** Reads the application from the text of the elements named as its properties, in either file. */
    public PluggableComponentDO createIntegratedApplication(InputStream deploymentXml, InputStream applicationXml,
            StoredFileKey icon, UserSessionKey[] keys) throws ObjectAlreadyExistsException,
            InvalidApplicationProperties, InvalidDeploymentProperties, IOException {
        PluggableComponentDO app = new PluggableComponentDO();
        read(deploymentXml, app, false);
        read(applicationXml, app, true);
        app.setIconKey(icon);
        return validateAndCreateIntegratedApplication(app, keys);
    }

    public PluggableComponentDO createIntegratedApplication(InputStream deploymentXml, InputStream applicationXml,
            GuidKey icon, String fileName, String mimeType, long length, UserSessionKey[] keys)
            throws ObjectAlreadyExistsException, InvalidApplicationProperties, InvalidDeploymentProperties,
            IOException {
        return createIntegratedApplication(deploymentXml, applicationXml, new StoredFileKey(icon.getGuid()), keys);
    }

    /** Keeps the given application in place of the stored one, with the stored icon and messages if it has none. */
    public void validateAndEditIntegratedApplication(PluggableComponentDO app, UserSessionKey[] keys)
            throws ObjectAlreadyExistsException, InvalidDeploymentProperties, InvalidApplicationProperties,
            NoSuchObjectException {
        PluggableComponentDO stored = app(app.getId() == null ? null : app.getId().getGuid());
        validate(app, stored);
        app.setCreatedBy(stored.getCreatedBy());
        app.setCreatedDate(stored.getCreatedDate());
        app.setVersion(stored.getVersion());
        app.setIconKey(app.getIconKey() == null ? stored.getIconKey() : app.getIconKey());
        app.setResourceBundles(stored.getResourceBundles());
        STORE.put(stored.getId().getGuid(), null, Records.changed(app, keys));
    }

    /** Changes the properties the files name; the others stay. */
    public void editIntegratedApplication(String pluggableId, InputStream deploymentXml, InputStream applicationXml,
            StoredFileKey icon, UserSessionKey[] keys) throws NoSuchObjectException, InvalidApplicationProperties,
            InvalidDeploymentProperties, IOException {
        PluggableComponentDO app = Dos.copy(app(pluggableId));
        read(deploymentXml, app, false);
        read(applicationXml, app, true);
        app.setIconKey(icon == null ? app.getIconKey() : icon);
        try {
            validateAndEditIntegratedApplication(app, keys);
        } catch (ObjectAlreadyExistsException e) {
            throw new InvalidApplicationProperties(e.getMessage());
        }
    }

    public void setIntegratedApplicationIcon(String pluggableId, GuidKey icon, String mimeType, String title,
            long size, UserSessionKey[] keys) throws NoSuchObjectException {
        Records.changed(app(pluggableId), keys).setIconKey(new StoredFileKey(icon.getGuid()));
    }

    public void setPluggableAppMessageResource(String pluggableId, String locale, String key, String value,
            UserSessionKey[] keys) {
        PluggableComponentDO app = STORE.get(pluggableId, PluggableComponentDO.class);
        if (app == null) {
            throw new SfSystemException("No integrated application " + pluggableId);
        }
        IntegratedAppResourceBundleDO bundle = null;
        for (IntegratedAppResourceBundleDO each : app.getResourceBundles()) {
            bundle = locale.equals(each.getLocale()) ? each : bundle;
        }
        if (bundle == null) {
            bundle = new IntegratedAppResourceBundleDO();
            bundle.setLocale(locale);
            bundle.setResources(new HashMap());
            List<IntegratedAppResourceBundleDO> bundles = new ArrayList<IntegratedAppResourceBundleDO>(
                    Arrays.asList(app.getResourceBundles()));
            bundles.add(bundle);
            app.setResourceBundles(bundles.toArray(new IntegratedAppResourceBundleDO[0]));
        }
        bundle.getResources().put(key, value);
        Records.changed(app, keys);
    }

    public void deleteIntegratedApplication(String integratedAppId, UserSessionKey[] keys)
            throws NoSuchObjectException {
        app(integratedAppId);
        for (Link link : STORE.children(null, Link.class)) {
            if (link.plugId.equals(integratedAppId)) {
                STORE.remove(link.getId().getGuid());
            }
        }
        STORE.remove(integratedAppId);
    }

    public PluggableComponentDO getPluggableAppData(PluggableComponentKey key, UserSessionKey[] keys)
            throws NoSuchObjectException {
        return app(key.getGuid());
    }

    public String getPlugIdByPlugName(String plugName, UserSessionKey[] keys) throws NoSuchObjectException {
        return find("name", plugName).getId().getGuid();
    }

    /** @return the id of the application of the base URL, or null */
    public String getPlugIdByBaseUrl(String baseUrl, UserSessionKey[] keys) {
        try {
            return find("baseurl", baseUrl).getId().getGuid();
        } catch (NoSuchObjectException e) {
            return null;
        }
    }

    public String getPlugIdByPrefix(String prefix, UserSessionKey[] keys) throws NoSuchObjectException {
        return byPrefix(prefix).getId().getGuid();
    }

    public String getIdPatternByPrefix(String prefix, UserSessionKey[] keys) throws NoSuchObjectException {
        return byPrefix(prefix).getIdPattern();
    }

    public PluggableComponentList listPluggableComponents(UserSessionKey[] keys) {
        return listPluggableComponents(null, true, keys);
    }

    /** A null category lists all. */
    public PluggableComponentList listPluggableComponents(String category, boolean includeChildCategories,
            UserSessionKey[] keys) {
        PluggableComponentList list = new PluggableComponentList();
        for (PluggableComponentDO app : STORE.children(null, PluggableComponentDO.class)) {
            if (category == null || category.equals(app.getCategory())) {
                list.add(Records.copy(app, new PluggableComponentRow()));
            }
        }
        return list;
    }

    /** @return the links of all projects */
    public LinkPluggableComponentList listProjectPluggableComponents(UserSessionKey[] keys) {
        return links(STORE.children(null, Link.class));
    }

    public LinkPluggableComponentList listPluggableComponents(ProjectKey projectKey, UserSessionKey[] keys)
            throws NoSuchObjectException {
        return links(STORE.children(CoreStandIn.project(projectKey).getId().getGuid(), Link.class));
    }

    /**
     * Links the project to the application, with the application's parameters at the values given
     * by name; the prefix is the application's if none is given.
     *
     * @return by name, what keeps the link from being made: a parameter the application lacks, or
     *         the application's link to the project made before (nothing if the link is made)
     */
    public NamedValues enablePluggableComponent(ProjectKey projectKey, PluggableComponentKey plugKey,
            PluggableComponentParameterDO[] params, String prefix, UserSessionKey[] keys)
            throws NoSuchObjectException, IntegratedAppDisabledException {
        ProjectDO project = CoreStandIn.project(projectKey);
        PluggableComponentDO app = app(plugKey.getGuid());
        if (!app.getEnabled()) {
            throw new IntegratedAppDisabledException(app.getId().getGuid());
        }
        NamedValues errors = new NamedValues();
        Link link = new Link();
        link.params = new PluggableComponentParameterDO[app.getConfigParameters().length];
        for (int i = 0; i < link.params.length; i++) {
            link.params[i] = Dos.copy(app.getConfigParameters()[i]);
        }
        setValues(Arrays.asList(link), params, errors);
        if (!links(project, plugKey.getGuid()).isEmpty()) {
            errors.put(app.getName(), "is enabled in " + project.getPath().getProjectPathString());
        }
        if (errors.isEmpty()) {
            String id = STORE.newId(LinkPluggableComponentFolderType.getType());
            link.plugId = plugKey.getGuid();
            link.prefix = prefix == null || prefix.length() == 0 ? app.getPrefix() : prefix;
            link.setType(LinkPluggableComponentFolderType.getType());
            link.setProjectId(new ProjectKey(project.getId().getGuid()));
            link.setPath(new FolderPath(PluggableApplication.getApplicationFolder(project.getPath()), id));
            link.setTitle(app.getName());
            Dos.create(link, new LinkPluggableComponentFolderKey(id), project.getId().getGuid(), keys);
        }
        return errors;
    }

    public NamedValues enablePluggableComponent(ProjectKey projectKey, String plugName, UserSessionKey[] keys)
            throws NoSuchObjectException, IntegratedAppDisabledException {
        return enablePluggableComponent(projectKey, new PluggableComponentKey(getPlugIdByPlugName(plugName, keys)),
                new PluggableComponentParameterDO[0], null, keys);
    }

    public PluggableComponentParameterDO[] getProjectConfigParameterData(LinkPluggableComponentFolderKey linkKey,
            UserSessionKey[] keys) throws NoSuchObjectException {
        return link(linkKey.getGuid()).params;
    }

    /**
     * Sets the values of the parameters, by name, in the project's links to the application (to
     * any application if null).
     *
     * @return by name, the parameters none of those links has
     */
    public NamedValues editProjectConfigurationParameters(PluggableComponentParameterDO[] params,
            String integratedAppId, ProjectKey projectKey, UserSessionKey[] keys) throws NoSuchObjectException {
        List<Link> links = links(CoreStandIn.project(projectKey), integratedAppId);
        if (links.isEmpty()) {
            throw new NoSuchObjectException(integratedAppId);
        }
        NamedValues errors = new NamedValues();
        setValues(links, params, errors);
        for (Link link : links) {
            Records.changed(link, keys);
        }
        return errors;
    }

    public void removeProjectIntegratedApplication(LinkPluggableComponentFolderKey linkKey, UserSessionKey[] keys)
            throws NoSuchObjectException {
        STORE.remove(link(linkKey.getGuid()).getId().getGuid());
    }

    public String getLinkIdByProjectAndPlugId(String projectId, String plugId, UserSessionKey[] keys)
            throws NoSuchObjectException {
        List<Link> links = links(CoreStandIn.project(new ProjectKey(projectId)), plugId == null ? "" : plugId);
        if (links.isEmpty()) {
            throw new NoSuchObjectException(plugId);
        }
        return links.get(0).getId().getGuid();
    }

    /** Both callers (GalroToSoap, RbacAppSoap) pass the project id first, then the name. */
    public String getLinkIdByPlugName(String projectId, String plugName, UserSessionKey[] keys)
            throws NoSuchObjectException {
        return getLinkIdByProjectAndPlugId(projectId, getPlugIdByPlugName(plugName, keys), keys);
    }

    /** @return the id of the link's project, or null */
    public String getProjectIdByLinkId(String linkId, UserSessionKey[] keys) {
        return STORE.get(linkId, Link.class) == null ? null : STORE.parentOf(linkId);
    }

    public String getBaseUrlByLinkId(String linkId, UserSessionKey[] keys) throws NoSuchObjectException {
        return app(link(linkId).plugId).getBaseurl();
    }

    public String getPrefixByLinkId(String linkId, UserSessionKey[] keys) throws NoSuchObjectException {
        return link(linkId).prefix;
    }

    /** Maps the tool id to the object (queriedPrefix: its id). */
    public ToolMapping createToolMapping(String queriedPrefix, String toolId, UserSessionKey[] keys)
            throws ObjectAlreadyExistsException {
        if (mapping(toolId) != null) {
            throw new ObjectAlreadyExistsException(toolId);
        }
        String id = STORE.newId("tlmp");
        return STORE.put(id, queriedPrefix, new Mapping(id, toolId));
    }

    public ToolMapping findToolMappingByToolId(String toolId, UserSessionKey[] keys) throws NoSuchObjectException {
        Mapping mapping = mapping(toolId);
        if (mapping == null) {
            throw new NoSuchObjectException(toolId);
        }
        return mapping;
    }

    /** Deletes the mapping of the id, or the mappings of the object of the id. */
    public void deleteToolMappingById(String toolMappingId, UserSessionKey[] keys) {
        for (Mapping mapping : STORE.children(null, Mapping.class)) {
            if (mapping.id.equals(toolMappingId) || toolMappingId.equals(STORE.parentOf(mapping.id))) {
                STORE.remove(mapping.id);
            }
        }
    }

    private static Mapping mapping(String toolId) {
        for (Mapping mapping : STORE.children(null, Mapping.class)) {
            if (mapping.toolId.equals(toolId)) {
                return mapping;
            }
        }
        return null;
    }

    private static PluggableComponentDO app(String id) throws NoSuchObjectException {
        return Stored.get(id, PluggableComponentDO.class);
    }

    /** @return the application whose property of that name has the value */
    private static PluggableComponentDO find(String property, String value) throws NoSuchObjectException {
        for (PluggableComponentDO app : STORE.children(null, PluggableComponentDO.class)) {
            if (value != null && value.equals(Records.read(app, property))) {
                return app;
            }
        }
        throw new NoSuchObjectException(value);
    }

    /** @return the application that has the prefix among its prefixes */
    private static PluggableComponentDO byPrefix(String prefix) throws NoSuchObjectException {
        for (PluggableComponentDO app : STORE.children(null, PluggableComponentDO.class)) {
            if (Arrays.asList(app.getPrefix().split(",")).contains(prefix)) {
                return app;
            }
        }
        throw new NoSuchObjectException(prefix);
    }

    private static Link link(String id) throws NoSuchObjectException {
        return Stored.get(id, Link.class);
    }

    /** @return the project's links to the application (to any if null) */
    private static List<Link> links(ProjectDO project, String plugId) {
        List<Link> links = new ArrayList<Link>();
        for (Link link : STORE.children(project.getId().getGuid(), Link.class)) {
            if (plugId == null || plugId.equals(link.plugId)) {
                links.add(link);
            }
        }
        return links;
    }

    private static LinkPluggableComponentList links(List<Link> links) {
        LinkPluggableComponentList list = new LinkPluggableComponentList();
        for (Link link : links) {
            LinkPluggableComponentRow row = Records.copy(STORE.get(link.plugId, PluggableComponentDO.class),
                    new LinkPluggableComponentRow());
            row.setProjIntegratedAppId((LinkPluggableComponentFolderKey) link.getId());
            row.setProject(link.getProjectId());
            row.setProjectPathString(link.getPath().getProjectPathString());
            row.setLinkprefix(link.prefix);
            list.add(row);
        }
        return list;
    }

    /** Sets the values given by name in the links' parameters; a name none of them has goes to the errors. */
    private static void setValues(List<Link> links, PluggableComponentParameterDO[] values, NamedValues errors) {
        for (PluggableComponentParameterDO value : values) {
            boolean found = false;
            for (Link link : links) {
                for (PluggableComponentParameterDO param : link.params) {
                    if (param.getName().equals(value.getName())) {
                        param.setDefaultValue(value.getDefaultValue());
                        found = true;
                    }
                }
            }
            if (!found) {
                errors.put(value.getName(), "is not a parameter of the integrated application");
            }
        }
    }

    /**
     * Refuses an application without name, prefixes or base URL, and one that shares its name or a
     * prefix with another than the one it replaces (null for none).
     */
    private static void validate(PluggableComponentDO app, PluggableComponentDO replaced)
            throws InvalidApplicationProperties, InvalidDeploymentProperties, ObjectAlreadyExistsException {
        if (app.getName() == null || app.getName().trim().length() == 0) {
            throw new InvalidApplicationProperties("An integrated application needs a name");
        }
        if (app.getPrefix() == null || app.getPrefix().length() > IntegratedApplicationConstants.MAX_MULTIPREFIX_LENGTH
                || !IntegratedApplicationConstants.PREFIX_PATTERN.matcher(app.getPrefix()).matches()) {
            throw new InvalidApplicationProperties("Invalid prefixes: " + app.getPrefix());
        }
        if (app.getBaseurl() == null || app.getBaseurl().trim().length() == 0) {
            throw new InvalidDeploymentProperties("An integrated application needs a base URL");
        }
        for (PluggableComponentDO other : STORE.children(null, PluggableComponentDO.class)) {
            List<String> prefixes = new ArrayList<String>(Arrays.asList(other.getPrefix().split(",")));
            prefixes.retainAll(Arrays.asList(app.getPrefix().split(",")));
            if (other != replaced && (other.getName().equals(app.getName()) || !prefixes.isEmpty())) {
                throw new ObjectAlreadyExistsException(app.getName());
            }
        }
    }

    /** Sets the text properties of the application named as the file's elements that hold only text. */
    private static void read(InputStream xml, PluggableComponentDO app, boolean application)
            throws InvalidApplicationProperties, InvalidDeploymentProperties, IOException {
        NodeList elements;
        try {
            elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getElementsByTagName("*");
        } catch (SAXException e) {
            if (application) {
                throw new InvalidApplicationProperties(e.getMessage());
            }
            throw new InvalidDeploymentProperties(e.getMessage());
        } catch (ParserConfigurationException e) {
            throw new SfSystemException(e);
        }
        for (int i = 0; i < elements.getLength(); i++) {
            Element element = (Element) elements.item(i);
            if (element.getElementsByTagName("*").getLength() == 0) {
                Records.setText(app, element.getTagName(), element.getTextContent().trim());
            }
        }
    }

    /**
     * Gives each permission of the new application its id (RbacAppSoap names a role's cluster for
     * it by the id) and makes it an operation of the application's links, as the host does.
     */
    static void permissions(String plugId, PluggablePermissionDO[] permissions) {
        for (PluggablePermissionDO permission : permissions == null ? new PluggablePermissionDO[0] : permissions) {
            permission.setId(new PluggablePermissionKey(STORE.newId(PluggablePermissionType.getType())));
            permission.setPlug_id(plugId);
            PluggableLinkType.addOperation(plugId, permission.getPermission());
        }
    }

    public String findIntegratedAppIdByLinkId(String projectLinkId, UserSessionKey[] keys)
            throws NoSuchObjectException {
        return link(projectLinkId).plugId;
    }

    public PluggablePermissionDO getPluggablePermission(String pluggableId, String permissionName,
            UserSessionKey[] keys) throws NoSuchObjectException {
        for (PluggablePermissionDO permission : permissions(app(pluggableId), null)) {
            if (permission.getPermission().equals(permissionName)) {
                return Dos.copy(permission);
            }
        }
        throw new NoSuchObjectException(permissionName);
    }

    /**
     * @return for each application id among the map's keys, the list of its permissions that are
     *         not admin tools, each as a map of its id to its name
     */
    public Map getPluggablePermission(HashMap permissionNames, UserSessionKey[] keys) {
        return permissionMaps(permissionNames, false);
    }

    /** @return as getPluggablePermission, the admin tool permissions, for the applications that have some */
    public Map getAdminPluggablePermission(HashMap userIdentity, UserSessionKey[] keys) {
        return permissionMaps(userIdentity, true);
    }

    private static Map<String, List<Map<String, String>>> permissionMaps(Map<?, ?> plugIds, boolean admin) {
        Map<String, List<Map<String, String>>> maps = new HashMap<String, List<Map<String, String>>>();
        for (Object plugId : plugIds.keySet()) {
            PluggableComponentDO app = STORE.get((String) plugId, PluggableComponentDO.class);
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            for (PluggablePermissionDO permission : app == null ? new ArrayList<PluggablePermissionDO>()
                    : permissions(app, admin)) {
                Map<String, String> map = new TreeMap<String, String>();
                map.put(permission.getId().getGuid(), permission.getPermission());
                list.add(map);
            }
            if (!admin || !list.isEmpty()) {
                maps.put((String) plugId, list);
            }
        }
        return maps;
    }

    /** @return the application's permissions; only the admin tools, or only the others, unless null */
    private static List<PluggablePermissionDO> permissions(PluggableComponentDO app, Boolean admin) {
        List<PluggablePermissionDO> permissions = new ArrayList<PluggablePermissionDO>();
        for (PluggablePermissionDO permission : app.getPermissions() == null ? new PluggablePermissionDO[0]
                : app.getPermissions()) {
            if (admin == null || admin.booleanValue() == "true".equalsIgnoreCase(permission.getIsAdminTool())) {
                permissions.add(permission);
            }
        }
        return permissions;
    }
}
