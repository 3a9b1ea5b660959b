/*
 * Adds to a query the tables, where clauses and select fields for two kinds of indirect join. A
 * relationship join follows a named relationship from the query's current object type, through the
 * relationship table, to the type on the other side. An extension join links the current type to
 * the core Item or Folder table by primary key. Both entry methods read the select data
 * (application, bean type, then an optional target field at index 3) and name tables after the
 * current path. They then advance the path and rewrite the select data, so the next step resolves
 * against the joined type, and return the member definition of the target field.
 * getDirectionAndType decides which end of the relationship the current type is on.
 */
package com.jalvinex.sf.server.common.querygenerator;

import com.galroto.ctf.appregistry.service.RestrictedAppRegistryService;
import com.jalvinex.sf.server.common.querygenerator.clause.EqualityClause;
import com.jalvinex.sf.server.common.querygenerator.clause.JoinClause;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.common.querygenerator.element.QueryField;
import com.jalvinex.sf.server.common.querygenerator.element.QueryTable;
import com.jalvinex.sf.server.fields.sfmain.RelationshipFields;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.application.BeanMemberDef;
import com.jalvinex.sf.server.services.application.EntityBeanDef;
import com.jalvinex.sf.server.services.application.RelationshipTypeDO;
import com.jalvinex.sf.server.services.application.TableFieldDef;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.SfMainApplication;

import java.util.Map;

/**
 * <p/>
 * Title: AbstractJoin
 * </p>
 * <p/>
 * Description: Abstract join class that handles relationship and extension joins
 * </p>
 */
public class AbstractJoin {

    /**
     * Represents a relationship join type
     */
    public static final String RELATIONSHIP = "relationship";

    /**
     * Represents an extension join type
     */
    public static final String EXTENSION = "extension";

    /**
     * Represents an flex field extension join type
     */
    public static final String FLEX_FIELD = "flex-field";

    /**
     * Represents the application attribute name
     */
    public static final String APPLICATION_NAME = "app-name";

    /**
     * Represents the relationship attribute name
     */
    public static final String ATTRIBUTE_NAME = "name";

    /**
     * Represents the relationship attribute type
     */
    public static final String ATTRIBUTE_TYPE = "type";

    /**
     * Represents the base sfmain extension tables item extension
     */
    public static final String ITEM_EXTENSION = "item";

    /**
     * Represents the base sfmain extension tables folder extension
     */
    public static final String FOLDER_EXTENSION = "folder";

    /**
     * Appended to the current path to name the extension table, so path "p" gives "p_extension".
     */
    private static final String EXTENSION_MODIFIER = "_extension";

