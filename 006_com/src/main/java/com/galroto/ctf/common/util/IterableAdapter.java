/*
 * Presents an Iterable of subtype D as an Iterable of its supertype B by wrapping each iterator
 * the delegate hands out; getIterable returns the wrapped delegate itself.
 */
package com.galroto.ctf.common.util;

import java.io.Serializable;
import java.util.Iterator;

public class IterableAdapter<B, D extends B> implements Iterable<B>,
		Serializable {
	private Iterable<D> delegate;

	public IterableAdapter(Iterable<D> delegate) {
		super();
		this.delegate = delegate;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Iterator<B> iterator() {
		return (Iterator) (new IteratorAdapter<B, D>(delegate.iterator()));
	}

	public Iterable<D> getIterable() {
		return delegate;
	}

}
