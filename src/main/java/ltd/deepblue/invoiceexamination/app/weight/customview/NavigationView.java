/*
 * A base screen for NavigationController: a vertical LinearLayout whose first child is the
 * default_title header, plus hooks the controller calls. canPush and canPop return true here, so a
 * subclass can override them to veto stack changes, while onRemoved and onShown are empty hooks.
 * controller is set while the view is on a stack, and exit asks that controller to remove this
 * view.
 */
package ltd.deepblue.invoiceexamination.app.weight.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ltd.deepblue.invoiceexamination.R;

public class NavigationView
        extends LinearLayout
{
    /**
     * NavigationController.pushView sets this to true on the first push; neither class clears it.
     */
    public boolean attached;

    public NavigationController controller;

    public LayoutInflater inflater;

    public NavigationView(Context context)
    {
        super(context);
        inflater = LayoutInflater.from(getContext());
        initLayout();
    }

    public NavigationView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflater = LayoutInflater.from(getContext());
        initLayout();
    }

    public boolean canPop(NavigationController controller)
    {
        return true;
    }


    public boolean canPush(NavigationController controller)
    {
        return true;
    }

    public void exit()
    {
        // A no-op when the view is not on a stack, because pop and removal set controller back to
        // null.
        if (controller == null) {
            return;
        }
        controller.removeSubView(this);
    }

    public View inflateLayout(int layoutId)
    {
        // Because attachToRoot is false, the layout gets LinearLayout params but is not added; the
        // caller adds it, as initLayout does.
        return inflater.inflate(layoutId, this, false);
    }

    public View inflateLayoutInto(int layoutId, ViewGroup parent)
    {
        return inflater.inflate(layoutId, parent, false);
    }

    public void initLayout()
    {
        setOrientation(LinearLayout.VERTICAL);

        addView(inflateLayout(R.layout.default_title));
    }

    public void onRemoved(NavigationController controller)
    {
    }

    public void onShown()
    {
    }

    public void setController(NavigationController controller)
    {
        this.controller = controller;
    }

    public void setTitle(String title)
    {
        // A no-op when the layout has no title_text. Otherwise the ecm_title_layout bar, if
        // present, is hidden for a null or empty title and shown for any other, e.g. "" hides it.
        TextView textView = (TextView) findViewById(R.id.title_text);
        if (textView == null) {
            return;
        }
        textView.setText(title);
        View layout = findViewById(R.id.ecm_title_layout);
        if (layout != null) {
            if (title == null || title.length() == 0) {
                layout.setVisibility(View.GONE);
            }
            else {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    public NavigationView(Context context, boolean init)
    {
        super(context);
        inflater = LayoutInflater.from(getContext());
        setOrientation(LinearLayout.VERTICAL);

        // With init false the default title is skipped, so setTitle does nothing unless a subclass
        // adds a layout containing title_text.
        if (init) {
            addView(inflateLayout(R.layout.default_title));
        }
    }

    public NavigationController getController()
    {
        return controller;
    }

    public LayoutInflater getInflater()
    {
        return inflater;
    }
}
