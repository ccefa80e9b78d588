/*
 * List row wrapping one OAuthItem, marking itself as the ThirdPartyOAuth item type on
 * construction.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class ThirdPartyOAuthEntity extends ThirdPartyBindEntityBase{
    public OAuthItem authItem;

    public ThirdPartyOAuthEntity(OAuthItem item) {
        this.authItem = item;

        itemType = ThirdPartyOAuth;
    }
}
