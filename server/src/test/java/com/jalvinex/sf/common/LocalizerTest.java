/*
 * Looks up messages by key and locale, from the common bundle and from an application registered
 * through an XML resource file. It also checks that override bundles in a site directory take
 * priority. The override test changes the shared site configuration and the override cache, and
 * puts both back in a finally block so that later tests see the shipped messages.
 */
package com.jalvinex.sf.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.util.MessageUtil;
import com.jalvinex.sf.server.common.util.Translator;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Messages from the common and application bundles, and from a site's override bundles.
 */
public class LocalizerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void write(File file, String text) throws Exception {
        // Creates missing parent folders, because override bundles sit several directories below
        // the temporary root.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // Writes ISO-8859-1 bytes, the encoding java.util.Properties.load reads from a byte
        // stream.
        out.write(text.getBytes("ISO-8859-1"));
        out.close();
    }

    @Test
    public void looksUpCommonAndApplicationMessages() throws Exception {
        assertEquals("None", Localizer.getLocalizedCommonString("common.none", Locale.ENGLISH));
        // A missing key gives no exception and no null. It gives a marker built from the key and
        // the locale code.
        assertEquals("???no.such.key(en)???", Localizer.getLocalizedCommonString("no.such.key", Locale.ENGLISH));
        // The final true escapes the arguments as HTML before they are put into the message, so
        // "<b>" comes out as "&lt;b&gt;".
        assertEquals("&lt;b&gt;: x",
                Localizer.getLocalizedCommonString("messages.modify", new Object[] {"<b>", "x"}, Locale.ENGLISH, true));

        File xml = tmp.newFile("strings.xml");
        // Registers the prefix "Demo" for the common bundle, which lets the application name
        // "demo" find keys such as messages.change.
        write(xml, "<publishers><publisher><string-resource><prefix>Demo</prefix>"
                + "<properties-file>com.jalvinex.sf.i18n.common</properties-file></string-resource></publisher></publishers>");
        Localizer.loadStringResource(xml.toURI().toURL());
        // The arguments are passed in the order Status, Closed, Open, yet the message reads "from
        // Open to Closed". The pattern itself places the third argument before the second.
        assertEquals("Changed Status from Open to Closed",
                MessageUtil.renderString(Locale.ENGLISH, "demo", "messages.change", new Object[] {"Status", "Closed", "Open"}));
        // The IfExists form returns null where renderString would return the "???" marker.
        assertNull(MessageUtil.renderStringIfExists(Locale.ENGLISH, "demo", "no.such.key"));
    }

    @Test
    public void unregisteredApplicationGivesTheNotFoundMarker() {
        // An application that was never registered gets the same marker as a missing key, not an
        // exception.
        assertEquals("???save(en)???", MessageUtil.renderString(Locale.ENGLISH, "noSuchApp", "save"));
        assertNull(MessageUtil.renderStringIfExists(Locale.ENGLISH, "noSuchApp", "save"));
    }

    @Test
    public void siteOverridesComeFirst() throws Exception {
        // The configuration is shared by the whole test run, so its overrides directory is saved
        // here and put back in the finally block.
        ConfigurationDO config = SfConfiguration.getConfiguration();
        String overridesDir = config.getOverridesDir();
        // The file path under i18n mirrors the bundle's package path, which is how the override is
        // found for the common bundle.
        write(new File(tmp.getRoot(), "i18n/com/jalvinex/sf/i18n/common.properties"), "common.none=Nothing\n");
        write(new File(tmp.getRoot(), "i18n/com/jalvinex/sf/i18n/common_de.properties"), "date.datePattern=dd.MM.yyyy\n");
        config.setOverridesDir(tmp.getRoot().getPath());
        // Cleared after pointing at the new directory, so overrides are read again from there. It
        // is cleared again in finally so cached test overrides don't reach other tests.
        Localizer.clearBrandingOverrideCache();
        try {
            assertEquals("Nothing", Localizer.getLocalizedCommonString("common.none", Locale.ENGLISH));
            // keys the override lacks come from the shipped bundle
            assertEquals("No User", Localizer.getLocalizedCommonString("common.nouser", Locale.ENGLISH));
            // a translator formats dates in its locale's pattern
            Date june10 = new GregorianCalendar(2024, Calendar.JUNE, 10).getTime();
            // The German pattern comes from the common_de override written above. English keeps
            // the month-first pattern of the shipped bundle.
            assertEquals("10.06.2024", new Translator(Locale.GERMAN).getFormattedDate(june10));
            assertEquals("06/10/2024", new Translator(Locale.ENGLISH).getFormattedDate(june10));
        } finally {
            config.setOverridesDir(overridesDir);
            Localizer.clearBrandingOverrideCache();
        }
    }
}
