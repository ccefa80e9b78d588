/*
 * Request body pairing a DbVersion, default 1, with per-table timestamps.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.util.List;

public class TicketOfflineRequest {
    public int DbVersion = 1;
    public List<TimespanDatas> TimespanDatas;
}
