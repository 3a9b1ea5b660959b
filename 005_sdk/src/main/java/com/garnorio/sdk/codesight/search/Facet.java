/*
 * JAXB type for one facet: a facet type and the values found for it. The same type goes both ways:
 * the service returns facets inside a search result, and a client builds one with a type and
 * chosen values to pass as a filter. searchesWithFacetFilters, for example, builds a file
 * extension facet holding the single value java.
 */
package com.garnorio.sdk.codesight.search;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for facet complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="facet">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="type" type="{urn:codesight.garnorio.com:sdk:v2.1:search}facetType" minOccurs="0"/>
 *         &lt;element name="values" type="{urn:codesight.garnorio.com:sdk:v2.1:search}facetValue" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "facet", namespace = "urn:codesight.garnorio.com:sdk:v2.1:search", propOrder = {
    "type",
    "values"
})
public class Facet {

    protected FacetType type;
    // nillable lets a null entry in the list marshal as an element marked nil instead of being
    // dropped.
    @XmlElement(nillable = true)
    protected List<FacetValue> values;

    /**
     * Gets the value of the type property.
     *
     * @return
     *     possible object is
     *     {@link FacetType }
     *
     */
    public FacetType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link FacetType }
     *
     */
    public void setType(FacetType value) {
        this.type = value;
    }

    /**
     * Gets the value of the values property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. This is why there is not a <CODE>set</CODE> method for the values property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link FacetValue }
     *
     *
     */
    public List<FacetValue> getValues() {
        // Lazy creation lets a filter be built by adding to getValues without a setter; the list
        // belongs to this object, so what is added is what gets marshalled.
        if (values == null) {
            values = new ArrayList<FacetValue>();
        }
        return this.values;
    }

}
