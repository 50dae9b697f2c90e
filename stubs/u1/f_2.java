// Stand-in for the Play Billing library's purchases response listener (query purchases).
package u1;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface f_2 {
    void a(com.android.billingclient.api.d_2 billingResult, List<Purchase> purchases);
}
