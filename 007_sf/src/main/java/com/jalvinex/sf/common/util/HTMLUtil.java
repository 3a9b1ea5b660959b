package com.jalvinex.sf.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Utility that provides functions to locate and manipulate HTML.
 */
public class HTMLUtil
{
    /**
     * Built with the platform charset. findTag lowercases only the data, so a tag name passed in
     * must be lowercase ASCII.
     */
    public static final byte[] TITLE_TAG = "title".getBytes();
    public static final byte[] HEAD_TAG  = "head".getBytes();
    public static final byte[] BODY_TAG  = "body".getBytes();
    public static final byte[] HTML_TAG  = "html".getBytes();

    /**
     * Returns {index of '<', index of '>'}; each is -1 when not found.
     */
    public static int[] findStartingTag(byte[] data,
                                        byte[] tagName)
    {
        return findTag(data, tagName, 0, false);
    }

    public static int[] findStartingTag(byte[] data,
                                        byte[] tagName,
                                        int offset)
    {
        return findTag(data, tagName, offset, false);
    }

    /**
     * Matches a closing tag such as "</body>". The slash is required unless an alternative end
     * sequence matches.
     */
    public static int[] findEndingTag(byte[] data,
                                      byte[] tagName)
    {
        return findEndingTag(data, tagName, 0, (byte[][])null);
    }

    public static int[] findEndingTag(byte[] data,
                                      byte[] tagName,
                                      int offset,
                                      byte[][] altEndSequences)
    {
        return findTag(data, tagName, offset, true, altEndSequences);
    }

    public static int[] findTag(byte[] data,
                                byte[] tagName,
                                int offset,
                                boolean endTag)
    {
        return findTag(data, tagName, offset, endTag, (byte[][])null);
    }

    /**
     * Scans bytes once with a small state machine: '<', then '/' for end tags, then the tag name
     * (case-insensitive), then optional whitespace and attributes up to '>'. Whitespace may appear
     * before the name. A mismatched character resets the state, so "<bodyx>" does not match
     * "body". Example: "<p><BODY class=x>" with "body" gives {3, 16}. Null data gives {-1, -1}.
     */
    public static int[] findTag(byte[] data,
                                byte[] tagName,
                                int offset,
                                boolean endTag,
                                byte[][] altEndSequences)
    {
        int tagStart = -1;
        int tagEnd = -1;
        boolean foundOpening = false;
        // Start tags need no slash, so this begins as already satisfied.
        boolean foundSlash = !endTag;
        boolean foundTagName = false;
        boolean charAfterTagNameOkay = false;
        int charMatches = 0;
        char c;
        int[] altEndMatches = null;

        if (altEndSequences != null)
        {
            altEndMatches = new int[altEndSequences.length];
            for (int i = 0; i < altEndMatches.length; i++)
            {
                altEndMatches[i] = 0;
            }
        }
        else
        {
            altEndMatches = new int[0];
        }

        if (data != null)
        {

            for (int i = offset; i < data.length && tagEnd == -1; i++)
            {

                c = (char)data[i];

                // Alternative end sequences are only tracked until the tag name is found. A
                // mismatched byte restarts that sequence's count at zero.
                for (int j = 0; altEndSequences != null && !foundTagName && j < altEndMatches.length; j++)
                {
                    if ((byte)c == altEndSequences[j][altEndMatches[j]])
                    {
                        altEndMatches[j]++;
                    }
                    else
                    {
                        altEndMatches[j] = 0;
                    }

                    if (altEndSequences[j].length == altEndMatches[j])
                    {

                        // A complete alternative sequence counts as the tag name. The tag then
                        // ends at this byte if it is '>', otherwise at the next '>'.
                        foundOpening = true;
                        foundSlash = true;
                        foundTagName = true;
                        charAfterTagNameOkay = true;

                        // Start of the tag is the first byte of the matched sequence.
                        tagStart = i - altEndSequences[j].length + 1;
                        break;
                    }
                }

                if (!foundOpening &&
                        c == '<')
                {
                    tagStart = i;
                    foundOpening = true;
                }
                else if (foundOpening &&
                        !foundSlash &&
                        c == '/')
                {
                    foundSlash = true;
                }
                else if (foundOpening &&
                        foundSlash &&
                        !foundTagName &&
                        Character.toLowerCase(c) == (char)tagName[charMatches])
                {
                    charMatches++;
                    if (charMatches == tagName.length)
                    {
                        foundTagName = true;
                    }
                }
                else if (foundOpening &&
                        foundSlash &&
                        foundTagName &&
                        c == '>')
                {
                    if (!charAfterTagNameOkay)
                    {
                        charAfterTagNameOkay = true;
                    }
                    tagEnd = i;
                }
                else if (Character.isWhitespace(c) &&
                        (charMatches == 0 || foundTagName))
                {
                    if (foundTagName && !charAfterTagNameOkay)
                    {
                        charAfterTagNameOkay = true;
                    }
                }
                else if (!charAfterTagNameOkay)
                {
                    foundOpening = false;
                    foundSlash = !endTag;
                    charMatches = 0;
                    foundTagName = false;
                    charAfterTagNameOkay = false;
                    tagStart = -1;
                }

            }

        }

        // A tag still open at the end of the data returns its start with end -1. Callers differ in
        // which element they test.
        return new int[] { tagStart, tagEnd };
    }

