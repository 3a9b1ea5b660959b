package com.galroto.ce.soap60.webservices;

/**
 * Makes strings safe to send in a SOAP message: characters that XML does not allow or advises
 * against become spaces, the same set as the SOAP setters that the build's XDoclet tags generate
 * (SfSoapTagsHandler).
 */
public class SoapSafeString
{
    /**
     * @param value a string, or null
     * @return the string with each such character replaced by a space; null for null
     */
    public static String makeSafe(String value)
    {
        return value == null ? null : value.replaceAll(
                "[\\u0000-\\u0008\\u000b-\\u000c\\u000e-\\u001f\\u007f-\\u0084\\u0086-\\u009F\\ud800-\\udfff\\ufdd0-\\ufddf\\ufffe-\\uffff]", " ");
    }
}
