package com.jalvinex.sf.common.util;

public class LinkUtil
{
    /**
     * Constant value to represent the path for redirect.
     */
    private static final String GO_PATH = "/go";

    /**
     * Method to construct a go link.
     * 
     * @param urlContext
     *        The url of the current context.
     * @param guid
     *        The artifact GUID.
     */
    public static String getGoLink(String urlContext,
                                   String guid)
    {
        // The context must not end in '/'. For example, "/ctf" and "abc" give "/ctf/go/abc/". Null
        // parts are appended as "null".
        return new StringBuilder().append(urlContext).append(GO_PATH).append("/").append(guid).append("/").toString();
    }
}
