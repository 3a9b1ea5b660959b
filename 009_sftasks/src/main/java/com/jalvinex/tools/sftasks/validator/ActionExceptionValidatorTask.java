package com.jalvinex.tools.sftasks.validator;

import com.jalvinex.xmlutil.XmlException;
import com.jalvinex.xmlutil.XmlUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.FileSet;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Validates that struts xml contains declarations for all exceptions
 * thrown by protectedExecute()
 *
 */
@SuppressWarnings({"ThrowableResultOfMethodCallIgnored"})
public class ActionExceptionValidatorTask extends Task {

    /**
     * The actions to parse.
     */
    private final FileSet mActions = new FileSet();

    /**
     * The web.xml files
     */
    private final FileSet mWebXmls = new FileSet();

    /**
     * The struts config file.
     */
    private final FileSet mConfigs = new FileSet();

    /**
     * Exception handlers are those error handlers called by automatically defined error handlers....
     */
    private final FileSet mExceptionHandlers = new FileSet();

    /**
     * Indicates whether or not failure results in error.
     */
    private boolean mFailOnError = true;

    /**
     * The therionDTD directory.
     */
    private String mDtdDir;

    /**
     * The schema directory for WebApps.
     */
    private String mSchemaDir;

    /**
     * Map of action class names to the set of exception class names thrown by their protectedExecute().
     */
    private Map mActionMap = new HashMap();

    /**
     * Set of Strings representing standard Action errors.  We allow these, and
     * we don't run duplicate error checking among them either.
     */
    private Set mGlobalExceptions = new HashSet();

    /**
     * The output XML Report file name.
     */
    private String mXmlReportFileName;

    /**
     * The Webapp schema file name.
     */
    private String mWebappSchemaFileName;

    /**
     * Creates a nested <code>&lt;actions&gt;</code> element.
     *
     * @return The actions to be parsed.
     */
    public Object createActions() {
        // Ant calls this for each nested element. The same FileSet is returned every time, so
        // repeated elements configure one shared set.
        return mActions;
    }

    /**
     * Creates a nested <code>&lt;struts-config&gt;</code> element.
     *
     * @return The struts config files to be parsed.
     */
    public Object createConfigs() {
        // This returns the single shared FileSet, as for actions.
        return mConfigs;
    }

    /**
     * Creates a nested <code>&lt;web-xmls&gt;</code> element.
     *
     * @return The web.xml files to be parsed.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    public Object createWebXmls() {
        return mWebXmls;
    }

    /**
     * Creates a nested <code>&lt;exception-handlers&gt;</code> element.
     *
     * @return A FileSet corresponding to the exception handlers (this is a Struts only things)
     */
    @SuppressWarnings({"UnusedDeclaration"})
    public Object createExceptionHandlers() {
        return mExceptionHandlers;
    }

    /**
     * Sets whether or not any failures should results in a build error.
     *
     * @param failOnError <code>true</code> if failures should result in error; <code>false</code> otherwise.
     */
    public void setFailOnError(boolean failOnError) {
        mFailOnError = failOnError;
    }

