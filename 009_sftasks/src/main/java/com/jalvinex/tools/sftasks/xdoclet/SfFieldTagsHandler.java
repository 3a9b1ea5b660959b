/*
 * Supplies a Fields-generation template with values and conditions for the current class and
 * method: a service segment and target package taken from the class's package, values parsed from
 * @sf.application, @sf.type, @sf.persistence, @sf.relation and @sf.valid-values tags, and the
 * Fields type a getter refers to. Alias state sits in static fields that SfFieldsSubTask sets to
 * null before each primary pass and to an alias token and its source interface name before each
 * alias pass. The ifIs... conditionals read that state, so it has to be set before the template
 * runs. forAllValidValues puts each token into an instance field that currentValidValue reads back
 * inside the loop body.
 */
package com.jalvinex.tools.sftasks.xdoclet;

import java.util.Arrays;
import java.util.Properties;
import java.util.StringTokenizer;

import xdoclet.XDocletException;
import xdoclet.tagshandler.AbstractProgramElementTagsHandler;

import xjavadoc.XClass;
import xjavadoc.XDoc;
import xjavadoc.XTag;

public class SfFieldTagsHandler extends AbstractProgramElementTagsHandler {

    /**
     * Token of the valid-values iteration in progress; null before forAllValidValues first runs,
     * and it still holds the last token after the loop ends.
     */
    private String currentValidValue;

    /**
     * Alias token such as "scm.Folder" (package segment, dot, bean name); it is static, so every
     * handler instance sees the value the sub-task last set.
     */
    private static String smAliasName;
    // The name of the source Fields interface when generating an alias, null otherwise.
    private static String smAliasSourceClass;

    public static String getAliasName() {
        return smAliasName;
    }

    public static void setAliasName(String aliasName) {
        smAliasName = aliasName;
    }

    public static String getAliasSourceClass() {
        return smAliasSourceClass;
    }

    public static void setAliasSourceClass(String aliasSourceClass) {
        smAliasSourceClass = aliasSourceClass;
    }

    /**
     * Text after the first dot, so "scm.Folder" gives "Folder"; with no dot, indexOf -1 plus 1 is
     * 0 and the whole name comes back. Null passes through unchanged.
     */
    public static String getAliasBeanName() {
        if (smAliasName == null) {
            return smAliasName;
        }

        return smAliasName.substring(smAliasName.indexOf('.') + 1);
    }

    /**
     * Text before the first dot, so "scm.Folder" gives "scm"; with no dot, substring(0, -1)
     * throws.
     */
    public static String getAliasPackageName() {
        if (smAliasName == null) {
            return smAliasName;
        }

        return smAliasName.substring(0, smAliasName.indexOf('.'));
    }

    /**
     * Emits the body only during an alias pass, i.e. while an alias token is set.
     */
    public void ifIsAlias(String template) throws XDocletException {
        if (smAliasName != null) {
            generate(template);
        }
    }

    /**
     * Functions below are used to refer to a property of the alias source interface in two different ways:
     * i) if the property is inherited (and overridden in the alias interface): use ifIsFolderAlias. Otherwise use ifIsNotFolderAlias.
     * ii) otherwise, use ifIsAlias. Otherwise, use ifIsNotAlias.
     */

    public void ifIsNotAlias(String template) throws XDocletException {
        if (smAliasName == null) {
            generate(template);
        }
    }

    /**
     * When generating an "alias" Fields, 'aliasSourceClass' is the name of the interface this Fields interface
     * is inheriting from. In the case of a Folder alias, all Folder subclasses'Fields interfaces have a Base Fields interface called 'FolderFields'.
     *
     */
    public void ifIsFolderAlias(String template) throws XDocletException {
        // Matches by suffix, so any package qualifies; the sub-task passes packageName() + "." +
        // short EJB name + "Fields", which ends in ".FolderFields" when the EJB's short name is
        // Folder.
        if (smAliasSourceClass != null && smAliasSourceClass.endsWith(".FolderFields")) {
            generate(template);
        }
    }

    public void ifIsNotFolderAlias(String template) throws XDocletException {
        // Exact complement of ifIsFolderAlias, so for any alias state, including none, exactly one
        // of the two emits its body.
        if (smAliasSourceClass == null || !smAliasSourceClass.endsWith(".FolderFields")) {
            generate(template);
        }
    }

    /**
     * For a class in "com.jalvinex.sf.server.apps.scm.impl" this gives
     * "com.jalvinex.sf.server.fields.scm"; any XDocletException from serviceName propagates.
     */
    public static String packageName() throws XDocletException {
        String target = "com.jalvinex.sf.server.fields";

        return target + "." + SfFieldTagsHandler.serviceName();
    }

