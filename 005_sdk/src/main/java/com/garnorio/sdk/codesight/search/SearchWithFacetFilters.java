package com.garnorio.sdk.codesight.search;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for searchWithFacetFilters complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="searchWithFacetFilters">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="searchRequest" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="filterFacets" type="{urn:codesight.garnorio.com:sdk:v2.1:search}facet" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "searchWithFacetFilters", namespace = "urn:codesight.garnorio.com:sdk:v2.1:search", propOrder = {
    "searchRequest",
    "filterFacets",
    "offset",
    "limit"
})
public class SearchWithFacetFilters {

    // This is the request wrapper for SearchApi.searchWithFacetFilters, and propOrder must keep
    // that method's parameter order. A field left null is omitted from the XML.
    protected String searchRequest;
    protected List<Facet> filterFacets;
    // Both are boxed so they can be null. A null value omits the element instead of sending 0.
    protected Integer offset;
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
     * Gets the value of the filterFacets property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the filterFacets property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFilterFacets().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Facet }
     *
     *
     */
    public List<Facet> getFilterFacets() {
        // Never returns null. With no setter, filters are added through this live list. An empty
        // list writes no filterFacets elements, the same as a null one.
        if (filterFacets == null) {
            filterFacets = new ArrayList<Facet>();
        }
        return this.filterFacets;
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
