package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for projectPageFilter complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="projectPageFilter">
 *   &lt;complexContent>
 *     &lt;extension base="{urn:codesight.garnorio.com:sdk:v2.1:common}pageFilter">
 *       &lt;sequence>
 *         &lt;element name="sortedColumn" type="{urn:codesight.garnorio.com:sdk:v2.1:project}projectColumn"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "projectPageFilter", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "sortedColumn" })
public class ProjectPageFilter extends PageFilter {

    // Marshalled after the elements inherited from PageFilter, as an XML extension requires. The
    // schema requires sortedColumn, but the field may be null, and JAXB then omits the element.
    protected ProjectColumn sortedColumn;

    /**
     * Gets the value of the sortedColumn property.
     * 
     * @return possible object is {@link ProjectColumn }
     * 
     */
    public ProjectColumn getSortedColumn() {
        return sortedColumn;
    }

    /**
     * Sets the value of the sortedColumn property.
     * 
     * @param value allowed object is {@link ProjectColumn }
     * 
     */
    public void setSortedColumn(ProjectColumn value) {
        this.sortedColumn = value;
    }

}
