package org.sr.idlc.compiler.util;

import java.util.LinkedList;

/**
 * First-in first-out queue; pop() takes the oldest element.
 */
public class Fifo<T> {
	private LinkedList<T> items = new LinkedList<T>();

	public void add(T item) {
		items.addLast(item);
	}

	/**
	 * On an empty queue removeFirst throws NoSuchElementException.
	 */
	public T pop() {
		return items.removeFirst();
	}

	public int size() {
		return items.size();
	}
}
