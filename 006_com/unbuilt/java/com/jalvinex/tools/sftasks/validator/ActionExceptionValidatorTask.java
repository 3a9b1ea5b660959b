/*
 * Ant task that checks that the exceptions thrown by Struts action classes match the exception
 * mappings in struts config files. execute runs four scans in a fixed order: it reflects on each
 * action source's protectedExecute to fill mActionMap, collects globally handled exception names
 * from web.xml error pages and from exception handler sources into mGlobalExceptions, then walks
 * every action in each struts config and compares. Each problem becomes a Report subclass instance
 * in one list, which is logged, optionally written as an XML report, and finally fails the build
 * when failOnError is set. The config scan must come last because it reads both shared
 * collections.
 */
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
import java.util.Iterator;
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
 * A task to validate the exceptions declared in actions match those
 * in the struts config file for handling.
 */
public class ActionExceptionValidatorTask
       extends Task {

    /**
     * Each FileSet is handed to Ant by its create method so a nested element configures it;
     * execute turns action and handler paths relative to the set's base directory into class
     * names, so those sets should be rooted at a source root.
     */
    private final FileSet mActions = new FileSet();
    private final FileSet mWebXmls = new FileSet();
    private final FileSet mConfigs = new FileSet();
    private final FileSet mExceptionHandlers = new FileSet();

    /**
     * When true, any report found makes execute throw a BuildException, after logging and after
     * writing the report file.
     */
    private boolean mFailOnError = true;

    /**
     * Required: execute builds a File from it before any scan, and the File constructor rejects a
     * null path; struts configs are validated against DTDs found here.
     */
    private String mDtdDir;
    /**
     * Passed with mWebappSchemaFileName to XmlUtil when parsing web.xml files, so it is needed
     * only when the web.xml set matches files.
     */
    private String mSchemaDir;

    /**
     * Fully qualified action class name to the Set of exception class names declared by its
     * protectedExecute; only classes that loaded and had the method become keys, so a config
     * action whose type is absent here is reported nonexistent.
     */
    private Map mActionMap = new HashMap();
    /**
     * Exception class names treated as handled everywhere; they are removed from both sides of
     * every per-action comparison. Both collections are filled by execute and not cleared by it.
     */
    private Set mGlobalExceptions = new HashSet();

    /**
     * When null no XML report is written, though errors are still logged.
     */
    private String mXmlReportFileName;

    /**
     * The schema file name for the Webapp schema
     */
    private String mWebappSchemaFileName;

    /**
     * Ant calls this for a nested actions element and configures the returned set, which execute
     * scans later.
     */
    public Object createActions() {
        return mActions;
    }

    /**
     * Returns the set of struts config files compared in the last scan.
     */
    public Object createConfigs() {
        return mConfigs;
    }

    /**
     * Returns the set of web.xml files whose error pages supply global exceptions.
     */
    public Object createWebXmls() {
        return mWebXmls;
    }

    /**
     * Returns the set of handler source files parsed as text for extra global exceptions.
     */
    public Object createExceptionHandlers() {
        return mExceptionHandlers;
    }

    /**
     * Called by Ant for the failOnError task attribute.
     */
    public void setFailOnError(boolean failOnError) {
        mFailOnError = failOnError;
    }

    /**
     * Runs the scans in order; the config scan relies on mActionMap and mGlobalExceptions built by
     * the first three.
     */
    public void execute() throws BuildException {
        File dtdDir = new File(getDtdDir());
        // The counters only feed the summary log; errors collects the problems found by every
        // scan.
        int actionClassCount    = 0;
        int strutsConfigCount   = 0;
        int strutsActionCount   = 0;
        List errors = new ArrayList();

        /* Populate a map of Action names to exceptions because we
         * will be comparing with the action definitions in struts-config.xml
         *
         * Also verify that the actions fulfill our contract
         */
        DirectoryScanner ds = mActions.getDirectoryScanner(getProject());
        ds.scan();
        String names[] = ds.getIncludedFiles();
        // For a path like app/web/LoginAction.java the two replacements below yield
        // app.web.LoginAction, which must be loadable by Class.forName from the task's classpath.
        for(int i = 0; i < names.length; ++i) {
            /* replace / or \ with .
             */
            String actionClassName = names[i].replaceAll("[/\\\\]", ".");

            /* chop off the .java to get a class name.
             */
            actionClassName = actionClassName.replaceAll(".java$", "");

            // Set before getMethod so that an abstract class lacking protectedExecute is skipped
            // without a report.
            boolean isAbstract = false;

            try {
                Class clazz = Class.forName(actionClassName);

                isAbstract = (clazz.getModifiers() & Modifier.ABSTRACT) != 0;

                // getMethod finds only public methods, inherited ones included, with exactly these
                // four parameter types; otherwise it throws NoSuchMethodException.
                Method method = clazz.getMethod("protectedExecute",
                        new Class[] {
                            ActionMapping.class, ActionForm.class,
                            HttpServletRequest.class, HttpServletResponse.class,
                        }
                        );

                // Only the declared throws clause is used; names are stored as Class.getName
                // strings so they compare directly with type attributes in the config.
                Class[] exceptions = method.getExceptionTypes();

                Set exceptionSet = new HashSet();

                for(int j = 0; j < exceptions.length; ++j) {
                    Class exception = exceptions[j];
                    exceptionSet.add(exception.getName());
                }

                // A class listed twice replaces its earlier entry but is counted again.
                mActionMap.put(actionClassName, exceptionSet);
                
                actionClassCount++;
                
            } catch(ClassNotFoundException e) {
                // The source file matched but no class of the derived name could be loaded.
                errors.add(new MissingActionReport(actionClassName));

            } catch(NoSuchMethodException e) {
                if(isAbstract == false) {
                    errors.add(new NonCompliantActionReport(actionClassName));
                }
            }
        }

        /* Undefined exceptions can be globally handled in web.xml
         */
        ds = mWebXmls.getDirectoryScanner(getProject());
        ds.scan();
        names = ds.getIncludedFiles();
        for(int i = 0; i < names.length; ++i) {
            try {
                // Included names are relative to the scanner's base directory, so they are joined
                // back to it to open the file.
                File webXmlFile = new File(ds.getBasedir() + "/" + names[i]);
                File schemaDir = new File(getSchemaDir());
                Document doc = XmlUtil.parseXmlFile(webXmlFile,
                                                    schemaDir,
                                                    getWebappSchemaFileName());
                Element elDoc = doc.getDocumentElement();

                // Walks every error-page child of the root; a page without an exception-type child
                // adds nothing.
                Element errorPage = XmlUtil.getFirstChildOfType(elDoc, "error-page");

                while(errorPage != null) {
                    Element exceptionType = XmlUtil.getFirstChildOfType(errorPage, "exception-type");
                    if(exceptionType != null) {
                        mGlobalExceptions.add(XmlUtil.getElementText(exceptionType));
                    }

                    errorPage = XmlUtil.getNextChildOfType(errorPage, "error-page");
                }

            } catch(XmlException e) {
                // A parse failure skips the rest of that file but the other files are still read.
                errors.add(new InvalidXmlReport(names[i]));
            }
        }

        /* Within the source of exception handlers, extra exceptions may
         * be specified.
         */
        ds = mExceptionHandlers.getDirectoryScanner(getProject());
        ds.scan();
        names = ds.getIncludedFiles();
        for(int i = 0; i < names.length; ++i) {
            /* replace / or \ with .
             */
            String handlerClassName = names[i].replaceAll("[/\\\\]", ".");

            /* chop off the .java to get a class name.
             */
            handlerClassName = handlerClassName.replaceAll(".java$", "");

            // Same relative-path join as for web.xml files; the class name above is only used to
            // find the declaration line.
            File handlerFile = new File(ds.getBasedir() + "/" + names[i]);

            try {
                FileReader fileReader = new FileReader(handlerFile);
                BufferedReader codeReader = new BufferedReader(fileReader);

                String line = codeReader.readLine();

                // Cleared once the handler's declaration is found; the outer loop then reads one
                // more line and stops, so only the first matching declaration is read.
                boolean notFound = true;

                // Simple class name to fully qualified name, built only from import lines seen
                // before the declaration; put( entries are resolved through it.
                Map imports = new HashMap();

                while(line != null && notFound) {
                    // Only lines starting with import at column zero count.
                    if(line.indexOf("import") == 0) {
                        /* Assume only one import per line, and
                         * a semi-colon immedately follows
                         */
                        String importClass = line.substring(7, line.length()-1);
                        // For the line import java.io.IOException; the substring is
                        // java.io.IOException and its key is IOException.
                        imports.put(importClass.substring(importClass.lastIndexOf(".") + 1),
                                    importClass);

                    } else if(line.indexOf("private " + handlerClassName) > 0) {
                        // The match needs private followed by the dotted handler name after the
                        // line start; from here each later line containing .class is read as a
                        // put( entry until a line that is only a closing brace.
                        notFound = false;
                        while(line != null) {
                            line = codeReader.readLine();
                            if(line.indexOf(".class") > 0) {
                                // For map.put(SQLException.class, handler); the text between put(
                                // and .class is SQLException, which is looked up in imports; a
                                // name that was not imported gets null from the map.
                                String exceptionClass = line.substring(line.indexOf("put(") + 4,
                                                                       line.indexOf(".class"));
                                mGlobalExceptions.add(imports.get(exceptionClass));

                            } else if(line.trim().equals("}")) {
                                break;
                            }
                        }
                    }

                    line = codeReader.readLine();
                }

            } catch(FileNotFoundException e) {
                errors.add(e);
            } catch(IOException e) {
                errors.add(e);
            }
        }

        /* Compare the action/exception map with the inclusions
         * in each struts config.
         */
        ds = mConfigs.getDirectoryScanner(getProject());
        ds.scan();
        names = ds.getIncludedFiles();
        for(int i = 0; i < names.length; ++i) {
            try {
                /* Report multiple default actions by tracking
                 * what objects already have a default defined.
                 * The object type will identify uniqueness of objects.
                 */
                Set defaultActionSet = new HashSet();

                File strutsConfigFile = new File(ds.getBasedir() + "/" + names[i]);
                // Unlike web.xml, struts configs are checked against DTDs in dtdDir rather than a
                // schema.
                Document doc = XmlUtil.parseXmlFile(strutsConfigFile, dtdDir);
                Element elDoc = doc.getDocumentElement();

                Element actionMappings = XmlUtil.getFirstChildOfType(elDoc, "action-mappings");
                // Only action elements directly inside the first action-mappings element are
                // checked.
                Element action = XmlUtil.getFirstChildOfType(actionMappings, "action");

                while(action != null) {
                    String actionClassName = action.getAttribute("type");
                    String actionPath = action.getAttribute("path");
                    // DOM returns an empty string for a missing attribute, so actions without a
                    // type, such as pure forwards, are skipped and not counted.
                    if("".equals(actionClassName) == false) {
                        if(mActionMap.containsKey(actionClassName) == false) {
                            errors.add(new NonexistentActionReport(names[i],
                                                                   actionPath,
                                                                   actionClassName));

                        } else {
                            // Gathers every nested exception type declared for this action into
                            // strutsExceptionSet.
                            Element exception = XmlUtil.getFirstChildOfType(action, "exception");
                            Set classExceptionSet = (Set)mActionMap.get(actionClassName);
                            Set strutsExceptionSet = new HashSet();

                            while(exception != null) {
                                String exceptionClassName = exception.getAttribute("type");
                                strutsExceptionSet.add(exceptionClassName);

                                exception = XmlUtil.getNextChildOfType(exception, "exception");
                            }

                            /* Find the class exceptions which aren't handles
                             *     and the struts exceptions which don't exist
                             *
                             *     Prune out the global defined ones
                             */
                            Set prunedStrutsExceptionSet = new HashSet(strutsExceptionSet);
                            // Config-side exceptions left after removing those the class throws
                            // and the global ones are mapped but never thrown.
                            prunedStrutsExceptionSet.removeAll(classExceptionSet);
                            prunedStrutsExceptionSet.removeAll(mGlobalExceptions);

                            Set prunedClassExceptionSet = new HashSet(classExceptionSet);
                            prunedClassExceptionSet.removeAll(strutsExceptionSet);
                            prunedClassExceptionSet.removeAll(mGlobalExceptions);

                            // Example: class throws {A, B}, config lists {B, C}, globals are {C};
                            // the config side prunes to nothing and the class side to {A}, so one
                            // report is raised for A.
                            Iterator iterator = prunedClassExceptionSet.iterator();
                            while(iterator.hasNext()) {
                                String exceptionName = (String)iterator.next();
                                errors.add(new UnhandledExceptionReport(exceptionName,
                                                                        names[i],
                                                                        actionPath,
                                                                        actionClassName));
                            }

                            // Mapped-but-not-thrown exceptions reuse UnhandledExceptionReport, so
                            // both directions look alike in the output.
                            iterator = prunedStrutsExceptionSet.iterator();
                            while(iterator.hasNext()) {
                                String exceptionName = (String)iterator.next();
                                errors.add(new UnhandledExceptionReport(exceptionName,
                                                                        names[i],
                                                                        actionPath,
                                                                        actionClassName));
                            }

                            // defaultAction with any value except false marks this action as a
                            // default, and objectType names the group it is default for.
                            Element property = XmlUtil.getFirstChildOfType(action, "set-property");
                            boolean thisIsDefault = false;
                            String objectType = null;

                            while(property != null) {
                                String propertyName = property.getAttribute("property");
                                String propertyValue = property.getAttribute("value");

                                if("defaultAction".equals(propertyName)) {
                                    if("false".equals(propertyValue) == false) {
                                        thisIsDefault = true;
                                    }

                                } else if("objectType".equals(propertyName)) {
                                    objectType = propertyValue;
                                }

                                property = XmlUtil.getNextChildOfType(property, "set-property");
                            }

                            if(thisIsDefault) {
                                // defaultActionSet is new for each config file, so duplicates are
                                // only found within one file; defaults with no objectType all
                                // share the null key.
                                if(defaultActionSet.contains(objectType)) {
                                    errors.add(new DuplicateDefaultActionReport(names[i],
                                                                                actionPath,
                                                                                actionClassName,
                                                                                objectType));
                                } else {
                                    defaultActionSet.add(objectType);
                                }
                            }
                        }
                        
                        // Counts every typed action, whether or not its class was found.
                        strutsActionCount++;
                    }

                    action = XmlUtil.getNextChildOfType(action, "action");
                }

            } catch(XmlException e) {
                errors.add(new InvalidXmlReport(names[i]));
            }

            // Incremented even when the file failed to parse.
            strutsConfigCount++;
        }

        // Errors are logged in the order the scans found them.
        Iterator iter = errors.iterator();
        while(iter.hasNext()) {
            Report report = (Report)iter.next();
            report.logError(this);
        }

        log("Parsed: ");
        log("\t" + actionClassCount  + " Action classes");
        log("\t" + strutsConfigCount + " Struts config files");
        log("\t" + strutsActionCount + " Struts actions");
        log("Errors: " + errors.size());

        try {
            if(mXmlReportFileName != null) {
                File outputFile = new File(mXmlReportFileName);
                // Any earlier report is removed so the file holds only this run's results.
                if(outputFile.exists()) {
                    outputFile.delete();
                }

                FileWriter out = new FileWriter(outputFile);
                out.write("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n"); 
                // This line opens an XML comment that encloses the DOCTYPE lines, so parsers of
                // the report ignore the declaration.
                out.write("<!-- CruiseControl can't resolve http://schema.example/ yet..\n");
                out.write("<!DOCTYPE sf-actions\n"); 
                out.write("          PUBLIC \"-//Example Corp.//DTD Action Exception Report 1.0//EN\"\n"); 
                out.write("          \"http://schema.example/sf/dtd/sf-action-exception-report_1_0.dtd\">\n"); 
                out.write("-->\n");
                out.write("<sf-actions>\n");
                // The count attribute repeats the number of reports written inside the element.
                out.write("  <sf-action-errors count=\"" + errors.size() + "\">\n");
                
                Iterator iter1 = errors.iterator();
                while(iter1.hasNext()) {
                    Report report = (Report)iter1.next();
                    // Each report writes itself indented four spaces inside sf-action-errors.
                    report.reportXml(4, out);
                }

                out.write("  </sf-action-errors>\n");
                out.write("</sf-actions>\n");
                out.close();
            }
        } catch(IOException e) {
            // Failing to write the report fails the build whatever failOnError says.
            throw new BuildException(e);
        }

        // Checked last so the log and report file are produced even when the build fails.
        if(errors.size() != 0 && mFailOnError) {
            throw new BuildException("Validator failed");
        }
    }

    /**
     * Base for each problem kind: logError writes a readable message through the task's logger,
     * and reportXml writes one XML element using writeln for indentation.
     */
    abstract private class Report {
        public abstract void logError(ActionExceptionValidatorTask task);
        public abstract void reportXml(int indent, FileWriter out) throws IOException;

        /**
         * Writes indent spaces, then the message, then a newline.
         */
        protected void writeln(FileWriter out, int indent, String message) throws IOException {
            for(int i = 0; i < indent; ++i) {
                out.write(" ");
            }
            out.write(message);
            out.write("\n");
        }
    }

    /**
     * Raised when a source file's derived class name cannot be loaded.
     */
    private class MissingActionReport extends Report {
        private String mActionClassName;

        public MissingActionReport(String actionClassName) {
            mActionClassName = actionClassName;
        }
        
        public void logError(ActionExceptionValidatorTask task) {
            task.log("Missing action class: " + mActionClassName);
        }

        public void reportXml(int indent, FileWriter out) throws IOException {
            writeln(out, indent,"<missing-action name=\"" + mActionClassName + "\" />");
        }
    }

    /**
     * Raised for a concrete action class that has no public protectedExecute with the expected
     * parameters.
     */
    private class NonCompliantActionReport extends Report {
        private String mActionClassName;

        public NonCompliantActionReport(String actionClassName) {
            mActionClassName = actionClassName;
        }

        public void logError(ActionExceptionValidatorTask task) {
            task.log("Non compliant action: " + mActionClassName);
        }
        
        public void reportXml(int indent, FileWriter out) throws IOException {
            writeln(out, indent, "<invalid-action name=\"" + mActionClassName + "\" />");
        }
    }

    /**
     * Holds the relative path of a web.xml or struts config that XmlUtil could not parse.
     */
    private class InvalidXmlReport extends Report {
        private String mXmlFileName;

        public InvalidXmlReport(String xmlFileName) {
            mXmlFileName = xmlFileName;
        }

        public void logError(ActionExceptionValidatorTask task) {
            task.log("Invalid XML: " + mXmlFileName);
        }

        public void reportXml(int indent, FileWriter out) throws IOException {
            writeln(out, indent, "<invalid-xml name=\"" + mXmlFileName + "\" />");
        }
    }

    /**
     * Used for both directions of a mismatch: an exception thrown but not mapped, or mapped but
     * not thrown, after global exceptions are removed.
     */
    private class UnhandledExceptionReport extends Report {
        private String mExceptionName;
        private String mFileName;
        private String mActionPath;
        private String mActionClassName;

        public UnhandledExceptionReport(String exceptionName,
                                        String fileName,
                                        String actionPath,
                                        String actionClassName)
        {
            mExceptionName  = exceptionName;
            mFileName       = fileName;
            mActionPath     = actionPath;
            mActionClassName= actionClassName;
        }

        public void logError(ActionExceptionValidatorTask task) {
            task.log("Unhandled Action Exception:\n"
                     +"\tException: " + mExceptionName + "\n"
                     +"\tFile: " + mFileName + "\n"
                     +"\tAction Path: " + mActionPath + "\n"
                     +"\tAction Class: " + mActionClassName);
        }
        
        public void reportXml(int indent, FileWriter out) throws IOException {
            // Each attribute goes on its own line at the same indent, prefixed with four more
            // spaces, and the element closes on a last line.
            writeln(out, indent, "<unhandled-exception ");
            writeln(out, indent, "    exception=\"" + mExceptionName + "\" ");
            writeln(out, indent, "    file=\"" + mFileName +"\" ");
            writeln(out, indent, "    action-path=\"" + mActionPath +"\" ");
            writeln(out, indent, "    action-class=\"" + mActionClassName + "\" ");
            writeln(out, indent, "/>");
        }
    }

    /**
     * Raised when a config action's type is not a key of mActionMap, which covers classes that
     * failed to load or lacked protectedExecute.
     */
    private class NonexistentActionReport extends Report {
        private String mFileName;
        private String mActionPath;
        private String mActionClassName;

        public NonexistentActionReport(String fileName,
                                       String actionPath,
                                       String actionClassName)
        {
            mFileName = fileName;
            mActionPath=actionPath;
            mActionClassName=actionClassName;
        }
        
        public void logError(ActionExceptionValidatorTask task) {
            task.log("Nonexistant Action:\n"
                     + "\tFile: " + mFileName + "\n"
                     + "\tAction Path: " + mActionPath + "\n"
                     + "\tAction Class: " + mActionClassName);
        }

        public void reportXml(int indent, FileWriter out) throws IOException {
            writeln(out, indent, "<nonexistent-action ");
            writeln(out, indent, "    file=\"" + mFileName + "\" ");
            writeln(out, indent, "    action-path=\"" + mActionPath +"\" ");
            writeln(out, indent, "    action-class=\"" + mActionClassName + "\" ");
            writeln(out, indent, "/>");
        }
    }

    /**
     * Raised when a second default action appears for the same objectType within one config file.
     */
    private class DuplicateDefaultActionReport extends Report {
        private String mFileName;
        private String mActionPath;
        private String mActionClassName;
        private String mObjectType;

        public DuplicateDefaultActionReport(String fileName,
                                            String actionPath,
                                            String actionClassName,
                                            String objectType)
        {
            mFileName = fileName;
            mActionPath=actionPath;
            mActionClassName=actionClassName;
            mObjectType=objectType;
        }

        public void logError(ActionExceptionValidatorTask task) {
            task.log("Duplicate Default Action:\n"
                     + "\tFile: " + mFileName + "\n"
                     + "\tAction Path: " + mActionPath + "\n"
                     + "\tAction Class: " + mActionClassName + "\n"
                     + "\tObject Type: " + mObjectType);
        }

        public void reportXml(int indent, FileWriter out) throws IOException {
            writeln(out, indent, "<duplicate-default-action ");
            writeln(out, indent, "    file=\"" + mFileName + "\" ");
            writeln(out, indent, "    action-path=\"" + mActionPath +"\" ");
            writeln(out, indent, "    action-class=\"" + mActionClassName + "\" ");
            writeln(out, indent, "/>");
        }
    }

    public String getDtdDir() {
        return mDtdDir;
    }

    /**
     * Called by Ant for the dtdDir attribute; must be set before execute runs.
     */
    public void setDtdDir(String dtdDir) {
        mDtdDir = dtdDir;
    }

    public String getSchemaDir() {
        return mSchemaDir;
    }

    /**
     * Called by Ant for the schemaDir attribute; read only while parsing web.xml files.
     */
    public void setSchemaDir(String schemaDir) {
        mSchemaDir = schemaDir;
    }

    public String getXmlReportFileName() {
        return mXmlReportFileName;
    }

    /**
     * Called by Ant for the xmlReportFileName attribute; leaving it unset skips the XML report.
     */
    public void setXmlReportFileName(String xmlReportFileName) {
        mXmlReportFileName = xmlReportFileName;
    }

    public String getWebappSchemaFileName() {
        return mWebappSchemaFileName;
    }

    /**
     * Passed to XmlUtil together with schemaDir when parsing each web.xml.
     */
    public void setWebappSchemaFileName(String webappSchemaFileName) {
        mWebappSchemaFileName = webappSchemaFileName;
    }
}
