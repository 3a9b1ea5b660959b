/*
 * Holds the scalar functions of one category, keyed by name, and builds them from XML function
 * elements. Repeated function elements with the same name share one ScalarFunction: the first
 * supplies the return type, start and end, and each element adds another signature.
 */
package com.jalvinex.sf.server.common.querygenerator.operator;

import com.jalvinex.sf.common.util.XmlHelper;

import java.util.HashMap;
import java.util.LinkedList;

import org.w3c.dom.Element;

/**
 * A ScalarFunctionGroup
 *
 */
public class ScalarFunctionGroup {

    private String mName;
    private HashMap mFunctionMap;

    protected ScalarFunctionGroup(String name) {
        mName = name;
        mFunctionMap = new HashMap();
    }

    /**
     * Returns the function name so the factory can map it to this group's category; null input
     * returns null.
     */
    protected String add(Element function) {
        if ( function == null ) {
            return null;
        }
        String name = function.getAttribute("name");
        ScalarFunction scalarFunction = (ScalarFunction)mFunctionMap.get(name);
        ScalarFunctionSignature sig = new ScalarFunctionSignature();
        if ( scalarFunction == null ) {
            scalarFunction = new ScalarFunction(name,
                                                function.getAttribute("return-type"),
                                                function.getAttribute("start"),
                                                function.getAttribute("end"));
            mFunctionMap.put(name, scalarFunction);
        }

        // count is the argument position, so valid values for the second arg are stored under key
        // 1; types are collected in the same order, e.g. NUMBER then STRING.
        int count = 0;
        LinkedList typeList = new LinkedList();
        Element argElement = XmlHelper.getFirstChildOfType(function, "arg");
        while ( argElement != null ) {
            LinkedList valueList = new LinkedList();
            typeList.add(argElement.getAttribute("type"));
            Element validValues = XmlHelper.getFirstChildOfType(argElement, "valid-values");
            if ( validValues != null ) {
                Element value = XmlHelper.getFirstChildOfType(validValues, "value");
                while ( value != null ) {
                    valueList.add(XmlHelper.getElementText(value));
                    value = XmlHelper.getNextChildOfType(value, "value");
                }
                // Only args with a valid-values element get a map entry; the others are checked by
                // type alone.
                sig.addValidValues(count, valueList);
            }
            argElement = XmlHelper.getNextChildOfType(argElement, "arg");
            count++;
        }
        sig.setTypeList(typeList);
        scalarFunction.addSignature(sig);
        return name;
    }

    public ScalarFunction get(String functionName) {
        return (ScalarFunction)mFunctionMap.get(functionName);
    }
}
