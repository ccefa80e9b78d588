/*
 * mViewBinding is set in onCreateView and mViewModel in onViewCreated, so the hooks called later
 * can use both. isFirst limits lazyLoadData to the first resume of the instance, which always
 * follows onViewCreated.
 */
package ltd.deepblue.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

import ltd.deepblue.base.viewmodel.BaseViewModel;

/**
 * Fragment base: inflates layoutId() through data binding (mViewBinding), creates the view model
 * named by the first type argument (mViewModel), then runs initView, createObserver and initData;
 * lazyLoadData runs on the first onResume.
 */
public abstract class BaseVmDbFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends Fragment {

    public VM mViewModel;

    public DB mViewBinding;

    private boolean isFirst = true;

    public abstract int layoutId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public void createObserver() {
    }

    public void initData() {
    }

    public void lazyLoadData() {
    }

    public abstract void showLoading(String message);

    public abstract void dismissLoading();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mViewBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false);
        return mViewBinding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding follows the view's lifecycle rather than the fragment's, so bound LiveData
        // stops when the view is destroyed while the fragment lives on.
        mViewBinding.setLifecycleOwner(getViewLifecycleOwner());
        // This reads the direct superclass's type arguments, so a subclass must extend
        // BaseVmDbFragment itself with a concrete VM; a raw or still-generic subclass makes the
        // cast throw ClassCastException.
        Class<VM> vmClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // The view model is scoped to this fragment, so a rebuilt view gets the same view model
        // instance.
        mViewModel = new ViewModelProvider(this).get(vmClass);
        initView(savedInstanceState);
        createObserver();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirst is never reset, so later resumes skip lazyLoadData, even after the view is
        // rebuilt.
        if (isFirst) {
            isFirst = false;
            lazyLoadData();
        }
    }
}
