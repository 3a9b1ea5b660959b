package com.garnorio.sdk.codesight.search;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for codeLocationReference complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="codeLocationReference">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="codeLocationId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="fileLocations" type="{urn:codesight.garnorio.com:sdk:v2.1:search}fileLocation" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "codeLocationReference", namespace = "urn:codesight.garnorio.com:sdk:v2.1:search", propOrder = {
    "codeLocationId",
    "fileLocations",
    "name"
})
public class CodeLocationReference {

    // Field access means JAXB reads and writes these fields directly, not through the accessors.
    // Element order in the XML follows propOrder, not the order of the fields. Each field stays
    // null when its element is absent.
    protected Long codeLocationId;
    // Being nillable, a null entry in this list is written as an element marked xsi:nil instead of
    // being left out.
    @XmlElement(nillable = true)
    protected List<FileLocation> fileLocations;
    protected String name;

    /**
     * Gets the value of the codeLocationId property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getCodeLocationId() {
        return codeLocationId;
    }

    /**
     * Sets the value of the codeLocationId property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setCodeLocationId(Long value) {
        this.codeLocationId = value;
    }

    /**
     * Gets the value of the fileLocations property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fileLocations property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFileLocations().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link FileLocation }
     *
     *
     */
    public List<FileLocation> getFileLocations() {
        // The list is created on first call, so this getter never returns null. An empty list and
        // an absent element look the same after this call. A list that is never touched stays null
        // and writes no fileLocations elements.
        if (fileLocations == null) {
            fileLocations = new ArrayList<FileLocation>();
        }
        return this.fileLocations;
    }

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

}
