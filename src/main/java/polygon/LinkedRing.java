/*
 * Circular doubly linked list on top of PooledLinkedList: tail.next is head, head.prev is tail,
 * and a lone node links to itself. Nodes come from obtainNode, and removeNode clears them and
 * pushes them back to the pool, so a removed node's links cannot be used afterwards.
 */
package polygon;

import app.pool.PooledLinkedList;

public class LinkedRing<T> extends PooledLinkedList<T> {

  @Override
  public Node<T> addFirst(final T item) {
    final Node<T> node = this.obtainNode();
    node.value = item;
    if (this.head == null) {
      this.head = this.tail = node;
      node.prev = node.next = node;
    } else {
      node.next = this.head;
      node.prev = this.tail;
      this.tail.next = node;
      this.head.prev = node;
      this.head = node;
    }
    this.count++;
    return node;
  }

  @Override
  public Node<T> addLast(final T item) {
    final Node<T> node = this.obtainNode();
    node.value = item;
    if (this.tail == null) {
      this.head = this.tail = node;
      node.next = node.prev = node;
    } else {
      node.next = this.head;
      node.prev = this.tail;
      this.head.prev = node;
      this.tail.next = node;
      this.tail = node;
    }
    this.count++;
    return node;
  }

  @Override
  public void removeNode(final Node<T> node) {
    // A lone node links to itself, so splicing could not empty the ring; head and tail are cleared
    // directly instead.
    if (this.count == 1) {
      this.head = this.tail = null;
    } else {
      node.prev.next = node.next;
      node.next.prev = node.prev;
      // Moves head or tail off the removed node, so walks that stop on returning to head still
      // end.
      if (this.head == node) {
        this.head = node.next;
      }
      if (this.tail == node) {
        this.tail = node.prev;
      }
    }
    this.count--;
    node.clear();
    this.pool.push(node);
  }

  @Override
  public void clear() {
    // The inherited walk stops at a null next, so the ring is cut at the tail first; otherwise
    // head is pooled twice.
    if (this.tail != null) {
      this.tail.next = null;
    }
    super.clear();
  }

}
