/*
 * Holds a value and an ArrayList of children; the constructor takes finished children, so a tree
 * is built from the leaves up.
 */
package model;

import java.util.ArrayList;
import java.util.Arrays;

/** A tree node: a value and its child nodes, in order. */
public class Node {

    public final Object value;
    public final java.util.List<Node> children = new ArrayList<>();

    public Node(Object value, Node... children) {
        this.value = value;
        this.children.addAll(Arrays.asList(children));
    }
}
