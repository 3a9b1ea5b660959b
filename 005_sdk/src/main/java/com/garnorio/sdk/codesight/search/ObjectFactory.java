package com.garnorio.sdk.codesight.search;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * com.garnorio.sdk.codesight.search package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and
 * classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _SearchWithFacetFilters_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:search", "searchWithFacetFilters");
    private final static QName _SearchWithFacetFiltersResponse_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:search", "searchWithFacetFiltersResponse");
    private final static QName _SearchResponse_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:search", "searchResponse");
    private final static QName _Search_QNAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:search", "search");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.garnorio.sdk.codesight.search
     *
     */
    public ObjectFactory() {
        // default constructor
    }

    /**
     * Create an instance of {@link SearchResponse}
     *
     * @return SearchResponse instance
     */
    public SearchResponse createSearchResponse() {
        // These no-argument factories only call the constructor. JAXB can use them to create
        // instances of the registered classes while unmarshalling.
        return new SearchResponse();
    }

    /**
     * Create an instance of {@link Search}
     *
     * @return Search instance
     */
    public Search createSearch() {
        return new Search();
    }

    /**
     * Create an instance of {@link SearchWithFacetFilters}
     *
     * @return SearchWithFacetFilters instance
     */
    public SearchWithFacetFilters createSearchWithFacetFilters() {
        return new SearchWithFacetFilters();
    }

    /**
     * Create an instance of {@link SearchWithFacetFiltersResponse}
     *
     * @return SearchWithFacetFiltersResponse instance
     */
    public SearchWithFacetFiltersResponse createSearchWithFacetFiltersResponse() {
        return new SearchWithFacetFiltersResponse();
    }

    /**
     * Create an instance of {@link FacetValue}
     *
     * @return FacetValue instance
     */
    public FacetValue createFacetValue() {
        return new FacetValue();
    }

    /**
     * Create an instance of {@link SearchResult}
     *
     * @return SearchResult instance
     */
    public SearchResult createSearchResult() {
        return new SearchResult();
    }

    /**
     * Create an instance of {@link FileLocation}
     *
     * @return FileLocation instance
     */
    public FileLocation createFileLocation() {
        return new FileLocation();
    }

    /**
     * Create an instance of {@link Facet}
     *
     * @return Facet instance
     */
    public Facet createFacet() {
        return new Facet();
    }

    /**
     * Create an instance of {@link CodeLocationReference}
     *
     * @return CodeLocationReference instance
     */
    public CodeLocationReference createCodeLocationReference() {
        return new CodeLocationReference();
    }

    /**
     * Create an instance of {@link IndexedDocument}
     *
     * @return IndexedDocument instance
     */
    public IndexedDocument createIndexedDocument() {
        return new IndexedDocument();
    }

    /**
     * Create an instance of {@link HighlightedSnippet}
     *
     * @return HighlightedSnippet instance
     */
    public HighlightedSnippet createHighlightedSnippet() {
        return new HighlightedSnippet();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchWithFacetFilters }{@code >}
     *
     * @param value
     * @return JAXBElement<SearchWithFacetFilters>
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:search", name = "searchWithFacetFilters")
    public JAXBElement<SearchWithFacetFilters> createSearchWithFacetFilters(SearchWithFacetFilters value) {
        // A null scope declares a global element, so this wrapper can stand as the root of a
        // message rather than only inside another type.
        return new JAXBElement<SearchWithFacetFilters>(_SearchWithFacetFilters_QNAME, SearchWithFacetFilters.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchWithFacetFiltersResponse }{@code >}
     *
     * @param value
     * @return JAXBElement<SearchWithFacetFiltersResponse>
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:search", name = "searchWithFacetFiltersResponse")
    public JAXBElement<SearchWithFacetFiltersResponse> createSearchWithFacetFiltersResponse(SearchWithFacetFiltersResponse value) {
        // Same pattern as searchWithFacetFilters: the element name comes from the matching QName
        // constant, and the scope is global.
        return new JAXBElement<SearchWithFacetFiltersResponse>(_SearchWithFacetFiltersResponse_QNAME,
                SearchWithFacetFiltersResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchResponse }{@code >}
     *
     * @param value
     * @return JAXBElement<SearchResponse>
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:search", name = "searchResponse")
    public JAXBElement<SearchResponse> createSearchResponse(SearchResponse value) {
        // Same pattern: the name comes from _SearchResponse_QNAME, and the scope is global.
        return new JAXBElement<SearchResponse>(_SearchResponse_QNAME, SearchResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Search }{@code >}
     *
     * @param value
     * @return JAXBElement<Search>
     */
    @XmlElementDecl(namespace = "urn:codesight.garnorio.com:sdk:v2.1:search", name = "search")
    public JAXBElement<Search> createSearch(Search value) {
        // Same pattern: the name comes from _Search_QNAME, and the scope is global.
        return new JAXBElement<Search>(_Search_QNAME, Search.class, null, value);
    }

}
