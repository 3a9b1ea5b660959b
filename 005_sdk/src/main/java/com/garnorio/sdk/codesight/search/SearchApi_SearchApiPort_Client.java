/*
 * Command-line smoke test for the search port: it picks a WSDL location, builds a SearchApiService
 * proxy, then calls each of the two operations once with an empty query and null filters, offset
 * and limit, printing the result or any SdkFault.
 */
package com.garnorio.sdk.codesight.search;

import com.garnorio.sdk.fault.SdkFault;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.xml.namespace.QName;

public final class SearchApi_SearchApiPort_Client {

    /**
     * Same qualified name as SearchApiService.SERVICE.
     */
    private static final QName SERVICE_NAME = new QName("urn:codesight.garnorio.com:sdk:v2.1:search", "SearchApiService");

    private SearchApi_SearchApiPort_Client() {
        // default construtor
    }

    public static void main(String args[]) throws java.lang.Exception {
        URL wsdlURL = SearchApiService.WSDL_LOCATION;
        // A non-empty first argument overrides the default WSDL; an existing local path wins, else
        // the text is parsed as a URL.
        if (args.length > 0 && args[0] != null && !"".equals(args[0])) {
            File wsdlFile = new File(args[0]);
            try {
                if (wsdlFile.exists()) {
                    wsdlURL = wsdlFile.toURI().toURL();
                } else {
                    wsdlURL = new URL(args[0]);
                }
            } catch (MalformedURLException e) {
                // On a malformed URL the trace is printed and wsdlURL keeps the default value.
                e.printStackTrace();
            }
        }

        SearchApiService ss = new SearchApiService(wsdlURL, SERVICE_NAME);
        SearchApi port = ss.getSearchApiPort();


        {
        System.out.println("Invoking searchWithFacetFilters...");
        // Fixed sample arguments: an empty query, and null for the list and both paging values.
        java.lang.String _searchWithFacetFilters_searchRequest = "";
        List<com.garnorio.sdk.codesight.search.Facet> _searchWithFacetFilters_filterFacets = null;
        java.lang.Integer _searchWithFacetFilters_offset = null;
        java.lang.Integer _searchWithFacetFilters_limit = null;
        try {
            com.garnorio.sdk.codesight.search.SearchResult _searchWithFacetFilters__return = port.searchWithFacetFilters(_searchWithFacetFilters_searchRequest, _searchWithFacetFilters_filterFacets, _searchWithFacetFilters_offset, _searchWithFacetFilters_limit);
            System.out.println("searchWithFacetFilters.result=" + _searchWithFacetFilters__return);


        } catch (SdkFault e) {
            // Only SdkFault is caught, so any other failure escapes main and skips the second
            // call.
            System.out.println("Expected exception: SdkFault has occurred.");
            System.out.println(e.toString());
        }
        }
        {
        System.out.println("Invoking search...");
        java.lang.String _search_searchRequest = "";
        java.lang.Integer _search_offset = null;
        java.lang.Integer _search_limit = null;
        try {
            com.garnorio.sdk.codesight.search.SearchResult _search__return = port.search(_search_searchRequest, _search_offset, _search_limit);
            System.out.println("search.result=" + _search__return);


        } catch (SdkFault e) {
            System.out.println("Expected exception: SdkFault has occurred.");
            System.out.println(e.toString());
        }
        }

        // Exits with status 0 once both blocks complete, even if either ended in a fault.
        System.exit(0);
    }

}
