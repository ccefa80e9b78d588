/*
 * Builds a TicketOfflineRequest by chaining the DbVersion and TimespanDatas setters, then copying
 * both values into a fresh object.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.util.List;

public final class TicketOfflineRequestBuilder {
    private int DbVersion;
    private List<TimespanDatas> TimespanDatas;

    public TicketOfflineRequestBuilder() {
    }

    public TicketOfflineRequestBuilder DbVersion(int val) {
        DbVersion = val;
        return this;
    }

    public TicketOfflineRequestBuilder TimespanDatas(List<TimespanDatas> val) {
        TimespanDatas = val;
        return this;
    }

    /**
     * DbVersion is always copied over the field's default of 1, so a request built without calling
     * DbVersion() carries 0; the list is shared by reference, not copied.
     */
    public TicketOfflineRequest build() {
        TicketOfflineRequest ticketOfflineRequest = new TicketOfflineRequest();
        ticketOfflineRequest.DbVersion = DbVersion;
        ticketOfflineRequest.TimespanDatas = TimespanDatas;
        return ticketOfflineRequest;
    }
}
