/*
 * Checked exception for XML failures; each constructor also prints its message to standard error,
 * adding the cause's message when a cause is given.
 */
package com.jalvinex.xmlutil;

///////////////////////////////////////////////////////////////////////////
// XmlException
///////////////////////////////////////////////////////////////////////////

public class XmlException
        extends Exception
{
    public XmlException( String msg )
    {
        super( msg );
        // Printing happens at construction, so the message appears even if the exception is later
        // caught and ignored.
        System.err.println( msg );
    }

    public XmlException( String msg, Throwable cause )
    {
        super( msg, cause );
        System.err.println( msg + " (" + cause.getMessage() + ")" );
    }
}