    /**
     * Returns {contents with the whole element removed, inner bytes}. Example: "a<head>x</head>b"
     * gives {"ab", "x"}. If there is no opening tag, the result is {contents, empty array}.
     */
    public static byte[][] extractTag(byte[] contents,
                                      byte[] tag)
    {
        Object[] between = extractDataBetweenTagsIncludeOffsets(contents, tag);
        byte[][] result = new byte[2][];
        result[0] = null;
        result[1] = null;

        byte[] tagContents = (byte[])between[0];
        Integer b = (Integer)between[1];
        Integer e = (Integer)between[2];

        if (b == null || e == null)
        {
            result[0] = contents;
            result[1] = new byte[0];
        }
        else
        {
            int tagBegin = b.intValue();
            int tagEnd = e.intValue();
            // The removed span runs from tagBegin to tagEnd inclusive, hence the extra -1. In the
            // example: 16 - 13 - 1 = 2.
            byte[] withoutTag = new byte[(contents.length - (tagEnd - tagBegin)) - 1];

            int size1 = tagBegin;
            int size2 = contents.length - tagEnd - 1;
            System.arraycopy(contents, 0, withoutTag, 0, size1);
            System.arraycopy(contents, tagEnd + 1, withoutTag, size1, size2);
            result[0] = withoutTag;
            result[1] = tagContents;
        }

        return result;
    }

    public static byte[] extractDataBetweenTags(byte[] block,
                                                byte[] tag)
    {
        return (byte[])extractDataBetweenTagsIncludeOffsets(block, tag)[0];
    }

    public static Object[] extractDataBetweenTagsIncludeOffsets(byte[] block,
                                                                byte[] tag)
    {
        return extractDataBetweenTagsIncludeOffsets(block, tag, (byte[][])null);
    }

    /**
     * Returns {inner bytes, Integer index of opening '<', Integer index of closing '>', Boolean
     * closed}. If there is no opening tag, the first three are null and closed is TRUE.
     */
    public static Object[] extractDataBetweenTagsIncludeOffsets(byte[] block,
                                                                byte[] tag,
                                                                byte[][] altEndSequences)
    {
        byte[] dataBytes = null;

        int[] dataBeginTag = findStartingTag(block, tag);

        int[] dataEndTag = null;

        // We need to create a new Integer because the offsets returned from
        // findTag are going to change as we look for the ending tag.
        Integer dataBegin = null;
        Integer dataEnd = null;
        Boolean foundEnd = Boolean.TRUE;

        if (dataBeginTag[0] != -1)
        {
            int begin = dataBeginTag[1] + 1;

            // If we match the beginning tag, we know this is the offset
            dataBegin = new Integer(dataBeginTag[0]);

            // Find the ending tag starting from the beginning of the
            // data between the tags
            dataEndTag = findEndingTag(block,
                    tag,
                    dataBeginTag[1] + 1,
                    altEndSequences);
            int end = -1;

            if (dataEndTag[0] != -1)
            {
                // The inner data stops just before the closing '<'. For "<b></b>" begin is 3 and
                // end is 2, giving an empty array.
                end = dataEndTag[0] - 1;

                // We found the ending tag, this is the offset.
                dataEnd = new Integer(dataEndTag[1]);
            }
            else
            {
                // For an unclosed tag, the inner data runs to the last byte and the end offset is
                // the last index.
                end = block.length - 1;

                // If we can't find the end tag, go with the last character in the html page
                dataEnd = new Integer(end);

                // This will indicate this tag is not properly closed.
                foundEnd = Boolean.FALSE;
            }

            dataBytes = subArray(block, begin, end);
        }
        return new Object[] { dataBytes, dataBegin, dataEnd, foundEnd };
    }

