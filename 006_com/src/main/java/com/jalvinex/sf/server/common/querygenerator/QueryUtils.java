/*
 * Builds reusable WHERE pieces for path-based searches: LIKE patterns for child folders and
 * projects, equality or OR clauses over project path bind variables, and prefix matches written
 * with SUBSTRING, LENGTH or CONCAT operators added to the query. It also adds a sub-query that
 * checks the current user's monitoring subscription for each row. Some builders add directly to a
 * Query, while others return a WhereElement for the caller to place. The bind variable names
 * defined here must match the keys the caller supplies when the query runs.
 */
package com.jalvinex.sf.server.common.querygenerator;

import com.galroto.ctf.authentication.service.RestrictedAuthService;
import com.galroto.ctf.common.server.user.domain.User;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.FilterCombiner;
import com.jalvinex.sf.server.common.querygenerator.clause.EqualityClause;
import com.jalvinex.sf.server.common.querygenerator.clause.OrCombiner;
import com.jalvinex.sf.server.common.querygenerator.clause.WhereElement;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.common.querygenerator.element.QueryField;
import com.jalvinex.sf.server.fields.sfmain.MonitoringSubscriptionFields;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.ProjectPath;

public class QueryUtils
{
    /**
     * Bind variable names. The counted overload of makeProjectSelection appends "_0", "_1" and so
     * on to PROJECT_PATH.
     */
    public final static String PROJECT_PATH = "projectPath";
    public final static String FOLDER_PATH = "folderPath";
    public final static String FOLDER_PARTIAL_MATCH =  "folderPartialMatch";
    public final static String PROJECT_PARTIAL_MATCH =  "projectPartialMatch";

    /**
     * Appends the delimiter and a SQL wildcard, e.g. "a/b" with "/" gives "a/b/%". LIKE matches
     * this for descendants but not for "a/b" itself.
     */
    public static String getChildPartialMatchString(String pathString,
                                                    String tokenDelimiter)
    {
        return pathString + tokenDelimiter + "%";
    }

    /**
     * Adds no wildcard: "root.f1" gives "root.f1.", which getPathHierarchyClause uses as a fixed
     * prefix compared via SUBSTRING.
     */
    public static String getFolderPartialMatch(String folderPathString)
    {
        return   folderPathString + ".";

    }


    public static String getChildFolderPartialMatch(String folderPathString)
    {
        return folderPathString + "." + "%";

    }


    /**
     * Delegates using toStringProjectPath, not the getPathString form that getProjectClause
     * compares against.
     */
    public static String getChildProjectPartialMatch(ProjectPath projectPath)
    {
        return getChildProjectPartialMatch(projectPath.toStringProjectPath());
    }


    public static String getChildProjectPartialMatch(String projectPathString)
    {

        return projectPathString + "." + "%";

    }

    /**
     * Compares against the literal path string rather than a bind variable.
     */
    public static WhereElement getProjectClause(FieldElement projectPathField, ProjectPath projectPath)
    {
        return new EqualityClause(projectPathField,
                EqualityClause.EQUAL,
                projectPath.getPathString());

    }

    /**
     * Both branches use the same projectPath bind variable. With LIKE, what is matched depends on
     * the value bound, e.g. a pattern from getChildProjectPartialMatch.
     */
    public static void makeProjectSelection(Query query, FieldElement projectPathField, boolean fullProjectSearch)
    {
        if (fullProjectSearch)
        {
            // Allow search on project and all child projects
            query.addWhere(new EqualityClause(projectPathField,
                                             EqualityClause.LIKE,
                                             new BindVariable(PROJECT_PATH)));
        }
        else
        {
            // Only search on explictly stated project
            query.addWhere(new EqualityClause(projectPathField,
                                             EqualityClause.EQUAL,
                                             new BindVariable(PROJECT_PATH)));
        }
    }


    /**
     * projectPathSelection is the number of bind variables the caller supplies, named
     * projectPath_0 up to projectPath_{n-1}. For example, 3 without full search adds projectPath_0
     * OR projectPath_1 OR projectPath_2.
     */
    public static void makeProjectSelection(Query query, FieldElement projectPathField,
                                            boolean fullProjectSearch, int projectPathSelection)
    {
        if (fullProjectSearch && projectPathSelection == 1)
        {
            // Allow search on project and all child projects
            query.addWhere(new EqualityClause(projectPathField,
                                             EqualityClause.LIKE,
                                             new BindVariable(PROJECT_PATH + "_" + 0)));
        }
        else if (fullProjectSearch && projectPathSelection > 1)
        {
        	// A full child-project LIKE search is built only when exactly one project is selected.
        	throw new SfSystemException("this mode is not correct");
        }
        else
        {
            // Only search on explictly stated project
        	OrCombiner projectOrCombiner = new OrCombiner();
        	for (int i = 0 ; i < projectPathSelection ;i++) {
            projectOrCombiner.add(new EqualityClause(projectPathField,
                                             EqualityClause.EQUAL,
                                             new BindVariable(PROJECT_PATH + "_"+i)));
        	}
            query.addWhere(projectOrCombiner);
        }
    }






    /**
     * This method will add a restriction to a query based on the folder path
     * bind variables. Restrict the query to return data items that match
     * the given path only or return items in any way containing the given path.
     *
     * @param query a query to add the restriction to
     * @param folderPathField the field to compare the given path to
     */
    public static void makeFolderChildHierarchy(Query query,
                                                FieldElement folderPathField)
    {
        // The caller supplies values for both names, e.g. "root.a" for folderPath and "root.a.%"
        // from getChildFolderPartialMatch for folderPartialMatch.
        EqualityClause exactMatch = new EqualityClause(folderPathField,
                                                       EqualityClause.EQUAL,
                                                       new BindVariable(
                                                               FOLDER_PATH));
        EqualityClause substrMatch = new EqualityClause(folderPathField,
                                                        EqualityClause.LIKE,
                                                        new BindVariable(
                                                                FOLDER_PARTIAL_MATCH));
        // The OR keeps rows for the folder itself as well as its descendants.
        WhereElement pathMatcher = new OrCombiner(new WhereElement[] {
                exactMatch, substrMatch});
        query.addWhere(pathMatcher);
    }




