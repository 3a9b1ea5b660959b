/*
 * Supplies names, clauses and import text to templates that build interface source from classes
 * tagged with @sf.interface. It takes service and API class names and packages from tag
 * attributes, decides for each method whether it belongs to the service or to the rmi API, merges
 * and sorts imports across the implementation classes, and walks a method's thrown exceptions. The
 * implementation class set and API class name are static and must be installed through
 * setCurrentImplClasses and setCurrentApiClass before apiImports, forAllImplClasses or the api
 * name methods run. forAllExceptions fills the instance fields that exceptionName and
 * ifIsLoggedException read inside its body.
 */
package com.jalvinex.tools.sftasks.xdoclet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import xdoclet.XDocletException;
import xdoclet.modules.ejb.EjbTagsHandler;
import xdoclet.tagshandler.MethodTagsHandler;
import xdoclet.util.TypeConversionUtil;

import xjavadoc.XClass;
import xjavadoc.XMethod;

/**
 * Keeps track of current application, bean and method during xdoclet template
 * processing.
 *
 */

public class SfInterfaceTagsHandler extends EjbTagsHandler {

    /**
     * XClass set whose imports apiImports merges and over which forAllImplClasses iterates;
     * static, so every instance shares whatever was last installed.
     */
    private static Set smCurrentImplClassSet;
    private static String smCurrentApiClassName;

    /**
     * Qualified exception names that forAllExceptions never emits.
     */
    private static Collection smIgnoredExceptions = new ArrayList();

    static {
        smIgnoredExceptions.add("com.jalvinex.sf.server.services.authentication.InvalidSessionKeyException");
        smIgnoredExceptions.add("com.jalvinex.sf.server.services.core.InvalidPathException");
    }

    /**
     * Set on each pass of forAllExceptions for use inside its body; after the loop they keep the
     * last exception's values.
     */
    private String mExceptionName;
    private XClass mCurrentException;

    public SfInterfaceTagsHandler() {
    }

    /**
     * Splits serviceClass() at its last dot, so "a.b.FooService" gives name "FooService" and, in
     * servicePackage, "a.b"; with no dot the name is the whole value and servicePackage throws.
     */
    public String serviceName() throws XDocletException {
        String fullServiceName = serviceClass();
        return fullServiceName.substring(fullServiceName.lastIndexOf(".") + 1);
    }

    public String servicePackage() throws XDocletException {
        String fullServiceName = serviceClass();
        return fullServiceName.substring(0, fullServiceName.lastIndexOf("."));
    }

    /**
     * Uses the superclass's own serviceClass attribute; when that lookup gives null, no extends
     * clause is emitted.
     */
    public String serviceExtends() throws XDocletException {
        String superServiceClass = extractServiceClass(getCurrentClass().getSuperclass());
        if (superServiceClass != null) {
            return "extends " + superServiceClass;
        } else {
            return "";
        }
    }

    public String serviceClass() {
        return extractServiceClass(getCurrentClass());
    }

    public String extractServiceClass(XClass clazz) {
        return clazz.getDoc().getTagAttributeValue("sf.interface", "serviceClass");
    }

    /**
     * Without a "service" attribute, public methods other than start, stop and status qualify;
     * with the attribute, the tag decides alone, so a non-public method or one of the excluded
     * names is still emitted for any value but "false".
     */
    public void ifIsServiceMethod(String template) throws XDocletException {
        String interfaceMethodTypeTag = getCurrentMethod().getDoc().getTagAttributeValue("sf.interface", "service");
        boolean isPublic = getCurrentMethod().isPublic();

        // Methods to exclude
        Set excludeMethods = new HashSet();
        excludeMethods.add("start");
        excludeMethods.add("stop");
        excludeMethods.add("status");

        // No tag - default behaviour:
        if (interfaceMethodTypeTag == null) {
            if (isPublic && !excludeMethods.contains(getCurrentMethod().getName())) {
                generate(template);
            }
        } else {
            // only 'false' suppresses the method
            if (! "false".equals(interfaceMethodTypeTag)) {
                generate(template);
            }
        }
    }

    public String apiPackage() {
        String fullApiName = apiClass();
        return fullApiName.substring(0, fullApiName.lastIndexOf("."));
    }

    public String apiName() {
        String fullApiName = apiClass();
        return fullApiName.substring(fullApiName.lastIndexOf(".") + 1);
    }

    /**
     * Drops everything from the last "Bean", so "FooBean" gives "Foo"; a name without "Bean" makes
     * substring throw.
     */
    public String shortApiName() throws XDocletException {
        String fullApiName = apiName();
        return fullApiName.substring(0, fullApiName.lastIndexOf("Bean"));
    }

