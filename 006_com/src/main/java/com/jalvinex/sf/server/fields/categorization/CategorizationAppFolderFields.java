/*
 * Describes folder fields as lookup paths, rooted at "SfMain.Folder" by default or at whatever
 * prefix a caller supplies. Each accessor joins its member name to the prefix with a dot. Scalar
 * members are returned as strings. Users, parent folder, project and object types are returned as
 * field objects built on the joined path, which lets one chain nested lookups.
 */
package com.jalvinex.sf.server.fields.categorization;

import com.jalvinex.sf.server.fields.sfmain.FolderFields;
import com.jalvinex.sf.server.fields.sfmain.ObjectTypeFields;
import com.jalvinex.sf.server.fields.sfmain.ProjectFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;

public class CategorizationAppFolderFields extends FolderFields
{

  public CategorizationAppFolderFields( String aPrefix )
  {
    super( aPrefix );
  }

  /**
   * The default root makes, for example, path() return "SfMain.Folder.path".
   */
  public CategorizationAppFolderFields()
  {
    super( "SfMain.Folder" );
  }

  @Override
  public String id()
  {
    return append( "id" );
  }

  @Override
  public ObjectTypeFields containedTypeInternal()
  {
    return new ObjectTypeFields( append( "containedTypeInternal" ) );
  }

  /**
   * Gives ObjectTypeFields rooted at "<prefix>.folderTypeInternal", so object-type members can be
   * appended after it.
   */
  @Override
  public ObjectTypeFields folderTypeInternal()
  {
    return new ObjectTypeFields( append( "folderTypeInternal" ) );
  }

  @Override
  public String path()
  {
    return append( "path" );
  }

  @Override
  public String title()
  {
    return append( "title" );
  }

  @Override
  public String description()
  {
    return append( "description" );
  }

  @Override
  public UserFields lastModifiedBy()
  {
    return new UserFields( append( "lastModifiedBy" ) );
  }

  @Override
  public UserFields createdBy()
  {
    return new UserFields( append( "createdBy" ) );
  }

  /**
   * The parent step is typed as plain FolderFields, not CategorizationAppFolderFields, so chaining
   * continues with that type's members.
   */
  @Override
  public FolderFields parentFolder()
  {
    return new FolderFields( append( "parentFolder" ) );
  }

  @Override
  public ProjectFields project()
  {
    return new ProjectFields( append( "project" ) );
  }

  @Override
  public String displayPosition()
  {
    return append( "displayPosition" );
  }

  @Override
  public String version()
  {
    return append( "version" );
  }

  @Override
  public String dateCreated()
  {
    return append( "dateCreated" );
  }

  @Override
  public String dateLastModified()
  {
    return append( "dateLastModified" );
  }

  @Override
  public String deleted()
  {
    return append( "deleted" );
  }

}
