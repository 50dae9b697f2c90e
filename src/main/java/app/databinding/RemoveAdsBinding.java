// Written by hand in the shape that view binding generates (the library is not available).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;

/**
 * Wraps an inflated remove_ads layout: a LinearLayout root plus the button with id removeAdsButton
 * found under it.
 */
public final class RemoveAdsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button removeAdsButton;

    private RemoveAdsBinding(@NonNull LinearLayout rootView, @NonNull Button removeAdsButton) {
        this.rootView = rootView;
        this.removeAdsButton = removeAdsButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoveAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the result is the new root, not parent; parent only lends layout
        // params until addView attaches it.
        View root = inflater.inflate(R.layout.remove_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemoveAdsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits early on a missing view, and id then still holds the lookup that
        // failed, which the message below turns into a resource name.
        missingId: {
            id = R.id.removeAdsButton;
            Button removeAdsButton = rootView.findViewById(id);
            if (removeAdsButton == null) {
                break missingId;
            }

            // Reached only when the button was found; a root other than a LinearLayout throws
            // ClassCastException.
            return new RemoveAdsBinding((LinearLayout) rootView, removeAdsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
