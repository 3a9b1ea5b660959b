/*
 * Static helpers build source-text fragments for SOAP stub generation out of tag attributes passed
 * as Properties: a stub class name from a daemon class name, a catch block that turns Axis fault
 * codes back into declared exception types, and a comma-separated list of parameter class
 * literals. Each Properties overload reads a single attribute ("daemonName", "exceptionList" or
 * "parameterList") and either delegates to its String variant or does the work itself, and no
 * state is kept between calls.
 */
package com.jalvinex.tools.sftasks.xdoclet;

import java.util.Properties;

/**
 * Xdoclet Tag Handler that handles util functions
 *
 */
public class SfExtIntSoapTagsHandler extends SfSoapTagsHandler {
    /**
     * Package prefix given to every stub class name that classNameFromDaemonName builds.
     */
    public static final String EXT_INT_SOAP_STUB_PACKAGE = "com.jalvinex.sf.server.integration.scm.soap";

    /**
     * Maps a daemon class name to its SOAP stub class, e.g. "a.b.FooScmServerDaemon" becomes
     * "com.jalvinex.sf.server.integration.scm.soap.FooSoapStub". The short name must contain
     * "ScmServerDaemon", and anything after it is dropped.
     */
    public static String classNameFromDaemonName(String daemonNameTrimmed) {
        //trim off package
        String shortDaemonName;
        int index = daemonNameTrimmed.lastIndexOf('.');
        // lastIndexOf gives -1 when there is no package, so the whole name is already the short
        // name; otherwise everything up to and including the last dot is cut off.
        if (index == -1) {
            shortDaemonName = daemonNameTrimmed;
        } else {
            shortDaemonName = daemonNameTrimmed.substring(index + 1);
        }

        // If "ScmServerDaemon" is absent, indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        String shortStubName =
                shortDaemonName.substring(0, shortDaemonName.indexOf("ScmServerDaemon")) + "SoapStub";

        return EXT_INT_SOAP_STUB_PACKAGE + "." + shortStubName;
    }

    public static String classNameFromDaemonName(Properties attributes) {
        String daemonNameTrimmed = attributes.getProperty("daemonName");
        return classNameFromDaemonName(daemonNameTrimmed);
    }

    /**
     * A null or empty "exceptionList" returns an empty string, so no catch clause is emitted at
     * all.
     */
    public static String catchBlock(Properties attributes) {
        String exceptionList = attributes.getProperty("exceptionList");
        StringBuffer buf = new StringBuffer();
        if (exceptionList != null && !exceptionList.equals("")) {
            // Every "throws " is removed before splitting on commas, and tokens are not trimmed:
            // "throws AFault, BFault" gives "AFault" and " BFault", and the leading space is
            // carried harmlessly into the emitted code.
            String minusThrows = exceptionList.replaceAll("throws ", "");
            String[] exceptionArray = minusThrows.split(",");

            buf.append("catch(java.rmi.RemoteException e) {\n");
            buf.append("            if (e instanceof AxisFault) {\n");
            buf.append("                AxisFault af = (AxisFault) e;\n");
            buf.append("                QName faultCode = af.getFaultCode();\n");

            // One if per listed exception compares the fault code with that type's FAULT_CODE and
            // rethrows it as that type, built from the fault's code, string, actor and details;
            // the checks run in list order.
            for (int i = 0; i < exceptionArray.length; i++) {
                String exception = exceptionArray[i];
                buf.append("                if(faultCode.equals(");
                buf.append(exception);
                buf.append(".FAULT_CODE)) {\n");

                buf.append("                    throw new ");
                buf.append(exception);
                buf.append("(faultCode, af.getFaultString(), af.getFaultActor(), af.getFaultDetails());\n");
                buf.append("                }\n");
            }
            buf.append("            }\n");
            // A RemoteException that is not an AxisFault, or whose fault code matched none of the
            // listed types, falls through to this wrapping IntegrationFault.
            buf.append("            throw new IntegrationFault(\"Unexpected Error\", e); // not an expected exception...\n");
            buf.append("        }\n");
        }
        return buf.toString();
    }

    /**
     * Each comma-separated parameter is trimmed and the text before its first space is taken as
     * the type, so "String name, int count" gives "String.class, int.class"; a parameter with no
     * space makes indexOf -1 and substring throws, and null or empty input gives "".
     */
    public static String argumentArrayFromParameterList(String parameterList) {
        if (parameterList != null && parameterList.length() != 0) {
            StringBuffer typeList = new StringBuffer();
            String[] parameters = parameterList.split(",");
            for (int i = 0; i < parameters.length; i++) {
                String parameter = parameters[i].trim();
                typeList.append(parameter.substring(0, parameter.indexOf(' '))).append(".class");
                // The separator goes only between entries, never after the last one.
                if (i + 1 < parameters.length) {
                    typeList.append(", ");
                }
            }
            return typeList.toString();
        } else {
            return "";
        }
    }

    public static String argumentArrayFromParameterList(Properties attributes) {
        String parameterList = attributes.getProperty("parameterList");
        return argumentArrayFromParameterList(parameterList);
    }
}
