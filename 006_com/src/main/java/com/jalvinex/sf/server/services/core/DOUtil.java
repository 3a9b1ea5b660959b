/*
 * Equality helpers for data-object fields. The primitive overloads use ==. The Object overload
 * treats two nulls as equal and compares arrays element by element. It also compares ValueMap
 * values key by key and lets a string with CRLF line endings match its LF form.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.ValueMap;

import java.util.Arrays;
import java.util.Iterator;

public class DOUtil {
    public static boolean compare( int one, int two ) {
        return one == two;
    }

    public static boolean compare( long one, long two ) {
        return one == two;
    }

    public static boolean compare( boolean one, boolean two ) {
        return one == two;
    }

    public static boolean compare( double one, double two ) {
        return one == two;
    }

    /**
     * Java picks this overload for boxed values such as Integer, because it applies without
     * unboxing, so two null Integers compare equal here instead of throwing.
     */
    public static boolean compare( Object one, Object two ) {
        if ( one == null && two == null ) {
            return true;
        }
        if ( one == null || two == null ) {
            return false;
        }
        if ( one.getClass().isArray() ) {
            if ( one instanceof Object[] ) {
                return Arrays.equals( ( Object[] ) one, ( Object[] ) two );
            }
            // Wrapping a primitive array in a one-element array lets deepEquals compare it by its
            // element type; for example int[]{1,2} against int[]{1,2} gives true.
            return Arrays.deepEquals( new Object[] { one }, new Object[] { two } );
        }
        if ( one instanceof ValueMap ) {
            ValueMap oneClone = ( ValueMap ) one;
            ValueMap twoClone = ( ValueMap ) two;
            if ( oneClone.keySet().size() != twoClone.keySet().size() ) {
                return false;
            }
            for ( Iterator keyIt = oneClone.keySet().iterator(); keyIt.hasNext(); ) {
                String key = ( String ) keyIt.next();
                if ( oneClone.get( key ) == null && twoClone.get( key ) != null ) {
                    return false;
                }
                if ( !Arrays.equals( oneClone.get( key ), twoClone.get( key ) ) ) {
                    return false;
                }
            }
            return true;
        }
        if ( one instanceof String ) {
            // Treat CRLF line endings in the first string as LF before comparing.
            String oneCarriageReturn = ( ( String ) one ).replaceAll( "\r\n", "\n" );
            // For example "a\r\nb" matches "a\nb", but with the arguments swapped the result is
            // false.
            return oneCarriageReturn.equals( two ) || one.equals( two );  // fall back to the plain comparison
        }
        return one.equals( two );
    }
}
