/*
 * Gives screens a bound layout and network notices. onCreate binds getLayoutId(), registers a
 * connectivity receiver and then calls the subclass hooks, and onDestroy unregisters that
 * receiver. The receiver compares each broadcast with lastConnected and calls
 * onNetworkStateChanged only when the state flips.
 */
package ltd.deepblue.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.base.viewmodel.BaseViewModel;
import network.NetworkState;
import network.NetworkUtils;

/**
 * Activity base: sets the layout through data binding (mViewBinding), then runs initData and
 * initEvents inside onCreate, and reports network changes to onNetworkStateChanged.
 */
public abstract class BaseVmDbActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends AppCompatActivity {

    public DB mViewBinding;

    /**
     * Null until the first connectivity broadcast, which only records the state it finds.
     */
    private Boolean lastConnected;

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean connected = NetworkUtils.isNetworkAvailable(context);
            // For example, null then true only records true, a later false calls
            // onNetworkStateChanged with NetworkState(false), and a second false does nothing.
            if (lastConnected != null && lastConnected != connected) {
                onNetworkStateChanged(new NetworkState(connected));
            }
            lastConnected = connected;
        }
    };

    public abstract int getLayoutId();

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public void initEvents() {
    }

    public abstract void showToast(String message);

    public abstract void dismissLoading();

    /**
     * Called when the connection comes or goes while this screen exists.
     */
    public void onNetworkStateChanged(NetworkState netState) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // This lets LiveData used in the layout follow this activity's lifecycle.
        mViewBinding.setLifecycleOwner(this);
        // The receiver is registered here and unregistered in onDestroy, so each instance holds
        // one registration for its whole life.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // These run after the binding exists, so initData and initEvents can use mViewBinding.
        initData(savedInstanceState);
        initEvents();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }
}
