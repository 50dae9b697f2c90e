/*
 * Wraps a billing client built from an Activity and starts connecting in the constructor. Once
 * setup succeeds, it notifies the PurchaseListener and queries existing in-app purchases, adding
 * subscription purchases when supported. Queried inventory and live updates both go into a(),
 * which handles each purchase and hands the cached purchases list to the listener. Public actions
 * go through runWhenReady, which runs the task at once or reconnects first. destroy may null the
 * client, after which calls that check it for non-null throw.
 */
package app.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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
    /**
     * Cache of handled purchases passed to the listener; it is cleared only by a successful
     * inventory query, so purchases arriving through a() between queries accumulate onto it.
     */
    private final ArrayList purchases;
    /**
     * Set true only when setup finishes with b() of 0, and false in the second connection
     * callback; runWhenReady branches on it.
     */
    private boolean ready;
    /**
     * Holds -1 until the first setup result, then the last setup b() value, whether it succeeded
     * or not.
     */
    private int setupResultCode;
    public static final BillingManagerCompanion COMPANION =
            new BillingManagerCompanion(null);

    public BillingManager(Activity mActivity,
                          PurchaseListener mBillingUpdatesListener) {
        super();
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        Intrinsics.checkNotNullParameter(mBillingUpdatesListener, "mBillingUpdatesListener");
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
        // onSetupSuccess runs only after a connection whose b() is 0, and it triggers the first
        // inventory query.
        Runnable initQueries = () -> this.onSetupSuccess(this);
        this.startConnection(initQueries);
    }

    private boolean verifyPurchaseSignature(String signedData, String signature) {
        return true;
    }

    /**
     * Skips a purchase whose d() is not 1 or whose g() is already true, logging the order id from
     * a(). Otherwise it sends a request built from e() and logs the outcome asynchronously in
     * onAcknowledgeResult.
     */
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
        Intrinsics.checkNotNullExpressionValue(acknowledgeParams, "build(...)");
        a_2 client = this.billingClient;
        Intrinsics.checkNotNull(client);
        client.a(acknowledgeParams, billingResult -> onAcknowledgeResult(purchase, billingResult));
    }

    /**
     * Acknowledges first, then appends to the cache that a() hands to the listener. Duplicates are
     * not filtered, so the same purchase delivered twice between clears appears twice.
     */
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
            // If setup fails, the task is dropped, since startConnection runs its callback only
            // when b() is 0.
            this.startConnection(runnable);
        }
    }

    /**
     * Only a successful result with a live client replaces the cache. The cache is cleared first
     * so that a() rebuilds it from this inventory alone and then notifies the listener. A failure
     * leaves both the cache and the listener untouched.
     */
    private void processInventory(d_2 billingResult, List purchases) {
        if (this.billingClient != null && billingResult.b() == 0) {
            Log.d("BillingManager", "Query inventory was successful.");
            this.purchases.clear();
            this.a(billingResult, purchases);
        } else {
            Log.w("BillingManager", "Billing client was null or result code (" + billingResult.b() + ") was bad - quitting");
        }
    }

    /**
     * Needs a non-null client, otherwise it throws; a b() other than 0 is logged and reported as
     * false.
     */
    public final boolean areSubscriptionsSupported2() {
        a_2 client = this.billingClient;
        Intrinsics.checkNotNull(client);
        d_2 result = client.c("subscriptions");
        Intrinsics.checkNotNullExpressionValue(result, "isFeatureSupported(...)");
        if (result.b() != 0) {
            Log.w("BillingManager", "areSubscriptionsSupported() got an error response: " + result);
        }

        return result.b() == 0;
    }

    /**
     * Shared entry point for live updates and queried inventory. With b() of 0, each purchase is
     * handled and the listener gets the whole cache, even when purchases is null. Codes 1 and
     * others are only logged, so the listener is not called.
     */
    @Override
    public void a(d_2 billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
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

    /**
     * Each call registers a new callback object. The success branch sets ready before running
     * setupCallback, so a task it starts through runWhenReady runs at once instead of
     * reconnecting. For example, onSetupSuccess calls queryPurchases2, which finds ready already
     * true.
     */
    public void startConnection(Runnable setupCallback) {
        a_2 client = this.billingClient;
        Intrinsics.checkNotNull(client);
        client.i(new u1.d_2() {
            @Override
            public void a(d_2 billingResult) {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Log.d("BillingManager", "Setup finished. Response code: " + billingResult.b());
                if (billingResult.b() == 0) {
                    BillingManager.this.ready = true;
                    if (setupCallback != null) {
                        setupCallback.run();
                    }
                }

                // Written after setupCallback runs, so during the callback the field still holds
                // the previous value, which is -1 on the first setup.
                BillingManager.this.setupResultCode = billingResult.b();
            }

            @Override
            public void b() {
                // Clearing ready makes the next runWhenReady call startConnection again instead of
                // running directly.
                ready = false;
            }
        });
    }

    /**
     * Queries in-app purchases, then subscriptions when supported; the combined result reaches
     * processInventory and from there a().
     */
    public void queryPurchases2() {
        BillingManager manager = this;
        this.runWhenReady(() -> this.queryPurchasesAsync(manager));
    }

    /**
     * Both arguments must be non-null. The product is looked up first, and the purchase flow is
     * launched only from onProductDetailsResponse.
     */
    public void purchaseProduct(String productId, String productType) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(productType, "productType");
        BillingManager manager = this;
        this.runWhenReady(() -> this.launchPurchaseFlow(manager, productId, productType));
    }

    /**
     * The client is ended and nulled only when d() returns true; otherwise the field keeps its
     * value.
     */
    public void destroy() {
        Log.d("BillingManager", "Destroying the manager.");
        if (this.billingClient != null) {
            a_2 client = this.billingClient;
            Intrinsics.checkNotNull(client);
            if (client.d()) {
                client = this.billingClient;
                Intrinsics.checkNotNull(client);
                client.b();
                this.billingClient = null;
            }
        }

    }

    /**
     * Runs inside the setup success callback with ready already true, so the listener hears of
     * readiness before any inventory result arrives.
     */
    private static final void onSetupSuccess(BillingManager manager) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        manager.listener.onSetupComplete();
        Log.d("BillingManager", "Setup successful. Querying inventory.");
        manager.queryPurchases2();
    }

    private static final void onAcknowledgeResult(Purchase purchase, d_2 billingResult) {
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.b() != 0) {
            Log.d("BillingManager", "Failed to acknowledge the purchase of order id [" + purchase.a() + "]. Response code: " + billingResult.b() + " ");
        } else {
            Log.d("BillingManager", "The purchase of order id [" + purchase.a() + "] was acknowledged");
        }

    }

    /**
     * Builds a one-element query from the given id and type. The result goes to
     * onProductDetailsResponse, which receives productId and manager through the lambda's
     * captures.
     */
    private static final void launchPurchaseFlow(BillingManager manager, String productId, String productType) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(productId, "$productId");
        Intrinsics.checkNotNullParameter(productType, "$productType");
        Log.d("BillingManager", "Launching in-app purchase flow.");
        a_2 client = manager.billingClient;
        Intrinsics.checkNotNull(client);
        client.g(f_2.a()
                        .b(CollectionsKt.listOf(f_2.b_2.a()
                                .b(productId)
                                .c(productType)
                                .a()))
                        .a(),
                (billingResult, list) -> onProductDetailsResponse(productId, manager, billingResult, list));
    }

    /**
     * Only the first returned details entry is used. A b() other than 0, or an empty list, is
     * logged and ends without launching anything.
     */
    private static final void onProductDetailsResponse(String productId, BillingManager manager, d_2 billingResult, List productsDetails) {
        Intrinsics.checkNotNullParameter(productId, "$productId");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(productsDetails, "productsDetails");
        if (billingResult.b() != 0) {
            Log.d("BillingManager", "Failed to query product details ok product_id: " + productId);
        } else {
            e_2 productDetails = (e_2) CollectionsKt.firstOrNull(productsDetails);
            if (productDetails == null) {
                Log.d("BillingManager", "No ProductDetails returned to initiate the purchase flow of product_id: " + productId);
            } else {
                List productDetailsParamsList = CollectionsKt.listOf(c_2.b_2.a()
                        .b(productDetails)
                        .a());
                c_2 flowParams = c_2.a()
                        .b(productDetailsParamsList)
                        .a();
                Intrinsics.checkNotNullExpressionValue(flowParams, "build(...)");
                a_2 client = manager.billingClient;
                Intrinsics.checkNotNull(client);
                client.e(manager.activity, flowParams);
            }
        }
    }

    /**
     * time is captured here so that both result handlers can log the milliseconds elapsed since
     * the query started.
     */
    private static final void queryPurchasesAsync(BillingManager manager) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        long time = System.currentTimeMillis();
        a_2 client = manager.billingClient;
        Intrinsics.checkNotNull(client);
        client.h(u1.h_2.a()
                        .b("inapp")
                        .a(),
                (billingResult, list) ->
                        onInAppPurchasesResult(time, manager, billingResult, list));
    }

    private static final void onInAppPurchasesResult(long time, BillingManager manager, d_2 inAppBillingResult, List inAppPurchases) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(inAppBillingResult, "inAppBillingResult");
        Intrinsics.checkNotNullParameter(inAppPurchases, "inAppPurchases");
        Log.i("BillingManager", "Querying purchases elapsed time: " + (System.currentTimeMillis() - time) + "ms");
        // The in-app result is held until the subscription query returns, so both lists reach
        // processInventory together. When subscriptions are unsupported, the in-app result goes
        // through alone.
        if (manager.areSubscriptionsSupported2()) {
            a_2 client = manager.billingClient;
            Intrinsics.checkNotNull(client);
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
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(inAppBillingResult, "$inAppBillingResult");
        Intrinsics.checkNotNullParameter(inAppPurchases, "$inAppPurchases");
        Intrinsics.checkNotNullParameter(subsBillingResult, "subsBillingResult");
        Intrinsics.checkNotNullParameter(subsPurchases, "subsPurchases");
        Log.i("BillingManager", "Querying purchases and subscriptions elapsed time: " + (System.currentTimeMillis() - time) + "ms");
        Log.i("BillingManager", "Querying subscriptions result code: " + subsBillingResult.b() + " res: " + subsPurchases.size());
        // A failed subscription query is only logged; processInventory still decides on the in-app
        // result code. For example, in-app b() of 0 with one purchase, plus a failed subscription
        // query with an empty list, yields a one-purchase inventory.
        if (subsBillingResult.b() != 0) {
            Log.e("BillingManager", "Got an error response trying to query subscription purchases");
        }

        // plus builds a new list with the in-app purchases first, followed by the subscription
        // purchases.
        manager.processInventory(inAppBillingResult, CollectionsKt.plus((Collection) inAppPurchases, (Iterable) subsPurchases));
    }

    /**
     * AdFreeManager implements this interface. onPurchasesUpdated2 receives the manager's cache
     * list itself, which the next successful query clears.
     */
    public interface PurchaseListener {
        void onSetupComplete();

        void onPurchasesUpdated2(List listfromjava);
    }

    /**
     * Holds no state; the public constructor ignores its marker argument and only delegates to the
     * private one.
     */
    public static final class BillingManagerCompanion {
        private BillingManagerCompanion() {
        }

        public BillingManagerCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