    /**
     * Reads the relationship name and an optional direction ("target" or "origin") from
     * pAttributes. Table names come from the current path: for path "root" and relationship
     * "owns", the joined type's table uses "root_owns" and the relationship table uses
     * "root_relation_owns".
     */
    static BeanMemberDef getRelationMemberDef(Query query, Map pAttributes) throws QueryException {

        String[] selectData = query.getSelectData();
        String application = selectData[0];
        String beanType = selectData[1];

        String relationshipName = (String) pAttributes.get(ATTRIBUTE_NAME);
        String relationshipType = (String) pAttributes.get(ATTRIBUTE_TYPE);

        ObjectType leftObjectType = ObjectType.createObjectType(application, beanType);

        DirectionAndType typeData = getDirectionAndType(relationshipName, relationshipType, leftObjectType);
        boolean leftIsOrigin = typeData.getDirection();
        ObjectType rightObjectType = typeData.getType();

        EntityBeanDef targetBeanDef = QueryDataFactory.getBeanDO(rightObjectType.getApplicationName(),
                rightObjectType.getObjectTypeName());

        // Index 3 of the select data names the field wanted from the joined type; when it is
        // absent, the joined bean's primary key is used.
        String targetField = null;
        if (selectData.length > 3) {
            targetField = selectData[3];
        }

        if (targetField == null) {
            targetField = targetBeanDef.getPrimaryKey();
        }


        String pathModifier = "_" + relationshipName;
        String currentPath = query.getCurrentPath();

        // The primary-key definitions supply the table names and key columns that the join clauses
        // below link.
        TableFieldDef externalTableDef = QueryDataFactory.getPrimaryKey(rightObjectType.getApplicationName(), rightObjectType.getObjectTypeName());
        TableFieldDef leftTableDef = QueryDataFactory.getPrimaryKey(leftObjectType.getApplicationName(),
                leftObjectType.getObjectTypeName());

        QueryTable externalTable = query.getQueryTable(externalTableDef.getTableName(), currentPath + pathModifier);
        QueryTable leftTable = query.getQueryTable(leftTableDef.getTableName(), currentPath);

        RelationshipFields relation = new RelationshipFields();

        String relationTableAlias = currentPath + "_relation" + pathModifier;

        //To Add fields to select...Make sure not to add duplicate....Set back
        // after if that field was added
        FieldElement relationOriginField = null;
        // Aliases are built from the relationship name, e.g. "owns_origin". If the same
        // relationship was already joined in this query, the existing field is reused rather than
        // selected twice.
        String alias = relationshipName + "_origin";
        if (query.isLongAliasUsed(alias)) {
            relationOriginField = query.getFieldElement(alias);
        } else {
            relationOriginField = query.addMember(relation.originId(), alias, relationTableAlias);
            query.setCurrentPath(currentPath);
        }

        FieldElement relationTargetField = null;
        alias = relationshipName + "_target";
        if (query.isLongAliasUsed(alias)) {
            relationTargetField = query.getFieldElement(alias);
        } else {
            relationTargetField = query.addMember(relation.targetId(), alias, relationTableAlias);
            query.setCurrentPath(currentPath);
        }

        // Records the origin field under the relationship name on the query.
        query.addRelationOriginFieldElement(relationshipName, relationOriginField);

        // The deleted-flag and type-name conditions are added only the first time their alias
        // appears, so the relationship table is limited to rows that are not deleted and whose
        // type name equals the relationship name, without repeated where clauses.
        if (!query.isLongAliasUsed(relationshipName + "_deleted")) {
            FieldElement relationDeletedField = query.addMember(relation.deleted(), relationshipName + "_deleted", relationTableAlias);
            query.setCurrentPath(currentPath);
            query.addWhere(new EqualityClause(relationDeletedField, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));
        }

        if (!query.isLongAliasUsed(relationshipName + "_relName")) {
            FieldElement relationDeletedField = query.addMember(relation.relationshipTypeName(), relationshipName + "_relName", relationTableAlias);
            query.setCurrentPath(currentPath);
            query.addWhere(new EqualityClause(relationDeletedField, EqualityClause.EQUAL, relationshipName));
        }

        // Add the where clauses
        if (leftIsOrigin) {
            // When the current type is the origin, the relationship target joins the joined type's
            // key and the current key joins the relationship origin; the else branch swaps the two
            // ends.
            query.addWhere(new JoinClause(relationTargetField,
                    new QueryField(externalTable, externalTableDef.getName())));
            query.addWhere(new JoinClause(new QueryField(leftTable, leftTableDef.getName()),
                    relationOriginField));
        } else {
            query.addWhere(new JoinClause(relationOriginField,
                    new QueryField(externalTable, externalTableDef.getName())));
            query.addWhere(new JoinClause(new QueryField(leftTable, leftTableDef.getName()),
                    relationTargetField));
        }

        // The select data now points at the joined type with the resolved target field, and the
        // path then gains the relationship suffix for later steps.
        query.setSelectData(AbstractJoin.resetSelectData(selectData, rightObjectType.getApplicationName(),
                rightObjectType.getObjectTypeName(), targetField));

        query.setCurrentPath(query.getCurrentPath() + pathModifier);

        // return the member definition of the target field
        if (targetField.substring(0, 2).equals("{@")) {
            // A target field written as "{@name}" is resolved by the query itself: the
            // two-character prefix and the last character are stripped, so "{@total}" becomes
            // "total".
            return query.getAbstractJoinMemberDef(targetField.substring(2, targetField.length() - 1));
        } else {
            return QueryDataFactory.getBeanMemberDef(rightObjectType.getApplicationName(),
                    rightObjectType.getObjectTypeName(), targetField);
        }
    }

    /**
     * Throws QueryException when the relationship cannot be tied to the current type. The boolean
     * returned is true when the current type is the relationship's origin.
     */
    private static DirectionAndType getDirectionAndType(String relationshipName, String relationshipType, ObjectType leftObjectType) {
        ObjectType rightObjectType;
        RestrictedAppRegistryService appReg = ServiceUtilRestrictedIF.getAppRegistryService();
        RelationshipTypeDO relationshipData = appReg.getRelationshipTypeData(relationshipName);
        boolean leftIsOrigin = true;

        // An explicit "target" means the current type must be the origin and the far side is the
        // target; "origin" means the reverse. A mismatch with the current type throws.
        if (relationshipType != null && relationshipType.equals("target")) {
            rightObjectType = relationshipData.getTargetType();
            ObjectType matchToLeftObjectType = relationshipData.getOriginType();
            if (!matchToLeftObjectType.equals(leftObjectType)) {
                throw new QueryException("Relationship (" + relationshipName + ") source (" + matchToLeftObjectType
                        + ") " + "does not match current query path object type (" + leftObjectType + ")");
            }
        } else if (relationshipType != null && relationshipType.equals("origin")) {
            rightObjectType = relationshipData.getOriginType();
            ObjectType matchToLeftObjectType = relationshipData.getTargetType();
            leftIsOrigin = false;
            if (!matchToLeftObjectType.equals(leftObjectType)) {
                throw new QueryException("Relationship (" + relationshipName + ") source (" + matchToLeftObjectType
                        + ") " + "does not match current query path object type (" + leftObjectType + ")");
            }
        } else {
            // No direction given: infer it from the current path type; a relationship
            // between the same object type is ambiguous and throws an exception

            if (relationshipData.getOriginType().equals(relationshipData.getTargetType())) {
                throw new QueryException("ambiguous relationship join.  Must specify a direction to a relationship between the same object " +
                        "type for relationship (" + relationshipName + ")");
            }

            if (leftObjectType.equals(relationshipData.getOriginType())) {
                rightObjectType = relationshipData.getTargetType();
            } else if (leftObjectType.equals(relationshipData.getTargetType())) {
                rightObjectType = relationshipData.getOriginType();
                leftIsOrigin = false;
            } else {
                throw new QueryException("Invalid relationship.  Neither type matches current query path type ("
                        + leftObjectType + ")");
            }
        }

        // Last guard for a relationship whose registry data lacks the needed type.
        if (rightObjectType == null || leftObjectType == null) {
            throw new QueryException("could not find object type for relationship");
        }
        return new DirectionAndType(leftIsOrigin, rightObjectType);
    }

