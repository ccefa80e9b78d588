/*
 * Sets up a lazily created proxy for the InvoiceShare module, but its Service declares no calls,
 * so the proxy exposes no requests.
 */
package ltd.deepblue.invoiceexamination.data.repository.api;

import ltd.deepblue.invoiceexamination.data.repository.ApiBuild;

public class InvoiceShareAPi {
    public static Service instance;

    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }
        return instance;
    }

    public interface Service {
        String ModuleName = "InvoiceShare";
    }
}
