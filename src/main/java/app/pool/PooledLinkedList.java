/*
 * Doubly linked list that keeps its removed nodes in a deque after clearing them, and obtainNode
 * reuses those nodes before it allocates new ones, so repeated adds and removes create few Node
 * objects. Every add, insert, remove and clear updates head, tail and count together. Callers can
 * hold the Node references returned by the add, insert, find and nodeAt methods and pass them back
 * to insertAfter, insertBefore, removeNode or swapNodes. Any node passed back must belong to this
 * list, because its links are used to rewrite head and tail.
 */
package app.pool;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Objects;
import annotation.Nullable;

public class PooledLinkedList<T> {

	public @Nullable Node<T> head;
	public @Nullable Node<T> tail;
	/**
	 * Cleared nodes waiting for reuse; push puts a node at the front and add puts it at the back,
	 * while obtainNode always pops from the front.
	 */
	public final ArrayDeque<Node<T>> pool = new ArrayDeque<>();
	/**
	 * Node count, changed by each add, insert and remove; nodeAt and isEmpty rely on it instead of
	 * walking the links.
	 */
	public int count;

	/**
	 * Appends the list's values after the tail.
	 */
	public void addAll (List<T> values) {
		// Example: the list x plus values [a, b] gives x, a, b, with tail b and count 3.
		if (values.isEmpty()) return; // skip

		Node<T> current = obtainNode();
		current.value = values.get(0);

		// On an empty list the first new node becomes the head; otherwise it hangs after the old
		// tail.
		if (head == null) {
			head = current;
		} else if (tail != null) {
			tail.next = current;
			current.prev = tail;
		}

		for (int i = 1; i < values.size(); i++) {
			Node<T> next = obtainNode();
			next.value = values.get(i);

			current.next = next;
			next.prev = current;
			current = next;
		}

		tail = current;
		count += values.size();
	}

	/** Appends length array values, starting at from, after the tail. */
	public void addAll (T[] values, int from, int length) {
		// Reads values[from] through values[from + length - 1], so that range must lie inside the
		// array.
		if (length <= 0) return; // skip

		Node<T> current = obtainNode();
		current.value = values[from];

		if (head == null) {
			head = current;
		} else if (tail != null) {
			tail.next = current;
			current.prev = tail;
		}

		for (int i = 1; i < length; i++) {
			Node<T> next = obtainNode();
			next.value = values[from + i];

			current.next = next;
			next.prev = current;
			current = next;
		}

		tail = current;
		count += length;
	}

	/** Search for node with given value. */
	public @Nullable Node<T> find (T value) {
		Node<T> node = head;
		while (node != null) {
			// Compares by reference with ==, not equals, so an equal but distinct object is not
			// found; the first match from the head wins.
			if (node.value == value) return node;
			node = node.next;
		}
		return null;
	}

	/**
	 * Index based getter.
	 * @param fromHead the direction to index from, where true means the index is offset from the nodes 0 index on the heads direction and false on the tails direction.
	 */
	public Node<T> nodeAt (int index, boolean fromHead) {
		// The bounds come from count; index 0 is the head when fromHead is true and the tail when
		// it is false, so with count 5, nodeAt(1, false) steps back once from the tail.
		if (index >= count || index < 0) throw new IllegalArgumentException("index is out of bounds");

		//traverse
		if (fromHead) {
			int curr = 0;
			Node<T> selected = head;
			while (curr < index) {
				if (selected == null) throw new IllegalArgumentException("Element " + curr + " is null");
				selected = selected.next;
				curr++;
			}
			return selected;
		} else {
			int curr = 0;
			Node<T> selected = tail;
			while (curr < index) {
				if (selected == null) throw new IllegalArgumentException("Element " + curr + " is null");
				selected = selected.prev;
				curr++;
			}
			return selected;
		}


	}

	/**
	 * Getter for the value at the head.
	 */
	public T getFirst () {
		// Throws NullPointerException on an empty list.
		Objects.requireNonNull(head);
		return head.value;
	}

	/**
	 * Getter for the head node.
	 */
	public @Nullable Node<T> getHead () {
		return head;
	}

	/**
	 * Getter for the value at the tail.
	 */
	public T getLast () {
		Objects.requireNonNull(tail);
		return tail.value;
	}

	/**
	 * Getter for the tail node.
	 */
	public @Nullable Node<T> getTail () {
		return tail;
	}

	/**
	 * Inserts value after given node.
	 */
	public Node<T> insertAfter (Node<T> node, T value) {
		Node<T> next = obtainNode();
		next.value = value;
		next.prev = node;
		next.next = node.next;

		// If node was the tail, the new node has no successor and becomes the tail.
		if (next.next != null) {
			next.next.prev = next;
		} else {
			tail = next;
		}
		node.next = next;
		count++;
		return next;
	}

	/**
	 * Inserts value before given node.
	 */
	public Node<T> insertBefore (Node<T> node, T value) {
		Node<T> prev = obtainNode();
		prev.value = value;
		prev.prev = node.prev;
		prev.next = node;

		// If node was the head, the new node has no predecessor and becomes the head.
		if (prev.prev != null) {
			prev.prev.next = prev;
		} else {
			head = prev;
		}
		node.prev = prev;
		count++;
		return prev;
	}

	public boolean isEmpty () {
		return count == 0;
	}

