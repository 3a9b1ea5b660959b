package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.fields.sfmain.ProjectFields;
import com.jalvinex.sf.server.types.FolderPath;

import java.io.Serializable;
import java.util.Date;

/**
 * List of ExtraDetailedProjectRow rows. When sub-categories are disabled, it pages only the rows
 * in the current category.
 */
public class ExtraDetailedProjectList<E extends DetailedProjectRow> extends DetailedProjectList<E> implements Cloneable, Serializable {

    /**
     * Adds the specified row to this list. The row must be an ExtraDetailedProjectRow.
     *
     * @param o the DataObject row to add
     * @return always true
     */
    public boolean add( E o ) {
        // Throws ClassCastException for any row that is not an ExtraDetailedProjectRow.
        ExtraDetailedProjectRow dataRow = ( ExtraDetailedProjectRow ) o;
        super.add( ( E ) dataRow );
        return true;
    }

    /**
     * Returns the class of the rows in this list.
     *
     * @return Class
     */
    public Class getRowClass() {
        return ExtraDetailedProjectRow.class;
    }

    /**
     * Creates a new DataObject row and appends the specified columns to the row. The size of the column data array must
     * match the size returned by <code>getColumnCount</code> or IllegalArgumentException is thrown.
     *
     * @param columnData the column data array
     * @return the new row
     */
    public E addRow( Object[] columnData ) {
        return addRow( columnData, new ExtraDetailedProjectRow() );
    }

    /**
     * Creates a new DataObject row and appends the specified columns to the row. Data from the specified columns are set
     * in the specified row. The size of the column data array must match the size returned by
     * <code>getColumnCount</code> or IllegalArgumentException is thrown.
     *
     * @param columnData the column data array
     * @param dataRow    the row
     * @return the new row
     */
    public E addRow( Object[] columnData, ExtraDetailedProjectRow dataRow ) {
        // Checked before any setter runs, so a rejected array leaves dataRow unchanged.
        if ( ( columnData == null ) || ( columnData.length != getColumnCount() ) ) {
            throw new IllegalArgumentException();
        }
        // Fill the DataObject fields with the correct column data
        int[] columnIds = getAvailableColumns();
        // columnData[i] belongs to the column id at getAvailableColumns()[i]. Other ids are filled
        // further up the chain.
        for ( int i = 0; i < columnIds.length; ++i ) {
            int columnId = columnIds[ i ];
            if ( columnId == ExtraDetailedProjectListAlias.i_ACTIVITY_RANKING ) {
                dataRow.setActivityRanking( ( Float ) columnData[ i ] );
            }

            else if ( columnId == ExtraDetailedProjectListAlias.i_LAST_ACTIVITY ) {
                dataRow.setLastActivity( ( Date ) columnData[ i ] );
            }

            else if ( columnId == ExtraDetailedProjectListAlias.i_PACKAGE_DOWNLOADS ) {
                dataRow.setPackageDownloads( ( Object[] ) columnData[ i ] );
            }

            else if ( columnId == ExtraDetailedProjectListAlias.i_HAS_PUBLIC_PACKAGE ) {
                dataRow.setHasPublicPackage( ( Boolean ) columnData[ i ] );
            }

            else if ( columnId == ExtraDetailedProjectListAlias.i_LAST_FRS_FILE_MOD_DATE ) {
                dataRow.setLastFrsFileModDate( ( Date ) columnData[ i ] );
            }

            else if ( columnId == ExtraDetailedProjectListAlias.i_CATEGORIES ) {
                dataRow.setCategories( ( FolderPath[] ) columnData[ i ] );
            }

            else if ( columnId == ExtraDetailedProjectListAlias.i_AGGREGATE_DOWNLOAD_COUNT ) {
                dataRow.setAggregateDownloadCount( ( Integer ) columnData[ i ] );
            }

            else if ( columnId == ExtraDetailedProjectListAlias.i_IS_IN_CURRENT_CATEGORY ) {
                dataRow.setIsInCurrentCategory( ( Boolean ) columnData[ i ] );
            }
        }
        // Resolves to DetailedProjectList.addRow(Object[], DetailedProjectRow), which fills the
        // detailed columns and then the project columns.
        super.addRow( columnData, dataRow );
        return ( E ) dataRow;
    }

    /**
     * Returns the column name for the specified internal column id.
     *
     * @param columnId the column id
     * @return String column name
     * @throws InvalidColumnIndexException if columnId does not correspond to an actual column
     */
    protected String getColumnName( int columnId ) throws InvalidColumnIndexException {
        return ExtraDetailedProjectListAlias.getColumnName( columnId );
    }