    /**
     * Do the work.
     *
     * @throws BuildException if the validation fails.
     */
    public void execute() throws BuildException {
        // The DTD directory must be set even when no config files are included, since new
        // File(null) throws.
        File dtdDir = new File(getDtdDir());
        int actionClassCount = 0;
        int strutsConfigCount = 0;
        int strutsActionCount = 0;
        // Errors from all phases collect here. Nothing is logged until every file has been
        // scanned.
        List errors = new ArrayList();

        /*
         * Initial check over actions:
         * 1.  That we can find the action
         * 2.  That the action has a protectedExecute() method
         * 3.  Record exceptions thrown
         */
        DirectoryScanner ds = mActions.getDirectoryScanner(getProject());
        ds.scan();
        String[] names = ds.getIncludedFiles();
        for (int i = 0; i < names.length; i++) {
            // Included paths must be relative to the source root so the dotted name matches the
            // package. For example, "com/foo/BarAction.java" becomes "com.foo.BarAction".
            String actionClassName = names[i].replaceAll("[/\\\\]", ".");
            actionClassName = actionClassName.replaceAll(".java$", "");
            boolean isAbstract = false;
            try {
                Class clazz = Class.forName(actionClassName);
                // isAbstract must be set before getMethod, so the NoSuchMethodException handler
                // can tell whether the class is abstract. Abstract classes without the method are
                // not reported.
                isAbstract = (clazz.getModifiers() & Modifier.ABSTRACT) != 0;
                // getMethod finds only public methods, inherited ones included. A non-public
                // protectedExecute counts as missing.
                Method method = clazz.getMethod("protectedExecute", new Class[]{ActionMapping.class, ActionForm.class, HttpServletRequest.class, HttpServletResponse.class});
                // Only the declared throws clause is recorded. Unchecked exceptions that are not
                // declared are invisible to the later checks.
                Class[] exceptions = method.getExceptionTypes();
                Set exceptionSet = new HashSet();
                for (int j = 0; j < exceptions.length; j++) {
                    Class exception = exceptions[j];
                    exceptionSet.add(exception.getName());
                }
                mActionMap.put(actionClassName, exceptionSet);
                // This counts only actions that loaded and have protectedExecute().
                actionClassCount++;
            } catch (ClassNotFoundException e) {
                errors.add(new MissingActionReport(actionClassName));
            } catch (NoSuchMethodException e) {
                if (!isAbstract) {
                    errors.add(new NonCompliantActionReport(actionClassName));
                }
            }
        }

        /*
         * Next, check the global web errors.  Automatically adding these to the
         * global exceptions means we won't accidentally duplicate them at the end.
         */
        ds = mWebXmls.getDirectoryScanner(getProject());
        ds.scan();
        names = ds.getIncludedFiles();
        for (int i = 0; i < names.length; i++) {
            try {
                File webXmlFile = new File(ds.getBasedir() + "/" + names[i]);
                // The schema directory is only read when at least one web.xml file is included.
                File schemaDir = new File(getSchemaDir());
                Document doc = XmlUtil.parseXmlFile(webXmlFile, schemaDir, getWebappSchemaFileName());
                Element elDoc = doc.getDocumentElement();
                // This walks the sibling error-page elements. Pages keyed by error code have no
                // exception-type and are skipped.
                Element errorPage = XmlUtil.getFirstChildOfType(elDoc, "error-page");
                while (errorPage != null) {
                    Element exceptionType = XmlUtil.getFirstChildOfType(errorPage, "exception-type");
                    if (exceptionType != null) {
                        mGlobalExceptions.add(XmlUtil.getElementText(exceptionType));
                    }
                    errorPage = XmlUtil.getNextChildOfType(errorPage, "error-page");
                }
            } catch (XmlException e) {
                // An unparsable web.xml is reported and the remaining files are still scanned.
                errors.add(new InvalidXmlReport(names[i]));
            }
        }

        /*
         * Next, we manually dig through the exception handlers.  If the name mangling is ever
         * to change, we're screwed.....
         */
        ds = mExceptionHandlers.getDirectoryScanner(getProject());
        ds.scan();
        names = ds.getIncludedFiles();
        for (int i = 0; i < names.length; i++) {
            // This uses the same path-to-class-name rule as for actions.
            String handlerClassName = names[i].replaceAll("[/\\\\]", ".");
            handlerClassName = handlerClassName.replaceAll(".java$", "");
            File handlerFile = new File(ds.getBasedir() + "/" + names[i]);
            try {
                FileReader fileReader = new FileReader(handlerFile);
                BufferedReader codeReader = new BufferedReader(fileReader);
                String line = codeReader.readLine();
                boolean notFound = true;
                Map imports = new HashMap();
                while (line != null && notFound) {
                    if (line.indexOf("import") == 0) {
                        // This assumes an import line of the form "import a.b.C;". For example,
                        // "import java.io.File;" yields "java.io.File", which is stored under its
                        // simple name "File" for later lookup.
                        String importClass = line.substring(7, line.length() - 1);
                        imports.put(importClass.substring(importClass.lastIndexOf(".") + 1), importClass);
                    } else if (line.indexOf("private " + handlerClassName) > 0) {
                        notFound = false;
                        while (line != null) {
                            line = codeReader.readLine();
                            if (line == null) {
                                break;
                            }
                            // Only lines where ".class" appears after the first column count as
                            // entries.
                            if (line.indexOf(".class") > 0) {
                                // This takes the text between "put(" and ".class". For example, "
                                // put(FooException.class, x);" yields "FooException". That name
                                // only resolves to a full class name if the file imported it by
                                // that simple name.
                                String exceptionClass = line.substring(line.indexOf("put(") + 4, line.indexOf(".class"));
                                mGlobalExceptions.add(imports.get(exceptionClass));
                            } else if (line.trim().equals("}")) {
                                break;
                            }
                        }
                    }
                    line = codeReader.readLine();
                }
            } catch (FileNotFoundException e) {
                errors.add(e);
            } catch (IOException e) {
                errors.add(e);
            }
        }

        /*
         * Next analyze each of the struts config files.
         * For each:
         * 1.  Find the associated action
         * 2.  Find all of the exceptions for that action
         * 3.  Report any exception that is NOT covered by the struts file
         */
        ds = mConfigs.getDirectoryScanner(getProject());
        ds.scan();
        names = ds.getIncludedFiles();
        for (int i = 0; i < names.length; i++) {
            try {
                // This set is reset for every config file, so only duplicates within a single file
                // are reported.
                Set defaultActionSet = new HashSet(); // object types that already have a default action
                File strutsConfigFile = new File(ds.getBasedir() + "/" + names[i]);
                Document doc = XmlUtil.parseXmlFile(strutsConfigFile, dtdDir);
                Element elDoc = doc.getDocumentElement();
                Element actionMappings = XmlUtil.getFirstChildOfType(elDoc, "action-mappings");
                Element action = XmlUtil.getFirstChildOfType(actionMappings, "action");
                while (action != null) {
                    String actionClassName = action.getAttribute("type");
                    String actionPath = action.getAttribute("path");
                    // DOM returns "" for a missing attribute, so actions without a type are
                    // skipped and not counted.
                    if (!"".equals(actionClassName)) {
                        if (mActionMap.containsKey(actionClassName)) {

                            // we want to get all of the checks over in one place...
                            Element exception = XmlUtil.getFirstChildOfType(action, "exception");

                            // construct a set of exceptions that we have an <exception> handler for in struts...
                            Set classExceptionSet = (Set)mActionMap.get(actionClassName);
                            Set strutsExceptionSet = new HashSet();
                            while (exception != null) {
                                String exceptionClassName = exception.getAttribute("type");
                                strutsExceptionSet.add(exceptionClassName);
                                exception = XmlUtil.getNextChildOfType(exception, "exception");
                            }

                            // Our first check:  We don't want exceptions handled by struts that we don't
                            // handle ourselves.
                            Set prunedStrutsExceptionSet = new HashSet(strutsExceptionSet);
                            // For example, suppose the class throws {A, B}, Struts handles {B, C},
                            // and the global set holds {C}. Then no Struts entries are extra and A
                            // is reported as unhandled. Exceptions in mGlobalExceptions are never
                            // reported in either direction.
                            prunedStrutsExceptionSet.removeAll(classExceptionSet);
                            prunedStrutsExceptionSet.removeAll(mGlobalExceptions);

                            // Our second check: We expect exceptions thrown by protectedExecute()
                            // to be handled by struts....
                            Set prunedClassExceptionSet = new HashSet(classExceptionSet);
                            // This is the reverse difference: thrown by protectedExecute() but
                            // with no <exception> element and no global handler.
                            prunedClassExceptionSet.removeAll(strutsExceptionSet);
                            prunedClassExceptionSet.removeAll(mGlobalExceptions);

                            // Now report those exceptions we can't handle
                            // exceptions expected by the class....
                            for (Object o : prunedClassExceptionSet) {
                                String exceptionName = (String)o;
                                errors.add(new UnhandledExceptionReport(exceptionName, names[i], actionPath, actionClassName));
                            }

                            // exceptions that struts is attempting to handle, but that we can't...
                            for (Object o : prunedStrutsExceptionSet) {
                                String exceptionName = (String)o;
                                errors.add(new UnhandledExceptionReport(exceptionName, names[i], actionPath, actionClassName));
                            }

                            // Look for the defaultAction and objectType properties
                            Element property = XmlUtil.getFirstChildOfType(action, "set-property");
                            boolean thisIsDefault = false;
                            String objectType = null;
                            while (property != null) {
                                String propertyName = property.getAttribute("property");
                                String propertyValue = property.getAttribute("value");
                                if ("defaultAction".equals(propertyName)) {
                                    // Any value other than exactly "false" marks the action as
                                    // default, including an empty or missing value.
                                    if (!"false".equals(propertyValue)) {
                                        thisIsDefault = true;
                                    }
                                } else if ("objectType".equals(propertyName)) {
                                    objectType = propertyValue;
                                }
                                property = XmlUtil.getNextChildOfType(property, "set-property");
                            }

                            // compare default action properties against others
                            if (thisIsDefault) {
                                // If objectType was never set it is null. Two default actions with
                                // no objectType in one file therefore count as duplicates.
                                if (defaultActionSet.contains(objectType)) {
                                    errors.add(new DuplicateDefaultActionReport(names[i], actionPath, actionClassName, objectType));
                                } else {
                                    defaultActionSet.add(objectType);
                                }
                            }
                        } else {
                            errors.add(new NonexistentActionReport(names[i], actionPath, actionClassName));
                        }
                        // This counts every typed action, whether its class was found or not.
                        strutsActionCount++;
                    }
                    action = XmlUtil.getNextChildOfType(action, "action");
                }
            } catch (XmlException e) {
                errors.add(new InvalidXmlReport(names[i]));
            }
            // This is also incremented when the file failed to parse.
            strutsConfigCount++;
        }

        /*
         * Report all of the errors we found.
         */
        for (Object error : errors) {
            Report report = (Report)error;
            report.logError(this);
        }

        /*
         * Log how many files we looked at.
         */
        log("Parsed: ");
        log("\t" + actionClassCount + " Action classes");
        log("\t" + strutsConfigCount + " Struts config files");
        log("\t" + strutsActionCount + " Struts actions");
        log("Errors: " + errors.size());

        /*
         * If we're writing one, write the xml report...
         */
        try {
            if (mXmlReportFileName != null) {
                File outputFile = new File(mXmlReportFileName);
                if (outputFile.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    outputFile.delete();
                }
                FileWriter out = new FileWriter(outputFile);
                out.write("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n");
                // The DOCTYPE sits inside an XML comment, so readers of the report never need to
                // resolve the DTD.
                out.write("<!-- CruiseControl can't resolve http://schema.example/ yet..\n");
                out.write("<!DOCTYPE sf-actions\n");
                out.write("          PUBLIC \"-//Example Corp.//DTD Action Exception Report 1.0//EN\"\n");
                out.write("          \"http://schema.example/sf/dtd/sf-action-exception-report_1_0.dtd\">\n");
                out.write("-->\n");
                out.write("<sf-actions>\n");
                // The count attribute equals the number of entries written below it.
                out.write("  <sf-action-errors count=\"" + errors.size() + "\">\n");
                for (Object error : errors) {
                    Report report = (Report)error;
                    // An indent of 4 nests each entry under sf-action-errors, which is at 2.
                    report.reportXml(4, out);
                }
                out.write("  </sf-action-errors>\n");
                out.write("</sf-actions>\n");
                out.close();
            }
        } catch (IOException e) {
            // A write failure aborts the build even when failOnError is false.
            throw new BuildException(e);
        }

        /*
         * Finally, if there were any errors and we were told to fail
         * the build, then abort....
         */
        if (errors.size() != 0 && mFailOnError) {
            throw new BuildException("Validator failed");
        }
    }

