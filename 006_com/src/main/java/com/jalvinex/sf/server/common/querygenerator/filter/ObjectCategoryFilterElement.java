/*
 * Restricts the target field to objects linked to a category folder with a given path. It adds the
 * category link's project id and folder id, plus the folder table's id and path, to the query
 * under fixed aliases. It then ANDs three conditions: the target field equals the linked object,
 * the link's folder equals the folder row, and the folder path matches. The path matches exactly,
 * or, when the filter is recursive, also any path that begins with it followed by a dot.
 */
package com.jalvinex.sf.server.common.querygenerator.filter;

import com.jalvinex.sf.common.filter.ObjectCategoryFilter;
import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.clause.AndCombiner;
import com.jalvinex.sf.server.common.querygenerator.clause.EqualityClause;
import com.jalvinex.sf.server.common.querygenerator.clause.OrCombiner;
import com.jalvinex.sf.server.common.querygenerator.clause.WhereElement;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.categorization.CategoryLinkFields;
import com.jalvinex.sf.server.fields.sfmain.FolderFields;

public class ObjectCategoryFilterElement extends FilterElement
{
    //
    // Instance Members
    //

    private ObjectCategoryFilter mFilter;

    //
    // Constructor
    //

    public ObjectCategoryFilterElement(ObjectCategoryFilter filter)
    {
        mFilter = filter;        
    }


    //
    // FilterElement Functions
    //

    @Override
    public void prepareFilter(Query query)
    {
        FieldElement field = query.getFieldElement(mFilter.getTarget().getFieldName());
        CategoryLinkFields categoryLinkFields = new CategoryLinkFields();
        FolderFields folderFields = new FolderFields();

        // These members use fixed aliases ("objId", "catId" and so on), not generated GUIDs.
        FieldElement objectId = query.addMember(categoryLinkFields.project().id(), "objId");
        FieldElement categoryId = query.addMember(categoryLinkFields.extensionItem().folder().id(), "catId");
        FieldElement categoryFolderId = query.addMember(folderFields.id(), "catFolderId");
        FieldElement categoryPath = query.addMember(folderFields.path(), "catPath");

        // The two joins: the first links the filtered object to its category link row, the second
        // links that row's folder to the folder whose path is tested.
        WhereElement el1 = new EqualityClause(field, EqualityClause.EQUAL, objectId);
        WhereElement el2 = new EqualityClause(categoryId, EqualityClause.EQUAL, categoryFolderId);

        WhereElement match;
        if (mFilter.getRecursive())
        {
            WhereElement exactly = new EqualityClause(categoryPath, EqualityClause.EQUAL, mFilter.getCategoryPath().getFolderPathString());
            // For example, path "a.b" matches "a.b" exactly and "a.b.c" through LIKE "a.b.%", but
            // not "a.bc", because the dot is required.
            WhereElement likeSubcats = new EqualityClause(categoryPath, EqualityClause.LIKE, mFilter.getCategoryPath().getFolderPathString() + ".%");
            match = new OrCombiner(new WhereElement[] {exactly, likeSubcats});
        }
        else
        {
            // The non-recursive case keeps only the exact folder and leaves out its subcategories.
            match = new EqualityClause(categoryPath, EqualityClause.EQUAL, mFilter.getCategoryPath().getFolderPathString());
        }
        
        // All three conditions must hold for a row to match.
        WhereElement whereElement = new AndCombiner(new WhereElement[] {el1, el2, match});
        setWhereElement(whereElement);

    }
}
