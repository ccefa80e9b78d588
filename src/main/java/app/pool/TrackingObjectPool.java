/*
 * Pool that records every acquired object in inUse and returns objects only in bulk: releaseAll
 * moves each one into the free deque, and recycling a single object throws.
 */
package app.pool;

import java.util.ArrayList;

public class TrackingObjectPool<T> extends ObjectPool<T>{

	public ArrayList<T> inUse;

	public TrackingObjectPool (Class<T> factory) {
		super(factory);
		inUse = new ArrayList<>();
	}

	@Override
	public void recycle (T object) {
		throw new IllegalArgumentException("Can't recycle individual elements if keeping track of used list");
	}

	@Override
	public T acquire () {
		T acquired = super.acquire();
		inUse.add(acquired);
		return acquired;
	}

	public ArrayList<T> getInUse () {
		return inUse;
	}

	public void releaseAll() {
		free.addAll(inUse);
		inUse.clear();
	}
}
