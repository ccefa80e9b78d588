/*
 * Checks ObjectPool, TrackingObjectPool and PooledLinkedList through their public calls.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PoolTest {

	public static class Item {
	}

	@Test
	public void objectPoolReusesTheLastRecycledObject() {
		ObjectPool<Item> pool = new ObjectPool<>(Item.class);
		Item first = pool.acquire();
		Item second = pool.acquire();
		pool.recycle(first);
		pool.recycle(second);
		// Free objects come back last-in, first-out: second was recycled last, so it returns
		// first.
		assertSame(second, pool.acquire());
		assertSame(first, pool.acquire());
		assertEquals(0, pool.getFree().size());
	}

	@Test
	public void trackingPoolReleasesAllAtOnceAndRefusesSingleReturns() {
		TrackingObjectPool<Item> pool = new TrackingObjectPool<>(Item.class);
		Item a = pool.acquire();
		pool.acquire();
		assertEquals(2, pool.getInUse().size());
		// A tracking pool refuses single returns; releaseAll moves every object in use, here two,
		// to the free list.
		assertThrows(IllegalArgumentException.class, () -> pool.recycle(a));
		pool.releaseAll();
		assertEquals(0, pool.getInUse().size());
		assertEquals(2, pool.getFree().size());
	}

	@Test
	public void linkedListAddsInsertsFindsAndRemoves() {
		PooledLinkedList<String> list = new PooledLinkedList<>();
		list.addLast("b");
		list.addFirst("a");
		PooledLinkedList.Node<String> d = list.addLast("d");
		// Builds a, b, c, d, e; insertBefore and insertAfter place values on either side of node
		// d.
		list.insertBefore(d, "c");
		list.insertAfter(d, "e");
		assertEquals(5, list.size());
		assertEquals("a", list.getFirst());
		assertEquals("e", list.getLast());
		assertEquals("c", list.find("c").getValue());
		assertNull(list.find("x"));
		// The flag picks the end to count from. Index 3 from the head is d; from the tail (e, d,
		// c, b) it is b. Index size is out of range.
		assertEquals("d", list.nodeAt(3, true).getValue());
		assertEquals("b", list.nodeAt(3, false).getValue());
		assertThrows(IllegalArgumentException.class, () -> list.nodeAt(list.size(), true));

		// Removing c links b directly to d.
		list.removeNode(list.find("c"));
		assertEquals("d", list.find("b").getNext().getValue());
		assertEquals("a", list.removeFirst());
		assertEquals("e", list.removeLast());
		// Only b and d remain, with d at the tail; removeFirst on an empty list throws.
		assertEquals(2, list.size());
		assertEquals("d", list.getTail().getValue());
		assertThrows(IllegalArgumentException.class, () -> new PooledLinkedList<String>().removeFirst());
	}
}
