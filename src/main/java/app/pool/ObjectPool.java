/*
 * Reuses objects of one class: acquire takes the most recently recycled object from the free
 * deque, or builds a new one through the class's no-argument constructor when none is free.
 */
package app.pool;

import java.util.ArrayDeque;

public class ObjectPool<T> {

	public ArrayDeque<T> free;
	public Class<T> factory;

	public ObjectPool (Class<T> factory) {
		this.free = new ArrayDeque<>();
		this.factory = factory;
	}

	public T create () {
		try {
			// Reflection failures are rethrown wrapped in an unchecked RuntimeException.
			return factory.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public ArrayDeque<T> getFree () {
		return free;
	}

	public void recycle (T object) {
		free.add(object);
	}

	public T acquire () {
		return free.size() > 0 ? free.removeLast() : create();
	}

}