    /**
     * Tries, in order: body contents; the bytes after </head> up to </html> or to the end; the
     * html contents; the whole input. Null input returns null.
     */
    public static byte[] extractBody(byte[] html)
    {
        // Extract everything between the body tags of this html page.
        byte[] data = html;
        if (html != null)
        {
            data = extractDataBetweenTags(html, BODY_TAG);
            // Null only when no opening body tag exists; an unclosed body already yields
            // everything to the end.
            if (data == null)
            {
                // Could not find the ending tag for the body tag, use everything after
                // the head and before the html tag (if the html tag exists).

                // Find the ending tag for the head tag.
                int[] headTag = findEndingTag(html, HEAD_TAG);

                // If we find the ending tag, just extract everything after the
                // ending head tag to the end of the html page.
                if (headTag[1] != -1)
                {
                    int begin = headTag[1] + 1;

                    // Find the ending tag for the html tag.
                    int[] htmlTag = findEndingTag(html, HTML_TAG);

                    int end = -1;

                    // If we can't find the ending tag for the html tag, use the remaining
                    // characters in the html as the end index.
                    if (htmlTag[0] == -1)
                    {
                        end = html.length - 1;
                    }
                    // Otherwise, use the first index of the opening tag as the end.
                    else
                    {
                        end = htmlTag[0] - 1;
                    }

                    // Copy everything between the ending head tag and the end index.
                    data = subArray(html, begin, end);
                }
                else
                {
                    // If this is the case, we could not find the ending head tag either.
                    // We should just use the body between the html tags if the body
                    // tag exists.
                    data = extractDataBetweenTags(html, HTML_TAG);
                    if (data == null)
                    {
                        // The html page we are dealing with clearly is
                        // not fully formed, keep rolling with it.
                        data = html;
                    }
                }
            }
        }
        return data;
    }

    /**
     * Bounds are inclusive. An end one less than begin gives an empty array.
     */
    private static byte[] subArray(byte[] array,
                                   int begin,
                                   int end)
    {
        int size = end - begin + 1;
        byte[] data = new byte[size];
        System.arraycopy(array, begin, data, 0, size);
        return data;
    }

    /**
     * Converts leading contiguous space characters and tabs to &nbsp; to avoid trimming by XML
     * interpreters. The rest of the text is left unchanged.
     * 
     * @param text
     *        the input text
     * @return the whitespace-preserved text
     */
    public static String entityEscapeLeadingWhitespace(String text)
    {
        return xhtmlEscapeWhitespace(text, true);
    }

    /**
     * Converts newlines into &lt;br /&gt;. Additionally, contiguous space characters and tabs are
     * converted to &amp;nbsp; to avoid trimming by XML interpreters with trimWhitespace on.
     */
    public static String xhtmlEscapeWhitespace(String text)
    {
        return xhtmlEscapeWhitespace(text, false);
    }

    /**
     * Converts newlines into &lt;br /&gt;. Additionally, contiguous space characters and tabs are
     * converted to &amp;nbsp; to avoid trimming by XML interpreters with trimWhitespace on.
     * 
     * @param text
     *        the input text
     * @param onlyEntityEscapeLeading
     *        if true, only the leading whitespace is escaped and the rest is copied unchanged
     * @return the escaped text
     */
    private static String xhtmlEscapeWhitespace(String text,
                                                final boolean onlyEntityEscapeLeading)
    {
        StringBuffer buf = new StringBuffer(text.length() * 2);
        int len = text.length();
        int spaceCount = 0;
        for (int i = 0; i < len; i++)
        {
            char ch = text.charAt(i);
            // isSpaceChar covers Unicode space separators, but not tab or newline. Outside
            // leading-only mode, the first space of a run stays a plain space and later ones
            // become &nbsp;, so "a   b" gives "a &nbsp;&nbsp;b".
            if (Character.isSpaceChar(ch))
            {
                if (spaceCount == 0 && !onlyEntityEscapeLeading)
                {
                    buf.append(' ');
                }
                else
                {
                    buf.append("&nbsp;");
                }
                spaceCount++;
            }
            else
            {
                spaceCount = 0;
                // A tab always becomes four &nbsp; and ends the space run, so a following space is
                // plain again.
                if (ch == '\t')
                {
                    buf.append("&nbsp;&nbsp;&nbsp;&nbsp;");
                }
                else if (!onlyEntityEscapeLeading && ch == '\n')
                {
                    // if it's not the first char and the previous was \r, remove the
                    // \r. a \r is a HTML entity character code &#13;
                    if (buf.length() > 0 && buf.charAt(buf.length() - 1) == '\r')
                    {
                        buf.deleteCharAt(buf.length() - 1);
                    }

                    buf.append("<br />");
                }
                else if (onlyEntityEscapeLeading)
                {
                    // In leading-only mode, the first other character, a newline included, ends
                    // escaping, and the rest is copied as is.
                    buf.append(text.substring(i));
                    break;
                }
                else
                {
                    buf.append(ch);
                }
            }
        }

        return buf.toString();
    }

