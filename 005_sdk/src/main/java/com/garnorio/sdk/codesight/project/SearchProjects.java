package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for searchProjects complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="searchProjects">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="searchTerm" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="pageFilter" type="{urn:codesight.garnorio.com:sdk:v2.1:project}projectPageFilter" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchProjects", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "searchTerm",
        "pageFilter" })
public class SearchProjects {

    // Optional in the schema. null leaves the element out, while an empty string is sent as an
    // empty searchTerm element.
    protected String searchTerm;
    // Optional as well. A null filter sends no pageFilter element. When present, it is marshalled
    // as the projectPageFilter type, including its sortedColumn.
    protected ProjectPageFilter pageFilter;

    /**
     * Gets the value of the searchTerm property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSearchTerm() {
        return searchTerm;
    }

    /**
     * Sets the value of the searchTerm property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSearchTerm(String value) {
        this.searchTerm = value;
    }

    /**
     * Gets the value of the pageFilter property.
     * 
     * @return possible object is {@link ProjectPageFilter }
     * 
     */
    public ProjectPageFilter getPageFilter() {
        return pageFilter;
    }

    /**
     * Sets the value of the pageFilter property.
     * 
     * @param value allowed object is {@link ProjectPageFilter }
     * 
     */
    public void setPageFilter(ProjectPageFilter value) {
        this.pageFilter = value;
    }

}
