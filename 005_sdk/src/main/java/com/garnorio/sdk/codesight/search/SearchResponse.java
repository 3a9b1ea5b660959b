/*
 * JAXB wrapper around the result of a search call, a single optional searchResult element. The
 * search tests receive the SearchResult itself from the SearchApi port, with its total count,
 * query terms, documents and facets.
 */
package com.garnorio.sdk.codesight.search;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for searchResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="searchResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="searchResult" type="{urn:codesight.garnorio.com:sdk:v2.1:search}searchResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchResponse", namespace = "urn:codesight.garnorio.com:sdk:v2.1:search", propOrder = {
    "searchResult"
})
public class SearchResponse {

    // Null when the element is absent from the response, since minOccurs is zero.
    protected SearchResult searchResult;

    /**
     * Gets the search result.
     *
     * @return
     *     possible object is
     *     {@link SearchResult }
     *
     */
    public SearchResult getSearchResult() {
        return searchResult;
    }

    /**
     * Sets the search result.
     *
     * @param value
     *     allowed object is
     *     {@link SearchResult }
     *
     */
    public void setSearchResult(SearchResult value) {
        this.searchResult = value;
    }

}
