package com.jalvinex.sf.common.util;

import java.io.File;
import java.util.Comparator;

/**
 * Wrapper utility class that can compare two file names for a TreeSet to sort through. The objects
 * that are passed to it can be from type String or File.
 */
public class FileNameComparator
    implements Comparator
{
   private FileNameComparator mFileObj = null;

   // Compares the names of two String or File objects
   public int compare(final Object obj1, final Object obj2)      
   {         
      // Compares by bare name only (File.getName(), no directory). Two files with the same name in
      // different directories compare equal, so a TreeSet keeps only one. String and File
      // arguments may be mixed.
      return (getName( obj1 ).compareTo( getName( obj2 ) ));     
   }

   @Override
   public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((mFileObj == null) ? 0 : mFileObj.hashCode());
      return result;
   }

   /**
    * mFileObj is never assigned, so all instances are equal and hash to 31.
    */
   @Override
   public boolean equals(Object obj) {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (getClass() != obj.getClass())
         return false;
      FileNameComparator other = (FileNameComparator) obj;
      if (mFileObj == null) {
         if (other.mFileObj != null)
            return false;
      } else if (!mFileObj.equals(other.mFileObj))
         return false;
      return true;
   }

   /**
    * Any other type, null included, throws ClassCastException.
    */
   private final String getName(final Object object)
      throws ClassCastException
   {
      if (object instanceof java.lang.String)
      {
         return (String) object;
      }
      if (object instanceof java.io.File)
      {
         return ((java.io.File) object).getName();
      }
      throw new ClassCastException("Not a file name: " + object);
   }
}
