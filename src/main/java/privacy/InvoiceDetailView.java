/*
 * Binds one invoice record to an already inflated detail screen and picks which sections and
 * labels appear from the record's category code. bindInvoice stores the record, looks up every
 * widget through bindViews, copies each non-empty text field into its view, then calls one of four
 * layout methods chosen by the category code. Those layout methods read the stored invoiceItem, so
 * bindInvoice must have run with a non-null record before any of them is called. Three expandable
 * sections (issuer, payer and sum) open and close from their header row or their arrow button, and
 * a state listener on each section starts or ends its arrow's rotate animation to match.
 */
package privacy;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.util.AnimationUtil;
import ltd.deepblue.invoiceexamination.data.model.bean.InvoiceItemModel;

import net.cachapa.expandablelayout.ExpandableStateListener;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Serves as the click listener for the three arrow buttons only; the header rows use the private
 * method references below instead.
 */
public class InvoiceDetailView implements View.OnClickListener {
    public TextView billingPartyView;//开票单位文本
    public TextView buyerCompanyNameView;
    public TextView buyerTaxNameView;
    public LinearLayout sellerBankAccountLayout;//卖方银行账户
    public LinearLayout sellerPhoneAddressLayout;//卖方电话地址
    public LinearLayout buyerBankAccountLayout;//买方银行账户
    public LinearLayout buyerPhoneAddressLayout;

    public LinearLayout makeInvoiceLayout;//开票单位
    public LinearLayout receiveInvoiceLayout;//付款单位

    public LinearLayout makeDateLayout;//开票日期
    public LinearLayout invoiceDetailsLayout;//发票明细
    public LinearLayout invoiceCodeDetailLayout;
    public LinearLayout invoiceNumberDetailLayout;

    public TextView labelCodeView;//发票代码
    public TextView labelNumberView;//发票号码
    public TextView labelCheckCodeView;//校验码
    /**
     * These three labels keep their layout text except in ticket mode, where showTicketLabels
     * renames them.
     */
    public TextView totalPriceLabelView;
    public TextView totalTaxrateLabelView;
    public TextView totalTaxPriceLabelView;//税额
    public LinearLayout checkCodeLayout;//校验码布局
    public TextView taxpayerCodeView;
    public TextView addressAndTelephoneView;
    public TextView bankAccountView;
    public TextView buyerCompanyView;
    public TextView buyerContactView;
    public TextView buyerTaxCodeView;
    public TextView invoiceTypeView;
    public TextView buyerBankAccountView;

    public LinearLayout sumLayout;
    public TextView sumView;//合计金额
    public TextView dateNameView;//日期名
    public TextView sumNameView;//合计名

    public TextView codeView;
    public TextView numberView;
    public TextView dateView;
    public TextView checkCodeView;
    public TextView invoicePartyView;

    public TextView totalPriceView;//合计金额
    public TextView totalTaxrateView;//合计税率
    public TextView totalTaxPriceView;

    /**
     * Arrow buttons whose rotation follows the state of the matching expandable layout.
     */
    public RelativeLayout invoicePartyButton;
    public RelativeLayout invoiceReceiveButton;
    public View sumButton;
    public LinearLayout invoicePartyLayout;//开票单位布局
    public LinearLayout invoiceReceiveLayout;//付款单位布局
    /**
     * Every view field stays null until bindViews runs.
     */
    public ExpandableLayout invoicePartyExpandLayout;
    public ExpandableLayout invoiceReceiveExpandLayout;
    public ExpandableLayout sumExpandLayout;



    /**
     * Header-row handler for the sum section; bindViews registers it and showSimpleLayout removes
     * it.
     */
    private void onSumLayoutClick(View view) {
        sumExpandLayout.toggle();
    }

    /**
     * Registered by bindInvoice only when the record has an issuing company name.
     */
    private void onInvoicePartyLayoutClick(View view) {
        invoicePartyExpandLayout.toggle();
    }

    /**
     * Registered by bindInvoice only when the record has a buyer company name.
     */
    private void onInvoiceReceiveLayoutClick(View view) {
        invoiceReceiveExpandLayout.toggle();
    }

