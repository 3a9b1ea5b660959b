/*
 * Builds lookup paths for category fields, rooted at "Categorization.Category" by default; id()
 * gives "Categorization.Category.id".
 */
package com.jalvinex.sf.server.fields.categorization;

import com.jalvinex.sf.server.fields.FolderExtensionFields;

public class CategoryFields extends FolderExtensionFields
{

  public CategoryFields( String aPrefix )
  {
    super( aPrefix );
  }

  public CategoryFields()
  {
    super( "Categorization.Category" );
  }

  public String id()
  {
    return append( "id" );
  }

}
