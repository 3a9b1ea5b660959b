/*
 * Empty JAXB type bound to sdkError in the fault namespace; with no fields, each instance marshals
 * as an empty element.
 */
package com.garnorio.sdk.fault;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sdkError", namespace = "urn:garnorio.com:sdk:v2.1:fault")
public class SdkError {

}
