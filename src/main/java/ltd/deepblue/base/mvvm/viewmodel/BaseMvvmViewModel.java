/*
 * Base view model that loads a list through a lazily built data source and publishes the list, a
 * ViewState and error text as LiveData. ensureModel builds the model once and registers this
 * object as its callback, so onLoadSuccess and onLoadFailed receive its results. Those callbacks
 * use postValue and so may run on any thread. loadData and reloadData use setValue and must run on
 * the main thread. On resume it loads only when the list is empty, and onCleared cancels the
 * model.
 */
package ltd.deepblue.base.mvvm.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import datamodel.DataSource;
import datamodel.LoadCallback;
import datamodel.LoadStatus;

import viewstatus.ViewState;

import java.util.List;

public abstract class BaseMvvmViewModel<MODEL extends DataSource, DATA>
        extends ViewModel implements LoadCallback<List<DATA>>, LifecycleObserver {

    public MutableLiveData<List<DATA>> items = new MutableLiveData<>();

    public MutableLiveData<ViewState> state = new MutableLiveData<>();

    public MODEL model;

    public MutableLiveData<String> message = new MutableLiveData<>();

    public abstract MODEL createModel();

    // Re-publishes cached data on resume; loads only when nothing is cached yet
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        if (items == null || items.getValue() == null || items.getValue().size() == 0) {
            ensureModel();
            model.load();
        } else {
            // Posts the same list and state again so observers are notified once more without a
            // new load.
            items.postValue(items.getValue());
            state.postValue(state.getValue());
        }
    }

    @Override
    public void onLoadFailed(DataSource model, String error, LoadStatus... loadStatuses) {
        message.postValue(error);
        // Only a first status with isFirstPage set counts as a failed refresh. For example, no
        // statuses, or a status for page two, gives LOAD_MORE_FAILED.
        if (loadStatuses == null || !(loadStatuses.length > 0 && loadStatuses[0].isFirstPage)) {
            state.postValue(ViewState.LOAD_MORE_FAILED);
        } else {
            state.postValue(ViewState.REFRESH_ERROR);
        }
    }

    /**
     * If createModel returns null, model stays null and the next call tries again. A non-null
     * model is registered only once.
     */
    public final void ensureModel() {
        if (model == null) {
            model = createModel();
            if (model != null) {
                model.registerListener(this);
            }
        }
    }

    @Override
    public void onLoadSuccess(DataSource model, List<DATA> data, LoadStatus... loadStatuses) {
        // Paging sources must pass at least one status, and only the first one is read.
        if (model.isPaging()) {
            if (loadStatuses[0].isEmpty) {
                // An empty first page means there is no data at all (EMPTY). An empty later page
                // means the end was reached (NO_MORE_DATA).
                if (loadStatuses[0].isFirstPage) {
                    state.postValue(ViewState.EMPTY);
                } else {
                    state.postValue(ViewState.NO_MORE_DATA);
                }
            } else {
                if (loadStatuses[0].isFirstPage) {
                    items.postValue(data);
                } else {
                    // Appends in place to the list already held, then posts that same instance so
                    // observers hear of the change.
                    items.getValue().addAll(data);
                    items.postValue(items.getValue());
                }
                state.postValue(ViewState.SHOW_CONTENT);
            }
        } else {
            items.postValue(data);
            state.postValue(ViewState.SHOW_CONTENT);
        }
    }

    public void loadData() {
        // Sets LOADING synchronously, so observers see it before any result arrives.
        state.setValue(ViewState.LOADING);
        ensureModel();
        if (model != null) {
            model.load();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (model != null) {
            model.cancel();
        }
    }

    public void reloadData() {
        state.setValue(ViewState.LOADING);
        ensureModel();
        if (model != null) {
            model.refresh();
        }
    }

    public void stopLoading() {
        ensureModel();
        if (model != null) {
            model.cancel();
        }
    }
}
