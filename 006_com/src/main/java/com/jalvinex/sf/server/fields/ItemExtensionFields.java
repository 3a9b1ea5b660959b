/*
 * Adds one step from a field set's lookup path into the item it extends, returned as ItemFields.
 */
package com.jalvinex.sf.server.fields;

import com.jalvinex.sf.server.fields.sfmain.ItemFields;

abstract public class ItemExtensionFields extends AbstractFields
{

  public ItemExtensionFields( String aPrefix )
  {
    super( aPrefix );
  }

  public ItemFields extensionItem()
  {
    // For a prefix "P" the new ItemFields is rooted at "P.{@extension type=item}", so item members
    // follow that marker.
    return new ItemFields( append( "{@extension type=item}" ) );
  }

}