    /**
     * Gets the therionDTD directory.
     *
     * @return A String containging a path to the therionDTD directory.
     */
    public String getDtdDir() {
        return mDtdDir;
    }

    /**
     * Sets the therionDTD directory.
     *
     * @param dtdDir A String containging a path to the therionDTD directory.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    public void setDtdDir(String dtdDir) {
        mDtdDir = dtdDir;
    }

    /**
     * Gets the schema directory for web apps...
     *
     * @return A String containging a path to the schema directory
     */
    @SuppressWarnings({"UnusedDeclaration"})
    public String getSchemaDir() {
        return mSchemaDir;
    }

    /**
     * Sets the schema directory for web apps...
     *
     * @param schemaDir A String containging a path to the schema directory
     */
    @SuppressWarnings({"UnusedDeclaration"})
    public void setSchemaDir(String schemaDir) {
        mSchemaDir = schemaDir;
    }

    /**
     * Gets the XML Report file name.
     *
     * @return A String containing a path to the xml report file name.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    public String getXmlReportFileName() {
        return mXmlReportFileName;
    }

    /**
     * Sets the XML report file name.
     *
     * @param xmlReportFileName A String containing a path to the xml report file name.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    public void setXmlReportFileName(String xmlReportFileName) {
        mXmlReportFileName = xmlReportFileName;
    }

    /**
     * Gets the web app schema file name.
     *
     * @return A String containing a path to the web app schema  file name.
     */
    public String getWebappSchemaFileName() {
        return mWebappSchemaFileName;
    }

