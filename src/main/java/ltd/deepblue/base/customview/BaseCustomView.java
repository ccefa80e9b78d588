/*
 * Base for views that inflate their own data-binding layout into a LinearLayout and show one
 * ListItem. Every constructor inflates right after the superclass call, so getLayoutId runs before
 * subclass field initializers and must not depend on them. Clicks on the inflated root go to
 * onViewClicked. setData stores the item, lets the subclass fill the binding, then flushes the
 * bindings.
 */
package ltd.deepblue.base.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import viewcontract.DataView;
import viewcontract.ListItem;

public abstract class BaseCustomView<VIEW extends ViewDataBinding, DATA extends ListItem>
        extends LinearLayout implements DataView<DATA> {

    public VIEW binding;

    public DATA data;

    public BaseCustomView(Context context) {
        super(context);
        inflateLayout();
    }

    public BaseCustomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public BaseCustomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout();
    }

    public void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false for attachToRoot makes the binding's own root come back instead of this
        // parent. That root is then added by the addView call below.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), this, false);
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        addView(binding.getRoot());
    }

    public abstract int getLayoutId();

    public abstract void onViewClicked(View v);

    @Override
    public void setData(DATA data) {
        this.data = data;
        setDataToView(data);
        // Evaluates the values that setDataToView just placed on the binding now, instead of
        // waiting for the next frame.
        binding.executePendingBindings();
    }

    public abstract void setDataToView(DATA data);

}
