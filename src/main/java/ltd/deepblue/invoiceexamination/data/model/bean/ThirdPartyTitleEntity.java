/*
 * Title list row whose text starts null and is assigned after construction.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class ThirdPartyTitleEntity extends ThirdPartyBindEntityBase{
    public String text;

    public ThirdPartyTitleEntity() {
        itemType = TITLE;
    }
}