	public Node<T> addFirst (T value) {
		Node<T> newHead = obtainNode();
		newHead.value = value;

		if (head == null) {
			tail = newHead;
			head = newHead;
		} else {
			newHead.next = head;
			head.prev = newHead;
			head = newHead;
		}
		count++;
		return newHead;
	}

	public Node<T> addLast (T value) {
		Node<T> newTail = obtainNode();
		newTail.value = value;

		if (tail == null) {
			tail = newTail;
			head = newTail;
		} else {
			newTail.prev = tail;
			tail.next = newTail;
			tail = newTail;
		}
		count++;
		return newTail;
	}

	/**
	 * The node's own links decide whether head or tail move; after relinking, the node is cleared
	 * and pushed onto the pool for reuse.
	 */
	public void removeNode (Node<T> node) {
		//update tail
		if (node.next == null) {
			tail = node.prev;
		} else {
			node.next.prev = node.prev;
		}

		//update head
		if (node.prev == null) {
			head = node.next;
		} else {
			node.prev.next = node.next;
		}

		count--;
		node.clear();
		pool.push(node);
	}

	public T removeFirst () {
		if (head == null) throw new IllegalArgumentException("Empty list");

		// The value is read before clear nulls it.
		T temp = head.getValue();
		Node<T> discard = head;
		pool.push(discard);
		if (head.next != null) {
			head.next.prev = null;
			head = head.next;
		} else {
			tail = null;
			head = null;
		}
		discard.clear();
		count--;
		return temp;
	}

	public T removeLast () {
		if (tail == null) throw new IllegalArgumentException("Empty list");

		T temp = tail.getValue();
		Node<T> discard = tail;
		// add puts this node at the back of the pool, unlike push, so it is reused after any nodes
		// pushed to the front.
		pool.add(discard);
		if (tail.prev != null) {
			tail.prev.next = null;
			tail = tail.prev;
		} else {
			tail = null;
			head = null;
		}
		discard.clear();
		count--;
		return temp;
	}

	public Node<T> obtainNode() {
		if (pool.isEmpty()) {
			return new Node<>();
		} else {
			return pool.pop();
		}
	}

	public void clear() {
		Node<T> current = head;
		while (current != null) {
			// next is saved first because clear nulls the link.
			Node<T> next = current.next;
			current.clear();
			pool.add(current);
			current = next;
		}
		head = null;
		tail = null;
		count = 0;
	}

	public int size() {return count;}

	/**
	 * Handles three cases: node directly before otherNode, node directly after it, or the two
	 * apart. Example: in A, B, C, D, swapping B and D gives A, D, C, B, and B becomes the tail
	 * because it then has no next.
	 */
	public void swapNodes(final Node<T> node, final Node<T> otherNode) {
		if (node.next == otherNode) {
			if (node.prev != null) {
				node.prev.next = otherNode;
			}
			if (otherNode.next != null) {
				otherNode.next.prev = node;
			}
			Node<T> oldPrev = node.prev;
			node.prev = otherNode;
			node.next = otherNode.next;
			otherNode.prev = oldPrev;
			otherNode.next = node;
			if (head == node) {
				head = otherNode;
			}
			if (tail == otherNode) {
				tail = node;
			}
		} else if (node.prev == otherNode) {
			if (node.next != null) {
				node.next.prev = otherNode;
			}
			if (otherNode.prev != null) {
				otherNode.prev.next = node;
			}
			Node<T> oldNext = node.next;
			node.next = otherNode;
			node.prev = otherNode.prev;
			otherNode.prev = node;
			otherNode.next = oldNext;
			if (head == otherNode) {
				head = node;
			}
			if (tail == node) {
				tail = otherNode;
			}
		} else {
			// Outer neighbours are repointed while the old links are still intact; the two nodes'
			// own links are exchanged only afterwards.
			if (node.next != null) {
				node.next.prev = otherNode;
			}
			if (node.prev != null) {
				node.prev.next = otherNode;
			}
			if (otherNode.next != null) {
				otherNode.next.prev = node;
			}
			if (otherNode.prev != null) {
				otherNode.prev.next = node;
			}
			Node<T> otherNext = otherNode.next;
			Node<T> otherPrev = otherNode.prev;
			otherNode.next = node.next;
			otherNode.prev = node.prev;
			node.next = otherNext;
			node.prev = otherPrev;
			if (node.next == null) {
				tail = node;
			} else if (otherNode.next == null) {
				tail = otherNode;
			}

			if (node.prev == null) {
				head = node;
			} else if (otherNode.prev == null) {
				head = otherNode;
			}
		}

	}


	public static class Node<T> {
		public T value;
		public @Nullable Node<T> prev;
		public @Nullable Node<T> next;

		/**
		 * Nulling value stops pooled nodes from holding references to removed values.
		 */
		public void clear() {
			next = null;
			prev = null;
			value = null;
		}

		public @Nullable Node<T> getNext () {
			return next;
		}

		public T getValue () {
			return value;
		}

		public @Nullable Node<T> getPrev () {
			return prev;
		}

		public void setNext (final @Nullable Node<T> next) {
			this.next = next;
		}

		public void setValue (final T value) {
			this.value = value;
		}

		public void setPrev (final @Nullable Node<T> prev) {
			this.prev = prev;
		}
	}
}
