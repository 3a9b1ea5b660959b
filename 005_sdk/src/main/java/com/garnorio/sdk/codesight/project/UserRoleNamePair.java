/*
 * JAXB type pairing a user name with a project role. The role comes from AbstractUserRoleNamePair,
 * which this class extends by one required userName element. The tests put it beside
 * UserGroupRoleNamePair in one list of the base type when granting and removing search permission.
 */
package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for userRoleNamePair complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="userRoleNamePair">
 *   &lt;complexContent>
 *     &lt;extension base="{urn:codesight.garnorio.com:sdk:v2.1:project}abstractUserRoleNamePair">
 *       &lt;sequence>
 *         &lt;element name="userName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "userRoleNamePair", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "userName" })
public class UserRoleNamePair extends AbstractUserRoleNamePair {

    // Required by the schema, but nothing here checks that it is set before marshalling.
    protected String userName;

    /**
     * Gets the value of the userName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Sets the value of the userName property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setUserName(String value) {
        this.userName = value;
    }

}
