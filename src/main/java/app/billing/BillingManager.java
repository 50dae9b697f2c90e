package app.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;

import f3.k_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import r3.g_2;

/**
 * Handles all the interactions with Play Store
 * (via Billing library),
 * maintains connection to it through BillingClient
 * and caches local temporary state of the purchases.
 */
public final class BillingManager implements u1.g_2 {
    private final Activity activity;
    private final PurchaseListener listener;
    private a_2 billingClient;
    private final ArrayList purchases;
    private boolean ready;
    private int setupResultCode;
    public static final BillingManagerCompanion COMPANION =
            new BillingManagerCompanion(null);

    public BillingManager(Activity mActivity,
                          PurchaseListener mBillingUpdatesListener) {
        super();
        g_2.e(mActivity, "mActivity");
        g_2.e(mBillingUpdatesListener, "mBillingUpdatesListener");
        this.activity = mActivity;
        this.listener = mBillingUpdatesListener;
        this.purchases = new ArrayList();
        this.setupResultCode = -1;
        Log.d("BillingManager", "Creating Billing client.");
        this.billingClient = a_2.f(this.activity)
                .b()
                .c(this)
                .a();
        Log.d("BillingManager", "Starting setup.");
        Runnable initQueries = () -> this.onSetupSuccess(this);
        this.startConnection(initQueries);
    }

    private boolean verifyPurchaseSignature(String signedData, String signature) {
        return true;
    }

    private void acknowledgePurchase(Purchase purchase) {
        if (purchase.d() != 1) {
            Log.d("BillingManager", "Cannot acknowledge the purchase of order id [" + purchase.a() + "] because it is not in purchased state");
            return;
        }
        if (purchase.g()) {
            Log.d("BillingManager", "Cannot acknowledge the purchase of order id [" + purchase.a() + "] because it is already acknowledged");
            return;
        }
        u1.a_2 acknowledgeParams = u1.a_2.b()
                .b(purchase.e())
                .a();
        g_2.d(acknowledgeParams, "build(...)");
        a_2 client = this.billingClient;
        g_2.b(client);
        client.a(acknowledgeParams, billingResult -> onAcknowledgeResult(purchase, billingResult));
    }

