package com.welnonor.org.jdom2.util;

import java.util.Iterator;

/**
 * An interface combining behaviour of a Iterator+Iterable.
 * This allows a single object to be returned as both.
 *
 * @param <T> Generic Type of objects to be iterated.
 */
public interface IteratorIterable<T> extends Iterable<T>,
		Iterator<T> {
}