    /**
     * First package segment after the apps prefix, e.g. "com.jalvinex.sf.server.apps.scm.impl"
     * gives "scm". A package equal to the prefix itself makes substring throw.
     */
    public static String serviceName() throws XDocletException {
        String packageName = getCurrentClass().getContainingPackage().getName();
        String source = "com.jalvinex.sf.server.apps";
        if (!packageName.startsWith(source)) {
            throw new XDocletException("Package name: " + packageName + " does not start with " + source);
        }

        // The +1 skips the dot that follows the prefix.
        String serviceName = packageName.substring(source.length() + 1);
        int endIndex = serviceName.indexOf(".");
        if (endIndex != -1) {
            serviceName = serviceName.substring(0, endIndex);
        }

        return serviceName;
    }

    public static String fieldClassName() throws XDocletException {

        String methodType = getCurrentMethod().getReturnType().getType().getName();

        // The test is > 0, so "FolderLocal" gives "FolderFields", while a name that starts with
        // "Local" (index 0) is not matched here.
        if (methodType.indexOf("Local") > 0) {
            return methodType.replaceAll("Local", "Fields");
        }

        // If not a local object, try to return the qualified class name of the relationship's target, whose format is (for exemple):
        // @sf.relation "scm.Change.sourceFile"
        XTag sfRelation = getCurrentMethod().getDoc().getTag("sf.relation");
        // The raw tag value is used, with no quote stripping or syntax check as relation() does;
        // the quote stays on the first segment, which is discarded anyway.
        String relation = sfRelation != null ? sfRelation.getValue() : null;
        if (relation != null && relation.indexOf('.') > 0) {
            // Trace: "scm.Change.sourceFile" gives "Change.sourceFile", then it is cut at the next
            // dot to "Change" and returned as "ChangeFields"; a two-part "scm.Change" leaves
            // "Change" as it is.
            String bean = relation.substring(relation.indexOf('.') + 1);
            if (bean.indexOf('.') > 0) {
                bean = bean.substring(0, bean.indexOf('.'));
            }
            // We could use getCurrentClass().getContainingPackage().getName() to get the package name we are using as we generate.
            // But the SCM Repository class has reference to RepositoryFields, which is located in the SCM package
            if (bean.equals("Repository")) {
                // Only Repository gets a fully qualified name; every other bean name is returned
                // unqualified.
                bean = "com.jalvinex.sf.server.fields.scm." + bean;
            }
            return bean + "Fields";
        }

        // If relation is null or erroneous, try to return the method type (which determines the qualified class name of the attribute)
        return methodType;
    }

    public void ifIsLocalObject(String template, Properties attributes) throws XDocletException {
        ifIsLocalObject_impl(template, attributes, true);
    }

    public void ifIsNotLocalObject(String template, Properties attributes) throws XDocletException {
        ifIsLocalObject_impl(template, attributes, false);
    }

    private void ifIsLocalObject_impl(String template, Properties attributes, boolean isLocal) throws XDocletException {
        if ((getCurrentMethod().getReturnType().getType().getName().endsWith("Local") ||
                getCurrentMethod().getDoc().getTag("sf.relation") != null) == isLocal) {
            generate(template);
        }
    }

    /**
     * Checks the class, its doc and the tag in that order, each with its own message; the value
     * must be wrapped in double quotes, which are stripped, so "\"scm\"" gives "scm".
     */
    public String application() throws XDocletException {
        XClass thisClass = getCurrentClass();
        if (thisClass == null) {
            throw new XDocletException("Could not find current class.");
        }

        XDoc thisDoc = thisClass.getDoc();
        if (thisDoc == null) {
            throw new XDocletException("Could not javadoc in this class.");
        }

        XTag tag = thisDoc.getTag("sf.application");
        if (tag == null) {
            throw new XDocletException("Missing @sf.application tag for " + getCurrentClass().getName());
        }

        String data = tag.getValue();
        if (data.startsWith("\"") && data.endsWith("\"")) {
            return data.substring(1, data.length() - 1);
        } else {
            throw new XDocletException("@sf.application value must be in quotes in " + getCurrentClass().getName());
        }
    }

    public String type() throws XDocletException {
        XTag tag = getCurrentMethod().getDoc().getTag("sf.type");
        if (tag == null) {
            throw new XDocletException("Missing @sf.type tag for " + getCurrentMethodName());
        }

        String data = tag.getValue();
        if (data.startsWith("\"") && data.endsWith("\"")) {
            return data.substring(1, data.length() - 1);
        } else {
            throw new XDocletException("@sf.type value must be in quotes in " + getCurrentMethodName());
        }
    }

