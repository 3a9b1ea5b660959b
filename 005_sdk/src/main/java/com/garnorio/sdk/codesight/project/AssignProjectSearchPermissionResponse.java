package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This class represents an empty body.
 * 
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "assignProjectSearchPermissionResponse", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project")
public class AssignProjectSearchPermissionResponse {

}
