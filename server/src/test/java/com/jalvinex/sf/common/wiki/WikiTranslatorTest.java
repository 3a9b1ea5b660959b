/*
 * Turns wiki markup into HTML for a page in a project: headings, page and external links, bold and
 * italic, nested lists and preformatted blocks. It also turns object ids into links, except inside
 * existing anchors.
 */
package com.jalvinex.sf.common.wiki;

import static org.junit.Assert.assertEquals;

import com.jalvinex.sf.server.types.ProjectPath;

import org.junit.Test;

/**
 * The wiki text to HTML translation behind getFormattedWikiPageText.
 */
public class WikiTranslatorTest {

    private static final ProjectPath PROJECT = new ProjectPath("projects.demo");

    @Test
    public void translatesMarkup() {
        // The translator is tied to a project path and a page name; the ReleaseNotes link below is
        // built from that project path.
        WikiTranslator translator = new WikiTranslator(new WikiContextImpl(new WikiEngine(), PROJECT, "HomePage"));
        // The expected HTML is built with replace calls to keep it readable. "!!!" gives an h2,
        // the alias link points to page ReleaseNotes with its spaces removed, "*#" puts an ordered
        // list inside the bullet item, and in the {{{ }}} block markup is left as text while < and
        // > are escaped.
        assertEquals("<h2>Plan &amp; goals</h2>\n"
                + "<p>See __[notes|Release Notes]__ and [http://example.com] ''now''</p>\n"
                        .replace("__[notes|Release Notes]__", "<b><a class=\"wikipage\" href=\"/sf/wiki/do/viewPage/projects.demo/wiki/ReleaseNotes\">notes</a></b>")
                        .replace("[http://example.com]", "<a class=\"external\" href=\"http://example.com\">http://example.com</a>")
                        .replace("''now''", "<i>now</i>")
                + "<ul>\n<li>one</li>\n<ol>\n<li>two</li>\n</ol>\n</ul>\n"
                + "<pre>\n__x__ &lt;y&gt;\n</pre>\n",
                translator.translate("!!! Plan & goals\nSee __[notes|Release Notes]__ and [http://example.com] ''now''\n"
                        + "* one\n*# two\n{{{\n__x__ <y>\n}}}"));
    }

    @Test
    public void linksObjectIdsOutsideLinksOnly() {
        // A translator built for entity pages, which links object ids.
        WikiTranslator translator = WikiHelper.createCTFEntityWikiTranslator(PROJECT, "HomePage");
        // The id in plain text becomes a /sf/go/ link. The one already inside an anchor is left
        // alone, so links are never nested.
        assertEquals("<p>Fixed <a href=\"/sf/go/artf1234/\">artf1234</a>, see <a href=\"x\">task1001</a></p>",
                translator.translate("<p>Fixed artf1234, see <a href=\"x\">task1001</a></p>"));
    }
}
