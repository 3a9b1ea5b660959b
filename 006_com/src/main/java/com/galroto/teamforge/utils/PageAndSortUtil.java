/*
 * Two routes lead to the same result map: in-memory sorting and slicing of a full list, or the
 * totals of a page the repository has already built. Both end in the overload that builds the map.
 */
package com.galroto.teamforge.utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

/**
 * Builds the paged result maps returned by the REST end points: "content" (the rows of the
 * page), "totalElements", "totalPages", "page" and "size".
 */
public class PageAndSortUtil {

    /**
     * Sorts the whole list in memory by the pageable's sort (bean properties; nulls first) and
     * returns the requested page of it.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public Map<String, Object> pageAndSortResultSet(Pageable pageable, List<?> results) {
        // Sorts a copy, so the caller's list keeps its order.
        List<Object> sorted = new ArrayList<>(results);
        if (pageable.getSort() != null) {
            Comparator<Object> comparator = null;
            for (Sort.Order order : pageable.getSort()) {
                // Each property is read by name with BeanWrapperImpl and cast to Comparable, so it
                // must exist on every row and be comparable.
                Comparator<Object> byProperty = Comparator.comparing(
                        o -> (Comparable) new BeanWrapperImpl(o).getPropertyValue(order.getProperty()),
                        Comparator.nullsFirst(Comparator.naturalOrder()));
                if (!order.isAscending()) {
                    // reversed also flips the null order, so nulls come last in descending order.
                    byProperty = byProperty.reversed();
                }
                // Later orders only break ties left by earlier ones.
                comparator = comparator == null ? byProperty : comparator.thenComparing(byProperty);
            }
            if (comparator != null) {
                sorted.sort(comparator);
            }
        }
        // Long arithmetic keeps page times size from overflowing; both bounds are clamped to the
        // list size, so a page past the end yields empty content.
        long from = Math.min((long) pageable.getPageNumber() * pageable.getPageSize(), sorted.size());
        long to = Math.min(from + pageable.getPageSize(), sorted.size());
        // Ceiling division: 25 rows at size 10 give (25 + 9) / 10 = 3 pages, and page 2 spans rows
        // 20 to 24.
        int totalPages = (int) ((sorted.size() + (long) pageable.getPageSize() - 1) / pageable.getPageSize());
        return addPageInformationToResults(pageable, sorted.subList((int) from, (int) to), sorted.size(), totalPages);
    }

    public Map<String, Object> addPageInformationToResults(Pageable pageable, Page<?> page) {
        return addPageInformationToResults(pageable, page.getContent(), page.getTotalElements(), page.getTotalPages());
    }

    public Map<String, Object> addPageInformationToResults(Pageable pageable, List<?> content, long totalElements,
            int totalPages) {
        Map<String, Object> results = new HashMap<>();
        results.put("content", content);
        results.put("totalElements", totalElements);
        results.put("totalPages", totalPages);
        results.put("page", pageable.getPageNumber());
        results.put("size", pageable.getPageSize());
        return results;
    }
}