    /**
     * Looks up every widget from rootView and wires its listeners. Each id must exist in
     * rootView's layout, because the listener calls below dereference sumLayout, the three buttons
     * and the three expandable layouts. Calling it again replaces the fields and listeners with
     * fresh ones.
     */
    public final void bindViews(View rootView) {
        billingPartyView = rootView.findViewById(R.id.tv_invoice_billing_party);
        buyerCompanyNameView = rootView.findViewById(R.id.tv_buyerCompany_name);
        buyerTaxNameView = rootView.findViewById(R.id.tv_buyerTax_name);
        sellerPhoneAddressLayout = rootView.findViewById(R.id.ll_seller_phone_address);
        sellerBankAccountLayout = rootView.findViewById(R.id.ll_seller_bank_account);
        buyerPhoneAddressLayout = rootView.findViewById(R.id.ll_buyer_phone_address);
        buyerBankAccountLayout = rootView.findViewById(R.id.ll_buyer_bank_account);

        labelCodeView = rootView.findViewById(R.id.mTvLabelCode);
        labelNumberView = rootView.findViewById(R.id.mTvLableNumber);
        labelCheckCodeView = rootView.findViewById(R.id.mTvLableCheckCode);

        totalPriceLabelView = rootView.findViewById(R.id.mTvLabelTotalPrice);
        totalTaxrateLabelView = rootView.findViewById(R.id.mTvLabelTotalTaxrate);
        totalTaxPriceLabelView = rootView.findViewById(R.id.mTvLabelTotalTaxPrice);
        checkCodeLayout = rootView.findViewById(R.id.ll_check_code);

        sumView = rootView.findViewById(R.id.tv_sum);
        dateNameView = rootView.findViewById(R.id.tv_date_name);
        sumNameView = rootView.findViewById(R.id.tv_sum_name);

        invoicePartyView = rootView.findViewById(R.id.tv_invoice_party);
        taxpayerCodeView = rootView.findViewById(R.id.tv_TaxpayerCode);
        addressAndTelephoneView = rootView.findViewById(R.id.tv_address_and_telephone);
        totalTaxrateView = rootView.findViewById(R.id.tv_TotalTaxrate);
        totalPriceView = rootView.findViewById(R.id.tv_TotalPrice);

        bankAccountView = rootView.findViewById(R.id.tvBankAccount);

        buyerCompanyView = rootView.findViewById(R.id.tv_BuyerCompany);

        buyerContactView = rootView.findViewById(R.id.tvBuyerContact);
        buyerContactView = rootView.findViewById(R.id.tvBuyerContact);

        codeView = rootView.findViewById(R.id.tv_code);
        numberView = rootView.findViewById(R.id.tv_number);
        dateView = rootView.findViewById(R.id.tv_date);
        buyerTaxCodeView = rootView.findViewById(R.id.tvBuyerTaxCode);
        checkCodeView = rootView.findViewById(R.id.tv_check_code);
        invoiceTypeView = rootView.findViewById(R.id.tv_invoice_type_name);
        buyerBankAccountView = rootView.findViewById(R.id.tv_BuyerBankAccount);
        totalTaxPriceView = rootView.findViewById(R.id.tv_TotalTaxPrice);

        invoicePartyLayout = rootView.findViewById(R.id.ll_expand_invoice_party);
        invoiceReceiveLayout = rootView.findViewById(R.id.ll_expand_invoice_receive);
        sumLayout = rootView.findViewById(R.id.ll_sum);
        makeInvoiceLayout = rootView.findViewById(R.id.ll_make_invoice);
        receiveInvoiceLayout = rootView.findViewById(R.id.ll_receive_invoice);
        makeDateLayout = rootView.findViewById(R.id.ll_make_date);
        invoiceDetailsLayout = rootView.findViewById(R.id.ll_invoice_details);
        invoiceCodeDetailLayout = rootView.findViewById(R.id.ll_invoice_details_invoicecode);
        invoiceNumberDetailLayout = rootView.findViewById(R.id.ll_invoice_details_number);
        // The sum header becomes clickable on every bind; simple mode clears this listener later
        // in the same bind.
        sumLayout.setOnClickListener(this::onSumLayoutClick);

        invoicePartyButton = rootView.findViewById(R.id.btn_expand_invoice_party);
        invoiceReceiveButton = rootView.findViewById(R.id.btn_expand_invoice_receive);
        sumButton = rootView.findViewById(R.id.btn_sum);
        invoicePartyExpandLayout = rootView.findViewById(R.id.expandInvoiceParty);
        invoiceReceiveExpandLayout = rootView.findViewById(R.id.expand_invoice_receive);
        sumExpandLayout = rootView.findViewById(R.id.expand_sum);

        invoicePartyButton.setOnClickListener(this);
        invoiceReceiveButton.setOnClickListener(this);
        sumButton.setOnClickListener(this);

        // Driving the arrows from state callbacks keeps them in step whether the section was
        // toggled from its header row or from its button.
        invoicePartyExpandLayout.setListener(new ExpandableStateListener() {
            @Override
            public void onCollapse() {
                AnimationUtil.endRotateAnimator(getInvoicePartyButton(InvoiceDetailView.this));
            }

            @Override
            public void onExpand() {
                AnimationUtil.startRotateAnimator(getInvoicePartyButton(InvoiceDetailView.this));
            }
        });
        invoiceReceiveExpandLayout.setListener(new ExpandableStateListener() {
            @Override
            public void onCollapse() {
                AnimationUtil.endRotateAnimator(getInvoiceReceiveButton(InvoiceDetailView.this));
            }

            @Override
            public void onExpand() {
                AnimationUtil.startRotateAnimator(getInvoiceReceiveButton(InvoiceDetailView.this));
            }
        });
        sumExpandLayout.setListener(new ExpandableStateListener() {
            @Override
            public void onCollapse() {
                AnimationUtil.endRotateAnimator(getSumButton(InvoiceDetailView.this));
            }

            @Override
            public void onExpand() {
                AnimationUtil.startRotateAnimator(getSumButton(InvoiceDetailView.this));
            }
        });
    }

