/*
 * Builds one Query per instance for export searches. The constructor creates the Query and at once
 * calls the subclass's generateQuery hook, which adds members, selects and where clauses through
 * the protected helpers. Member aliases go through getSearchAlias, except the deleted marker,
 * which keeps the fixed DELETED alias. execute forwards only the id parameter and returns null
 * instead of the result when the result counts as deleted.
 */
package com.jalvinex.sf.server.common.querygenerator;

import com.jalvinex.sf.server.common.querygenerator.clause.WhereElement;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.FolderFields;
import com.jalvinex.sf.server.fields.sfmain.ItemFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.core.DataListIterator;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractSearchExportQuery implements
        SearchExportQuery {
    private Query mQuery;

    protected abstract void generateQuery();

    public static final String DELETED = "DELETED__";
    protected static final String ID = "id";
    protected static final String INDEXPARAM1 = "indexParam1";

    /**
     * generateQuery runs inside this constructor, before the subclass's field initializers and
     * constructor body, so the hook cannot rely on subclass fields.
     */
    public AbstractSearchExportQuery() {
        mQuery = new Query();
        generateQuery();
    }

    protected Query getQuery() {
        return mQuery;
    }

    protected FieldElement addMember(String memberName) {
        return getQuery().addMember(memberName, getSearchAlias(memberName));
    }

    protected void addDeleted(String memberName) {
        Query q = getQuery();
        // The fixed alias bypasses getSearchAlias, so isDeleted can find the column by the exact
        // DELETED name.
        q.addSelect(q.addMember(memberName, AbstractSearchExportQuery.DELETED));
    }

    protected FieldElement addMember(String memberName, String alias) {
        return getQuery().addMember(memberName,
                getSearchAlias(alias));
    }

    protected FieldElement addMember(String memberName, String alias, String table) {
        return getQuery().addMember(memberName,
                getSearchAlias(alias), table);
    }

    protected void addSelect(FieldElement fieldElement) {
        getQuery().addSelect(fieldElement);
    }

    protected boolean addWhere(WhereElement whereClause) {
        return getQuery().addWhere(whereClause);
    }

    /**
     * Greedy patterns replace everything up to the last item, folder or Assignment marker with the
     * matching fields object's string, then every dot becomes an underscore; for example
     * "owner.name" becomes "owner_name".
     */
    private String getSearchAlias(String alias) {
        ItemFields itemFields = new ItemFields();
        FolderFields folderFields = new FolderFields();
        UserFields userFields = new UserFields();
        alias = alias.replaceAll(".+\\.\\{@extension type=item\\}\\.",
                itemFields.toString() + ".");
        alias = alias.replaceAll(".+\\.\\{@extension type=folder\\}\\.",
                folderFields.toString() + ".");
        alias = alias.replaceAll(".+\\.\\{@relationship name=.+Assignment\\}\\.",
                userFields.toString() + ".");
        alias = alias.replace('.', '_');
        return alias;
    }

    /**
     * With no DELETED column nothing counts as deleted; otherwise the first row's flag decides,
     * and an empty list counts as deleted.
     */
    private boolean isDeleted(DataList dataList) {
        if (!dataList.isColumnAvailable(AbstractSearchExportQuery.DELETED))
            return false;
        DataListIterator iterator = dataList.getListIterator();
        if (iterator.next()) {
            return iterator.getBoolean(AbstractSearchExportQuery.DELETED);
        }
        return true;
    }

    public DataList execute(Map aMap) {
        // Only the id entry is copied to the query parameters, so other entries are dropped and a
        // missing id is passed as null.
        String entityID = ((String) aMap.get(AbstractSearchExportQuery.ID));
        Map map = new HashMap();
        map.put(AbstractSearchExportQuery.ID, entityID);
        DataList dataList = getQuery().execute(map);
        dataList = checkIfDeleted(dataList);
        return dataList;
    }

    public DataList checkIfDeleted(DataList dataList) {
        if (isDeleted(dataList))
            return null;
        return dataList;
    }

    public Query resetQuery() {
        // generateQuery is not called again, so the caller must add members to the new, empty
        // Query.
        mQuery = new Query();
        return mQuery;
    }
}