    /**
     * Sets the web app schema file name.
     *
     * @param webappSchemaFileName A String containing a path to the web app schema file name.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    public void setWebappSchemaFileName(String webappSchemaFileName) {
        mWebappSchemaFileName = webappSchemaFileName;
    }

    /**
     * Base class for reporting various errors.
     */
    private abstract class Report {

        /**
         * Logs the error being reported to the task, in human readable form.
         *
         * @param task The task to report the error to.
         */
        public abstract void logError(ActionExceptionValidatorTask task);

        /**
         * Writes the error being reported to the XML report.
         *
         * @param indent The number of spaces to indent each line by.
         * @param out The file writer to write the report to.
         * @throws IOException if writing fails.
         */
        public abstract void reportXml(int indent, FileWriter out) throws IOException;

        /**
         * Utility to print a string with respect to indentation.
         * @param out The file writer to write the string to.
         * @param indent The number of spaces to indent the string by.
         * @param message The message string to print.
         */
        protected void writeln(FileWriter out, int indent, String message) throws IOException {
            // This writes indent spaces, then the message, then a newline.
            for (int i = 0; i < indent; i++) {
                out.write(" ");
            }
            out.write(message);
            out.write("\n");
        }
    }

    /**
     * Report a missing action class.
     */
    private class MissingActionReport extends Report {
        private String mActionClassName;