    /**
     * Static accessors that the anonymous listeners above use to reach the arrow of this instance.
     */
    public static RelativeLayout getInvoicePartyButton(InvoiceDetailView view) {
        return view.invoicePartyButton;
    }

    public static RelativeLayout getInvoiceReceiveButton(InvoiceDetailView view) {
        return view.invoiceReceiveButton;
    }

    public static View getSumButton(InvoiceDetailView view) {
        return view.sumButton;
    }

    /**
     * Record from the last bindInvoice call; showSimpleLayout and showTicketLabels dereference it.
     */
    public InvoiceItemModel invoiceItem;

    public void bindInvoice(View rootView, InvoiceItemModel i) {
        this.invoiceItem = i;
        // Views are bound before the null check, so a null record still gets its listeners wired
        // while the views keep their layout text.
        bindViews(rootView);
        if (i==null) {
            return;
        }

        // A null or empty field is skipped and the view keeps its previous text, so rebinding the
        // same views with a record that lacks a field leaves the old value showing.
        if (!TextUtils.isEmpty(i.getAmount())) sumView.setText(i.getAmount());
        if (!TextUtils.isEmpty(i.getInvoiceCode())) codeView.setText(i.getInvoiceCode());
        if (!TextUtils.isEmpty(i.getInvoiceNumber())) numberView.setText(i.getInvoiceNumber());
        // ChangeDate takes priority; otherwise the invoice date is shown with no emptiness check.
        if (!TextUtils.isEmpty(i.ChangeDate)){
            dateView.setText(i.ChangeDate);
        }else {
            dateView.setText(i.getInvoiceDate());
        }
        if (!TextUtils.isEmpty(i.getInvoiceCheckCode())) checkCodeView.setText(i.getInvoiceCheckCode());
        if (!TextUtils.isEmpty(i.getInvoiceCategory())) invoiceTypeView.setText(i.getInvoiceCategory());
        // The issuer section can only be expanded when a company name exists; without one, the row
        // listener is removed and the arrow is hidden.
        if (!TextUtils.isEmpty(i.InvoiceCompany)) {
            invoicePartyView.setText(i.InvoiceCompany);
            invoicePartyLayout.setOnClickListener(this::onInvoicePartyLayoutClick);
            invoicePartyButton.setVisibility(View.VISIBLE);
        }else {
            invoicePartyLayout.setOnClickListener(null);
            invoicePartyButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(i.BuyerCompany)){
            buyerCompanyView.setText(i.BuyerCompany);
            invoiceReceiveLayout.setOnClickListener(this::onInvoiceReceiveLayoutClick);
            invoiceReceiveButton.setVisibility(View.VISIBLE);
        }else {
            invoiceReceiveLayout.setOnClickListener(null);
            invoiceReceiveButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(i.getTaxpayerCode())) taxpayerCodeView.setText(i.getTaxpayerCode());
        if (!TextUtils.isEmpty(i.Contact))  addressAndTelephoneView.setText(i.Contact);
        if (!TextUtils.isEmpty(i.BankAccount))  bankAccountView.setText(i.BankAccount);
        if (!TextUtils.isEmpty(i.getInvoiceCode())) codeView.setText(i.getInvoiceCode());
        if (!TextUtils.isEmpty(i.getInvoiceNumber())) numberView.setText(i.getInvoiceNumber());
        if (!TextUtils.isEmpty(i.getInvoiceCheckCode())) checkCodeView.setText(i.getInvoiceCheckCode());
        if (!TextUtils.isEmpty(i.getTaxpayerCode())) taxpayerCodeView.setText(i.getTaxpayerCode());
        if (!TextUtils.isEmpty(i.Contact))  addressAndTelephoneView.setText(i.Contact);
        if (!TextUtils.isEmpty(i.BankAccount))  bankAccountView.setText(i.BankAccount);
        if (!TextUtils.isEmpty(i.BuyerCompany)) buyerCompanyView.setText(i.BuyerCompany);
        if (!TextUtils.isEmpty(i.BuyerTaxCode)) buyerTaxCodeView.setText(i.BuyerTaxCode);
        if (!TextUtils.isEmpty(i.BuyerContact)) buyerContactView.setText(i.BuyerContact);
        if (!TextUtils.isEmpty(i.BuyerBankAccount)) buyerBankAccountView.setText(i.BuyerBankAccount);
        if (!TextUtils.isEmpty(i.TotalTaxrate)) totalTaxrateView.setText(i.TotalTaxrate);
        // Both totals are written without an emptiness check, as String.valueOf of the field.
        totalPriceView.setText(String.valueOf(i.TotalPrice));
        totalTaxPriceView.setText(String.valueOf(i.TotalTaxPrice));
        // Worked cases: "898" or "901" gives the simple layout, "899" the financial-receipt
        // labels, "902" the ticket labels, and any other code, such as "004", the default layout.
        // Switching on a String throws NullPointerException when it is null, so the record must
        // carry a code.
        String category = i.getInvoiceCategoryCode();
        switch (category) {
            case "898":
            case "901":
                showSimpleLayout();
                break;
            case "899":
                showFinancialInvoiceLabels();
                break;
            case "902":
                showTicketLabels();
                break;
            default:
                showDefaultLayout();
        }

    }

