/*
 * JAXB-bound request that names a project and lists the code locations it is built from. Field
 * access means JAXB reads and writes the two fields directly, in the order given by propOrder.
 * ProjectUpdateRequest is registered through XmlSeeAlso so JAXB knows that subclass when binding.
 * Callers set the name and add locations to the list from getCodeLocations, as the tests'
 * createProject does before passing the request to the service.
 */
package com.garnorio.sdk.codesight.project;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for projectRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="projectRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="projectName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="codeLocations" type="{urn:codesight.garnorio.com:sdk:v2.1:project}codeLocation" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "projectRequest", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "projectName",
        "codeLocations" })
@XmlSeeAlso({ ProjectUpdateRequest.class })
public class ProjectRequest {

    protected String projectName;
    // Stays null until first read; a null list and an empty list both marshal to no codeLocations
    // elements, since the element is optional.
    protected List<CodeLocation> codeLocations;

    /**
     * Gets the value of the projectName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * Sets the value of the projectName property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setProjectName(String value) {
        this.projectName = value;
    }

    /**
     * Gets the value of the codeLocations property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the codeLocations property.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CodeLocation }
     * 
     */
    public List<CodeLocation> getCodeLocations() {
        // Creates the list lazily so callers never get null and can add to it in place; later
        // calls return that same list.
        if (codeLocations == null) {
            codeLocations = new ArrayList<CodeLocation>();
        }
        return this.codeLocations;
    }

}
