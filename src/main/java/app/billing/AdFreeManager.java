/*
 * Keeps a persisted ad-free flag in the default shared preferences. The flag is set when a
 * purchase list delivered through BillingManager.PurchaseListener contains the REMOVE_ADD_PRODUCT
 * product id with d() equal to 1. onSetupComplete records readiness in memory. onPurchasesUpdated2
 * updates the flag and then notifies the PurchaseCallback. isAdFree reads the value back from
 * preferences, so the result outlives this instance.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.billingclient.api.Purchase;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.enums.EnumEntries;
import app.enums.EnumEntriesFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles all the interactions with billing manager.
 */
public final class AdFreeManager implements BillingManager.PurchaseListener {
    private final PurchaseCallback listener;
    /**
     * Only ever set to true, by onSetupComplete; nothing in this class sets it back to false.
     */
    private boolean billingReady;
    private final SharedPreferences prefs;
    public static final AdFreeManagerCompanion COMPANION =
            new AdFreeManagerCompanion(null);

    public AdFreeManager(Context context, PurchaseCallback mOnPurchasesUpdateListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mOnPurchasesUpdateListener, "mOnPurchasesUpdateListener");
        this.listener = mOnPurchasesUpdateListener;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns true at the first purchase whose d() is 1 and whose c() contains the product id. An
     * empty collection returns false without creating an iterator. Elements are cast to Purchase,
     * so a list holding any other type throws ClassCastException.
     */
    private boolean containsAdFreePurchase(AdFreeProduct product, List purchases) {
        Iterable iterable = (Iterable) purchases;
        boolean found;
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            found = false;
        } else {
            Iterator iterator = iterable.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    found = false;
                    break;
                }

                Object element = iterator.next();
                Purchase purchase = (Purchase) element;
                if (purchase.d() == 1 && purchase.c().contains(product.getProductId())) {
                    found = true;
                    break;
                }
            }
        }

        return found;
    }

    /**
     * Writing only true, and removing the key otherwise, lets isAdFree's default of false stand
     * for the cleared case.
     */
    private void setAdFree(boolean isAdFree) {
        if (isAdFree) {
            this.prefs.edit().putBoolean("sp_is_ad_free", true).apply();
        } else {
            this.prefs.edit().remove("sp_is_ad_free").apply();
        }
    }

    @Override
    public void onPurchasesUpdated2(List purchases) {
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        // The loop body ignores its own element and checks the whole list each pass, so the
        // outcome depends only on whether any purchase matches. An empty list leaves the stored
        // flag as it was.
        Iterator iterator = purchases.iterator();

        while (iterator.hasNext()) {
            Purchase purchase = (Purchase) iterator.next();
            if (this.containsAdFreePurchase(AdFreeProduct.REMOVE_ADD_PRODUCT, purchases)) {
                this.setAdFree(true);
            }
        }
        // Called after the preference write, so isAdFree already reflects this list when the
        // callback runs, whether or not the flag changed.
        this.listener.onPurchasesProcessed();
    }

    @Override
    public void onSetupComplete() {
        this.billingReady = true;
    }

    public boolean isAdFree() {
        return this.prefs.getBoolean("sp_is_ad_free", false);
    }

    public boolean isBillingReady() {
        return this.billingReady;
    }

    public interface PurchaseCallback {

        void onPurchasesProcessed();
    }

    /**
     * Each constant pairs the product id matched against purchases with a product type string;
     * ENTRIES holds the constants in declaration order through EnumEntriesFactory.
     */
    public enum AdFreeProduct {
        REMOVE_ADD_PRODUCT("ads_remover", "inapp");

        private static final EnumEntries ENTRIES =
                EnumEntriesFactory.createEntries(values());
        private final String productId;
        private final String productType;

        AdFreeProduct(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public final String getProductId() {
            return this.productId;
        }

        public final String getProductType() {
            return this.productType;
        }
    }

    /**
     * Holds no state; the public constructor ignores its marker argument and only delegates to the
     * private one.
     */
    public static final class AdFreeManagerCompanion {
        private AdFreeManagerCompanion() {
        }

        public AdFreeManagerCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