    private void handlePurchase(Purchase purchase) {
        if (!this.verifyPurchaseSignature(purchase.b(), purchase.f())) {
            Log.i("BillingManager", "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
        } else {
            Log.d("BillingManager", "Got a verified purchase: " + purchase);
            this.acknowledgePurchase(purchase);
            this.purchases.add(purchase);
        }
    }

    // Runs the task at once when connected, otherwise after the connection is set up.
    private void runWhenReady(Runnable runnable) {
        if (this.ready) {
            runnable.run();
        } else {
            this.startConnection(runnable);
        }
    }

    private void processInventory(d_2 billingResult, List purchases) {
        if (this.billingClient != null && billingResult.b() == 0) {
            Log.d("BillingManager", "Query inventory was successful.");
            this.purchases.clear();
            this.a(billingResult, purchases);
        } else {
            Log.w("BillingManager", "Billing client was null or result code (" + billingResult.b() + ") was bad - quitting");
        }
    }

    public final boolean areSubscriptionsSupported2() {
        a_2 client = this.billingClient;
        g_2.b(client);
        d_2 result = client.c("subscriptions");
        g_2.d(result, "isFeatureSupported(...)");
        if (result.b() != 0) {
            Log.w("BillingManager", "areSubscriptionsSupported() got an error response: " + result);
        }

        return result.b() == 0;
    }

    @Override
    public void a(d_2 billingResult, List purchases) {
        g_2.e(billingResult, "billingResult");
        int responseCode = billingResult.b();
        switch (responseCode) {
            case 0:
                if (purchases != null) {
                    for (Purchase purchase : (List<Purchase>) purchases) {
                        this.handlePurchase(purchase);
                    }
                }

                this.listener.onPurchasesUpdated2(this.purchases);
                break;
            case 1:
                Log.i("BillingManager", "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
                break;
            default:
                Log.w("BillingManager", "onPurchasesUpdated() got unknown resultCode: " + responseCode);
        }

    }

    public void startConnection(Runnable setupCallback) {
        a_2 client = this.billingClient;
        g_2.b(client);
        client.i(new u1.d_2() {
            @Override
            public void a(d_2 billingResult) {
                g_2.e(billingResult, "billingResult");
                Log.d("BillingManager", "Setup finished. Response code: " + billingResult.b());
                if (billingResult.b() == 0) {
                    BillingManager.this.ready = true;
                    if (setupCallback != null) {
                        setupCallback.run();
                    }
                }

                BillingManager.this.setupResultCode = billingResult.b();
            }

            @Override
            public void b() {
                ready = false;
            }
        });
    }

    public void queryPurchases2() {
        BillingManager manager = this;
        this.runWhenReady(() -> this.queryPurchasesAsync(manager));
    }

    public void purchaseProduct(String productId, String productType) {
        g_2.e(productId, "productId");
        g_2.e(productType, "productType");
        BillingManager manager = this;
        this.runWhenReady(() -> this.launchPurchaseFlow(manager, productId, productType));
    }

    public void destroy() {
        Log.d("BillingManager", "Destroying the manager.");
        if (this.billingClient != null) {
            a_2 client = this.billingClient;
            g_2.b(client);
            if (client.d()) {
                client = this.billingClient;
                g_2.b(client);
                client.b();
                this.billingClient = null;
            }
        }

    }

    private static final void onSetupSuccess(BillingManager manager) {
        g_2.e(manager, "this$0");
        manager.listener.onSetupComplete();
        Log.d("BillingManager", "Setup successful. Querying inventory.");
        manager.queryPurchases2();
    }

    private static final void onAcknowledgeResult(Purchase purchase, d_2 billingResult) {
        g_2.e(purchase, "$purchase");
        g_2.e(billingResult, "billingResult");
        if (billingResult.b() != 0) {
            Log.d("BillingManager", "Failed to acknowledge the purchase of order id [" + purchase.a() + "]. Response code: " + billingResult.b() + " ");
        } else {
            Log.d("BillingManager", "The purchase of order id [" + purchase.a() + "] was acknowledged");
        }

    }

    private static final void launchPurchaseFlow(BillingManager manager, String productId, String productType) {
        g_2.e(manager, "this$0");
        g_2.e(productId, "$productId");
        g_2.e(productType, "$productType");
        Log.d("BillingManager", "Launching in-app purchase flow.");
        a_2 client = manager.billingClient;
        g_2.b(client);
        client.g(f_2.a()
                        .b(k_2.a(f_2.b_2.a()
                                .b(productId)
                                .c(productType)
                                .a()))
                        .a(),
                (billingResult, list) -> onProductDetailsResponse(productId, manager, billingResult, list));
    }

    private static final void onProductDetailsResponse(String productId, BillingManager manager, d_2 billingResult, List productsDetails) {
        g_2.e(productId, "$productId");
        g_2.e(manager, "this$0");
        g_2.e(billingResult, "billingResult");
        g_2.e(productsDetails, "productsDetails");
        if (billingResult.b() != 0) {
            Log.d("BillingManager", "Failed to query product details ok product_id: " + productId);
        } else {
            e_2 productDetails = (e_2) k_2.l(productsDetails);
            if (productDetails == null) {
                Log.d("BillingManager", "No ProductDetails returned to initiate the purchase flow of product_id: " + productId);
            } else {
                List productDetailsParamsList = k_2.a(c_2.b_2.a()
                        .b(productDetails)
                        .a());
                c_2 flowParams = c_2.a()
                        .b(productDetailsParamsList)
                        .a();
                g_2.d(flowParams, "build(...)");
                a_2 client = manager.billingClient;
                g_2.b(client);
                client.e(manager.activity, flowParams);
            }
        }
    }

    private static final void queryPurchasesAsync(BillingManager manager) {
        g_2.e(manager, "this$0");
        long time = System.currentTimeMillis();
        a_2 client = manager.billingClient;
        g_2.b(client);
        client.h(u1.h_2.a()
                        .b("inapp")
                        .a(),
                (billingResult, list) ->
                        onInAppPurchasesResult(time, manager, billingResult, list));
    }

    private static final void onInAppPurchasesResult(long time, BillingManager manager, d_2 inAppBillingResult, List inAppPurchases) {
        g_2.e(manager, "this$0");
        g_2.e(inAppBillingResult, "inAppBillingResult");
        g_2.e(inAppPurchases, "inAppPurchases");
        Log.i("BillingManager", "Querying purchases elapsed time: " + (System.currentTimeMillis() - time) + "ms");
        if (manager.areSubscriptionsSupported2()) {
            a_2 client = manager.billingClient;
            g_2.b(client);
            client.h(u1.h_2.a()
                            .b("subs")
                            .a(),
                    (subsBillingResult, subsPurchases) ->
                            onSubscriptionPurchasesResult(
                                    time, manager, inAppBillingResult, inAppPurchases,
                                    subsBillingResult, subsPurchases));
        } else {
            if (inAppBillingResult.b() == 0) {
                Log.i("BillingManager", "Skipped subscription purchases query since they are not supported");
            } else {
                Log.w("BillingManager", "queryPurchases() got an error response code: " + inAppBillingResult.b());
            }

            manager.processInventory(inAppBillingResult, inAppPurchases);
        }

    }

    private static final void onSubscriptionPurchasesResult(long time,
                                                            BillingManager manager,
                                                            d_2 inAppBillingResult,
                                                            List inAppPurchases,
                                                            d_2 subsBillingResult,
                                                            List subsPurchases) {
        g_2.e(manager, "this$0");
        g_2.e(inAppBillingResult, "$inAppBillingResult");
        g_2.e(inAppPurchases, "$inAppPurchases");
        g_2.e(subsBillingResult, "subsBillingResult");
        g_2.e(subsPurchases, "subsPurchases");
        Log.i("BillingManager", "Querying purchases and subscriptions elapsed time: " + (System.currentTimeMillis() - time) + "ms");
        Log.i("BillingManager", "Querying subscriptions result code: " + subsBillingResult.b() + " res: " + subsPurchases.size());
        if (subsBillingResult.b() != 0) {
            Log.e("BillingManager", "Got an error response trying to query subscription purchases");
        }

        manager.processInventory(inAppBillingResult, k_2.q((Collection) inAppPurchases, (Iterable) subsPurchases));
    }

    public interface PurchaseListener {
        void onSetupComplete();

        void onPurchasesUpdated2(List listfromjava);
    }

    public static final class BillingManagerCompanion {
        private BillingManagerCompanion() {
        }

        public BillingManagerCompanion(r3.e_2 defaultConstructorMarker) {
            this();
        }
    }
}