    public static String apiClass() {
        return smCurrentApiClassName;
    }

    /**
     * The HashSet removes imports shared by several implementation classes, and sorting makes the
     * order of the emitted "import x;" lines independent of set order.
     */
    public String apiImports() {
        Set importSet = new HashSet();

        Iterator iter = smCurrentImplClassSet.iterator();
        while (iter.hasNext()) {
            XClass clazz = (XClass) iter.next();
            importSet.addAll(clazz.getImportedClasses());
        }

        // Build the sorted import statements
        String importString = "";
        List sortedImportsList = new ArrayList(importSet);

        Collections.sort(sortedImportsList);

        iter = sortedImportsList.iterator();
        while (iter.hasNext()) {
            XClass clazz = (XClass) iter.next();
            importString += "import " + clazz.getQualifiedName() + ";\n";
        }
        return importString;
    }

    public static String extractApiClass(XClass clazz) {
        return clazz.getDoc().getTagAttributeValue("sf.interface", "apiClass");
    }

    /**
     * Each pass replaces the current class, so after the loop the current class is the last one
     * visited.
     */
    public void forAllImplClasses(String template) throws XDocletException {
        Iterator iter = smCurrentImplClassSet.iterator();
        while (iter.hasNext()) {
            setCurrentClass((XClass) iter.next());

            generate(template);
        }
    }

    public static void setCurrentImplClasses(Set implClassSet) {
        smCurrentImplClassSet = implClassSet;
    }

    public static void setCurrentApiClass(String apiClassName) {
        smCurrentApiClassName = apiClassName;
    }

    public void ifIsApiMethod(String template) throws XDocletException {
        String interfaceMethodTypeTag = getCurrentMethod().getDoc().getTagAttributeValue("sf.interface", "api");

        // Substring match, so an attribute such as "rmi, soap" qualifies.
        if (interfaceMethodTypeTag != null && interfaceMethodTypeTag.indexOf("rmi") != -1) {
            generate(template);
        }
    }

    public String methodType(Properties attributes) throws XDocletException {
        // fullQualifiedFormat defaults to false, which gives the short return type name followed
        // by its dimension suffix.
        boolean fullQualifiedFormat = TypeConversionUtil.stringToBoolean(attributes.getProperty("fullQualifiedFormat"), false);
        XMethod method = getCurrentMethod();
        if (fullQualifiedFormat) {
            return MethodTagsHandler.getMethodTypeFor(method);
        } else {
            return method.getReturnType().getType().getName() + method.getReturnType().getDimensionAsString();
        }
    }

    public void forAllExceptions(String template) throws XDocletException {
        Collection exceptions = getCurrentMethod().getThrownExceptions();

        Iterator iter = exceptions.iterator();
        while (iter.hasNext()) {
            XClass member = (XClass) iter.next();

            mCurrentException = member;

            // We don't want to log the exceptions in smIgnoredExceptions "set"
            mExceptionName = member.getQualifiedName();
            // A null qualified name is skipped along with the listed ignored exceptions.
            if (mExceptionName != null && (! smIgnoredExceptions.contains(mExceptionName))) {
                generate(template);
            }
        }
    }

    public void ifIsLoggedException(String template) throws XDocletException {

        // The presence of "dont-log-exceptions" means that we never want to log the listed exceptions,
        // whether they are listed in the method's prototype or not
        String dontLogExceptions = getCurrentMethod().getDoc().getTagAttributeValue("sf.interface", "dont-log-exceptions");
        // Looks up the exception's short name, not its qualified name, as a substring of the
        // attribute text.
        if ((dontLogExceptions == null) || (dontLogExceptions.indexOf(mCurrentException.getName()) == -1)) {
            generate(template);
        }
    }

    // Fix the file being generated to have the correct information about
    // the APIs used via JAVADOC.
    public String sfApiTag() {
        String productTags = getCurrentMethod().getDoc().getTagAttributeValue("sf.interface", "api", false);

        // Tokens are split on commas and spaces, so "rmi, soap" gives "@sf.api rmi=\"true\"
        // soap=\"true\" "; with no tokens the result is an empty string.
        StringTokenizer tokenizer = new StringTokenizer(productTags, ", ", false);
        String buf = "";
        while (tokenizer.hasMoreTokens()) {
            buf += tokenizer.nextToken() + "=\"true\" ";
        }

        if (buf.length() > 0) {
            buf = "@sf.api " + buf;
        }

        return buf;
    }

    public String exceptionName() {
        return mExceptionName;
    }
}
