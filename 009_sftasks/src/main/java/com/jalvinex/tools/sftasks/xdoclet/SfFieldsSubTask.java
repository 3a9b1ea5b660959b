package com.jalvinex.tools.sftasks.xdoclet;

import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

import xdoclet.XDocletException;
import xdoclet.modules.ejb.AbstractEjbCodeGeneratorSubTask;
import xdoclet.modules.ejb.EjbTagsHandler;
import xdoclet.tagshandler.PackageTagsHandler;

import xjavadoc.XClass;
import xjavadoc.XMethod;
import xjavadoc.XTag;

/**
 * This task auto-generates helper classes useful for database queries.  For every persisted
 * field, we generar a static final String for every persisted field that refers to the property
 * constant for that field.  This is not intendend to provide strong-type safety but rather is just
 * a convenience mechanism for clearer code.
 *
 */
public class SfFieldsSubTask extends AbstractEjbCodeGeneratorSubTask {
    public static final String DEFAULT_TEMPLATE_FILE = "resources/sffields.xdt";
    protected String mPattern = null;

    /**
     * "{0}" is replaced with a concrete path in generateFields before each startProcess.
     */
    public SfFieldsSubTask() {
        super();
        setTemplateURL(getClass().getResource(DEFAULT_TEMPLATE_FILE));
        setDestinationFile("{0}");
    }

    public void execute() throws XDocletException {
        Collection classes = getXJavaDoc().getSourceClasses();
        Iterator classIter = classes.iterator();
        while (classIter.hasNext()) {
            XClass clazz = (XClass) classIter.next();

            // We make sure this class is an Entity Bean.
            if (!clazz.isA("javax.ejb.EntityBean", true)) {
                continue;
            }

            // We look for an sf.type method. If there is one, we generate the Fields for this class
            Iterator methodIter = clazz.getMethods().iterator();
            while (methodIter.hasNext()) {
                XMethod method = (XMethod) methodIter.next();
                if (method.getDoc().hasTag("sf.type")) {
                    setCurrentClass(clazz);

                    generateFields();
                    break;
                }
            }
        }
    }

    /**
     * The alias state is reset to null before the primary file, so an alias from the previous
     * class cannot leak into it. Each alias sets both name and source class before its own
     * startProcess.
     */
    private void generateFields() throws XDocletException {
        XClass clazz = getCurrentClass();

        // Generate primary fields first. If the class has an alias, aliases will be generated right after.
        String shortQualifiedEjbName = SfFieldTagsHandler.packageName() + "." + EjbTagsHandler.getShortEjbNameFor(clazz) + "Fields";
        setDestinationFile(PackageTagsHandler.packageNameAsPathFor(shortQualifiedEjbName) + ".java");
        SfFieldTagsHandler.setAliasName(null);
        SfFieldTagsHandler.setAliasSourceClass(null);
        startProcess();

        // Generate alias fields
        XTag tag = clazz.getDoc().getTag("sf.alias");

        // check if this class has any alias.
        if (tag != null) {
            String value = tag.getAttributeValue("aliases");

            StringTokenizer stringTokenizer = new StringTokenizer(value, ",");
            while (stringTokenizer.hasMoreTokens()) {
                // Aliases are comma separated and trimmed, e.g. token "scm.Folder" gives the path
                // of "com.jalvinex.sf.server.fields.scm.Folder" plus "Fields.java".
                String token = stringTokenizer.nextToken().trim();

                // This is a hack. We need the complete package name of this alias to properly generate the destination-file.
                // We need to refactor this at some point.
                String pseudoClassName = "com.jalvinex.sf.server.fields." + token;
                setDestinationFile(PackageTagsHandler.packageNameAsPathFor(pseudoClassName) + "Fields.java");
                SfFieldTagsHandler.setAliasName(token);
                SfFieldTagsHandler.setAliasSourceClass(shortQualifiedEjbName);
                startProcess();
            }
        }
    }

    @Override
    protected void engineStarted() throws XDocletException {
        System.out.println("Generating Fields companion for '" + getCurrentClass().getQualifiedName() + "'");
    }

}
