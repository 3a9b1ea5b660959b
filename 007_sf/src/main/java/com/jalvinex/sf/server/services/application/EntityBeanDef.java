/*
 * Describes an entity bean read from an XML descriptor: its name, description, package, members
 * keyed by name, and primary key. readFromDescriptor parses the document, builds a BeanMemberDef
 * for each member element, and then sets the primary key, which must name one of those members.
 */
package com.jalvinex.sf.server.services.application;

import com.jalvinex.sf.common.InvalidValueException;
import com.jalvinex.sf.common.util.XmlException;
import com.jalvinex.sf.common.util.XmlHelper;

import java.io.Serializable;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EntityBeanDef
    implements Serializable
{
  //~ Instance fields ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  private String mApplicationName;
  private String mDescription;
  private String mName;
  private String mPrimaryKey;
  private String mPackageName;
  /**
   * LinkedHashMap keeps insertion order, so getMemberNames returns names in descriptor order. A
   * later member with a duplicate name replaces the earlier definition but keeps the earlier
   * position.
   */
  private Map mMemberMap = new LinkedHashMap();

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public EntityBeanDef(String applicationName)
  {
    mApplicationName = applicationName;
  }

  //~ Methods ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public void readFromDescriptor(URL xmlUrl) throws XmlException
  {
    Document tableDoc = XmlHelper.parseXml(xmlUrl);
    Element beanEl = tableDoc.getDocumentElement();
    setName(XmlHelper.getChildElementText(beanEl, "bean-name"));
    setDescription(XmlHelper.getChildElementText(beanEl, "description"));
    setPackageName(XmlHelper.getChildElementText(beanEl, "bean-package"));
    for (Element memberEl = XmlHelper.getFirstChildOfType(beanEl, "member"); memberEl != null; memberEl = XmlHelper.getNextChildOfType(memberEl, "member"))
    {
      // The bean name has to be set before this loop, because each member records it at
      // construction.
      BeanMemberDef memberDef = new BeanMemberDef(getApplicationName(), getName());
      memberDef.readFromDescriptor(memberEl);
      addMember(memberDef);
    }
    // Must come after the member loop, because setPrimaryKey checks the key against the member map
    // and would always fail if that map were still empty.
    setPrimaryKey(XmlHelper.getChildElementText(beanEl, "primary-key"));
  }

  public String getApplicationName()
  {
    return mApplicationName;
  }

  public String getDescription()
  {
    return mDescription;
  }

  void setDescription(String description)
  {
    mDescription = description;
  }

  public String getName()
  {
    return mName;
  }

  void setName(String name)
  {
    mName = name;
  }

  public String getPrimaryKey()
  {
    return mPrimaryKey;
  }

  void setPrimaryKey(String primaryKey)
  {
    // For example, with members "id" and "title", primary-key "id" is accepted and "code" throws
    // InvalidValueException.
    if (mMemberMap.containsKey(primaryKey))
    {
      mPrimaryKey = primaryKey;
    }
    else
    {
      throw new InvalidValueException("EntityBeanDef primary-key is not valid for definition of " + getName());
    }
  }

  public String getPackageName()
  {
    return mPackageName;
  }

  void setPackageName(String packageName)
  {
    mPackageName = packageName;
  }

  public String[] getMemberNames()
  {
    // Builds a new array on each call, so changing it does not affect the member map.
    return (String[])mMemberMap.keySet().toArray(new String[0]);
  }

  public BeanMemberDef getMember(String memberName)
  {
    return (BeanMemberDef)mMemberMap.get(memberName);
  }

  void addMember(BeanMemberDef memberDef)
  {
    mMemberMap.put(memberDef.getName(), memberDef);
  }
}
