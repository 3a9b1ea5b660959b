/*
 * Turns a GenericDataList into CSV, tab-separated text and XML. Only the chosen columns are
 * exported, plus a link column built from the base URL and each row's id.
 */
package com.jalvinex.sf.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvinex.sf.server.services.core.GenericDataList;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

/**
 * A data list exported as CSV, tab-separated text and XML.
 */
public class ExportHelperTest {

    private static GenericDataList list() {
        GenericDataList list = new GenericDataList();
        list.setColumnNames(new String[] {"id", "title", "priority", "username"});
        // The double quotes and the comma test CSV quoting.
        list.addRow(new Object[] {"artf1001", "Fix \"login\", now", Integer.valueOf(1), "jdoe"});
        // The markup and the ampersand test XML escaping; CSV leaves them as they are.
        list.addRow(new Object[] {"artf1002", "<b>bold</b> & more", Integer.valueOf(3), "admin"});
        return list;
    }

    /**
     * Only these three columns become data fields. The id column is not exported as a field.
     */
    private static final List<String> COLUMNS = Arrays.asList("title", "priority", "username");
    /**
     * Each row's value in this column builds its link: base URL, "/go/", id, "/".
     */
    private static final List<String> ID_COLUMNS = Arrays.asList("id");
    /**
     * Four header names for three data columns. The fourth, "URL", heads the link column that
     * comes last.
     */
    private static final List<String> NAMES = Arrays.asList("Title", "Priority", "User", "URL");

    @Test
    public void exportsDelimitedText() {
        String csv = ExportHelper.getCsvFromDataList(null, list(), null, null, COLUMNS, ID_COLUMNS, NAMES,
                "http://host/sf", Locale.ENGLISH, "tracker", "MM/dd/yyyy", TimeZone.getTimeZone("UTC"));
        // Every field is quoted, inner quotes are doubled, and each line ends in CRLF. For example
        // Fix "login", now becomes "Fix ""login"", now".
        assertEquals("\"Title\",\"Priority\",\"User\",\"URL\"\r\n"
                + "\"Fix \"\"login\"\", now\",\"1\",\"jdoe\",\"http://host/sf/go/artf1001/\"\r\n"
                + "\"<b>bold</b> & more\",\"3\",\"admin\",\"http://host/sf/go/artf1002/\"\r\n", csv);
        String tabbed = ExportHelper.getTabbedDataFromDataList(null, list(), null, null, COLUMNS, ID_COLUMNS, NAMES,
                "http://host/sf", Locale.ENGLISH, "tracker", "MM/dd/yyyy", TimeZone.getTimeZone("UTC"));
        // Only the header line, up to and including the first newline, is compared. It is quoted
        // like CSV but separated by tabs.
        assertEquals("\"Title\"\t\"Priority\"\t\"User\"\t\"URL\"\r\n", tabbed.substring(0, tabbed.indexOf('\n') + 1));
    }

    @Test
    public void exportsXml() {
        String xml = ExportHelper.getXmlFromDataList(null, list(), null, null, COLUMNS, ID_COLUMNS, NAMES,
                "http://host/sf", Locale.ENGLISH, "tracker", "MM/dd/yyyy", TimeZone.getTimeZone("UTC"));
        String body = xml.substring(xml.indexOf("<datalist>"));
        // The -1 limit keeps trailing empty pieces, so the number of pieces minus one is exactly
        // the count of <element> tags: one per row.
        assertEquals(2, body.split("<element>", -1).length - 1);
        assertTrue(body.contains("<field-name>Title</field-name>\n"
                + "      <field-value>&lt;b&gt;bold&lt;/b&gt; &amp; more</field-value>"));
        assertTrue(body.contains("<field-value>http://host/sf/go/artf1002/</field-value>"));
    }

    @Test
    public void keepsCharactersBeyondTheBasicPlane() {
        // Characters outside the basic plane are surrogate pairs. The pairs come back whole, and
        // only the & is escaped.
        assertEquals("Ship \uD83D\uDE80 &amp; \uD840\uDC0B", ExportHelper.escapeStringForXml("Ship \uD83D\uDE80 & \uD840\uDC0B"));
    }
}