    /**
     * Takes a FolderPath but shares the body that handles any Path.
     */
    public static WhereElement getFolderHierarchyClause(Query query, FieldElement folderPathField, FolderPath folderPath)
    {
        return getPathHierarchyClause(query,folderPathField,folderPath);
    }

    private static WhereElement getPathHierarchyClause(Query query, FieldElement pathField, Path path)
    {
        String pathString = null;
        if (path instanceof FolderPath)
        {
            pathString = ((FolderPath) path).getFolderPathString() ;
        }
        else if (path instanceof ProjectPath)
        {
            pathString = ((ProjectPath) path).getPathString();
        }
        String pathPartialMatch = getFolderPartialMatch(pathString);
        // Adds SUBSTRING(path, 1, length) as a new field on the query. For "root.a" the prefix
        // "root.a." has length 7, so "root.a.b" passes and "root.ab" does not.
        FieldElement modifiedPath = query.addOperator("SUBSTRING",
                                                          new Object[]{pathField,
                                                                       "1",
                                                                       Integer.toString(pathPartialMatch.length()) },
                                                          query.generateUniqueFieldAlias("modified_path"));
        EqualityClause substrMatch = new EqualityClause(modifiedPath,
                EqualityClause.EQUAL, pathPartialMatch);
        // The exact match covers the node itself, which the dotted prefix would miss.
        EqualityClause exactMatch = new EqualityClause(pathField,
                EqualityClause.EQUAL, pathString);
        return new OrCombiner(new WhereElement[] {
                exactMatch, substrMatch});

     }





    /**
     * Both branches test that value starts with prefix and add helper fields to the query. With
     * prefix "ab" and value "abc", the first branch compares "ab" with SUBSTRING("abc", 1, 2) =
     * "ab"; the second tests "abc" LIKE "ab%".
     */
    public static WhereElement getPrefixLikeClause(Query query, FieldElement prefix, FieldElement value)
    {
        if (QueryConstants.LITERAL_LIKE_ONLY)
        {
            FieldElement prefixLength = query.addOperator("LENGTH",
                                                          prefix,
                                                          query.generateUniqueFieldAlias("prefix_length"));
            FieldElement valueSubstring = query.addOperator("SUBSTRING",
                                                            new Object[]{value,
                                                                         "1",
                                                                         prefixLength},
                                                            query.generateUniqueFieldAlias("value_substr"));
            return new EqualityClause(prefix, EqualityClause.EQUAL, valueSubstring);
        }
        else
        {
            FieldElement likeElement = query.addOperator("CONCAT",
                                                         new Object[]{prefix, "%"},
                                                         query.generateUniqueFieldAlias("prefix_like"));
            return new EqualityClause(value, EqualityClause.LIKE, likeElement);
        }
    }



    public static void addMonitoringToQuery(Query query, String monitoringFieldAlias, String idFieldAlias)
    {
        MonitoringSubscriptionFields monitoringSubscriptionFields = new MonitoringSubscriptionFields();
        RestrictedAuthService authenticationService = ServiceUtilRestrictedIF.getAuthenticationService();
        // Stays "-1" when getCurrentUserPOJO returns null.
        String userId = "-1";
        User user = authenticationService.getCurrentUserPOJO();
        if (user != null)
        {
            userId = user.getId();
        }
        Query caseWhenQuery = new Query("query to get monitoring");

        // The target-id alias comes from the outer query's alias generator, while the user id
        // field uses the fixed alias "userId".
        FieldElement monitoringTargetId = caseWhenQuery.addMember(monitoringSubscriptionFields.objectKey(), query.generateUniqueFieldAlias("monitoringtargetId")) ;
        FieldElement monitoringUserId   = caseWhenQuery.addMember(monitoringSubscriptionFields.user().id(), "userId") ;

        caseWhenQuery.addSelect(monitoringUserId);
        QueryField artifactIdElement = new QueryField(idFieldAlias);
        // Ties the sub-query to the outer row through the field named by idFieldAlias.
        caseWhenQuery.addWhere(new EqualityClause(artifactIdElement, EqualityClause.EQUAL, monitoringTargetId));
        caseWhenQuery.addWhere(new EqualityClause(monitoringUserId, EqualityClause.EQUAL, userId));

        // Passes the user id as two arguments and "ObjectKey" as the last; the result is selected
        // under monitoringFieldAlias.
        query.addSelectCase(monitoringFieldAlias,caseWhenQuery, userId, userId, null, "ObjectKey");
    }

    /**
     * Returns the combiner's selected projects when filters is a FilterCombiner that yields
     * non-null. Otherwise, including when filters is null, it returns a one-element array holding
     * projectPath.
     */
    public static ProjectPath[] getProjectPathsSelected(Filter filters, ProjectPath projectPath)
    {
        ProjectPath[] projectPaths = null;
        if ((Object) filters instanceof FilterCombiner)
        {
            projectPaths = ((FilterCombiner) (Object) filters).getProjectsSelected();

        }
        if (projectPaths == null)
        {
            projectPaths = new ProjectPath[1];
            projectPaths[0] = projectPath;
        }
        return projectPaths;
    }
}
