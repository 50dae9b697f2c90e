// Stand-in for the Play Billing library's purchases-updated listener (end of a purchase flow).
package u1;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface g_2 {
    void a(com.android.billingclient.api.d_2 billingResult, List<Purchase> purchases);
}
