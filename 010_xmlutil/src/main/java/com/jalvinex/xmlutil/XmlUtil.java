package com.jalvinex.xmlutil;

import java.io.File;
import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public abstract class XmlUtil
{
    /**
     * Shared by both parseXmlFile overloads. Each one sets every option the other changes before
     * building.
     */
    public static DocumentBuilderFactory    dbf = DocumentBuilderFactory.newInstance();

    /** Turns validation errors, which the parser would only report, into a failed parse. */
    private static final DefaultHandler     VALIDATION_ERRORS = new DefaultHandler()
    {
        public void error( SAXParseException e ) throws SAXException
        {
            throw e;
        }
    };


    public static Document parseXmlFile( File xmlFile, File dtdDir )
            throws XmlException
    {
        try
        {
            // Parse the XML file.
            dbf.setValidating( true );
            // Clears what the schema overload sets, so only DTD validation applies and the
            // document parses as it would on a new factory.
            dbf.setSchema( null );
            dbf.setNamespaceAware( false );
            dbf.setIgnoringElementContentWhitespace( false );
            DocumentBuilder docBuilder = dbf.newDocumentBuilder();
            // DTDs are read from dtdDir by the last path segment of their System ID. A missing DTD
            // fails the whole parse.
            docBuilder.setEntityResolver( new DtdResolver( dtdDir ) );
            docBuilder.setErrorHandler( VALIDATION_ERRORS );
            return docBuilder.parse( xmlFile );
        }
        catch( Exception e )
        {
            // Any failure, including a missing DTD or invalid content, is wrapped with the file's
            // absolute path.
            throw new XmlException( "Failed parsing XML file: " +
                xmlFile.getAbsoluteFile(), e );
        }
    }
    
    /**
     * Validates against the W3C XML Schema at schemaDir/schemaFileName instead of a DTD.
     */
    public static Document parseXmlFile( File xmlFile, File schemaDir,
                                         String schemaFileName )
           throws XmlException
    {
        try
        {
            // Parse the XML file with schema
            dbf.setIgnoringElementContentWhitespace(true);
            // Schema validation needs namespace awareness to match namespaced elements against the
            // schema.
            dbf.setNamespaceAware( true );
            // This turns off DTD validation only; the schema set below still validates the
            // document.
            dbf.setValidating( false );
            SchemaFactory schemaFactory = SchemaFactory.newInstance( XMLConstants.W3C_XML_SCHEMA_NS_URI);
            File schemafile = new File (schemaDir, schemaFileName);
            dbf.setSchema( schemaFactory.newSchema( schemafile ) );
            DocumentBuilder docBuilder = dbf.newDocumentBuilder();
            // Do not fetch external entities; resolve them as empty.
            docBuilder.setEntityResolver( new EntityResolver()
            {
                public InputSource resolveEntity( String publicId, String systemId )
                {
                    return new InputSource( new StringReader( "" ) );
                }
            } );
            docBuilder.setErrorHandler( VALIDATION_ERRORS );
            return docBuilder.parse( xmlFile );
        }
        catch( Exception e )
        {
            throw new XmlException( "Failed parsing XML file: " +
                xmlFile.getAbsoluteFile(), e );
        }
    }

    /**
     * Skips text, comment and other non-element children. Returns null when there are none.
     */
    public static Element getFirstChildElement( Element elParent )
    {
        Node childNode;
        for ( childNode = elParent.getFirstChild(); childNode != null;
              childNode = childNode.getNextSibling() )
        {
            if ( childNode.getNodeType() == Node.ELEMENT_NODE )
            {
                return ( Element ) childNode;
            }
        }
        return null;
    }

    /**
     * Scans only the nodes after elSibling. Starting from getFirstChildElement's result, repeated
     * calls walk every element child and return null at the end.
     */
    public static Element getNextChildElement( Element elSibling )
    {
        Node childNode;
        for ( childNode = elSibling.getNextSibling(); childNode != null;
              childNode = childNode.getNextSibling() )
        {
            if ( childNode.getNodeType() == Node.ELEMENT_NODE )
            {
                return ( Element ) childNode;
            }
        }
        return null;
    }

    public static Element getFirstChildOfType( Element elParent, String childTag )
    {
        Node childNode;
        for ( childNode = elParent.getFirstChild(); childNode != null;
              childNode = childNode.getNextSibling() )
        {
            if ( childNode.getNodeType() == Node.ELEMENT_NODE )
            {
                Element elChild = ( Element ) childNode;
                // This is an exact tag-name match, so a prefix counts: "x:item" does not match
                // "item".
                if ( elChild.getTagName().equals( childTag ) )
                {
                    return elChild;
                }
            }
        }
        return null;
    }

    public static Element getNextChildOfType( Element elSibling, String childTag )
    {
        Node childNode;
        for ( childNode = elSibling.getNextSibling(); childNode != null;
              childNode = childNode.getNextSibling() )
        {
            if ( childNode.getNodeType() == Node.ELEMENT_NODE )
            {
                Element elChild = ( Element ) childNode;
                if ( elChild.getTagName().equals( childTag ) )
                {
                    return elChild;
                }
            }
        }
        return null;
    }

    /**
     * Joins only direct Text and CDATA children; text inside nested elements is skipped. For
     * <a>x<![CDATA[y]]><b>z</b></a> the result is "xy". With no such children it returns "".
     */
    public static String getElementText( Element element )
    {
        StringBuffer elementText = new StringBuffer( 256 );
        Node childNode;

        for ( childNode = element.getFirstChild(); childNode != null;
              childNode = childNode.getNextSibling() )
        {
            if ( childNode.getNodeType() == Node.TEXT_NODE )
            {
                // Normal Text node.
                Text textNode = ( Text ) childNode;
                elementText.append( textNode.getData() );
            }
            else if ( childNode.getNodeType() == Node.CDATA_SECTION_NODE )
            {
                // CDATA Section node.
                CDATASection cdataNode = ( CDATASection ) childNode;
                elementText.append( cdataNode.getData() );
            }
        }

        return elementText.toString();
    }

    public static String getChildElementText( Element elParent, String childTag )
    {
        Element elChild = getFirstChildOfType( elParent, childTag );
        if ( elChild == null )
        {
            // null means the child is absent, as opposed to "" for a child that is present but
            // empty.
            return null;
        }
        else
        {
            return getElementText( elChild );
        }
    }

    /**
     * Returns the package portion of the class.  Returns null if the class
     * has no package specifier (i.e. in the default package).
     *
     * @param className Full class name (including package).
     * @return package name, or null if there is none.
     */
    public static String getClassPackage( String className )
    {
        int index = className.lastIndexOf( '.' );
        // index 0 means a leading dot, so ".Foo" is also treated as having no package.
        if ( index <= 0 )
        {
            return null;
        }

        return className.substring( 0, index );
    }

    /**
     * Returns true if class has no package or lives in java.lang, false
     * otherwise.
     *
     * @param className Full class name (including package).
     * @return true if treated as a primitive type, false otherwise.
     */
    public static boolean isPrimitiveType( String className )
    {
        String packageName = getClassPackage( className );

        if ( packageName == null )
        {
            return true;
        }
        else if ( "java.lang".equals( packageName ) )
        {
            return true;
        }

        return false;
    }

}