    /**
     * Returns the internal column id for the specified client column name. This method translates an application-defined
     * alias (column name) to the internal column id which represents that field.
     *
     * @param columnName the column name
     * @return int the column id
     * @throws InvalidColumnNameException if columnName is not the name of an available column
     */
    protected int getColumnId( String columnName ) throws InvalidColumnNameException {
        return ExtraDetailedProjectListAlias.getColumnId( columnName );
    }

    //-----------------------------------------------------------------------
    // Project-specific Helper methods for generating queries
    //-----------------------------------------------------------------------

    /**
     * Returns the base query for the project table and using the supplied fields.
     *
     * @param fields The fields to return.
     * @return The base query
     */
    public static Query getBaseQuery( ProjectFields fields ) {

        Query query = DetailedProjectList.getBaseQuery( fields );

        return query;
    }

    /**
     * Set from outside rather than counted from the rows. It should match the number of rows
     * flagged as in the current category, since getPage pages by it.
     */
    private int mNumberItemsCurrentCategory;

    public int getNumberItemsCurrentCategory() {
        return mNumberItemsCurrentCategory;
    }

    public void setNumberItemsCurrentCategory( int number ) {
        mNumberItemsCurrentCategory = number;
    }


    /**
     * True by default, so the list pages like its parent until told otherwise.
     */
    private boolean mSubCategoriesEnabled = true;

    public boolean isSubCategoriesEnabled() {
        return mSubCategoriesEnabled;
    }

    public void setSubCategoriesEnabled( boolean mSubCategoriesEnabled ) {
        this.mSubCategoriesEnabled = mSubCategoriesEnabled;
    }

    /**
     * With sub-categories disabled, only rows in the current category count as visible.
     */
    public int getVisibleSize() {
        if ( !mSubCategoriesEnabled ) {
            return mNumberItemsCurrentCategory;
        }
        else {
            return super.size();
        }
    }

    /**
     * Returns a page of the rows in the list. When sub-categories are disabled, only rows in the current category are
     * paged. An empty first page is returned when there are no visible rows.
     *
     * @param pageNumber the page number, a positive integer
     * @param pageSize   the page size, a positive integer
     * @return DataList
     * @throws IllegalArgumentException if <code>pageNumber</code> or <code>pageSize</code> is less than or equal to zero
     * @throws NoSuchPageException      if there is no data on the requested page
     */
    public DataList getPage( int pageNumber, int pageSize )
            throws NoSuchPageException {

        // With sub-categories enabled, every row can be paged, so the inherited paging applies.
        if ( mSubCategoriesEnabled ) {

            //Default implementation
            return super.getPage( pageNumber, pageSize );

        }
        else {
            //Use our own implementation that needs to do custom
            //post-processing (filtering because we only want to show
            //non-subcategory items)

            DataList page = new ExtraDetailedProjectList();

            //How many rows are visible in the current category
            int rowCount = getVisibleSize();

            // An empty list still has a first page. This returns before the argument checks, so
            // pageSize is not validated in this case.
            if ( rowCount == 0 && pageNumber == 1 ) {
                return page;
            }

            if ( pageNumber <= 0 || pageSize <= 0 ) {
                throw new IllegalArgumentException();
            }
            // For example, with 25 visible rows and a page size of 10, page 3 starts at 20 and is
            // allowed, while page 4 starts at 30 and throws.
            if ( ( pageNumber - 1 ) * pageSize >= rowCount ) {
                throw new NoSuchPageException( pageNumber );
            }

            //DataList rows are zero-indexed
            int minPosition = ( pageNumber - 1 ) * pageSize;
            if ( rowCount == 0 ) {
                minPosition = 0;
            }

            // The page carries the same column names, so its rows are read by the same ids.
            page.setColumnNames( getColumnNames() );

            int found = 0;
            // The scan stops once this many visible rows are counted; for page 2 with a page size
            // of 10, that is 20.
            int numberNeeded = pageNumber * pageSize;
            int i = 0;
            while ( found < numberNeeded && i < this.size() ) {
                ExtraDetailedProjectRow dataRow = ( ExtraDetailedProjectRow ) get( i++ );
                // Rows outside the current category are skipped without being counted.
                if ( !dataRow.getIsInCurrentCategory() ) {
                    continue;
                }
                found++;
                // found is 1-based, so rows numbered minPosition+1 to numberNeeded land on the
                // page. The last page may be shorter.
                if ( found > minPosition ) {
                    page.add( dataRow );
                }
            }

            return page;
        }
    }
}
