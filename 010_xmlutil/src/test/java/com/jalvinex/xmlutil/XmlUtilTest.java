/*
 * Tests XmlUtil's file parsing against a DTD looked up in a given directory and against a named
 * XSD, and its DOM walking helpers. Files are written into a per-test temporary folder, which also
 * serves as the lookup directory, so each test controls exactly which DTD or schema exists.
 * assertFails checks that every failing parse surfaces as an XmlException naming the file.
 */
package com.jalvinex.xmlutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

/**
 * Parse and validate XML against a DTD and an XSD, and walk the result with the DOM helpers.
 */
public class XmlUtilTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * site must hold one or more item elements, each with text only.
     */
    private static final String DTD = "<!ELEMENT site (item+)>\n<!ELEMENT item (#PCDATA)>\n";
    private static final String DOCTYPE =
        "<!DOCTYPE site SYSTEM \"http://schema.vendor.example/sf/dtd/site.dtd\">\n";
    private static final String XSD =
        "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">"
        + "<xs:element name=\"site\"><xs:complexType><xs:sequence>"
        + "<xs:element name=\"item\" type=\"xs:int\" maxOccurs=\"unbounded\"/>"
        + "</xs:sequence></xs:complexType></xs:element></xs:schema>";

    /**
     * Writes UTF-8 text into the temporary folder and returns the file, overwriting any earlier
     * file of that name.
     */
    private File write( String name, String text ) throws IOException
    {
        File file = new File( tmp.getRoot(), name );
        Files.write( file.toPath(), text.getBytes( StandardCharsets.UTF_8 ) );
        return file;
    }

    @Test
    public void parsesWithDtdFromLocalDirectoryAndWalksElements() throws Exception
    {
        write( "site.dtd", DTD );
        // The item holds a text node and a CDATA node, and a comment node sits between the two
        // items.
        File xml = write( "site.xml", DOCTYPE + "<site><item>a<![CDATA[b]]></item><!-- c --><item>d</item></site>" );

        Element site = XmlUtil.parseXmlFile( xml, tmp.getRoot() ).getDocumentElement();
        Element first = XmlUtil.getFirstChildElement( site );
        // getElementText joins text and CDATA children, "a" plus "b" giving "ab".
        assertEquals( "ab", XmlUtil.getElementText( first ) );
        // Skips the comment node and finds the second item, whose text is "d".
        assertEquals( "d", XmlUtil.getElementText( XmlUtil.getNextChildOfType( first, "item" ) ) );
        // After the second item there is no element left, so the result is null.
        assertNull( XmlUtil.getNextChildElement( XmlUtil.getNextChildElement( first ) ) );
        // Returns the text of the first matching child, and null when no child matches.
        assertEquals( "ab", XmlUtil.getChildElementText( site, "item" ) );
        assertNull( XmlUtil.getChildElementText( site, "missing" ) );
    }

    @Test
    public void dtdViolationsAndMissingDtdFail() throws Exception
    {
        write( "site.dtd", DTD );
        // other is not declared in the DTD, so validation rejects the file.
        assertFails( write( "bad.xml", DOCTYPE + "<site><other/></site>" ), tmp.getRoot(), null );
        // The empty folder holds no site.dtd, so the parse fails instead of loading the DTD from
        // elsewhere.
        assertFails( write( "nodtd.xml", DOCTYPE + "<site><item/></site>" ), tmp.newFolder( "empty" ), null );
    }

    @Test
    public void validatesAgainstSchema() throws Exception
    {
        write( "site.xsd", XSD );
        File good = write( "good.xml", "<site><item>1</item><item>2</item></site>" );
        Element site = XmlUtil.parseXmlFile( good, tmp.getRoot(), "site.xsd" ).getDocumentElement();
        // The second item's text is "2".
        assertEquals( "2", XmlUtil.getElementText( XmlUtil.getNextChildElement( XmlUtil.getFirstChildElement( site ) ) ) );

        // "x" is not an xs:int, so schema validation fails.
        assertFails( write( "bad.xml", "<site><item>x</item></site>" ), tmp.getRoot(), "site.xsd" );
    }

    /** A schema parse leaves a later DTD parse as it was: whitespace nodes kept, prefixes plain names. */
    @Test
    public void dtdParseAfterSchemaParseIsUnchanged() throws Exception
    {
        write( "site.xsd", XSD );
        XmlUtil.parseXmlFile( write( "good.xml", "<site><item>1</item></site>" ), tmp.getRoot(), "site.xsd" );

        write( "site.dtd", "<!ELEMENT site (item|x:item)+>\n<!ELEMENT item (#PCDATA)>\n<!ELEMENT x:item (#PCDATA)>\n" );
        File spaced = write( "spaced.xml", DOCTYPE + "<site>\n <item>a</item>\n <item>b</item>\n <item>c</item>\n</site>" );
        // 7 children: 3 item elements plus the 4 whitespace text nodes around them.
        assertEquals( 7, XmlUtil.parseXmlFile( spaced, tmp.getRoot() ).getDocumentElement().getChildNodes().getLength() );
        File prefixed = write( "prefixed.xml", DOCTYPE + "<site><x:item>a</x:item></site>" );
        // The prefix stays part of the tag name, since the DTD parse treats "x:item" as a plain
        // name.
        assertEquals( "x:item", XmlUtil.getFirstChildElement( XmlUtil.parseXmlFile( prefixed, tmp.getRoot() ).getDocumentElement() ).getTagName() );
    }

    private static void assertFails( File xml, File dir, String schema )
    {
        try
        {
            if ( schema == null )
            {
                XmlUtil.parseXmlFile( xml, dir );
            }
            else
            {
                XmlUtil.parseXmlFile( xml, dir, schema );
            }
            // fail throws an AssertionError, which is not caught below, so a parse that succeeds
            // fails the test.
            fail( "expected XmlException for " + xml.getName() );
        }
        catch( XmlException e )
        {
            // The error message must name the failing file, so a report points at the right input.
            assertEquals( true, e.getMessage().contains( xml.getName() ) );
        }
    }
}
