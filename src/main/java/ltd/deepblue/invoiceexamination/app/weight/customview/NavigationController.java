/*
 * Keeps a stack of NavigationView screens inside a ViewFlipper: subViews records each pushed view
 * with its title, and the flipper shows the child at the top index. pushView and popView slide
 * views in and out and set or clear each view's controller, and the view's canPush or canPop can
 * veto either step. Before a push, pop or removal, removeStaleViews drops flipper children that no
 * entry holds, which keeps child indexes in line with entry indexes. Leaving the window pops every
 * view the stack allows.
 */
package ltd.deepblue.invoiceexamination.app.weight.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.ArrayList;

import ltd.deepblue.invoiceexamination.R;

public class NavigationController
        extends ViewFlipper
{
    /**
     * Pairs a view with the title that applyTopTitle writes into it while it is on top.
     */
    public class NavigationEntry
    {
        public String title;

        public NavigationView view;
    }

    /**
     * Set to true when the controller leaves the window; this class never resets it.
     */
    public boolean detached;

    public final ArrayList<NavigationEntry> subViews = new ArrayList<>();

    public NavigationController(Context context)
    {
        super(context);
        setBackgroundResource(R.color.eipWhite);
        setupFlipper();
    }

    public NavigationController(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setupFlipper();
    }

    public void applyTopTitle()
    {
        if (subViews.size() == 0) {
            return;
        }
        // Only the top entry gets its title applied; an empty stack is a no-op.
        NavigationEntry entry = subViews.get(subViews.size() - 1);
        entry.view.setTitle(entry.title);
    }

    public void clearAll()
    {
        // Stops at the first top view whose canPop returns false; the views below it stay.
        while (subViews.size() > 0) {
            if (!popView()) {
                break;
            }
        }
    }

    public final void removeStaleViews()
    {
        // Walks the children from the last index down, so removeView does not shift the indexes
        // still to visit. A child is kept only if some entry holds that same instance.
        for (int i = getChildCount() - 1; i >= 0; --i) {
            View view = getChildAt(i);
            boolean found = false;
            for (NavigationEntry entry : subViews) {
                if (entry.view == view) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                removeView(view);
            }
        }
    }

    public void detachAll()
    {
        // Calls onRemoved on each view without popping it, so entries, children and controllers
        // stay as they are; null views are skipped.
        for (NavigationEntry entry : subViews) {
            NavigationView view = entry.view;
            if (view == null) {
                continue;
            }
            view.onRemoved(this);
        }
    }

    public ArrayList<NavigationEntry> getSubViews()
    {
        return subViews;
    }

    @Override
    public void onDetachedFromWindow()
    {
        detached = true;
        // clearAll runs before the superclass detach, while the children are still attached.
        clearAll();
        super.onDetachedFromWindow();
    }

    public void popToRoot()
    {
        // The bottom entry is kept, and so is every entry below a top view that refuses the pop.
        while (subViews.size() > 1) {
            if (!popView()) {
                break;
            }
        }
    }

    /**
     * Returns whether the top entry was removed.
     */
    public boolean popView()
    {
        // The sweep drops the child left over from the previous pop. The view popped here also
        // stays a child until the next sweep.
        removeStaleViews();
        if (subViews.size() == 0) {
            return false;
        }
        NavigationEntry entry = subViews.get(subViews.size() - 1);
        if (!entry.view.canPop(this)) {
            return false;
        }
        subViews.remove(subViews.size() - 1);
        // These are the reverse of pushView's animations. The new top is then shown, e.g. with
        // three entries, popping leaves two and displays child 1.
        setInAnimation(getContext(), R.anim.push_left_in);
        setOutAnimation(getContext(), R.anim.push_right_out);
        setDisplayedChild(subViews.size() - 1);
        entry.view.onRemoved(this);
        entry.view.setController(null);
        return true;
    }

    public void pushView(NavigationView view, String title)
    {
        // A refused push returns before anything changes, including the stale sweep.
        if (!view.canPush(this)) {
            return;
        }
        removeStaleViews();
        NavigationEntry entry = new NavigationEntry();
        entry.title = title;
        entry.view = view;

        subViews.add(entry);
        addView(view);
        applyTopTitle();
        // Push animations are set only from the second entry on; the first push keeps the
        // flipper's current animations.
        if (subViews.size() > 1) {
            setInAnimation(getContext(), R.anim.push_right_in);
            setOutAnimation(getContext(), R.anim.push_left_out);
        }

        setDisplayedChild(subViews.size() - 1);
        view.setController(this);

        if (view.attached) {
            return;
        }
        view.attached = true;
    }

    public void raiseSubView(NavigationController.NavigationEntry entry)
    {
        // Moves an existing entry to the top by removing its child and entry and pushing it again
        // with the same title. If canPush refuses, the view is left out of both the stack and the
        // flipper.
        removeView(entry.view);
        subViews.remove(entry);
        pushView(entry.view, entry.title);
        entry.view.bringToFront();
    }

    public void removeSubView(NavigationView view)
    {
        removeStaleViews();
        // When the view is on top of two or more entries, it is popped with animation, and the
        // loop below then finds no entry for it. A root view or a lower view is dropped from
        // subViews without animation or display change, only if canPop allows, and its child goes
        // at the next sweep.
        if (subViews.size() > 1 && subViews.get(subViews.size() - 1).view == view) {
            popView();
        }
        for (NavigationEntry subEntry : subViews) {
            if (subEntry.view != view) {
                continue;
            }
            if (!view.canPop(this)) {
                return;
            }
            subViews.remove(subEntry);
            view.onRemoved(this);
            view.setController(null);
            // Breaking right after the removal stops the for-each from advancing its iterator over
            // the changed list, which would throw ConcurrentModificationException.
            break;
        }
    }

    public final void setupFlipper()
    {
        setPersistentDrawingCache(PERSISTENT_ANIMATION_CACHE);
        setFlipInterval(0);
    }
}
