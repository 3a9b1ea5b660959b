/*
 * Loads scalar function definitions once, when the class is first used, from the classpath
 * resource /JDBCFunctionDefinitions.xml, and turns named function calls into operators. Parsing
 * fills two static maps: function name to category, and category to a ScalarFunctionGroup holding
 * that category's functions. getFieldOperator follows name to category to group to ScalarFunction,
 * which picks the first signature that accepts the arguments and builds the operator. The maps are
 * only written during that initial parse.
 */
package com.jalvinex.sf.server.common.querygenerator.operator;

import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.util.XmlHelper;
import com.jalvinex.sf.server.common.querygenerator.QueryException;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A ScalarFunctionFactory
 *
 */
public class ScalarFunctionFactory {

    /** The logger. */
    private static final Logger smLogger = Logger.getLogger(ScalarFunctionFactory.class);


    /**
     * Keyed by the category attribute of each function-set element.
     */
    private static HashMap smFunctionGroupMap = new HashMap();
    /**
     * Maps function name to category; a name defined in several function sets keeps the category
     * read last.
     */
    private static HashMap smFunctionMap = new HashMap();

    static {

        try {
            if (smLogger.isDebugEnabled()) {
                smLogger.debug("Parsing JDBC Function Descriptor...");
            }
            parse("/JDBCFunctionDefinitions.xml");
            if (smLogger.isDebugEnabled()) {
                smLogger.debug("done");
            }
        } catch (QueryException e) {
            // A failed parse is only logged; the class still loads, and later lookups end in
            // QueryException.
            smLogger.error(e.getMessage(), e);
        }
    }

    public static FieldOperator getFieldOperator(String functionName, List varList) throws QueryException {
        return getFieldOperator(functionName, varList.toArray(new Object[0]));
    }

    public static FieldOperator getFieldOperator(String functionName, Object[] varArray) throws QueryException {
        try {
            Object function = smFunctionMap.get(functionName);
            // An unknown name gives a null category and a null group, so the dereference below
            // throws, and that is caught and rethrown as QueryException.
            ScalarFunctionGroup functionGroup = (ScalarFunctionGroup)smFunctionGroupMap.get(function);
            // The caller's array is passed on as is, and ScalarOperator rewrites its literal
            // entries in place.
            return functionGroup.get(functionName).getScalarOperator(varArray);
        } catch (Exception e) {
                throw new QueryException("Unable to fetch scalar operator: " + functionName, e);
            }
        }

    public static FieldOperator getFieldOperator(String functionName, Object var) throws QueryException {
        return getFieldOperator(functionName, new Object[]{var});
    }
    
    /**
     * Parses JDBC definitions.
     *
     * @param filename name of file from which function definitions will be read
     * @throws QueryException if the definitions cannot be parsed
     */
    private static void parse(String filename) throws QueryException {
        Document funcDefDoc = null;
        InputStream stream = ScalarFunctionFactory.class.getResourceAsStream(filename);
        try {
            funcDefDoc = XmlHelper.parseXml(stream);
            readFunctions(funcDefDoc);
        } catch (Exception e) {
            throw new QueryException("Could not parse JDBC descriptor", e);
        }
    }

    /**
     * Reads functions from document <code>document</code>.
     *
     * @param document the function definition document
     */
    private static void readFunctions(Document document) {
        Element rootElement = document.getDocumentElement();
        Element functionSet = XmlHelper.getFirstChildOfType(rootElement, "function-set");
        // Each function-set becomes one group; each function element inside it adds a signature to
        // that group.
        while ( functionSet != null ) {
            ScalarFunctionGroup funcGroup = new ScalarFunctionGroup(functionSet.getAttribute("category"));
            Element function = XmlHelper.getFirstChildOfType(functionSet, "function");
            while ( function != null ) {
                smFunctionMap.put(funcGroup.add(function), functionSet.getAttribute("category"));
                function = XmlHelper.getNextChildOfType(function, "function");
            }
            smFunctionGroupMap.put(functionSet.getAttribute("category"), funcGroup);
            functionSet = XmlHelper.getNextChildOfType(functionSet, "function-set");
        }
    }

}
