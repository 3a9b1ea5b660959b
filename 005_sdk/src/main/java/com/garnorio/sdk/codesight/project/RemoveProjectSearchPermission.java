package com.garnorio.sdk.codesight.project;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for removeProjectSearchPermission complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="removeProjectSearchPermission">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="projectId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="userRoleNameList" type="{urn:codesight.garnorio.com:sdk:v2.1:project}abstractUserRoleNamePair" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeProjectSearchPermission", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project", propOrder = {
        "projectId", "userRoleNameList" })
public class RemoveProjectSearchPermission {

    // Required by the schema but nullable here. A null id omits the projectId element.
    protected Long projectId;
    // Created lazily by the getter, and there is no setter. Callers fill the list through
    // getUserRoleNameList(). JAXB writes the field directly when unmarshalling.
    protected List<AbstractUserRoleNamePair> userRoleNameList;

    /**
     * Gets the value of the projectId property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getProjectId() {
        return projectId;
    }

    /**
     * Sets the value of the projectId property.
     * 
     * @param value allowed object is {@link Long }
     * 
     */
    public void setProjectId(Long value) {
        this.projectId = value;
    }

    /**
     * Gets the value of the userRoleNameList property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the userRoleNameList property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getUserRoleNameList().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AbstractUserRoleNamePair }
     * 
     * 
     */
    public List<AbstractUserRoleNamePair> getUserRoleNameList() {
        // The getter never returns null. A null list and an empty list both marshal to zero
        // userRoleNameList elements, which minOccurs="0" allows.
        if (userRoleNameList == null) {
            userRoleNameList = new ArrayList<AbstractUserRoleNamePair>();
        }
        return this.userRoleNameList;
    }

}
