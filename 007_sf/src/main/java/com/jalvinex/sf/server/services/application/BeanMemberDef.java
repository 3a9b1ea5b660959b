/*
 * Holds the definition of one member of an entity bean, filled from an XML member element by
 * readFromDescriptor. The names of the owning application and bean are fixed at construction.
 * readFromDescriptor then copies the name, description and types, plus the optional relation,
 * db-info and id-db-info sections, into fields. All setters are package-private except the
 * tie-table pair, so code in other packages can only read the other values through getters.
 */
package com.jalvinex.sf.server.services.application;

import com.jalvinex.sf.common.util.XmlHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

public class BeanMemberDef
    implements Serializable
{
  //~ Instance fields ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  private String mApplicationName;
  private String mBeanName;
  private String mName;
  private String mTableName;
  private String mColumnName;
  /**
   * Together with mForeignBean and mForeignMember, this stays null unless the descriptor has a
   * relation element.
   */
  private String mForeignApp;
  private String mForeignBean;
  private String mForeignMember;
  private String mDescription;
  private String mSfType;
  /**
   * readFromDescriptor never fills this field; only the setValidValues overloads set it.
   */
  private String[] mValidValues;
  private String mType;
  private String mTieTableName;
  private String mTieTableColumnName;

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  public BeanMemberDef(String appName, String beanName)
  {
    mApplicationName = appName;
    mBeanName = beanName;
  }

  //~ Methods ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  void readFromDescriptor(Element memberEl)
  {
    setName(XmlHelper.getChildElementText(memberEl, "member-name"));
    setDescription(XmlHelper.getChildElementText(memberEl, "description"));
    setType(XmlHelper.getChildElementText(memberEl, "member-type"));
    setSfType(XmlHelper.getChildElementText(memberEl, "member-sftype"));
    // The relation section is optional. When it is absent, the three foreign fields keep their
    // previous values, which are null for a new instance.
    Element relationEl = XmlHelper.getFirstChildOfType(memberEl, "relation");
    if (relationEl != null)
    {
      setForeignApp(XmlHelper.getChildElementText(relationEl, "application-name"));
      setForeignBean(XmlHelper.getChildElementText(relationEl, "bean-name"));
      setForeignMember(XmlHelper.getChildElementText(relationEl, "member-name"));
    }
    // db-info gives the table and column where the member itself is stored.
    Element dbInfoEl = XmlHelper.getFirstChildOfType(memberEl, "db-info");
    if (dbInfoEl != null)
    {
      setTableName(XmlHelper.getChildElementText(dbInfoEl, "table-name"));
      setColumnName(XmlHelper.getChildElementText(dbInfoEl, "column-name"));
    }
    // id-db-info uses the same child element names, table-name and column-name, as db-info, but
    // its values go into the separate tie-table fields.
    Element idDbInfoEl = XmlHelper.getFirstChildOfType(memberEl, "id-db-info");
    if (idDbInfoEl != null)
    {
      setTieTableName(XmlHelper.getChildElementText(idDbInfoEl, "table-name"));
      setTieTableColumnName(XmlHelper.getChildElementText(idDbInfoEl, "column-name"));
    }
  }

  public String getApplicationName()
  {
    return mApplicationName;
  }

  public String getBeanName()
  {
    return mBeanName;
  }

  public String getName()
  {
    return mName;
  }

  void setName(String name)
  {
    mName = name;
  }

  public String getTableName()
  {
    return mTableName;
  }

  void setTableName(String tableName)
  {
    mTableName = tableName;
  }

  public String getColumnName()
  {
    return mColumnName;
  }

  void setColumnName(String columnName)
  {
    mColumnName = columnName;
  }

  public String getForeignApp()
  {
    return mForeignApp;
  }

  void setForeignApp(String foreignApp)
  {
    mForeignApp = foreignApp;
  }

  public String getForeignBean()
  {
    return mForeignBean;
  }

  void setForeignBean(String foreignBean)
  {
    mForeignBean = foreignBean;
  }

  public String getForeignMember()
  {
    return mForeignMember;
  }

  void setForeignMember(String foreignMember)
  {
    mForeignMember = foreignMember;
  }

  public String getDescription()
  {
    return mDescription;
  }

  void setDescription(String description)
  {
    mDescription = description;
  }

  public String getSfType()
  {
    return mSfType;
  }

  void setSfType(String sfType)
  {
    mSfType = sfType;
  }

  public String[] getValidValues()
  {
    // Returns the stored array itself, so changes a caller makes to it also change this
    // definition.
    return mValidValues;
  }

  void setValidValues(String validValues)
  {
    // Splits on commas without trimming, and String.split drops trailing empty strings. For
    // example, "a, b," becomes ["a", " b"]. A null argument throws NullPointerException.
    mValidValues = validValues.split(",");
  }

  void setValidValues(String[] validValues)
  {
    // Stores the given array reference without copying it.
    mValidValues = validValues;
  }

  public String getType()
  {
    return mType;
  }

  void setType(String type)
  {
    mType = type;
  }

  public String getTieTableColumnName()
  {
    return mTieTableColumnName;
  }

  public void setTieTableColumnName(String tieTableColumnName)
  {
    mTieTableColumnName = tieTableColumnName;
  }

  public String getTieTableName()
  {
    return mTieTableName;
  }

  public void setTieTableName(String tieTableName)
  {
    mTieTableName = tieTableName;
  }
}
