/*
 * Declares the typed view holder for the activity_manual_inspection_invoice layout. It exposes the
 * layout's form rows, labels, hint texts, input fields, dividers, check container and top bar as
 * public final fields. The static factories either inflate that layout or wrap a view already
 * inflated from it. Each factory ends in the data binding library's inflateInternal or bind call
 * with this layout's id, and the library supplies the concrete subclass, whose constructor fills
 * these fields through the constructor declared here.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.invoiceexamination.R;

public abstract class ActivityManualInspectionInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  /**
   * Typed as ConstraintLayout rather than a button widget, so only ViewGroup methods are available
   * on it without a cast.
   */
  @NonNull
  public final ConstraintLayout btnCheck;

  /**
   * The four EditText fields are the only editable inputs; the date row exposes only TextViews
   * (tvMakeDate, tvInvoiceDate).
   */
  @NonNull
  public final EditText etCheckCodeLast6;

  @NonNull
  public final EditText etInvoiceCode;

  @NonNull
  public final EditText etInvoiceNumber;

  @NonNull
  public final EditText etInvoiceTotalPrice;

  /**
   * The RelativeLayout fields are the rows around each label and input; each maps to one mRL id in
   * the implementation's id table.
   */
  @NonNull
  public final RelativeLayout rlCheckCodeLast6;

  @NonNull
  public final RelativeLayout rlInvoiceCode;

  @NonNull
  public final RelativeLayout rlInvoiceDate;

  @NonNull
  public final RelativeLayout rlInvoiceNumber;

  @NonNull
  public final RelativeLayout rlInvoiceTotalPrice;

  @NonNull
  public final TextView tvInvoiceCheckCodeLast6;

  @NonNull
  public final TextView tvInvoiceCheckCodeLast6Tips;

  @NonNull
  public final TextView tvInvoiceCode;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvInvoiceTotalPrice;

  @NonNull
  public final TextView tvInvoiceTotalPriceTips;

  @NonNull
  public final TextView tvMakeDate;

  @NonNull
  public final TextView tvValidateExplain;

  @NonNull
  public final QMUITopBar topBar;

  /**
   * Divider views exist only for the code, number and date rows, and are typed as plain View.
   */
  @NonNull
  public final View viewDividerMRLInvoiceCode;

  @NonNull
  public final View viewDividerMRLInvoiceDate;

  @NonNull
  public final View viewDividerMRLInvoiceNumber;

  /**
   * Parameters follow the field declaration order, and the concrete subclass must pass its
   * looked-up views in exactly that order; swapping two of the same type would still compile but
   * wire the wrong view.
   */
  public ActivityManualInspectionInvoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, ConstraintLayout btnCheck,
      EditText etCheckCodeLast6, EditText etInvoiceCode, EditText etInvoiceNumber,
      EditText etInvoiceTotalPrice, RelativeLayout rlCheckCodeLast6, RelativeLayout rlInvoiceCode,
      RelativeLayout rlInvoiceDate, RelativeLayout rlInvoiceNumber,
      RelativeLayout rlInvoiceTotalPrice, TextView tvInvoiceCheckCodeLast6,
      TextView tvInvoiceCheckCodeLast6Tips, TextView tvInvoiceCode, TextView tvInvoiceDate,
      TextView tvInvoiceNumber, TextView tvInvoiceTotalPrice, TextView tvInvoiceTotalPriceTips,
      TextView tvMakeDate, TextView tvValidateExplain, QMUITopBar topBar,
      View viewDividerMRLInvoiceCode, View viewDividerMRLInvoiceDate,
      View viewDividerMRLInvoiceNumber) {
    // _localFieldCount sizes the library's table of observed fields; the concrete subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.btnCheck = btnCheck;
    this.etCheckCodeLast6 = etCheckCodeLast6;
    this.etInvoiceCode = etInvoiceCode;
    this.etInvoiceNumber = etInvoiceNumber;
    this.etInvoiceTotalPrice = etInvoiceTotalPrice;
    this.rlCheckCodeLast6 = rlCheckCodeLast6;
    this.rlInvoiceCode = rlInvoiceCode;
    this.rlInvoiceDate = rlInvoiceDate;
    this.rlInvoiceNumber = rlInvoiceNumber;
    this.rlInvoiceTotalPrice = rlInvoiceTotalPrice;
    this.tvInvoiceCheckCodeLast6 = tvInvoiceCheckCodeLast6;
    this.tvInvoiceCheckCodeLast6Tips = tvInvoiceCheckCodeLast6Tips;
    this.tvInvoiceCode = tvInvoiceCode;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoiceTotalPrice = tvInvoiceTotalPrice;
    this.tvInvoiceTotalPriceTips = tvInvoiceTotalPriceTips;
    this.tvMakeDate = tvMakeDate;
    this.tvValidateExplain = tvValidateExplain;
    this.topBar = topBar;
    this.viewDividerMRLInvoiceCode = viewDividerMRLInvoiceCode;
    this.viewDividerMRLInvoiceDate = viewDividerMRLInvoiceDate;
    this.viewDividerMRLInvoiceNumber = viewDividerMRLInvoiceNumber;
  }

  @NonNull
  public static ActivityManualInspectionInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManualInspectionInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the root's XML layout params are not applied and the
    // view is returned detached.
    return (ActivityManualInspectionInvoiceBinding)inflateInternal(inflater, R.layout.activity_manual_inspection_invoice, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityManualInspectionInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params for the root; attachToRoot decides whether the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManualInspectionInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityManualInspectionInvoiceBinding)inflateInternal(inflater, R.layout.activity_manual_inspection_invoice, root, attachToRoot, bindingComponent);
  }

  public static ActivityManualInspectionInvoiceBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; no new inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManualInspectionInvoiceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the library's result to this type, so the view must have been inflated from
    // activity_manual_inspection_invoice.
    return (ActivityManualInspectionInvoiceBinding)bind(bindingComponent, view, R.layout.activity_manual_inspection_invoice);
  }
}
