/*
 * Describes folder fields as lookup paths, rooted at "SfMain.Folder" unless another prefix is
 * passed in. Every accessor appends a dot and its member name to the prefix. Scalar members come
 * back as plain path strings. User, folder, project and object-type members come back as new field
 * objects rooted at the longer path, so calls can be chained.
 */
package com.jalvinex.sf.server.fields.blackduck;

import com.jalvinex.sf.server.fields.sfmain.FolderFields;
import com.jalvinex.sf.server.fields.sfmain.ObjectTypeFields;
import com.jalvinex.sf.server.fields.sfmain.ProjectFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;

public class BlackduckAppFolderFields extends FolderFields
{

  public BlackduckAppFolderFields( String aPrefix )
  {
    super( aPrefix );
  }

  /**
   * With no argument the path starts at "SfMain.Folder", so id() gives "SfMain.Folder.id".
   */
  public BlackduckAppFolderFields()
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

  /**
   * Wrapping the path lets a caller keep going: on the default root this yields UserFields rooted
   * at "SfMain.Folder.lastModifiedBy".
   */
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
   * Returns a plain FolderFields rather than this subclass, so later steps use that type's
   * members.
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
