/*
 * JAXB wrapper for the arguments of a search call: the query text, an offset and a limit, in that
 * order. The search test shows the paging: with two hits, offset 0 and limit 10 returns both,
 * while offset 1 returns one, so offset counts hits to skip and limit caps the size of the page.
 */
package com.garnorio.sdk.codesight.search;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for search complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="search">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="searchRequest" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="offset" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="limit" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "search", namespace = "urn:codesight.garnorio.com:sdk:v2.1:search", propOrder = {
    "searchRequest",
    "offset",
    "limit"
})
public class Search {

    // The query as typed; in the search test the query World yields the lower-case query term
    // world.
    protected String searchRequest;
    // Boxed so an absent element stays null rather than becoming zero.
    protected Integer offset;
    // Largest number of hits to return in one page.
    protected Integer limit;

    /**
     * Gets the value of the searchRequest property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSearchRequest() {
        return searchRequest;
    }

    /**
     * Sets the value of the searchRequest property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSearchRequest(String value) {
        this.searchRequest = value;
    }

    /**
     * Gets the value of the offset property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getOffset() {
        return offset;
    }

    /**
     * Sets the value of the offset property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setOffset(Integer value) {
        this.offset = value;
    }

    /**
     * Gets the value of the limit property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getLimit() {
        return limit;
    }

    /**
     * Sets the value of the limit property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setLimit(Integer value) {
        this.limit = value;
    }

}
