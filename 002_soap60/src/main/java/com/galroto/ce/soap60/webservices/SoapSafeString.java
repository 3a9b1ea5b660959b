package com.galroto.ce.soap60.webservices;

/**
 * Makes strings safe to send in a SOAP message: characters that XML 1.0 does not allow (control
 * characters but tab, line feed and carriage return; U+FFFE and U+FFFF) become spaces, as
 * ClientSoapStub does for the end-of-file marker.
 */
public class SoapSafeString
{
    private static final char SPACE = ' ';

    /**
     * @param value a string, or null
     * @return the string with each character not allowed in XML replaced by a space; null for null
     */
    public static String makeSafe(String value)
    {
        if (value == null)
        {
            return null;
        }
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            char c = chars[i];
            if ((c < 0x20 && c != '\t' && c != '\n' && c != '\r') || c == 0xFFFE || c == 0xFFFF)
            {
                chars[i] = SPACE;
            }
        }
        return new String(chars);
    }
}
