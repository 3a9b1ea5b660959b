/*
 * Forwards hasNext, next and remove to an Iterator of subtype D and returns each element as its
 * supertype B, so removal acts on the delegate's source.
 */
package com.galroto.ctf.common.util;

import java.util.Iterator;

public class IteratorAdapter<B, D extends B> implements Iterator<B> {
	private Iterator<D> delegate;

	public IteratorAdapter(Iterator<D> delegate) {
		super();
		this.delegate = delegate;
	}

	@Override
	public boolean hasNext() {
		return delegate.hasNext();
	}

	@Override
	public B next() {
		return delegate.next();
	}

	@Override
	public void remove() {
		delegate.remove();
	}
}
