package ltd.deepblue.invoiceexamination.data.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Base row for a multi-item list adapter: getItemType returns itemType, which subclasses set to
 * TITLE or ThirdPartyOAuth; otherwise it is 0.
 */
public class ThirdPartyBindEntityBase implements MultiItemEntity {

    public static final int TITLE = 1;
    public static final int ThirdPartyOAuth = 2;

    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
