/*
 * Single callback that receives an adapter row's view holder and its OAuthItem for a third-party
 * OAuth binding.
 */
package ltd.deepblue.invoiceexamination.data.repository.callback;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ltd.deepblue.invoiceexamination.data.model.bean.OAuthItem;

public interface OnThirdPartyBindOAuthListener {
    void onThirdPartyBindOAuth(BaseViewHolder helper, OAuthItem item);
}