    /**
     * Simple mode hides the issuer, payer and check-code rows, renames the date and sum labels
     * from string resources, and makes the sum section non-expandable by hiding its arrow and
     * dropping its header listener.
     */
    public final void showSimpleLayout() {
        makeInvoiceLayout.setVisibility(View.GONE);
        receiveInvoiceLayout.setVisibility(View.GONE);
        invoiceDetailsLayout.setVisibility(View.VISIBLE);
        sumButton.setVisibility(View.GONE);
        makeDateLayout.setVisibility(View.VISIBLE);
        sumLayout.setVisibility(View.VISIBLE);
        checkCodeLayout.setVisibility(View.GONE);
        dateNameView.setText(R.string.eip_ticket_date);
        sumNameView.setText(R.string.eip_ticket_price);
        sumLayout.setOnClickListener(null);
        // Writes the invoice number into checkCodeView when it is non-empty.
        if (!TextUtils.isEmpty(invoiceItem.getInvoiceNumber())) {
            checkCodeView.setText(invoiceItem.getInvoiceNumber());
        }
    }

    /**
     * Ticket mode repurposes the existing rows: the code row shows the invoice number, the number
     * row a person's name and the check-code row the purchased content, while the price and
     * tax-rate rows show the fare and the fuel surcharge. Label texts are literals here, not
     * string resources.
     */
    public final void showTicketLabels() {
        makeInvoiceLayout.setVisibility(View.GONE);
        receiveInvoiceLayout.setVisibility(View.GONE);
        invoiceDetailsLayout.setVisibility(View.VISIBLE);
        makeDateLayout.setVisibility(View.VISIBLE);
        sumLayout.setVisibility(View.VISIBLE);
        dateNameView.setText("开票日期");
        sumNameView.setText("合计金额");

        totalPriceLabelView.setText("票价");
        // These record fields go straight into the views with no emptiness check, unlike the
        // fields in bindInvoice.
        totalPriceView.setText(invoiceItem.TicketPrice);
        totalTaxrateLabelView.setText("燃油附加费");
        totalTaxrateView.setText(invoiceItem.FuelPrice);
        // Hides the invoice-code detail row, whose value view now holds the invoice number under
        // the renamed label.
        invoiceCodeDetailLayout.setVisibility(View.GONE);
        totalTaxPriceLabelView.setText("税额");

        labelCodeView.setText("发票号码");
        codeView.setText(invoiceItem.InvoiceNumber);
        labelNumberView.setText("姓名");
        numberView.setText(invoiceItem.UserName);
        labelCheckCodeView.setText("消费内容");
        checkCodeView.setText(invoiceItem.BuyContent);
    }

