package com.jalvinex.sf.server.common.querygenerator.operator;

import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.common.querygenerator.QueryException;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;

import java.util.LinkedList;
import java.util.List;

/**
 * Defines a scalar function
 *
 */
public class ScalarFunction {

    /** The logger. */
     private static final Logger smLogger = Logger.getLogger(ScalarFunction.class);

    private String mName;

    private String mFunctionStart;

    private String mFunctionEnd;

    private int mReturnType;

    private LinkedList mSignatures = new LinkedList();


    /**
     * The return type name is resolved to a type id once, here. start and end are kept only for
     * the error message; the operator is rendered from name.
     */
    protected ScalarFunction(String name, String returnType,
                             String start, String end) {
        this.mFunctionStart = start;
        this.mFunctionEnd = end;
        this.mReturnType = FieldElement.getTypeId(returnType);
        this.mName = name;
    }


    /**
     * Signatures are tried in the order added, which is the document order of the definitions
     * file.
     */
    protected void addSignature(ScalarFunctionSignature signature) {
        mSignatures.add(signature);
    }

    // -- Private methods ------------------------------

    private void checkValueArray(Object[] varArray) throws QueryException {

    }

    /**
     * Builds an operator for this function using the first signature
     * that accepts the given arguments.
     *
     * @param varArray the function arguments
     * @return the scalar operator
     * @throws QueryException if no signature accepts the arguments
     */
    protected FieldOperator getScalarOperator(Object[] varArray)
            throws QueryException {

        try {
            checkValueArray(varArray);
            // The first signature whose areValidValues accepts the arguments wins. Resetting to
            // null after each miss leaves null when none match.
            ScalarFunctionSignature scalarFunctionSignature = null;
            for (int i = 0; i < mSignatures.size(); i++) {
                scalarFunctionSignature = (ScalarFunctionSignature)mSignatures.get(i);
                if ( scalarFunctionSignature.areValidValues(varArray) ) {
                    break;
                }
                scalarFunctionSignature = null;
            }
            if ( scalarFunctionSignature == null ) {
                String functionName = mFunctionStart + mFunctionEnd;
                smLogger.error("Could not find function signature for " +
                        "scalar function: " + functionName);
                throw new QueryException("Invalid parameters passed into " +
                        "scalar operator: " + functionName);
            }
            // varArray is passed on as is, and ScalarOperator rewrites its elements in place with
            // placeholders and quoted text.
            ScalarOperator operator = new ScalarOperator(scalarFunctionSignature,
                                                         mReturnType, mName+"(", ")", varArray);
            return operator;
        } catch ( QueryException e) {
            throw e;
        }
    }


    /**
     * Builds an operator for this function from a list of arguments.
     *
     * @param varList the function arguments
     * @return the scalar operator
     * @throws QueryException if no signature accepts the arguments
     */
    protected FieldOperator getScalarOperator(List varList)
            throws QueryException {
        // toArray gives a fresh array, so the in-place rewriting in ScalarOperator leaves the
        // caller's list unchanged.
        return getScalarOperator(varList.toArray(new Object[0]));
    }


}