    /**
     * The type attribute must be "item" or "folder", which selects the core Item or Folder bean;
     * any other value throws. Unlike the relationship join, the select data keeps a null target
     * field when none was given, and only the returned definition falls back to the primary key.
     */
    static BeanMemberDef getExtensionMemberDef(Query query, Map pAttributes) throws QueryException {

        // Need to get the type of entity from the application and bean type
        String[] selectData = query.getSelectData();
        String sourceApplication = selectData[0];
        String sourceBeanType = selectData[1];

        String targetField = null;
        if (selectData.length > 3) {
            targetField = selectData[3];
        }

        // Extension info
        String extensionType = (String) pAttributes.get(ATTRIBUTE_TYPE);

        // Only core extensions are supported
        String relatedApplication = SfMainApplication.getName();
        String beanType;

        if (extensionType.equals(ITEM_EXTENSION)) {
            beanType = "Item";
        } else if (extensionType.equals(FOLDER_EXTENSION)) {
            beanType = "Folder";
        } else {
            throw new QueryException("An unknown type of abstract join was attempted: {0}",
                    new Object[]{EXTENSION + ":" + extensionType});
        }

        TableFieldDef externalTableDef = QueryDataFactory.getPrimaryKey(relatedApplication, beanType);
        TableFieldDef leftTableDef = QueryDataFactory.getPrimaryKey(sourceApplication, sourceBeanType);

        QueryTable externalTable = query.getQueryTable(externalTableDef.getTableName(), query.getCurrentPath() +
                EXTENSION_MODIFIER);
        QueryTable leftTable = query.getQueryTable(leftTableDef.getTableName(), query.getCurrentPath());

        // This is the left side of the clause -- added the source
        QueryField left = new QueryField(leftTable, leftTableDef.getName(),
                "extSource");

        // This is the right side of the clause -- added the target
        QueryField right = new QueryField(externalTable, externalTableDef.getName(),
                "extTarget");

        // Links the source primary key to the extension primary key, so each source row matches at
        // most the extension row with the same key.
        query.addWhere(new JoinClause(left, right));

        EntityBeanDef targetBeanDef = QueryDataFactory.getBeanDO(relatedApplication, beanType);

        // The path is advanced only after both tables were looked up under the old path, so the
        // source table keeps its existing name.
        query.setCurrentPath(query.getCurrentPath() + EXTENSION_MODIFIER);

        query.setSelectData(AbstractJoin.resetSelectData(selectData, relatedApplication,
                beanType, targetField));

        return QueryDataFactory.getBeanMemberDef(relatedApplication, beanType,
                (targetField != null) ? targetField : targetBeanDef.getPrimaryKey());
    }

    /**
     * Puts the new type in slots 0 and 1 and the consumed target field in slot 2, then shifts
     * everything after index 3 down by one. For ["app","Bean","x","fld","a","b"] the result is
     * [uri, type, "fld", "a", "b"]. Input with three or fewer entries always yields exactly three.
     */
    private static String[] resetSelectData(String[] selectData, String uri, String objectTypeName, String targetField) {
        String[] newSelectData;
        if (selectData.length > 3) {
            newSelectData = new String[selectData.length - 1];
        } else {
            newSelectData = new String[3];
        }

        newSelectData[0] = uri;
        newSelectData[1] = objectTypeName;
        newSelectData[2] = targetField;

        for (int i = 4; i < selectData.length; i++) {
            newSelectData[i - 1] = selectData[i];
        }
        return newSelectData;
    }

    /**
     * Pairs whether the current type is the relationship origin with the object type on the other
     * side.
     */
    private static class DirectionAndType {
        private boolean mDirection;
        private ObjectType mType;

        public DirectionAndType(boolean direction, ObjectType type) {
            mDirection = direction;
            mType = type;
        }

        public boolean getDirection() {
            return mDirection;
        }

        public ObjectType getType() {
            return mType;
        }

    }
}
