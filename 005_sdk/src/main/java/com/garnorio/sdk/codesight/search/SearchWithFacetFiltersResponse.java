package com.garnorio.sdk.codesight.search;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for searchWithFacetFiltersResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="searchWithFacetFiltersResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="filteredSearchResult" type="{urn:codesight.garnorio.com:sdk:v2.1:search}searchResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchWithFacetFiltersResponse", namespace = "urn:codesight.garnorio.com:sdk:v2.1:search", propOrder = {
    "filteredSearchResult"
})
public class SearchWithFacetFiltersResponse {

    // The field name matches the @WebResult name filteredSearchResult in SearchApi, which is how
    // the return value is found inside the response. It stays null when that element is absent.
    protected SearchResult filteredSearchResult;

    /**
     * Gets the search result from a filtered search.
     *
     * @return
     *     possible object is
     *     {@link SearchResult }
     *
     */
    public SearchResult getFilteredSearchResult() {
        return filteredSearchResult;
    }

    /**
     * Sets the search result from a filtered search.
     *
     * @param value
     *     allowed object is
     *     {@link SearchResult }
     *
     */
    public void setFilteredSearchResult(SearchResult value) {
        this.filteredSearchResult = value;
    }

}
