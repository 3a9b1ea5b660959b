/*
 * Adds a flex-field value map to an artifact detail row. Column lookups for the flex-field id
 * return that map, and every other id goes to the parent row. Two rows are equal only if the
 * parent's equality holds and DOUtil.compare matches their maps.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ValueMap;

import java.io.Serializable;

public class ArtifactDetailArrangedRow extends ArtifactDetailRow implements Cloneable, Serializable
{
   private ValueMap flexFields;

   public Object clone() throws CloneNotSupportedException
   {
      return super.clone();
   }

   public ValueMap getFlexFields()
   {
      return this.flexFields;
   }

   public void setFlexFields(final ValueMap flexFields)
   {
      this.flexFields = flexFields;
   }

   private boolean compareFlexFields(ArtifactDetailArrangedRow otherDO)
   {
      return DOUtil.compare(this.getFlexFields(), otherDO.getFlexFields());
   }

   public Object getColumnDataById(int columnId)
   {
      if (columnId == ArtifactDetailArrangedListAlias.i_FLEX_FIELDS)
      {
         return this.getFlexFields();
      }
      else
      {
         return super.getColumnDataById(columnId);
      }
   }

   public boolean equals(Object object)
   {
      // Comparing exact classes instead of using instanceof means an instance of any subclass
      // never equals this row.
      if (object == null || this.getClass() != object.getClass())
      {
         return false;
      }
      ArtifactDetailArrangedRow otherDO = (ArtifactDetailArrangedRow)object;
      if (super.equals(otherDO) && compareFlexFields(otherDO))
      {
         return true;
      }
      return false;
   }

   public int hashCode()
   {
      // The hash ignores flexFields. Rows that are equal here are also equal to the parent, so
      // their hashes still agree.
      return super.hashCode();
   }

   public String toString()
   {
      return "[ArtifactDetailArrangedRow " +
              "flexFields = " + this.flexFields + ", " + 
              super.toString() + "]";
   }

}