        public MissingActionReport(String actionClassName) {
            mActionClassName = actionClassName;
        }

        /**
         * Logs the error being reported to the task, in human readable form.
         *
         * @param task The task to report the error to.
         */
        @Override
        public void logError(ActionExceptionValidatorTask task) {
            task.log("Missing action class: " + mActionClassName);
        }

        /**
         * Writes the error being reported to the XML report.
         *
         * @param indent The number of spaces to indent each line by.
         * @param out The file writer to write the report to.
         * @throws IOException if writing fails.
         */
        @Override
        public void reportXml(int indent, FileWriter out) throws IOException {
            writeln(out, indent, "<missing-action name=\"" + mActionClassName + "\" />");
        }
    }

    /**
     * Report a non-compliant action.
     */
    private class NonCompliantActionReport extends Report {
        private String mActionClassName;

        public NonCompliantActionReport(String actionClassName) {
            mActionClassName = actionClassName;
        }

        /**
         * Logs the error being reported to the task, in human readable form.
         *
         * @param task The task to report the error to.
         */
        @Override
        public void logError(ActionExceptionValidatorTask task) {
            task.log("Non compliant action: " + mActionClassName);
        }

        /**
         * Writes the error being reported to the XML report.
         *
         * @param indent The number of spaces to indent each line by.
         * @param out The file writer to write the report to.
         * @throws IOException if writing fails.
         */
        @Override
        public void reportXml(int indent, FileWriter out) throws IOException {
            writeln(out, indent, "<invalid-action name=\"" + mActionClassName + "\" />");
        }
    }

    /**
     * Report invalid xml.
     */
    private class InvalidXmlReport extends Report {
        private String mXmlFileName;

        public InvalidXmlReport(String xmlFileName) {
            mXmlFileName = xmlFileName;
        }

        /**
         * Logs the error being reported to the task, in human readable form.
         *
         * @param task The task to report the error to.
         */
        @Override
        public void logError(ActionExceptionValidatorTask task) {
            task.log("Invalid XML: " + mXmlFileName);
        }

        /**
         * Writes the error being reported to the XML report.
         *
         * @param indent The number of spaces to indent each line by.
         * @param out The file writer to write the report to.
         * @throws IOException if writing fails.
         */
        @Override
        public void reportXml(int indent, FileWriter out) throws IOException {
            writeln(out, indent, "<invalid-xml name=\"" + mXmlFileName + "\" />");
        }
    }

    /**
     * Unhandled exception reporter.
     */
    private class UnhandledExceptionReport extends Report {
        private String mExceptionName;
        private String mFileName;
        private String mActionPath;
        private String mActionClassName;

