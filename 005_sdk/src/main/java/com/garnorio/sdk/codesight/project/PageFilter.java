package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for pageFilter complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pageFilter", namespace = "urn:codesight.garnorio.com:sdk:v2.1:common", propOrder = {
    "firstRowIndex",
    "lastRowIndex",
    "sortAscending",
    "sortType"
})
@XmlSeeAlso({
    // Lists the subtype so that a JAXB context reaching PageFilter also binds ProjectPageFilter.
    // This lets a value typed as the abstract base be read as the concrete class.
    ProjectPageFilter.class
})
public abstract class PageFilter {

    // All four fields are boxed, so null means the element is left out of the XML. With field
    // access, JAXB reads and writes these fields directly and bypasses the accessors. The field
    // names must match the propOrder entries, which fix the element order.
    protected Integer firstRowIndex;
    protected Integer lastRowIndex;
    protected Boolean sortAscending;
    protected SortType sortType;

    /**
     * Gets the value of the firstRowIndex property.
     *
     * @return possible object is {@link Integer }
     */
    public Integer getFirstRowIndex() {
        return firstRowIndex;
    }

    /**
     * Sets the value of the firstRowIndex property.
     *
     * @param value allowed object is {@link Integer }
     */
    public void setFirstRowIndex(Integer value) {
        this.firstRowIndex = value;
    }

    /**
     * Gets the value of the lastRowIndex property.
     *
     * @return possible object is {@link Integer }
     */
    public Integer getLastRowIndex() {
        return lastRowIndex;
    }

    /**
     * Sets the value of the lastRowIndex property.
     *
     * @param value allowed object is {@link Integer }
     */
    public void setLastRowIndex(Integer value) {
        this.lastRowIndex = value;
    }

    /**
     * Gets the value of the sortAscending property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isSortAscending() {
        // Returns Boolean and may be null, so unboxing the result directly can throw.
        return sortAscending;
    }

    /**
     * Sets the value of the sortAscending property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setSortAscending(Boolean value) {
        this.sortAscending = value;
    }

    /**
     * Gets the value of the sortType property.
     *
     * @return possible object is {@link SortType }
     */
    public SortType getSortType() {
        return sortType;
    }

    /**
     * Sets the value of the sortType property.
     *
     * @param value allowed object is {@link SortType }
     */
    public void setSortType(SortType value) {
        this.sortType = value;
    }

}
