package com.garnorio.sdk.codesight.search;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for highlightedSnippet complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="highlightedSnippet">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="firstLine" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="htmlSnippet" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "highlightedSnippet", namespace = "urn:codesight.garnorio.com:sdk:v2.1:search", propOrder = {
    "firstLine",
    "htmlSnippet"
})
public class HighlightedSnippet {

    // Null when the firstLine element is absent, so unboxing it without a check can throw
    // NullPointerException.
    protected Integer firstLine;
    // Held as raw bytes. The schema type is base64Binary, so JAXB carries it as base64 text in the
    // XML.
    protected byte[] htmlSnippet;

    /**
     * Gets the value of the firstLine property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getFirstLine() {
        return firstLine;
    }

    /**
     * Sets the value of the firstLine property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setFirstLine(Integer value) {
        this.firstLine = value;
    }

    /**
     * Gets the value of the htmlSnippet property.
     *
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getHtmlSnippet() {
        return htmlSnippet;
    }

    /**
     * Sets the value of the htmlSnippet property.
     *
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setHtmlSnippet(byte[] value) {
        // Stores the caller's array itself, not a copy. getHtmlSnippet returns that same array, so
        // a change made on either side shows through.
        this.htmlSnippet = value;
    }

}
