/*
 * Holds one shared CategoryKey, created once at class load, so its id literal appears in one
 * place.
 */
package com.jalvinex.sf.server.services.categorization;

import com.jalvinex.sf.server.types.CategoryKey;

public class CategorizationServiceConstants {
    /**
     * The id of the root category, under which all other categories hang.
     */
    public static final CategoryKey ROOT_CATEGORY_ID = new CategoryKey("cat1000");
}
