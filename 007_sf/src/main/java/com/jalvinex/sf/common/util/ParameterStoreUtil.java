package com.jalvinex.sf.common.util;

import java.util.Map;

/**
 * A utility class to store and retrieve objects from a ThreadLocal
 */
public class ParameterStoreUtil {

    /**
     * Each thread sees only the map it set itself; get returns null on a thread that never set
     * one.
     */
    private static ThreadLocal<Map<String, String>> smParamStore = new ThreadLocal<Map<String, String>>();

    public static Map<String, String> getTemplateParameters() {
        return smParamStore.get();
    }

    /**
     * Passing null removes this thread's entry instead of storing null, so a pooled thread does
     * not keep holding the old map.
     */
    public static void setTemplateParameters(Map<String, String> param) {
        if (param == null)
            smParamStore.remove();
        else
            smParamStore.set(param);
    }

}
