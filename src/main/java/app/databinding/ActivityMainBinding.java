// Written by hand in the shape that view binding generates (the library is not available).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import com.google.android.gms.ads.AdView;

/**
 * Holds the views of the activity_main layout: the banner, the dice button and the included menu
 * bar, which comes as its own binding.
 */
public final class ActivityMainBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AdView bottomBanner;

    @NonNull
    public final ImageView diceButton;

    @NonNull
    public final MenuBarBinding menuBar;

    private ActivityMainBinding(
            @NonNull LinearLayout rootView,
            @NonNull AdView bottomBanner,
            @NonNull ImageView diceButton,
            @NonNull MenuBarBinding menuBar) {
        this.rootView = rootView;
        this.bottomBanner = bottomBanner;
        this.diceButton = diceButton;
        this.menuBar = menuBar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here; addView attaches the root afterwards,
        // and attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and id tracks the current one, so the exception names the
        // first view that is missing.
        missingId: {
            id = R.id.bottomBanner;
            AdView bottomBanner = rootView.findViewById(id);
            if (bottomBanner == null) {
                break missingId;
            }

            id = R.id.diceButton;
            ImageView diceButton = rootView.findViewById(id);
            if (diceButton == null) {
                break missingId;
            }

            id = R.id.menuBar;
            // Found as a plain View because it is handed on whole; MenuBarBinding.bind then checks
            // the bar's own buttons and throws for any that are missing.
            View menuBar = rootView.findViewById(id);
            if (menuBar == null) {
                break missingId;
            }
            MenuBarBinding binding_menuBar = MenuBarBinding.bind(menuBar);

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ActivityMainBinding(
                    (LinearLayout) rootView,
                    bottomBanner,
                    diceButton,
                    binding_menuBar);
        }
        // getResourceName turns the numeric id stored at the failed step into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
