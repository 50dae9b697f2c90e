// Stand-in for the Play Billing library's acknowledge-purchase response listener.
package u1;

public interface b_2 {
    void a(com.android.billingclient.api.d_2 billingResult);
}
