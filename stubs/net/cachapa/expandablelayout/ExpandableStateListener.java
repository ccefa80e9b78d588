// Stand-in for the ExpandableLayout fork's state listener (not served): told when a layout starts to expand or collapse.
package net.cachapa.expandablelayout;

public interface ExpandableStateListener {
    void onExpand();

    void onCollapse();
}
