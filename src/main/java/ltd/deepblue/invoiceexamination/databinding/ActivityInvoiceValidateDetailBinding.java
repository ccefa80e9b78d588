/*
 * Keeps the detail screen's ScrollView and check button as final, non-null fields, assigned once
 * from the views the subclass passes in.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_invoice_validate_detail; scrollView is left empty for the detail panel.
 */
public abstract class ActivityInvoiceValidateDetailBinding extends ViewDataBinding {
  /**
   * A ScrollView accepts only one direct child, so whatever fills it goes in as a single view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button btnCheck;

  protected ActivityInvoiceValidateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView,
      Button btnCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.btnCheck = btnCheck;
  }
}
