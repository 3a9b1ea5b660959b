/*
 * Adds one step from a field set's lookup path into the folder it extends, returned as
 * FolderFields.
 */
package com.jalvinex.sf.server.fields;

import com.jalvinex.sf.server.fields.sfmain.FolderFields;

abstract public class FolderExtensionFields extends AbstractFields
{

  public FolderExtensionFields( String aPrefix )
  {
    super( aPrefix );
  }

  public FolderFields extensionFolder()
  {
    // The marker is appended after a dot, so a prefix "P" yields FolderFields rooted at
    // "P.{@extension type=folder}".
    return new FolderFields( append( "{@extension type=folder}" ) );
  }

}
