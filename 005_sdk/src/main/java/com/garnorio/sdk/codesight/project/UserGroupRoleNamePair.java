package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for userGroupRoleNamePair complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="userGroupRoleNamePair">
 *   &lt;complexContent>
 *     &lt;extension base="{urn:codesight.garnorio.com:sdk:v2.1:project}abstractUserRoleNamePair">
 *       &lt;sequence>
 *         &lt;element name="userGroupName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "userGroupRoleNamePair", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = { "userGroupName" })
public class UserGroupRoleNamePair extends AbstractUserRoleNamePair {

    // Follows the elements of AbstractUserRoleNamePair in XML. The schema requires it, but
    // setUserGroupName accepts null, and a null name omits the element.
    protected String userGroupName;

    /**
     * Gets the value of the userGroupName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUserGroupName() {
        return userGroupName;
    }

    /**
     * Sets the value of the userGroupName property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setUserGroupName(String value) {
        this.userGroupName = value;
    }

}
