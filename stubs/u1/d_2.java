// Stand-in for the Play Billing library's client state listener: a = setup finished,
// b = service disconnected.
package u1;

public interface d_2 {
    void a(com.android.billingclient.api.d_2 billingResult);

    void b();
}
