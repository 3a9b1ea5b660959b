/*
 * Describes one accepted argument list of a scalar function: an ordered list of type names plus,
 * for each argument position, an optional collection of allowed values. areValidValues decides
 * whether a concrete argument array fits, and ScalarOperator later asks usesValidValues and
 * getEscapeChar for each position to decide whether to inline or bind each literal.
 */
package com.jalvinex.sf.server.common.querygenerator.operator;

import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.common.querygenerator.FieldTypes;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.common.querygenerator.element.SQLConstant;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * A ScalarFunctionSignature
 *
 *
 */

class ScalarFunctionSignature {

    private static final Logger smLogger = Logger.getLogger(ScalarFunctionSignature.class);
    
    /**
     * Type names as read from XML, such as NUMBER or STRING, in argument order.
     */
    private List mVarTypeList;

    /**
     * Maps argument position, as an Integer, to its allowed values; absent positions have no value
     * restriction.
     */
    private LinkedHashMap mValidValueMap;


    // -- Protected methods ------------------------------

    protected ScalarFunctionSignature() {
        mVarTypeList = new LinkedList();
        mValidValueMap = new LinkedHashMap();
    }

    protected ScalarFunctionSignature(Collection types) {
        this();
        setTypeList(types);
    }

    protected void addValidValues(int varNum, Collection values) {
        mValidValueMap.put(new Integer(varNum), values);
    }


    // -- Public methods ------------------------------

    /**
     * Adds the given types to the list of types
     */
    public void setTypeList(Collection types) {
        // Appends rather than replaces, so calling this twice concatenates the lists.
        mVarTypeList.addAll(types);
    }

    public List getTypeList() {
        return mVarTypeList;
    }

    public boolean usesSignature(List checkSig) {
        // Order-sensitive comparison of type names.
        return checkSig.equals(mVarTypeList);
    }

    public boolean areValidValues(Object[] varArray) {

        // The argument count must match exactly before any per-argument check.
        if ( varArray.length != mVarTypeList.size() ) {
            return false;
        }

        for (int i = 0; i < varArray.length; i++) {
            Object var = varArray[i];
            boolean isValid = true;
            boolean isField = false;
            int fieldType = FieldTypes.UNDEFINED;

            // Field operators and field elements are checked by their column type. Plain values
            // keep fieldType UNDEFINED and are checked by Java type or text.
            if ( var instanceof FieldOperator ) {
                isField = true;
                fieldType = ((FieldOperator)var).getOutputType();
            }
            else if ( var instanceof FieldElement ) {
                isField = true;
                fieldType = ((FieldElement)var).getType();
            }
            String type = (String) mVarTypeList.get(i);
            // Looked up by position; null means there is no allowed-value list, so the type checks
            // below apply.
            Collection coll = (Collection)mValidValueMap.get(new Integer(i));
            if (coll == null) {
                if ("STRING".equals(type)) {
                    // STRING positions accept any argument, field or literal.
                    continue;
                }
                // NUMBER accepts fields of type NUMBER, INTEGER, FLOAT or LONG; other fields
                // fail. Literals must be a Number or unsigned decimal text: "12" and "3.5" pass,
                // "-1" fails.
                if ("NUMBER".equals(type) && 
                    fieldType != FieldTypes.NUMBER &&
                    fieldType != FieldTypes.INTEGER &&
                    fieldType != FieldTypes.FLOAT &&
                    fieldType != FieldTypes.LONG ) {
                    
                    if ( isField ) {
                        isValid = false;
                    }
                    else {
                        isValid = (var instanceof Number) || var.toString().matches("^[0-9]+\\.?[0-9]*$");
                    }
                } else if ("FLOAT".equals(type) && 
                           fieldType != FieldTypes.FLOAT &&
                           fieldType != FieldTypes.NUMBER) {
                    // FLOAT accepts FLOAT or NUMBER fields only, so an INTEGER field fails;
                    // literals use the same unsigned decimal test as NUMBER.
                    if ( isField ) {
                        isValid = false;
                    }
                    else {
                        isValid = (var instanceof Number) || var.toString().matches("^[0-9]+\\.?[0-9]*$");
                    }
                } else if ("INTEGER".equals(type) &&
                           fieldType != FieldTypes.INTEGER ) {
                    // INTEGER accepts only INTEGER fields; literal text must be digits only, so
                    // "7" passes and "3.5" fails.
                    if ( isField ) {
                        isValid = false;
                    }
                    else {
                        isValid = (var instanceof Number) || var.toString().matches("^[0-9]+$");
                    }
                } else if (("DATE".equals(type) || "TIMESTAMP".equals(type)) && FieldTypes.DATE != fieldType ) {
                    // DATE and TIMESTAMP need a DATE field or a java.util.Date literal; type names
                    // with no branch here, such as VARCHAR, pass unchecked.
                    isValid = var instanceof Date;
                }
                if ( smLogger.isDebugEnabled() && !isValid ) {
                    smLogger.debug("Var " + i + " (" + var + ") failed validation for type [" + type + "]");
                }
            } else {
                // Restricted positions compare by equals: an SQLConstant by its wrapped value,
                // anything else, fields included, by itself.
                if ( var instanceof SQLConstant ) {
                    SQLConstant constant = (SQLConstant)var;
                    isValid = coll.contains(constant.getValue());
                }
                else {
                    isValid = coll.contains(var);
                }
            }
            // The first failing argument rejects the whole signature.
            if ( !isValid ) {
                return false;
            }
        }

        return true;
    }

    public boolean areValidValues(List values) {
        return areValidValues(values.toArray(new Object[0]));
    }

    public boolean usesValidValues(int argumentPos) {
        Collection values = (Collection)mValidValueMap.get(new Integer(argumentPos));
        // An empty valid-values collection counts as unused here, though areValidValues rejects
        // every argument at that position.
        return ( values != null && values.size() > 0 );
    }

    public String getEscapeChar(int varPosition) {
        if ( mVarTypeList.size() > varPosition ) {
            String varType = (String)mVarTypeList.get(varPosition);
            // String-like types get a quote, so ScalarOperator binds or quotes their literals;
            // other types render bare.
            if ( "STRING".equals(varType) || "DATE".equals(varType) || "VARCHAR".equals(varType) ) {
                return "\'";
            }
            else {
                return "";
            }
        }
        // Positions past the end of the type list default to a quote.
        return "\'";
    }
}