    /**
     * Shows the main sections and the sum arrow but leaves labels and row visibilities alone, so
     * changes another mode made on the same views stay in place.
     */
    public final void showDefaultLayout() {
        makeInvoiceLayout.setVisibility(View.VISIBLE);
        receiveInvoiceLayout.setVisibility(View.VISIBLE);
        invoiceDetailsLayout.setVisibility(View.VISIBLE);
        makeDateLayout.setVisibility(View.VISIBLE);
        sumLayout.setVisibility(View.VISIBLE);

        sumButton.setVisibility(View.VISIBLE);
    }

    /**
     * 财政电子票据
     */
    public final void showFinancialInvoiceLabels() {
        // Renames the issuer, buyer and tax-code labels for this receipt type; invoiceTypeView
        // loses the category text bindInvoice wrote just before.
        billingPartyView.setText("收款单位");
        buyerCompanyNameView.setText("交款人");
        buyerTaxNameView.setText("统一社会信用代码");

        invoiceTypeView.setText("财政电子票据");
        // Bank-account and phone/address rows are hidden for both parties.
        sellerBankAccountLayout.setVisibility(View.GONE);
        sellerPhoneAddressLayout.setVisibility(View.GONE);
        buyerPhoneAddressLayout.setVisibility(View.GONE);
        buyerBankAccountLayout.setVisibility(View.GONE);
        makeInvoiceLayout.setVisibility(View.VISIBLE);
        receiveInvoiceLayout.setVisibility(View.VISIBLE);
        invoiceDetailsLayout.setVisibility(View.VISIBLE);
        makeDateLayout.setVisibility(View.VISIBLE);
        sumLayout.setVisibility(View.VISIBLE);

        sumButton.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; a click from any other view does nothing.
        int viewId = v.getId();
        if (viewId == R.id.btn_expand_invoice_party) {
            invoicePartyExpandLayout.toggle();
            // After toggling, the section is also set VISIBLE, so a section whose visibility is
            // GONE shows up on the first click.
            invoicePartyExpandLayout.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.btn_expand_invoice_receive) {
            invoiceReceiveExpandLayout.toggle();
            invoiceReceiveExpandLayout.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.btn_sum) {
            sumExpandLayout.toggle();
            sumExpandLayout.setVisibility(View.VISIBLE);
        }
    }
}
