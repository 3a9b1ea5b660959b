/*
 * Runs searches through the generated SearchApi client over a project built from two files in a
 * temporary folder. Setup reuses the static server and helpers of ProjectApiClientTest, so it
 * starts that server itself and stops it after the class, and the project is created before the
 * search port is used. Hello.java has world in a comment and notes.txt has world next to markup,
 * so a query for world hits both files and the file extension facet has two values.
 */
package com.garnorio.sdk.codesight;

import static org.junit.Assert.assertEquals;

import com.garnorio.sdk.codesight.project.ProjectApi;
import com.garnorio.sdk.codesight.search.Facet;
import com.garnorio.sdk.codesight.search.FacetType;
import com.garnorio.sdk.codesight.search.FacetValue;
import com.garnorio.sdk.codesight.search.IndexedDocument;
import com.garnorio.sdk.codesight.search.SearchApi;
import com.garnorio.sdk.codesight.search.SearchApiService;
import com.garnorio.sdk.codesight.search.SearchResult;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import javax.xml.ws.BindingProvider;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Search and search with facet filters through the SDK's client classes, over the files of a
 * project given to the code-search stand-in.
 */
public class SearchApiClientTest {

    /**
     * A class rule, so the folder lasts through both tests and is removed only after the class.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    static SearchApi searchApi;

    @BeforeClass
    public static void createProject() throws Exception {
        // Calls the other class's setup directly, which also sets the base address used below.
        ProjectApiClientTest.startServer();
        File dir = folder.getRoot();
        Files.write(new File(dir, "Hello.java").toPath(), "class Hello {\n  // greet the world\n}\n".getBytes(StandardCharsets.UTF_8));
        // The angle brackets check that snippet text is escaped while the matched word is wrapped
        // in b tags.
        Files.write(new File(dir, "notes.txt").toPath(), "the world is <big>\n".getBytes(StandardCharsets.UTF_8));
        ProjectApi projectApi = ProjectApiClientTest.projectApi();
        ProjectApiClientTest.createProject(projectApi, "samples", dir.getPath());

        SearchApiService service = new SearchApiService(SearchApiClientTest.class.getResource("/META-INF/WSDL/SDK2_1/searchApi.wsdl"));
        searchApi = service.getSearchApiPort();
        ((BindingProvider) searchApi).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, ProjectApiClientTest.base + "/SearchApi");
    }

    @org.junit.AfterClass
    public static void stopServer() {
        ProjectApiClientTest.stopServer();
    }

    @Test
    public void searches() throws Exception {
        // Mixed-case query; the expected query term is lower case.
        SearchResult result = searchApi.search("World", 0, 10);
        assertEquals(Integer.valueOf(2), result.getTotalCount());
        assertEquals(Collections.singletonList("world"), result.getQueryTerms());
        // Index 1 relies on Hello.java coming first and notes.txt second.
        IndexedDocument notes = result.getDocuments().get(1);
        assertEquals("notes.txt", notes.getFileName());
        assertEquals("samples", notes.getProjectName());
        assertEquals("notes.txt", notes.getCodeLocations().get(0).getFileLocations().get(0).getPath());
        assertEquals("the <b>world</b> is &lt;big&gt;", new String(notes.getHighlightedSnippets().get(0).getHtmlSnippet(), StandardCharsets.UTF_8));
        assertEquals(Integer.valueOf(1), notes.getHighlightedSnippets().get(0).getFirstLine());
        assertEquals(FacetType.FILE_EXTENSION, result.getFacets().get(0).getType());
        assertEquals(2, result.getFacets().get(0).getValues().size());

        // Offset 1 skips the first of the two hits, leaving one.
        assertEquals(1, searchApi.search("world", 1, 10).getDocuments().size());
    }

    @Test
    public void searchesWithFacetFilters() throws Exception {
        Facet facet = new Facet();
        facet.setType(FacetType.FILE_EXTENSION);
        FacetValue value = new FacetValue();
        value.setValue("java");
        facet.getValues().add(value);
        // Two terms filtered to the java extension: only Hello.java has that extension, so one hit
        // remains.
        SearchResult result = searchApi.searchWithFacetFilters("world greet", Arrays.asList(facet), 0, 10);
        assertEquals(Integer.valueOf(1), result.getTotalCount());
        assertEquals("Hello.java", result.getDocuments().get(0).getFileName());
    }
}
