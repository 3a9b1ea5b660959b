/*
 * Chains row filters: each processor judges a row in protectedProcessRow, and only an accepted row
 * is passed to the next processor, so the first rejection ends the chain with false. append walks
 * to the end of the chain and attaches there.
 */
package com.jalvinex.sf.server.common.querygenerator;

import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.core.DataRow;

/**
 * <p/>
 * Title: AbstractPostProcessor
 * </p>
 * <p/>
 * Description: Abstract class for a post-processor
 * </p>
 */
public abstract class AbstractPostProcessor implements PostProcessor {

    private PostProcessor mNextProcessor;

    public AbstractPostProcessor() {
        // empty constructor
    }

    public AbstractPostProcessor(PostProcessor nextChain) {
        mNextProcessor = nextChain;
    }

    /**
     * Returns the appended processor, not this one, so calls can continue from the new end of the
     * chain.
     */
    public PostProcessor append(PostProcessor append) {
        if (mNextProcessor != null) {
            mNextProcessor.append(append);
        } else {
            mNextProcessor = append;
        }
        return append;
    }

    public void addFilter(Filter pFilter) {
        // empty method
    }

    public final boolean processRow(DataRow pRow) {
        boolean result = protectedProcessRow(pRow);
        if (result && mNextProcessor != null) {
            return mNextProcessor.processRow(pRow);
        } else {
            return result;
        }
    }

    protected abstract boolean protectedProcessRow(DataRow pRow);
}
