/*
 * JAXB type for one document hit in a search result: its file name, the project it belongs to, the
 * code locations where the file sits and the highlighted snippets that show the matches. The two
 * lists are created on first read and returned live, so code that fills a hit adds to them in
 * place and readers never see null. In the search test a hit for notes.txt carries the project
 * name samples, one code location whose first file location has the path notes.txt, and a snippet
 * whose HTML marks the matched word.
 */
package com.garnorio.sdk.codesight.search;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for indexedDocument complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="indexedDocument">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="codeLocations" type="{urn:codesight.garnorio.com:sdk:v2.1:search}codeLocationReference" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="fileName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="highlightedSnippets" type="{urn:codesight.garnorio.com:sdk:v2.1:search}highlightedSnippet" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="projectName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "indexedDocument", namespace = "urn:codesight.garnorio.com:sdk:v2.1:search", propOrder = {
    "codeLocations",
    "fileName",
    "highlightedSnippets",
    "projectName"
})
public class IndexedDocument {

    // nillable keeps null entries as nil elements; both lists stay null until their getter first
    // runs.
    @XmlElement(nillable = true)
    protected List<CodeLocationReference> codeLocations;
    // The bare file name, for example Hello.java, not a path.
    protected String fileName;
    @XmlElement(nillable = true)
    protected List<HighlightedSnippet> highlightedSnippets;
    // Name of the project the file was indexed under.
    protected String projectName;

    /**
     * Gets the value of the codeLocations property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. This is why there is not a <CODE>set</CODE> method for the codeLocations property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CodeLocationReference }
     *
     *
     */
    public List<CodeLocationReference> getCodeLocations() {
        // Same lazy pattern as the snippets: a hit without code locations returns an empty list.
        if (codeLocations == null) {
            codeLocations = new ArrayList<CodeLocationReference>();
        }
        return this.codeLocations;
    }

    /**
     * Gets the value of the fileName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the value of the fileName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * Gets the value of the highlightedSnippets property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. This is why there is not a <CODE>set</CODE> method for the highlightedSnippets property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HighlightedSnippet }
     *
     *
     */
    public List<HighlightedSnippet> getHighlightedSnippets() {
        // Entries keep the order in which they were added; the search test reads the first snippet
        // and expects its first line to be 1.
        if (highlightedSnippets == null) {
            highlightedSnippets = new ArrayList<HighlightedSnippet>();
        }
        return this.highlightedSnippets;
    }

    /**
     * Gets the value of the projectName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * Sets the value of the projectName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setProjectName(String value) {
        this.projectName = value;
    }

}
