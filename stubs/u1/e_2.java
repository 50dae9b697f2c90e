// Stand-in for the Play Billing library's product details response listener.
package u1;

import java.util.List;

public interface e_2 {
    void a(com.android.billingclient.api.d_2 billingResult, List<com.android.billingclient.api.e_2> productDetails);
}
