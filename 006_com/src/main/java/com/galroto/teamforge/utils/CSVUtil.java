/*
 * Compares comma-separated strings as sets: elements builds a trimmed, lower-cased set, and the
 * public checks normalise their probe values the same way before testing membership or equality.
 */
package com.galroto.teamforge.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Reads comma separated lists. Elements are trimmed and compared ignoring case; blank elements
 * and a null list count as no elements.
 */
public class CSVUtil {

    private static Set<String> elements(String csv) {
        if (StringUtils.isBlank(csv)) {
            return new HashSet<>();
        }
        return Arrays.stream(csv.split(",")).map(s -> s.trim().toLowerCase()).filter(s -> !s.isEmpty())
                .collect(Collectors.toSet());
    }

    public static boolean contains(String csv, String value) {
        // A null value never matches; e.g. contains(" A, b ,", "a ") is true.
        return value != null && elements(csv).contains(value.trim().toLowerCase());
    }

    public static boolean containsAny(String csv, List<String> values) {
        Set<String> elements = elements(csv);
        return values.stream().anyMatch(v -> v != null && elements.contains(v.trim().toLowerCase()));
    }

    /**
     * True when both lists hold the same elements, in any order.
     */
    public static boolean allElementsAreEqual(String csv1, String csv2) {
        // Set equality ignores duplicates and order: "a,a,b" equals "B, a", and two blank lists
        // are equal.
        return elements(csv1).equals(elements(csv2));
    }
}
