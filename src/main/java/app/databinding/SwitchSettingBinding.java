// Written by hand in the shape that view binding generates (the library is not available).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import app.R;

/**
 * Binds the label and switch of the switch_setting layout; the root is whatever view they were
 * looked up under, which after inflate is the parent itself.
 */
public final class SwitchSettingBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final SwitchCompat switchView;

    private SwitchSettingBinding(
            @NonNull View rootView,
            @NonNull TextView labelView,
            @NonNull SwitchCompat switchView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.switchView = switchView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchSettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A non-null parent is required, since the inflated views are always attached to it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, so parent is the view
        // searched for them; there is no unattached form.
        inflater.inflate(R.layout.switch_setting, parent);
        return bind(parent);
    }

    @NonNull
    public static SwitchSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in order, so when both views are missing the error names labelView.
            id = R.id.labelView;
            TextView labelView = rootView.findViewById(id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.switchView;
            SwitchCompat switchView = rootView.findViewById(id);
            if (switchView == null) {
                break missingId;
            }

            return new SwitchSettingBinding(rootView, labelView, switchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
