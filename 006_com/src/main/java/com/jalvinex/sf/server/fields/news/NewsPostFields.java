package com.jalvinex.sf.server.fields.news;

import com.jalvinex.sf.server.fields.ItemExtensionFields;

/**
 * A set of fields that identify a NewsPost object.
 * prefix: News.NewsPost
 */
public class NewsPostFields extends ItemExtensionFields {

    public NewsPostFields(String prefixString) {
        super(prefixString);
    }

    /**
     * This is the default root prefix. The other constructor lets these names sit under a
     * different path.
     */
    public NewsPostFields() {
        super("News.NewsPost");
    }
    

    public String id() {
        return append("id");
    }
    

    public String body() {
        return append("body");
    }
} // end of NewsPostFields
