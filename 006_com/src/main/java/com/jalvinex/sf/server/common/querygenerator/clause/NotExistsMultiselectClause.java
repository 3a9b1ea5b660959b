package com.jalvinex.sf.server.common.querygenerator.clause;

import java.util.HashSet;
import java.util.Set;

/**
 *
 * This represents a complex sub-query.  It is used to handle queries like:
 * 
 * "not artifact has field(Example_Field) value(Case Id not set)"
 * 
 * because at the SQL level it involves two complex joins and cannot be easily
 * done with a LEFT JOIN statement. 
 * 
 * Note that there is no way to prevent hand-coded variables from being used, as 
 * all string building is done directly.  *DO NOT* use this as a way to generate
 * complex dynamic SQL.
 * 
 */
public class NotExistsMultiselectClause extends AbstractJDBCWhereElement {

	private String mFieldName;
	private String mArtifactTableAliasId;

	/**
	 * artifactTableAliasId is written into the SQL unquoted and unescaped; fieldName is written
	 * inside quotes as a literal.
	 */
	public NotExistsMultiselectClause(String artifactTableAliasId, String fieldName) {
		mArtifactTableAliasId = artifactTableAliasId;
		mFieldName = fieldName;
	}
	
	/**
	 * The subquery names its own tables, so it adds nothing to the outer FROM list.
	 */
	public Set getTableSet() {
		return null;
	}

	public String getElementStringAlias() {
		return getElementString();	
	}

	/**
	 * True when the artifact has no multiselect value row whose field_value belongs to the given
	 * field.
	 */
	public String getElementString() {
		StringBuffer returnString = new StringBuffer();
		returnString.append(" not exists ");
		
		returnString.append(" (");
	    returnString.append(" select  1");
	    returnString.append(" from field_value notex_fv, artifact_multiselect notex_am");
	    returnString.append(" where notex_am.artifact_id = "+ mArtifactTableAliasId);
	    returnString.append(" and notex_fv.field_id = '");
	    // quotes are doubled so the field id stays inside the SQL literal
	    returnString.append(mFieldName == null ? null : mFieldName.replace("'", "''"));
	    returnString.append("' and");
	    returnString.append(" notex_am.value_id = notex_fv.id");
        returnString.append(" )");
        
		return returnString.toString();
	}

	public boolean containsAggregator() {
		return false;
	}

	public Set getTableConnections() {
		return new HashSet();
	}

}
