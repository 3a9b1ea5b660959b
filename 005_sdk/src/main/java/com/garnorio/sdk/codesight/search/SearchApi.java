/*
 * Declares the SOAP port for code search as a JAX-WS interface: a proxy built from it sends each
 * call as a request wrapper element and reads the matching response wrapper, unwrapping its single
 * result into a SearchResult. Service-side errors surface as the checked SdkFault.
 */
package com.garnorio.sdk.codesight.search;

import com.garnorio.sdk.fault.SdkFault;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Listing both ObjectFactory registries lets the JAXB context bind the fault types as well as the
 * search types.
 */
@WebService(targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:search", name = "SearchApi")
@XmlSeeAlso({com.garnorio.sdk.fault.ObjectFactory.class, ObjectFactory.class})
public interface SearchApi {

    // Filtered search; offset and limit are boxed so they can be null and left out of the request.
    @WebResult(name = "filteredSearchResult", targetNamespace = "")
    @RequestWrapper(localName = "searchWithFacetFilters", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:search", className = "com.garnorio.sdk.codesight.search.SearchWithFacetFilters")
    @WebMethod
    @ResponseWrapper(localName = "searchWithFacetFiltersResponse", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:search", className = "com.garnorio.sdk.codesight.search.SearchWithFacetFiltersResponse")
    public SearchResult searchWithFacetFilters(
        @WebParam(name = "searchRequest", targetNamespace = "")
        String searchRequest,
        @WebParam(name = "filterFacets", targetNamespace = "")
        List<Facet> filterFacets,
        @WebParam(name = "offset", targetNamespace = "")
        Integer offset,
        @WebParam(name = "limit", targetNamespace = "")
        Integer limit
    ) throws SdkFault;

    // Same as the filtered call but with no facet list; its result comes back under the
    // searchResult element.
    @WebResult(name = "searchResult", targetNamespace = "")
    @RequestWrapper(localName = "search", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:search", className = "com.garnorio.sdk.codesight.search.Search")
    @WebMethod
    @ResponseWrapper(localName = "searchResponse", targetNamespace = "urn:codesight.garnorio.com:sdk:v2.1:search", className = "com.garnorio.sdk.codesight.search.SearchResponse")
    public SearchResult search(
        @WebParam(name = "searchRequest", targetNamespace = "")
        String searchRequest,
        @WebParam(name = "offset", targetNamespace = "")
        Integer offset,
        @WebParam(name = "limit", targetNamespace = "")
        Integer limit
    ) throws SdkFault;
}
