/*
 * Renders a mixed list through BaseMultiItemQuickAdapter: the constructor registers one layout per
 * item type, and convert fills only account rows, reading the type name, bind state and user name
 * from each item's OAuthItem. A bind request is handed to the listener together with the row's
 * holder, so the caller decides what happens to that row next.
 */
package ltd.deepblue.invoiceexamination.app.weight.recyclerview.adapter;

import android.widget.Switch;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.data.model.bean.OAuthItem;
import ltd.deepblue.invoiceexamination.data.model.bean.ThirdPartyBindEntityBase;
import ltd.deepblue.invoiceexamination.data.model.bean.ThirdPartyOAuthEntity;
import ltd.deepblue.invoiceexamination.data.repository.callback.OnThirdPartyBindOAuthListener;

/**
 * The third-party account list of the settings screen: a title row, then one row per account type
 * with the bound account's name and a switch showing whether it is bound. Turning on the switch of an unbound account asks the
 * listener to bind it; nothing in the app unbinds, so a bound account's switch stays on.
 */
public class ThirdPartyBindListAdapter extends BaseMultiItemQuickAdapter<ThirdPartyBindEntityBase, BaseViewHolder> {
    private final OnThirdPartyBindOAuthListener listener;

    public ThirdPartyBindListAdapter(List<ThirdPartyBindEntityBase> data, OnThirdPartyBindOAuthListener listener) {
        super(data);
        this.listener = listener;
        // Each item's getItemType must return one of these two keys for its row to get a layout.
        addItemType(ThirdPartyBindEntityBase.TITLE, R.layout.item_third_party_title);
        addItemType(ThirdPartyBindEntityBase.ThirdPartyOAuth, R.layout.item_third_party_bind);
    }

    @Override
    protected void convert(BaseViewHolder holder, ThirdPartyBindEntityBase item) {
        // Title rows keep their layout as inflated; nothing in them is filled.
        if (item.getItemType() != ThirdPartyBindEntityBase.ThirdPartyOAuth) return;
        // Rows of type ThirdPartyOAuth are cast to ThirdPartyOAuthEntity, so an item of another
        // class reporting that type throws ClassCastException.
        final OAuthItem authItem = ((ThirdPartyOAuthEntity) item).authItem;
        holder.setText(R.id.tvName, authItem.OAuthTypeName);
        // Unbound rows get an empty string explicitly, so a recycled row never shows the previous
        // row's user name.
        holder.setText(R.id.tvUserName, authItem.IsBind ? authItem.UserName : "");
        Switch bindSwitch = holder.getView(R.id.btnSwitch);
        bindSwitch.setOnClickListener(null);
        bindSwitch.setChecked(authItem.IsBind);
        // A bound switch is disabled and cannot be clicked off, so only unbound rows ever reach
        // the listener below.
        bindSwitch.setEnabled(!authItem.IsBind);
        bindSwitch.setOnClickListener(v -> {
            // The switch has already toggled when onClick runs, so isChecked being true means the
            // user has just turned it on.
            if (bindSwitch.isChecked()) listener.onThirdPartyBindOAuth(holder, authItem);
        });
    }
}
