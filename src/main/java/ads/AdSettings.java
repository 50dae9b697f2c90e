/*
 * Publishes ad test device IDs through a single static Companion instance, whose getTestDeviceIds
 * returns an empty list.
 */
package ads;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Ad configuration that MlcApp hands to MobileAds.
 */
public final class AdSettings {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument only distinguishes this public constructor; it is ignored, and the
         * call delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // No test devices are known.
        public final List<String> getTestDeviceIds() {
            return CollectionsKt.emptyList();
        }
    }
}