    /**
     * Removes the head section from the given html file. If the file has no head section but has
     * body tags, the body contents are wrapped in new html and body tags. Otherwise the file
     * contents are returned unchanged.
     * 
     * @param htmlFile
     *        The html file that has to be filtered
     * @return The filtered contents, or null if the file could not be read
     */
    public static String filterHtmlHead(final File htmlFile)
    {
        // Any exception, including an unreadable file, is swallowed and null is returned.
        String finalHtml = null;
        byte[] blockBytes = null;
        try
        {
            blockBytes = HTMLUtil.getBytesFromFile(htmlFile);

            int[] foundHeadStart = HTMLUtil.findStartingTag(blockBytes, HTMLUtil.HEAD_TAG);
            int[] foundHeadEnd = HTMLUtil.findEndingTag(blockBytes, HTMLUtil.HEAD_TAG);

            // Both head tags must be complete, ending in '>', before the head is removed.
            if (foundHeadStart[1] != -1 && foundHeadEnd[1] != -1)
            {
                byte[][] removeHead = HTMLUtil.extractTag(blockBytes, HTMLUtil.HEAD_TAG);
                if (removeHead[0] != null)
                {
                    // Bytes are decoded as UTF-8 whatever charset the page declares.
                    finalHtml = new String(removeHead[0], "UTF-8");
                }
            }
            else
            {
                int[] foundBodyStart = HTMLUtil.findStartingTag(blockBytes, HTMLUtil.BODY_TAG);
                int[] foundBodyEnd = HTMLUtil.findEndingTag(blockBytes, HTMLUtil.BODY_TAG);
                if (foundBodyStart[1] != -1 && foundBodyEnd[1] != -1)
                {
                    byte[] bodyContent = HTMLUtil.extractDataBetweenTags(blockBytes,
                            HTMLUtil.BODY_TAG);
                    if (bodyContent != null)
                    {
                        // Attributes of the original html and body tags, and anything outside the
                        // body, are dropped.
                        final StringBuffer customizedHtml = new StringBuffer();
                        customizedHtml.append("<html>");
                        customizedHtml.append("<body>");
                        customizedHtml.append(new String(bodyContent, "UTF-8"));
                        customizedHtml.append("</body>");
                        customizedHtml.append("</html>");
                        finalHtml = customizedHtml.toString();
                    }
                }
            }

            if (finalHtml == null)
            {
                finalHtml = new String(blockBytes, "UTF-8");
            }
        }
        catch (final Exception e)
        {
        }

        return finalHtml;
    }

    /**
     * Returns the contents of the specified file as a byte[]. Returns null if the end of the file
     * is reached before all bytes have been read.
     * 
     * @param file
     *        The input file
     * @return the file contents
     */
    public static byte[] getBytesFromFile(final File file)
    {
        InputStream is = null;
        byte[] bytes = null;

        try
        {
            is = new FileInputStream(file);

            // The size is read once before reading. If the file shrinks meanwhile, EOF leaves the
            // array short and null is returned. The cast to int limits this to files under 2 GiB.
            final long length = file.length();

            bytes = new byte[(int)length];

            int offset = 0;
            int numRead = 0;
            // read returns -1 at end of file, which stops the loop before the array is full.
            while (offset < bytes.length
                    && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0)
            {
                offset += numRead;
            }

            // Ensure all the bytes have been read in
            if (offset < bytes.length)
            {
                bytes = null;
            }
        }
        catch (final Exception e)
        {
        }
        finally
        {
            // The stream is closed on every path; a failure on close is ignored.
            try
            {
                if (is != null)
                {
                    is.close();
                }
            }
            catch (final IOException ex)
            {
                // intentionally left blank
            }
        }
        return bytes;
    }

}