    /**
     * Splits the raw value at the first dot: "ITEM.NAME" gives table "ITEM" and column "NAME", and
     * "A.B.C" gives column "B.C". With no dot the table lookup throws and the column is the whole
     * value.
     */
    public String persistenceTable() throws XDocletException {
        String persistence = persistence();
        return persistence.substring(0, persistence.indexOf('.'));
    }

    public String persistenceColumn() throws XDocletException {
        String persistence = persistence();
        return persistence.substring(persistence.indexOf('.') + 1);
    }

    public String persistence() throws XDocletException {
        XTag tag = getCurrentMethod().getDoc().getTag("sf.persistence");
        if (tag == null) {
            throw new XDocletException("Missing @sf.persistence tag for " + getCurrentMethodName());
        }

        return tag.getValue();
    }

    public String relationApplication() throws XDocletException {
        // Trace for "scm.Change.sourceFile": application "scm", bean "Change", member
        // "sourceFile"; extra dots stay in the bean, so "a.b.c.d" gives bean "b.c".
        String relation = relation();
        return relation.substring(0, relation.indexOf('.'));
    }

    public String relationBean() throws XDocletException {
        String relation = relation();
        return relation.substring(relation.indexOf('.') + 1, relation.lastIndexOf('.'));
    }

    public String relationMember() throws XDocletException {
        String relation = relation();
        return relation.substring(relation.lastIndexOf('.') + 1);
    }

    public String relation() throws XDocletException {
        XTag tag = getCurrentMethod().getDoc().getTag("sf.relation");
        if (tag == null) {
            throw new XDocletException("Missing @sf.relation tag for " + getCurrentMethodName());
        }

        String data = tag.getValue();
        if (data.startsWith("\"") && data.endsWith("\"")) {
            // The anchored pattern needs at least three non-empty dot-separated parts between the
            // quotes; more dots are allowed because the lazy parts can stretch.
            if (!data.matches("^\".+?\\..+?\\..+?\"$")) {
                throw new XDocletException("@sf.relation value must have syntax of \"Application.Bean.Member\" in " + getCurrentMethodName());
            }

            return data.substring(1, data.length() - 1);
        } else {
            throw new XDocletException("@sf.relation value must be in quotes in " + getCurrentMethodName());
        }
    }

    public String validValues() throws XDocletException {
        XTag tag = getCurrentMethod().getDoc().getTag("sf.valid-values");
        if (tag == null) {
            throw new XDocletException("Missing @sf.valid-values tag for " + getCurrentMethodName());
        }

        // Unlike application() and type(), each quote is stripped on its own, so an unquoted or
        // half-quoted value is still accepted.
        String validValues = tag.getValue();

        if (validValues.startsWith("\"")) {
            validValues = validValues.substring(1);
        }
        if (validValues.endsWith("\"")) {
            validValues = validValues.substring(0, validValues.length() - 1);
        }

        return validValues;
    }

    public void forAllValidValues(String template, Properties attributes) throws XDocletException {
        String validValues = validValues();

        // StringTokenizer skips empty tokens but does not trim: "A, B,,C" yields "A", " B" and
        // "C", each set before its body is generated.
        StringTokenizer st = new StringTokenizer(validValues, ",");
        while (st.hasMoreTokens()) {
            currentValidValue = st.nextToken();
            generate(template);
        }
    }

    /**
     * Gives a wrapper-style name: "int" becomes "Integer", "char" becomes "Character", and the
     * other listed primitives are capitalised, e.g. "long" becomes "Long" and "void" becomes
     * "Void".
     */
    public String methodTypePrimitiveClassName(Properties attributes) {
        String typeName = getCurrentMethod().getReturnType().getType().getQualifiedName();
        if (typeName.equals("int")) {
            return "Integer";
        }
        if (typeName.equals("char")) {
            return "Character";
        }
        // A type that is not primitive keeps its qualified name
        if (!Arrays.asList("boolean", "byte", "short", "long", "float", "double", "void").contains(typeName)) {
            return typeName;
        }

        return typeName.substring(0, 1).toUpperCase() + typeName.substring(1);
    }

    public String currentValidValue() {
        return currentValidValue;
    }

    /**
     * Label for the current method, used only in the exception messages above.
     */
    private String getCurrentMethodName() {
        return getCurrentMethod().toString();
    }

}
