// Stand-in for ExpandableLayout (net.cachapa fork, not served): a FrameLayout whose height animates between 0 and its content's.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private static final int DURATION = 300;

    /** 0 = collapsed .. 1 = expanded: the share of the content's height shown. */
    private float expansion;
    private boolean expanded;
    private ValueAnimator animator;
    private ExpandableStateListener listener;

    public ExpandableLayout(Context context) {
        super(context);
    }

    /**
     * No attributes are read here, while net.cachapa's ExpandableLayout takes el_expanded,
     * el_duration and orientation from XML, so this one always starts collapsed and animates for
     * DURATION.
     */
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        expanded = !expanded;
        if (listener != null) {
            if (expanded) {
                listener.onExpand();
            } else {
                listener.onCollapse();
            }
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(expansion, expanded ? 1f : 0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            expansion = (float) a.getAnimatedValue();
            requestLayout();
        });
        animator.start();
    }

    public void setListener(ExpandableStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
