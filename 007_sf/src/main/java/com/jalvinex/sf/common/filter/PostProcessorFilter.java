package com.jalvinex.sf.common.filter;

/**
 * An <code>And</code> <code>Filter</code> marked for post processing.
 */
public class PostProcessorFilter extends FilterAndCombiner {
}
