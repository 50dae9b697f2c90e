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

/**
 * Holds the menu bar's three image buttons; ActivityMainBinding builds one by calling bind on its
 * included view, and the inflate methods are for standalone use.
 */
public final class MenuBarBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView gameLogButton;

    @NonNull
    public final ImageView resetButton;

    @NonNull
    public final ImageView settingsButton;

    private MenuBarBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView gameLogButton,
            @NonNull ImageView resetButton,
            @NonNull ImageView settingsButton) {
        this.rootView = rootView;
        this.gameLogButton = gameLogButton;
        this.resetButton = resetButton;
        this.settingsButton = settingsButton;
    }

    /**
     * The root must have been a LinearLayout, which bind enforces by casting.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached, so the parent only lends layout parameters; with attachToParent
        // true the parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.menu_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuBarBinding bind(@NonNull View rootView) {
        // id follows each lookup, so after an early exit it names the button that failed, and
        // buttons after it are not searched.
        int id;
        missingId: {
            id = R.id.gameLogButton;
            ImageView gameLogButton = rootView.findViewById(id);
            if (gameLogButton == null) {
                break missingId;
            }

            id = R.id.resetButton;
            ImageView resetButton = rootView.findViewById(id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.settingsButton;
            ImageView settingsButton = rootView.findViewById(id);
            if (settingsButton == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the menu bar's root is
            // another view type.
            return new MenuBarBinding(
                    (LinearLayout) rootView,
                    gameLogButton,
                    resetButton,
                    settingsButton);
        }
        // Example: a layout lacking resetButton stops at that step, and the message ends with the
        // resource name of R.id.resetButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
