package com.jalvinex.xmlutil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

// EntityResolver implementation that provides resolved input stream for
// specified Document Type Definition based on it's System ID.  The base file
// name is taken from the last path segment of the System ID and looked up
// within the local DTD directory.  Example:
//   http://schema.vendor.example/sf/dtd/SfDataModel.dtd
// resolves to <dtdDir>/SfDataModel.dtd.

public class DtdResolver
        implements EntityResolver
{
    private File                    mDtdDir;
    private static final String     SYSTEM_ID_PREFIX =
            "http://schema.vendor.example/sf/dtd";


    public DtdResolver( File dtdDir )
    {
        mDtdDir = dtdDir;
    }

    /**
     * Resolves by systemId alone; publicId is ignored. Every failure throws SAXException, which
     * stops the parse rather than letting the parser fetch the DTD itself.
     */
    public InputSource resolveEntity( String publicId, String systemId )
            throws SAXException, IOException
    {
        if ( systemId == null )
        {
            throw new SAXException( "System ID must be specified." );
        }

        // Parse out base file name from system id.
        int index = systemId.lastIndexOf( '/' );
        // A System ID with no slash, or only a leading one, is rejected. A trailing slash leaves
        // an empty name, which resolves to dtdDir itself and then fails the isFile check.
        if ( index <= 0 )
        {
            throw new SAXException( "Invalid System ID: " + systemId );
        }

        String systemIdBaseName = systemId.substring( index + 1 );
        if ( systemIdBaseName == null )
        {
            throw new SAXException( "Invalid System ID: " + systemId );
        }
        File file = new File( mDtdDir, systemIdBaseName );

        // The stream is handed to the parser through the InputSource and is not closed here.
        if ( file.canRead() && file.isFile() )
        {
            return new InputSource( new FileInputStream( file ) );
        }
        else
        {
            throw new SAXException( "Unable to access file: " + file.getPath() );
        }
    }
}
