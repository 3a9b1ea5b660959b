package com.jalvinex.sf.server.fields;

import com.jalvinex.sf.server.fields.frs.ReleaseFields;
import com.jalvinex.sf.server.fields.sfmain.FolderFields;
import com.jalvinex.sf.server.fields.sfmain.ItemFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;
import com.jalvinex.sf.server.fields.tracker.ArtifactFields;

/**
 * Base class for all type-safe field definitions
 */
public abstract class AbstractFields implements AbstractFieldsIF
{

  /**
   * Lookup path of this field.
   */
  private String mPrefix = null;

  /**
   * Creates the fields rooted at the given lookup path.
   */
  protected AbstractFields( String aPrefix )
  {
    // The prefix is set only here, and setPrefix is private, so a fields object's path never
    // changes after construction; navigation methods return new objects instead.
    setPrefix( aPrefix );
  }

  /**
   * Returns the lookup path (prefix) of this field.
   */
  public String getPrefix()
  {
    return mPrefix;
  }

  /**
   * Set the lookup path (prefix) of this field.
   */
  private void setPrefix( String aPrefix )
  {
    mPrefix = aPrefix;
  }

  /**
   * Append this members name to the prefix
   * @param aMember the member name to append
   * @return the appended String
   */
  protected String append( String aMember )
  {
    // Joins with a dot and nothing else, so a prefix of "SfMain.Folder" and member "id" give
    // "SfMain.Folder.id". A null prefix yields "null.id" by Java string concatenation.
    return mPrefix + "." + aMember;
  }

  /**
   * Append a user relationship to this field.
   *
   * @param aRelationship the relationship to append
   * @return the appended {@link com.jalvinex.sf.server.fields.sfmain.UserFields}
   */
  public UserFields relationshipUser( String aRelationship )
  {
    // Returns a new object rooted at the relationship path and leaves this object's prefix as it
    // was.
    return new UserFields( appendRelationship( aRelationship ) );
  }

  /**
   * Append a folder relationship to this field.
   *
   * @param aRelationship the relationship to append
   * @return the appended {@link com.jalvinex.sf.server.fields.sfmain.FolderFields}
   */
  public FolderFields relationshipFolder( String aRelationship )
  {
    return new FolderFields( appendRelationship( aRelationship ) );
  }

  /**
   * Append a item relationship to this field.
   *
   * @param aRelationship the relationship to append
   * @return the appended {@link ItemFields}
   */
  public ItemFields relationshipItem( String aRelationship )
  {
    return new ItemFields( appendRelationship( aRelationship ) );
  }

  /**
   * Append a release relationship to this field.
   *
   * @param aRelationship the relationship to append
   * @return the appended {@link ReleaseFields}
   */
  public ReleaseFields relationshipRelease( String aRelationship )
  {
    return new ReleaseFields( appendRelationship( aRelationship ) );
  }

  /**
   * Append an artifact relationship to this field.
   *
   * @param aRelationship the relationship to append
   * @return the appended {@link ArtifactFields}
   */
  public ArtifactFields relationshipArtifact( String aRelationship )
  {
    return new ArtifactFields( appendRelationship( aRelationship ) );
  }

  /**
   * Append to the current path (prefix) the call for the specified relationship.
   *
   * @param aRelationshipName the name of the relationship
   * @return new path/prefix with relationship function call appended
   */
  private String appendRelationship( String aRelationshipName )
  {
    // For prefix "P" and relationship "x" the result is "P.{@relationship name=x}". The name is
    // inserted verbatim, with no quoting or escaping.
    return append( "{@relationship name=" + aRelationshipName + "}" );
  }

  /**
   * Returns the prefix.
   */
  @Override
  public String toString()
  {
    // Returns the bare path, so an instance can be concatenated straight into a query string.
    return mPrefix;
  }

}
