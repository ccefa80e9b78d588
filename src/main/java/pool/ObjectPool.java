/*
 * Pool whose objects come from supplier and are reset by resetter each time obtain hands one out,
 * so a caller gets a reset object whether it is new or reused. ensureCapacity pre-fills free, and
 * reset hands everything back through releaseAll.
 */
package pool;

import app.pool.Supplier;
import app.pool.TrackingObjectPool;

/**
 * Grow-only pool handed back in full by reset: obtain takes an object from free (or makes one
 * with the factory) and resets it; getInUse lists what was obtained since the last reset.
 */
public class ObjectPool<T> extends TrackingObjectPool<T> {

	public final Supplier<T> supplier;
	public final Resetter<T> resetter;

	public ObjectPool (Supplier<T> supplier, Resetter<T> resetter) {
		super(null);
		this.supplier = supplier;
		this.resetter = resetter;
	}

	@Override
	public T create () {
		return supplier.get();
	}

	/** Makes objects ahead so that free and in use hold at least capacity in all. */
	public void ensureCapacity (int capacity) {
		// Counts free plus in use: with capacity 10, 3 free and 4 in use, three objects are made;
		// a capacity at or below the total makes none.
		while (free.size() + inUse.size() < capacity) {
			free.add(create());
		}
	}

	public void reset () {
		releaseAll();
	}

	public T obtain () {
		T item = acquire();
		resetter.reset(item);
		return item;
	}

	public interface Resetter<T> {
		void reset (T item);
	}
}
