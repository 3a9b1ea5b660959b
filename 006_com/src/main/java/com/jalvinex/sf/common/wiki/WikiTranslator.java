/*
 * Turns wiki markup into HTML. translateWiki walks the text line by line, keeping track of open
 * lists, the open paragraph and the preformatted state. It hands heading, item and paragraph text
 * to inline, which handles spans, links and line breaks and escapes the rest. link builds page
 * URLs through the context's engine and checks existence with its verifier. In entities-only mode
 * the input is treated as HTML and only object ids in plain text are linked.
 */
package com.jalvinex.sf.common.wiki;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Translates wiki text into HTML. The markup:
 * <pre>
 * !!! !! !       headings (large, medium, small) at the start of a line
 * ----           horizontal rule
 * * item, # item bulleted and numbered lists; ** and ## nest
 * {{{ ... }}}    preformatted lines, no markup inside
 * __bold__  ''italic''  {{monospace}}  \\ (line break)
 * [PageName] [text|PageName] [http://url] [text|http://url]  links
 * </pre>
 * A blank line ends a paragraph. All other text is HTML-escaped. A link to a page that the link
 * verifier says does not exist points to the page's creation. A translator made by
 * {@link WikiHelper#createCTFEntityWikiTranslator} instead turns object ids in HTML text into links.
 */
public class WikiTranslator {

    /**
     * Alternatives are tried in order at each position: group 1 is bold, 2 italic, 3 monospace and
     * 4 link content. A match with no group set is the two-backslash break. Reluctant quantifiers
     * end each span at its first closing marker.
     */
    private static final Pattern INLINE = Pattern.compile("__(.+?)__|''(.+?)''|\\{\\{(.+?)\\}\\}|\\[([^\\]]+)\\]|\\\\\\\\");

    /**
     * Four lowercase letters, then four or more digits, as a whole word. "artf1234" matches;
     * "artf123" and "xartf1234" do not.
     */
    private static final Pattern ENTITY = Pattern.compile("\\b[a-z]{4}[0-9]{4,}\\b");

    /**
     * Only targets with these schemes become external links; anything else is taken as a page
     * name.
     */
    private static final Pattern URL = Pattern.compile("^(https?|ftp|mailto):.*");

    private WikiContext mContext;

    private boolean mEntitiesOnly;

    public WikiTranslator(WikiContext context) {
        this(context, false);
    }

    /**
     * Package-private, so only code in this package, such as WikiHelper, can make an entities-only
     * translator.
     */
    WikiTranslator(WikiContext context, boolean entitiesOnly) {
        mContext = context;
        mEntitiesOnly = entitiesOnly;
    }

    /**
     * @param text wiki text, or HTML for an object-id translator
     * @return the HTML
     */
    public String translate(String text) {
        return mEntitiesOnly ? linkEntities(text) : translateWiki(text);
    }

    private String translateWiki(String text) {
        StringBuilder html = new StringBuilder();
        String list = "";          // open list tags, one character ('*' or '#') per level
        boolean para = false;
        boolean pre = false;
        // The -1 limit keeps trailing empty lines, and \r?\n accepts both LF and CRLF line ends.
        for (String line : text.split("\r?\n", -1)) {
            // Inside a {{{ block, lines are only escaped, with no markup, until a line that trims
            // to }}}.
            if (pre) {
                if (line.trim().equals("}}}")) {
                    html.append("</pre>\n");
                    pre = false;
                } else {
                    html.append(StringEscapeUtils.escapeHtml(line)).append('\n');
                }
                continue;
            }
            String marker = "";
            if (line.startsWith("*") || line.startsWith("#")) {
                int n = 0;
                while (n < line.length() && (line.charAt(n) == '*' || line.charAt(n) == '#')) {
                    n++;
                }
                marker = line.substring(0, n);
            }
            if (marker.length() > 0) {
                if (para) {
                    html.append("</p>\n");
                    para = false;
                }
                // keep the open lists that the marker continues, close the others
                int common = 0;
                while (common < list.length() && common < marker.length() && list.charAt(common) == marker.charAt(common)) {
                    common++;
                }
                html.append(closeLists(list, common));
                list = list.substring(0, common);
                while (list.length() < marker.length()) {
                    char c = marker.charAt(list.length());
                    html.append(c == '*' ? "<ul>\n" : "<ol>\n");
                    list += c;
                }
                html.append("<li>").append(inline(line.substring(marker.length()).trim())).append("</li>\n");
                continue;
            }
            // Any line that is not a list item, including a blank one, closes every open list.
            html.append(closeLists(list, 0));
            list = "";
            String block = null;
            // "!!!" must be tested before "!!" and "!", because each shorter prefix also matches
            // the longer headings. {{{ must stand alone on its line, while ---- only has to start
            // it.
            if (line.trim().equals("{{{")) {
                block = "<pre>\n";
                pre = true;
            } else if (line.startsWith("----")) {
                block = "<hr />\n";
            } else if (line.startsWith("!!!")) {
                block = "<h2>" + inline(line.substring(3).trim()) + "</h2>\n";
            } else if (line.startsWith("!!")) {
                block = "<h3>" + inline(line.substring(2).trim()) + "</h3>\n";
            } else if (line.startsWith("!")) {
                block = "<h4>" + inline(line.substring(1).trim()) + "</h4>\n";
            }
            if (block != null || line.trim().length() == 0) {
                if (para) {
                    html.append("</p>\n");
                    para = false;
                }
                if (block != null) {
                    html.append(block);
                }
            } else {
                // Consecutive text lines share one paragraph, joined by a newline; only the first
                // opens <p>.
                html.append(para ? "\n" : "<p>").append(inline(line));
                para = true;
            }
        }
        // At most one of paragraph, pre block and lists can still be open here, because opening
        // any of them closes the others.
        if (para) {
            html.append("</p>\n");
        }
        if (pre) {
            html.append("</pre>\n");
        }
        return html.append(closeLists(list, 0)).toString();
    }

    /**
     * @return the closing tags of the open lists deeper than the given level
     */
    private static String closeLists(String list, int level) {
        // Closes from the innermost level outwards; level 0 closes all, and a level equal to the
        // length closes none.
        StringBuilder html = new StringBuilder();
        for (int i = list.length() - 1; i >= level; i--) {
            html.append(list.charAt(i) == '*' ? "</ul>\n" : "</ol>\n");
        }
        return html.toString();
    }

    private String inline(String text) {
        StringBuilder html = new StringBuilder();
        Matcher m = INLINE.matcher(text);
        int last = 0;
        // Text between matches is escaped. A marker without a partner, such as a lone "__", is not
        // matched and stays as text.
        while (m.find()) {
            html.append(StringEscapeUtils.escapeHtml(text.substring(last, m.start())));
            if (m.group(1) != null) {
                // Bold and italic content is translated again, so they nest: "__a ''b''__" gives
                // <b>a <i>b</i></b>. Monospace content is only escaped, so markup inside it stays
                // literal.
                html.append("<b>").append(inline(m.group(1))).append("</b>");
            } else if (m.group(2) != null) {
                html.append("<i>").append(inline(m.group(2))).append("</i>");
            } else if (m.group(3) != null) {
                html.append("<tt>").append(StringEscapeUtils.escapeHtml(m.group(3))).append("</tt>");
            } else if (m.group(4) != null) {
                html.append(link(m.group(4)));
            } else {
                html.append("<br />");
            }
            last = m.end();
        }
        return html.append(StringEscapeUtils.escapeHtml(text.substring(last))).toString();
    }

    private String link(String link) {
        // Only the first | splits. "[Home page|my page]" gives label "Home page" and target "my
        // page", which cleanLink turns into MyPage.
        int bar = link.indexOf('|');
        String label = (bar < 0) ? link.trim() : link.substring(0, bar).trim();
        String target = (bar < 0) ? link.trim() : link.substring(bar + 1).trim();
        String text = StringEscapeUtils.escapeHtml(label);
        if (URL.matcher(target).matches()) {
            return "<a class=\"external\" href=\"" + StringEscapeUtils.escapeHtml(target) + "\">" + text + "</a>";
        }
        String page = WikiUtil.cleanLink(target);
        WikiEngine engine = mContext.getEngine();
        SfLinkVerifier verifier = mContext.getLinkVerifier();
        // Without a verifier every page counts as existing. With one, the first page link triggers
        // the service call, which may throw SfSystemException.
        if (verifier != null && !verifier.pageExists(page)) {
            return "<a class=\"createpage\" href=\"" + engine.getCreateUrl(mContext.getProjectPath(), page) + "\">" + text + "</a>";
        }
        return "<a class=\"wikipage\" href=\"" + engine.getViewUrl(mContext.getProjectPath(), page) + "\">" + text + "</a>";
    }

    /**
     * Links the object ids in the text parts of HTML; tags, links and preformatted text are left.
     */
    private String linkEntities(String html) {
        StringBuilder out = new StringBuilder();
        Matcher tags = Pattern.compile("<[^>]*>").matcher(html);
        int last = 0;
        // The closing-tag prefix that ends the current a or pre element; while it is set, text is
        // copied without linking.
        String skipUntil = null;
        while (true) {
            boolean found = tags.find();
            String part = html.substring(last, found ? tags.start() : html.length());
            out.append(skipUntil != null ? part : linkEntitiesInText(part));
            if (!found) {
                break;
            }
            // Lowercased only for the comparisons; the tag is appended in its original case. "<A
            // HREF=x>artf1234</A> artf1234" links only the second id.
            String tag = tags.group().toLowerCase();
            if (skipUntil == null && (tag.startsWith("<a ") || tag.equals("<a>"))) {
                skipUntil = "</a";
            } else if (skipUntil == null && tag.startsWith("<pre")) {
                skipUntil = "</pre";
            } else if (skipUntil != null && tag.startsWith(skipUntil)) {
                skipUntil = null;
            }
            out.append(tags.group());
            last = tags.end();
        }
        return out.toString();
    }

    private String linkEntitiesInText(String text) {
        Matcher m = ENTITY.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            // quoteReplacement keeps a $ or \ in the URL from being read as a group reference. The
            // id goes in unescaped, since the pattern allows only letters and digits.
            m.appendReplacement(out, Matcher.quoteReplacement(
                    "<a href=\"" + mContext.getEngine().getObjectUrl(m.group()) + "\">" + m.group() + "</a>"));
        }
        m.appendTail(out);
        return out.toString();
    }
}