        public UnhandledExceptionReport(String exceptionName, String fileName, String actionPath, String actionClassName) {
            mExceptionName = exceptionName;
            mFileName = fileName;
            mActionPath = actionPath;
            mActionClassName = actionClassName;
        }

        /**
         * Logs the error being reported to the task, in human readable form.
         *
         * @param task The task to report the error to.
         */
        @Override
        public void logError(ActionExceptionValidatorTask task) {
            task.log("Unhandled Action Exception:\n\tException: " + mExceptionName + "\n" +
                     "\tFile: " + mFileName + "\n" +
                     "\tAction Path: " + mActionPath + "\n" +
                     "\tAction Class: " + mActionClassName);
        }

        /**
         * Writes the error being reported to the XML report.
         *
         * @param indent The number of spaces to indent each line by.
         * @param out The file writer to write the report to.
         */
        @Override
        public void reportXml(int indent, FileWriter out) throws IOException {
            // The attributes are written on separate lines, each with the same base indent.
            writeln(out, indent, "<unhandled-exception ");
            writeln(out, indent, "    exception=\"" + mExceptionName + "\" ");
            writeln(out, indent, "    file=\"" + mFileName + "\" ");
            writeln(out, indent, "    action-path=\"" + mActionPath + "\" ");
            writeln(out, indent, "    action-class=\"" + mActionClassName + "\" ");
            writeln(out, indent, "/>");
        }
    }

    // This reports a Struts action whose type is not among the loaded action classes.
    private class NonexistentActionReport extends Report {
        private String mFileName;
        private String mActionPath;
        private String mActionClassName;

        public NonexistentActionReport(String fileName, String actionPath, String actionClassName) {
            mFileName = fileName;
            mActionPath = actionPath;
            mActionClassName = actionClassName;
        }

        /**
         * Logs the error being reported to the task, in human readable form.
         *
         * @param task The task to report the error to.
         */
        @Override
        public void logError(ActionExceptionValidatorTask task) {
            task.log("Nonexistant Action:\n\tFile: " + mFileName + "\n" +
                     "\tAction Path: " + mActionPath + "\n" +
                     "\tAction Class: " + mActionClassName);
        }

        /**
         * Writes the error being reported to the XML report.
         *
         * @param indent The number of spaces to indent each line by.
         * @param out The file writer to write the report to.
         */
        @Override
        public void reportXml(int indent, FileWriter out) throws IOException {
            writeln(out, indent, "<nonexistent-action ");
            writeln(out, indent, "    file=\"" + mFileName + "\" ");
            writeln(out, indent, "    action-path=\"" + mActionPath + "\" ");
            writeln(out, indent, "    action-class=\"" + mActionClassName + "\" ");
            writeln(out, indent, "/>");
        }
    }

    // This reports a second default action for the same objectType within one config file.
    private class DuplicateDefaultActionReport extends Report {
        private String mFileName;
        private String mActionPath;
        private String mActionClassName;
        private String mObjectType;


        public DuplicateDefaultActionReport(String fileName, String actionPath, String actionClassName, String objectType) {
            mFileName = fileName;
            mActionPath = actionPath;
            mActionClassName = actionClassName;
            mObjectType = objectType;
        }

        /**
         * Logs the error being reported to the task, in human readable form.
         *
         * @param task The task to report the error to.
         */
        @Override
        public void logError(ActionExceptionValidatorTask task) {
            task.log("Duplicate Default Action:\n\tFile: " + mFileName + "\n" +
                     "\tAction Path: " + mActionPath + "\n" +
                     "\tAction Class: " + mActionClassName + "\n" +
                     "\tObject Type: " + mObjectType);
        }

        /**
         * Writes the error being reported to the XML report.
         *
         * @param indent The number of spaces to indent each line by.
         * @param out The file writer to write the report to.
         */
        @Override
        public void reportXml(int indent, FileWriter out) throws IOException {
            writeln(out, indent, "<duplicate-default-action ");
            writeln(out, indent, "    file=\"" + mFileName + "\" ");
            writeln(out, indent, "    action-path=\"" + mActionPath + "\" ");
            writeln(out, indent, "    action-class=\"" + mActionClassName + "\" ");
            writeln(out, indent, "/>");

        }
    }
}
