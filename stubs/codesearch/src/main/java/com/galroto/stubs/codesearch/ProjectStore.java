// Stand-in for the code-search server that 005_sdk's clients call: the projects it was given and
// the files it read from their code locations.
package com.galroto.stubs.codesearch;

import java.io.IOException;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Holds projects in memory. A code location of type FILE_SYSTEM names a directory on this machine;
 * its text files are read when the project is created or its code locations are replaced. Other
 * repository types cannot be crawled here and are marked CRAWL_FAILED.
 */
final class ProjectStore {

    /** CodeLocation's elements, in the order the SDK writes them. */
    static final String[] CODE_LOCATION_FIELDS = { "branchName", "codeLocationId", "comments", "connectionString",
            "ignore_Settings", "password", "scmType", "scm_Sync_Data", "status", "username" };

    static final class Project {
        long id;
        String name;
        String status;
        String searchAccess = "SHOW";
        List<Map<String, String>> codeLocations = new ArrayList<Map<String, String>>();
        /** Each entry: xsi type of the pair, user or group name, role name. */
        List<String[]> permissions = new ArrayList<String[]>();
        List<IndexedFile> files = new ArrayList<IndexedFile>();
    }

    static final class IndexedFile {
        long codeLocationId;
        String codeLocationName;
        String path;
        String fileName;
        String extension;
        List<String> lines;
    }

    private final Map<Long, Project> projects = new LinkedHashMap<Long, Project>();
    private long nextId = 1;

    synchronized long create(String name, List<Map<String, String>> codeLocations) {
        checkName(name);
        Project project = new Project();
        project.id = nextId++;
        project.name = name;
        project.codeLocations = codeLocations;
        index(project);
        projects.put(project.id, project);
        return project.id;
    }

    /** A null name keeps the name; an empty list of code locations keeps the code locations. */
    synchronized void update(Long id, String name, List<Map<String, String>> codeLocations) {
        Project project = get(id);
        if (name != null) {
            checkName(name);
            project.name = name;
        }
        if (!codeLocations.isEmpty()) {
            project.codeLocations = codeLocations;
            index(project);
        }
    }

    synchronized void delete(Long id) {
        projects.remove(get(id).id);
    }

    synchronized Project get(Long id) {
        if (id == null) {
            throw Xml.fault("NO_PROJECT_ID", "No project id given");
        }
        Project project = find(id);
        if (project == null) {
            throw Xml.fault("PROJECT_NOT_FOUND", "No project with id " + id);
        }
        return project;
    }

    /** The project with this id, or null. */
    synchronized Project find(Long id) {
        return id == null ? null : projects.get(id);
    }

    /** Projects whose name contains the term, ignoring case. */
    synchronized List<Project> findByName(String term) {
        String lower = term.toLowerCase();
        return projects.values().stream().filter(p -> p.name.toLowerCase().contains(lower)).collect(Collectors.toList());
    }

    /** Projects open to search: those whose search access is SHOW. */
    synchronized List<Project> searchable() {
        return projects.values().stream().filter(p -> "SHOW".equals(p.searchAccess)).collect(Collectors.toList());
    }

    private void checkName(String name) {
        if (name == null || name.trim().isEmpty()) {
            throw Xml.fault("NO_PROJECT_NAME", "No project name given");
        }
    }

    private void index(Project project) {
        project.files = new ArrayList<IndexedFile>();
        boolean allIndexed = true;
        for (Map<String, String> location : project.codeLocations) {
            long locationId = nextId++;
            location.put("codeLocationId", String.valueOf(locationId));
            Path root = Paths.get(location.get("connectionString"));
            if (!"FILE_SYSTEM".equals(location.get("scmType")) || !Files.isDirectory(root)) {
                location.put("status", "CRAWL_FAILED");
                allIndexed = false;
                continue;
            }
            try (Stream<Path> paths = Files.walk(root)) {
                for (Path path : paths.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    IndexedFile file = new IndexedFile();
                    file.codeLocationId = locationId;
                    file.codeLocationName = location.get("connectionString");
                    file.path = root.relativize(path).toString().replace('\\', '/');
                    file.fileName = path.getFileName().toString();
                    int dot = file.fileName.lastIndexOf('.');
                    file.extension = dot < 0 ? "" : file.fileName.substring(dot + 1);
                    try {
                        file.lines = Files.readAllLines(path, StandardCharsets.UTF_8);
                    } catch (CharacterCodingException e) {
                        // not text: not indexed
                        continue;
                    }
                    project.files.add(file);
                }
                location.put("status", "INDEXED");
            } catch (IOException e) {
                location.put("status", "INDEX_FAILED");
                allIndexed = false;
            }
        }
        project.status = allIndexed ? "INDEXED" : "CRAWL_FAILED";
    }
}
