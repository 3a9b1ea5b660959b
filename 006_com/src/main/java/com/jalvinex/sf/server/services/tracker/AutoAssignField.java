/*
 * Defines a small set of char-coded choices for the field that auto assignment is based on: N, C
 * and R as shared constants, plus '-' for the unset value the public constructor creates. A code
 * converts to display text through toString, to a field name through getFieldName and back to a
 * constant through getAutoAssignField, and any other code makes all three throw SfSystemException.
 * As an Auditable it reports a change when the display texts of two values differ.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.Auditable;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * AutoAssignField is a type safe enumeration which defines the fields in 
 * a TrackerItem upon which configurable Auto Assignement can be based.
 *
 */

public class AutoAssignField
   implements Serializable, Auditable
{

   /**
    * One of '-', 'N', 'C' or 'R' in the shown code: the public constructor sets '-', and the
    * private one is only called for the three constants.
    */
   private char mValue;
   
   public AutoAssignField()
   {
      mValue = '-';
   }
   
   private AutoAssignField(char value)
   {
      mValue = value;
   }
   
   public char getValue()
   {
      return mValue;
   }
   
   public String getValueAsString()
   {
      char[] charArray = {mValue};
      return new String(charArray);
   }
   
   /**
    * Compares codes rather than identity, so a deserialized copy or a second default instance
    * still equals its counterpart.
    */
   public boolean equals(Object rhs)
   {
      if (this == rhs)
      {
         return true;
      }
      if (!(rhs instanceof AutoAssignField))
      {
         return false;
      }
      AutoAssignField autoAssignFieldRHS = (AutoAssignField) rhs;
      if (mValue != autoAssignFieldRHS.getValue())
      {
         return false;
      }
      return true;
   }

   public int hashCode()
   {
      // Hashes the one-char string, whose String hash equals the char code itself, e.g. 67 for
      // 'C', keeping it consistent with equals on mValue.
      char[] charArray = {mValue};
      return new String(charArray).hashCode();
   }
   
   /**
    * Both '-' and 'N' return null, so neither yields a field name; only C and R do.
    */
   public String getFieldName()
   {
      switch (mValue)
      {
         case '-':
            return null;
         case 'C':
            return "category";
         case 'N':
            return null;
         case 'R':
            return "reportedInRelease";
         default:
            throw new SfSystemException();
      }
   }
   
   public String toString()
   {
      switch (mValue)
      {
         case '-':
            return null;
         case 'C':
            return "Category";
         case 'N':
            return "NONE";
         case 'R':
            return "Release";
         default:
            throw new SfSystemException();
      }
   }
   
   public static final AutoAssignField NONE     = new AutoAssignField('N');
   public static final AutoAssignField CATEGORY = new AutoAssignField('C');
   public static final AutoAssignField RELEASE  = new AutoAssignField('R');

   /**
    * Accepts a char value and returns the matching AutoAssignField constant.
    *
    * @param value a char, one of -, C, N or R ('-' yields null)
    * @throws SfSystemException when value is not recognized
    */
   public static AutoAssignField getAutoAssignField(char value)
      throws SfSystemException
   {
      // '-' returns null rather than a constant, matching the unset state of the public
      // constructor.
      switch (value)
      {
         case '-':
            return null;
         case 'C':
            return CATEGORY;
         case 'N':
            return NONE;
         case 'R':
            return RELEASE;
         default:
            throw new SfSystemException();
      }
      
   }

   public Collection getAuditingChanges(Auditable obj)
   {
      Collection auditingChanges = new ArrayList();
      AutoAssignField otherType = (AutoAssignField)obj;
      String oldValue = toString();
      // A null argument is read as a null new value, the same as a default '-' instance.
      String newValue = otherType == null ? null : otherType.toString();
      // Null-safe inequality on display texts: '-' against NONE gives (null, "NONE"), while two
      // '-' values or two equal codes give no change.
      if((oldValue != null && !oldValue.equals(newValue)) ||
         oldValue ==  null && newValue != null)
      {
        auditingChanges.add(new AuditChange("AutoAssignField",AuditingPropertyType.STRING, oldValue, newValue));
      }
      return auditingChanges;
   }
}
