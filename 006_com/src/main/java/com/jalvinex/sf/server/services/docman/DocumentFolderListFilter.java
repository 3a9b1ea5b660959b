/*
 * Describes the filters for document-folder lists. Every filterable lookup and every is-filterable
 * check is passed unchanged to FolderListFilter, so the accepted filter names and any
 * NoSuchFilterException come from the superclass. The class also exposes one shared
 * SearchFilterable, DOCUMENT_FOLDER, which ties searches to the document-folder object type and
 * keys them on an "id" column.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;
import com.jalvinex.sf.server.services.core.FolderListFilter;
import com.jalvinex.sf.server.types.DocumentFolderType;
import com.jalvinex.sf.server.types.ObjectType;

public class DocumentFolderListFilter extends FolderListFilter {

    /**
     * Each override below hands filterName straight to the same method in FolderListFilter and
     * returns its answer as is. A name the superclass does not know therefore fails here in the
     * same way.
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        return super.getNumericFilterable(filterName);
    }

    public boolean isNumericFilterable(String filterName) {
        return super.isNumericFilterable(filterName);
    }

    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        return super.getDateFilterable(filterName);
    }

    public boolean isDateFilterable(String filterName) {
        return super.isDateFilterable(filterName);
    }

    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(filterName);
    }

    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        return super.getSearchFilterable(filterName);
    }

    public boolean isSearchFilterable(String filterName) {
        return super.isSearchFilterable(filterName);
    }

    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        return super.getStringFilterable(filterName);
    }

    public boolean isStringFilterable(String filterName) {
        return super.isStringFilterable(filterName);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(filterName);
    }

    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
        return super.getBooleanFilterable(filterName);
    }

    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }

    /**
     * This single static instance is shared by every caller and holds no state, since its three
     * methods only return constants or the type lookup.
     */
    public static final DocumentFolderFilter DOCUMENT_FOLDER = new DocumentFolderFilter();

    private static class DocumentFolderFilter implements SearchFilterable {
        public String getFieldName() {
            // Returns null, so callers get no field name for this filter and must rely on the
            // primary key name and object type.
            return null; //Dont have anything yet.
        }

        public String getPrimaryKeyName() {
            // The search is keyed on a column named "id" of the object type below.
            return "id";
        }

        public ObjectType getObjectType() {
            // Binds the filter to the document-folder object type returned by
            // DocumentFolderType.getType().
            return DocumentFolderType.getType();
        }
    }
}
