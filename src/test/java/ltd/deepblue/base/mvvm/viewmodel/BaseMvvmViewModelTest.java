/*
 * Checks BaseMvvmViewModel's paging against a scripted source. Pages are appended to items until
 * an empty page turns the state to NO_MORE_DATA, and stopLoading cancels the model.
 */
package ltd.deepblue.base.mvvm.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import datamodel.DataSource;
import datamodel.LoadCallback;
import datamodel.LoadStatus;
import viewstatus.ViewState;

@RunWith(RobolectricTestRunner.class)
public class BaseMvvmViewModelTest {

	/** Two pages of two invoices, then an empty page. */
	static class Invoices implements DataSource {
		LoadCallback<List<String>> listener;
		int page;
		boolean cancelled;

		public void load() { page = 0; answer(); }
		public void refresh() { load(); }
		public void loadMore() { page++; answer(); }
		public void cancel() { cancelled = true; }
		@SuppressWarnings("unchecked")
		public void registerListener(LoadCallback listener) { this.listener = listener; }
		public boolean isPaging() { return true; }

		void answer() {
			// Pages 0 and 1 hold two items each and any later page none. The status marks page 0
			// as the first page and an empty list as the end.
			List<String> items = page < 2 ? new ArrayList<>(Arrays.asList(page + "a", page + "b")) : new ArrayList<>();
			listener.onLoadSuccess(this, items, new LoadStatus(page == 0, items.isEmpty()));
			// Runs everything queued on the main looper, so the view model's LiveData holds the
			// result before the test asserts.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static class InvoiceListViewModel extends BaseMvvmViewModel<Invoices, String> {
		public Invoices createModel() { return new Invoices(); }
	}

	@Test
	public void pagesAddUpUntilAnEmptyPageAndStopLoadingCancels() {
		InvoiceListViewModel vm = new InvoiceListViewModel();
		vm.loadData();
		assertEquals(Arrays.asList("0a", "0b"), vm.items.getValue());
		assertEquals(ViewState.SHOW_CONTENT, vm.state.getValue());

		// Page 1 appends two more items. Page 2 is empty, which leaves four items and the
		// NO_MORE_DATA state.
		vm.model.loadMore();
		vm.model.loadMore();
		assertEquals(Arrays.asList("0a", "0b", "1a", "1b"), vm.items.getValue());
		assertEquals(ViewState.NO_MORE_DATA, vm.state.getValue());

		vm.stopLoading();
		assertTrue(vm.model.cancelled);
	}
}
