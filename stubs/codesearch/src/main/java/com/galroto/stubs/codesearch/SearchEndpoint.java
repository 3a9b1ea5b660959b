// Stand-in for the code-search server that 005_sdk's clients call: the SearchApi operations.
package com.galroto.stubs.codesearch;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.ws.Provider;
import javax.xml.ws.Service;
import javax.xml.ws.ServiceMode;
import javax.xml.ws.WebServiceProvider;

import org.w3c.dom.Element;

/**
 * Answers the document/literal wrapped requests of SearchApi (see 005_sdk's searchApi.wsdl) from
 * the files the store read. A file matches when it contains every word of the query, ignoring case.
 */
@WebServiceProvider(serviceName = "SearchApiService", portName = "SearchApiPort",
        targetNamespace = SearchEndpoint.NS)
@ServiceMode(Service.Mode.PAYLOAD)
public class SearchEndpoint implements Provider<Source> {

    static final String NS = "urn:codesight.garnorio.com:sdk:v2.1:search";

    private final ProjectStore store;

    public SearchEndpoint(ProjectStore store) {
        this.store = store;
    }

    @Override
    public Source invoke(Source request) {
        try {
            Element in = Xml.element(request);
            String operation = in.getLocalName();
            Element out = Xml.wrapper(NS, operation + "Response");
            List<Element> filters = Xml.children(in, "filterFacets");
            if ("searchWithFacetFilters".equals(operation)) {
                if (filters.isEmpty()) {
                    throw Xml.fault("NO_FILTER_FACETS", "No filter facets given");
                }
                search(in, filters, Xml.add(out, "filteredSearchResult"));
            } else if ("search".equals(operation)) {
                search(in, filters, Xml.add(out, "searchResult"));
            } else {
                throw Xml.fault("UNKNOWN_ERROR", "Unknown operation " + operation);
            }
            return new DOMSource(out.getOwnerDocument());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw Xml.fault("UNEXPECTED_EXCEPTION_ERROR", String.valueOf(e));
        }
    }

    private void search(Element in, List<Element> filters, Element result) {
        String query = Xml.text(in, "searchRequest");
        if (query == null || query.isEmpty()) {
            throw Xml.fault("NO_SEARCH_QUERY", "No search query given");
        }
        Integer offset = Xml.intValue(in, "offset");
        Integer limit = Xml.intValue(in, "limit");
        if (offset == null) {
            throw Xml.fault("NO_OFFSET", "No offset given");
        }
        if (limit == null) {
            throw Xml.fault("NO_LIMIT", "No limit given");
        }
        String[] terms = query.toLowerCase(Locale.ROOT).split("\\s+");

        List<ProjectStore.Project> hitProjects = new ArrayList<ProjectStore.Project>();
        List<ProjectStore.IndexedFile> hitFiles = new ArrayList<ProjectStore.IndexedFile>();
        Map<String, Integer> extensions = new TreeMap<String, Integer>();
        Map<String, Integer> projectNames = new TreeMap<String, Integer>();
        for (ProjectStore.Project project : store.searchable()) {
            for (ProjectStore.IndexedFile file : project.files) {
                if (passes(filters, project, file) && containsAll(file, terms)) {
                    hitProjects.add(project);
                    hitFiles.add(file);
                    extensions.merge(file.extension, 1, Integer::sum);
                    projectNames.merge(project.name, 1, Integer::sum);
                }
            }
        }

        for (int i = offset; i < hitFiles.size() && i < offset + limit; i++) {
            ProjectStore.IndexedFile file = hitFiles.get(i);
            Element document = Xml.add(result, "documents");
            Element location = Xml.add(document, "codeLocations");
            Xml.add(location, "codeLocationId", file.codeLocationId);
            Xml.add(Xml.add(location, "fileLocations"), "path", file.path);
            Xml.add(location, "name", file.codeLocationName);
            Xml.add(document, "fileName", file.fileName);
            for (int line = 0; line < file.lines.size(); line++) {
                String html = highlight(file.lines.get(line), terms);
                if (html != null) {
                    Element snippet = Xml.add(document, "highlightedSnippets");
                    Xml.add(snippet, "firstLine", line + 1);
                    Xml.add(snippet, "htmlSnippet", Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8)));
                }
            }
            Xml.add(document, "projectName", hitProjects.get(i).name);
        }
        writeFacet(result, "FILE_EXTENSION", extensions);
        writeFacet(result, "PROJECT", projectNames);
        for (String term : terms) {
            Xml.add(result, "queryTerms", term);
        }
        Xml.add(result, "totalCount", hitFiles.size());
    }

    /**
     * A file passes a filter facet when its value of that facet type is one of the facet's values.
     * Only file extension and project are known here.
     */
    private static boolean passes(List<Element> filters, ProjectStore.Project project, ProjectStore.IndexedFile file) {
        for (Element filter : filters) {
            Set<String> values = new HashSet<String>();
            for (Element value : Xml.children(filter, "values")) {
                values.add(Xml.text(value, "value"));
            }
            String type = Xml.text(filter, "type");
            String own = "FILE_EXTENSION".equals(type) ? file.extension : "PROJECT".equals(type) ? project.name : null;
            if (!values.contains(own)) {
                return false;
            }
        }
        return true;
    }

    private static boolean containsAll(ProjectStore.IndexedFile file, String[] terms) {
        String text = String.join("\n", file.lines).toLowerCase(Locale.ROOT);
        for (String term : terms) {
            if (!text.contains(term)) {
                return false;
            }
        }
        return true;
    }

    /** The line as HTML with each term in bold, or null when no term is in the line. */
    private static String highlight(String line, String[] terms) {
        String lower = line.toLowerCase(Locale.ROOT);
        StringBuilder html = new StringBuilder();
        boolean found = false;
        for (int i = 0; i < line.length();) {
            int length = 0;
            for (String term : terms) {
                if (lower.startsWith(term, i) && term.length() > length) {
                    length = term.length();
                }
            }
            if (length > 0) {
                html.append("<b>").append(escape(line.substring(i, i + length))).append("</b>");
                found = true;
                i += length;
            } else {
                html.append(escape(line.substring(i, i + 1)));
                i++;
            }
        }
        return found ? html.toString() : null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void writeFacet(Element result, String type, Map<String, Integer> counts) {
        Element facet = Xml.add(result, "facets");
        Xml.add(facet, "type", type);
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            Element value = Xml.add(facet, "values");
            Xml.add(value, "count", entry.getValue());
            Xml.add(value, "value", entry.getKey());
        }
    }
}
