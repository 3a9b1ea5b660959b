package com.galroto.ce.soap60.webservices;

import com.jalvinex.sf.server.types.GuidKey;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ClientSoapMockStub extends ClientSoapStub {

    private Map mCallMap = new HashMap();
    private Map mSimulatedResultMap = new HashMap();

    public static final String STRING_WILDCARD = "*";
    public static final Integer INTEGER_WILDCARD = new Integer(-1);
    public static final Long LONG_WILDCARD = new Long(-1);
    public static final Date DATE_WILDCARD = new Date(0);
    public static final GuidKey GUIDKEY_WILDCARD =
            new GuidKey("test-wildcard");

    public ClientSoapMockStub(String soapServer) {
        super(soapServer);
    }

    protected int getCallCount(String methodName) {
        verifyMapEntries(methodName);
        return ((List)mCallMap.get(methodName)).size();
    }

    protected Object[] getCallParameters(String methodName, int callNumber) {
        verifyMapEntries(methodName);
        return (Object[])((List)mCallMap.get(methodName)).get(callNumber);
    }

    private String calcParamComparisonString(ParameterSet expected,
            ParameterSet actual) {
        Object[] expectedParams = expected.getParameters();
        Object[] actualParams = actual.getParameters();
        StringBuffer result = new StringBuffer();

        int iMax =  (expectedParams.length > actualParams.length) ?
                expectedParams.length : actualParams.length;
        for (int i = 0; i < iMax; i++) {
            String actualParam;
            if (i < actualParams.length) {
                actualParam =  (actualParams[i] == null) ?
                        "<null>" : actualParams[i].toString();
            }
            else {
                actualParam = "";
            }

            String expectedParam;
            if (i < expectedParams.length) {
                expectedParam =  (expectedParams[i] == null) ?
                        "<null>" : expectedParams[i].toString();
            }
            else {
                expectedParam = "";
            }
            result.append("Param #" + i + " Expected: '" + expectedParam +
                    "' Actual: '" + actualParam + "'\n");
        }
        return result.toString();
    }
    
    protected Object simulateCall(String methodName, Object[] parameters)
            throws RemoteException, StubNotFoundException {

        verifyMapEntries(methodName);
        ParameterSet parameterSet = new ParameterSet(parameters);
        ((List)mCallMap.get(methodName)).add(parameters);

        List resultsList = (List)mSimulatedResultMap.get(methodName);
        String exceptionMessage = null;
        if (!resultsList.isEmpty()) {
            SimulatedResults results =
                    (SimulatedResults)(resultsList.remove(0));
            if (results.getParameterSet().equals(parameterSet)) {
                Object result = results.getResult();
                if (result instanceof Exception) {
                    if (result instanceof RemoteException)
                        throw (RemoteException)result;
                    else if (result instanceof RuntimeException)
                        throw (RuntimeException)result;
                    else
                        throw new RuntimeException("Invalid exception",
                                (Exception)result);
                }
                if (result == null) {
                    throw new StubNotFoundException(methodName);
                }
                return result;
            }
            else {
                exceptionMessage = "Parameter mismatch for invocation #" +
                        getCallCount(methodName) + " of method " + methodName +
                        " with parameters: \n"+
                        calcParamComparisonString(results.getParameterSet(),
                                                  parameterSet);
            }
        }
        else {
            exceptionMessage = "No expected result for invocation #" +
                    getCallCount(methodName) + " of method " + methodName +
                    " with parameters: \n" + parameterSet;
        }

        throw new StubNotFoundException(exceptionMessage);
    }

    protected void addSimulatedResult(String methodName, Object[]parameters,
                                      boolean result) {
        addSimulatedResult(methodName, parameters, new Boolean(result));
    }

    protected void addSimulatedResult(String methodName, Object[]parameters,
                                      long result) {
        addSimulatedResult(methodName, parameters, new Long(result));
    }

    protected void addSimulatedResult(String methodName, Object[]parameters,
                                      Object result) {
        verifyMapEntries(methodName);
        ParameterSet parameterSet = new ParameterSet(parameters);
        ((List)mSimulatedResultMap.get(methodName)).add(new SimulatedResults(
                parameterSet, result));
    }

    private void verifyMapEntries(String methodName) {
        if (!mCallMap.containsKey(methodName))
            mCallMap.put(methodName, new ArrayList());
        if (!mSimulatedResultMap.containsKey(methodName))
            mSimulatedResultMap.put(methodName, new ArrayList());
    }

    //Can call this to verify that all of the entries in the simulate
    //result map have been used
    public Map getUnusedCalls() {
        Map results = new HashMap();
        Iterator methodIter = mSimulatedResultMap.keySet().iterator();
        while (methodIter.hasNext()) {
            String methodName = (String)methodIter.next();
            List unusedCalls = (List)mSimulatedResultMap.get(methodName);
            if (unusedCalls.size() > 0)
                results.put(methodName, unusedCalls);
        }
        return results;
    }

    class SimulatedResults {
        private ParameterSet mParameterSet;
        private Object mResult;

        public SimulatedResults(ParameterSet params, Object result) {
            mParameterSet = params;
            mResult = result;
        }

        public ParameterSet getParameterSet() {
            return mParameterSet;
        }

        public void setParameterSet(ParameterSet parameterSet) {
            mParameterSet = parameterSet;
        }

        public Object getResult() {
            return mResult;
        }

        public void setResult(Object result) {
            mResult = result;
        }

        public String toString() {
            return "[ (" + mParameterSet.toString() + ") =" + mResult + "]";
        }
    }

    class ParameterSet {
        private final Object[] mParameters;

        public ParameterSet(Object[] params ) {
            mParameters = params;
        }

        public Object[] getParameters() {
            return mParameters;
        }

        public boolean equals( Object rhs ) {
            if ( this == rhs )
                return true;

            if (!(rhs instanceof ParameterSet))
                return false;

            ParameterSet parameterSet = (ParameterSet)rhs;

            if (mParameters.length != parameterSet.mParameters.length)
                return false;

            for (int i = 0; i < mParameters.length; i++) {
                Object o1 = mParameters[i];
                Object o2 = parameterSet.mParameters[i];
                if (!areEqual(o1, o2))
                    return false;
            }

            return true;
        }

        private boolean areEqual(Object o1, Object o2) {
            // special cases for wildcarding
            if (INTEGER_WILDCARD.equals(o1) ||
                INTEGER_WILDCARD.equals(o2) ||
                LONG_WILDCARD.equals(o1) ||
                LONG_WILDCARD.equals(o2) ||
                STRING_WILDCARD.equals(o1) ||
                STRING_WILDCARD.equals(o2) ||
                DATE_WILDCARD.equals(o1) ||
                DATE_WILDCARD.equals(o2) ||
                GUIDKEY_WILDCARD.equals(o1) ||
                GUIDKEY_WILDCARD.equals(o2)
                )
                return true;

            if (o1 == null) {
                return (o2 == null);
            }

            if (o2 == null)
                return false;

            if (o1.getClass().isArray() && o2.getClass().isArray()) {
                return areArraysEqual(o1, o2);
            }
            
            if (o1 instanceof Map)
                return areMapsEqual(o1, o2);
            
            return o1.equals(o2);
        }

        private boolean areMapsEqual(Object o1, Object o2) {
            if (!(o2 instanceof Map))
                return false;

            Map map1 = (Map)o1;
            Map map2 = (Map)o2;

            if (map1.size() != map2.size())
                return false;

            Set map2Keys = map2.keySet();
            Iterator iterator = map1.keySet().iterator();
            Object key;
            while (iterator.hasNext()) {
                key = iterator.next();
                if (!map2Keys.contains(key))
                    return false;
                if (!areEqual(map1.get(key), map2.get(key)))
                    return false;
            }
            return true;
        }

        private boolean areArraysEqual(Object o1, Object o2) {
            if (!o1.getClass().getComponentType().equals(
                    o2.getClass().getComponentType())) {
                return false;
            }
            if (o1.getClass().getComponentType().isPrimitive()) {

                // add in any new primitive types here
                if (o1 instanceof char[]) {
                    if(!Arrays.equals((char[])(o1), (char[])(o2)))
                        return false;
                }
                else if (o1 instanceof int[]) {
                    if (!Arrays.equals((int[]) o1, (int[]) o2))
                        return false;
                }
                else {
                    throw new RuntimeException("Unsupported array primitive " +
                            "type. Needs implementation in ClientSideMockStub" +
                            " for: " + o1.getClass().getComponentType());
                }
            }
            else {
                if(!Arrays.equals((Object[])(o1), (Object[])(o2)))
                    return false;
            }
            return true;
        }

        public int hashCode() {
            // constant, since wildcard matching makes equal sets differ in content
            return 0;
        }

        public String toString() {
            String buf = "[ParameterSet: ";
            for (int i = 0; i < mParameters.length; i++) {
                if (i > 0) {
                    buf += ", ";
                }
                buf += i + ": " + mParameters[i];
            }
            buf += "]";
            return buf;
        }
    }
}
