package com.garnorio.sdk.codesight.search;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for searchResult complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="searchResult">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="documents" type="{urn:codesight.garnorio.com:sdk:v2.1:search}indexedDocument" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="facets" type="{urn:codesight.garnorio.com:sdk:v2.1:search}facet" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="queryTerms" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="totalCount" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchResult", namespace = "urn:codesight.garnorio.com:sdk:v2.1:search", propOrder = {
    "documents",
    "facets",
    "queryTerms",
    "totalCount"
})
public class SearchResult {

    // All three lists are nillable, so a null entry is written as an xsi:nil element rather than
    // being dropped.
    @XmlElement(nillable = true)
    protected List<IndexedDocument> documents;
    @XmlElement(nillable = true)
    protected List<Facet> facets;
    @XmlElement(nillable = true)
    protected List<String> queryTerms;
    // Read from its own element, not computed from documents. It is null when the element is
    // absent.
    protected Integer totalCount;

    /**
     * Gets the value of the documents property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the documents property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getDocuments().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link IndexedDocument }
     *
     *
     */
    public List<IndexedDocument> getDocuments() {
        // The list is created on first call and the same list is returned afterwards, so this
        // getter never returns null and callers can add to it directly. An empty list and an
        // absent element look alike after this call.
        if (documents == null) {
            documents = new ArrayList<IndexedDocument>();
        }
        return this.documents;
    }

    /**
     * Gets the value of the facets property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the facets property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFacets().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Facet }
     *
     *
     */
    public List<Facet> getFacets() {
        // The same lazy creation as getDocuments applies, and the getter never returns null.
        if (facets == null) {
            facets = new ArrayList<Facet>();
        }
        return this.facets;
    }

    /**
     * Gets the value of the queryTerms property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the queryTerms property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getQueryTerms().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getQueryTerms() {
        // There is no setter, so replacing the terms means clearing and refilling this live list.
        if (queryTerms == null) {
            queryTerms = new ArrayList<String>();
        }
        return this.queryTerms;
    }

    /**
     * Gets the total number of search results.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getTotalCount() {
        return totalCount;
    }

    /**
     * Sets the total number of search results.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setTotalCount(Integer value) {
        this.totalCount = value;
    }

}
