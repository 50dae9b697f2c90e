// Written by hand in the shape that view binding generates (the library is not available).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import app.R;

/**
 * Binds the four text views of the number_changer_setting layout, which are inflated straight into
 * a given parent; the stored root is that parent, not a view of the layout's own.
 */
public final class NumberChangerSettingBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView decrementButton;

    @NonNull
    public final TextView incrementButton;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView numberView;

    private NumberChangerSettingBinding(
            @NonNull View rootView,
            @NonNull TextView decrementButton,
            @NonNull TextView incrementButton,
            @NonNull TextView labelView,
            @NonNull TextView numberView) {
        this.rootView = rootView;
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.labelView = labelView;
        this.numberView = numberView;
    }

    /**
     * Returns the parent passed to inflate, or the view passed to bind, typed only as View.
     */
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the activity bindings, there is no attach flag: the parent is required and always
     * receives the inflated views.
     */
    @NonNull
    public static NumberChangerSettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation is not enforced at runtime, so this explicit check turns a null parent
        // into a NullPointerException that names it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Given a root, inflate attaches the layout's views to it, so the lookups below search
        // inside the parent.
        inflater.inflate(R.layout.number_changer_setting, parent);
        return bind(parent);
    }

    @NonNull
    public static NumberChangerSettingBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so an exception names the first of the four views that is
        // missing.
        missingId: {
            id = R.id.decrementButton;
            TextView decrementButton = rootView.findViewById(id);
            if (decrementButton == null) {
                break missingId;
            }

            id = R.id.incrementButton;
            TextView incrementButton = rootView.findViewById(id);
            if (incrementButton == null) {
                break missingId;
            }

            id = R.id.labelView;
            TextView labelView = rootView.findViewById(id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.numberView;
            TextView numberView = rootView.findViewById(id);
            if (numberView == null) {
                break missingId;
            }

            return new NumberChangerSettingBinding(
                    rootView,
                    decrementButton,
                    incrementButton,
                    labelView,
                    numberView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
