/*
 * Keeps its nodes in an ArrayList in constructor order; each Node carries its own children.
 */
package model;

import java.util.ArrayList;
import java.util.Arrays;

/** A tree's nodes, in order. */
public class Tree {

    public final java.util.List<Node> nodes = new ArrayList<>();

    public Tree(Node... nodes) {
        this.nodes.addAll(Arrays.asList(nodes));
    }
}
