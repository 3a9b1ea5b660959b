/*
 * Builds lookup paths for category link fields, rooted at "Categorization.CategoryLink" by
 * default. project() wraps its path in ProjectFields so callers can keep chaining.
 */
package com.jalvinex.sf.server.fields.categorization;

import com.jalvinex.sf.server.fields.ItemExtensionFields;
import com.jalvinex.sf.server.fields.sfmain.ProjectFields;

public class CategoryLinkFields extends ItemExtensionFields
{

  public CategoryLinkFields( String aPrefix )
  {
    super( aPrefix );
  }

  public CategoryLinkFields()
  {
    super( "Categorization.CategoryLink" );
  }

  public String id()
  {
    return append( "id" );
  }

  public ProjectFields project()
  {
    return new ProjectFields( append( "project" ) );
  }

}
