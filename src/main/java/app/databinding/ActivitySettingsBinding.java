// Written by hand in the shape that view binding generates (the library is not available).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import br.com.gartevia.magiclifecounter.views.custom.NumberChangerSettingView;
import br.com.gartevia.magiclifecounter.views.custom.SwitchSettingView;

/**
 * Holds the thirteen views of the activity_settings layout, two of them as nested bindings of
 * included layouts; bind fills every field once, and none is null afterwards.
 */
public final class ActivitySettingsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backButton;

    /**
     * Each switch field is a SwitchSettingView; the generic findViewById result is cast on
     * assignment, so a view of another type under its id throws ClassCastException.
     */
    @NonNull
    public final SwitchSettingView buttonlessSwitch;

    @NonNull
    public final SwitchSettingView colorsSwitch;

    @NonNull
    public final SwitchSettingView consentSwitch;

    @NonNull
    public final SwitchSettingView dieSwitch;

    @NonNull
    public final SwitchSettingView energyPointsSwitch;

    @NonNull
    public final SwitchSettingView infectPointsSwitch;

    /**
     * Both changers are NumberChangerSettingView; a view of another type under these ids fails the
     * same assignment cast.
     */
    @NonNull
    public final NumberChangerSettingView initialLifePointsChanger;

    @NonNull
    public final NumberChangerSettingView numberOfPlayersChanger;

    @NonNull
    public final SwitchSettingView playerLogSwitch;

    /**
     * Nested binding for the included privacy policy layout, built by PrivacyPolicyBinding.bind on
     * the found view.
     */
    @NonNull
    public final PrivacyPolicyBinding privacyPolicyLayout;

    /**
     * Nested binding for the included remove-ads layout, built the same way by
     * RemoveAdsBinding.bind.
     */
    @NonNull
    public final RemoveAdsBinding removeAdsLayout;

    @NonNull
    public final ImageView themeToggle;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already been
     * found.
     */
    private ActivitySettingsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView backButton,
            @NonNull SwitchSettingView buttonlessSwitch,
            @NonNull SwitchSettingView colorsSwitch,
            @NonNull SwitchSettingView consentSwitch,
            @NonNull SwitchSettingView dieSwitch,
            @NonNull SwitchSettingView energyPointsSwitch,
            @NonNull SwitchSettingView infectPointsSwitch,
            @NonNull NumberChangerSettingView initialLifePointsChanger,
            @NonNull NumberChangerSettingView numberOfPlayersChanger,
            @NonNull SwitchSettingView playerLogSwitch,
            @NonNull PrivacyPolicyBinding privacyPolicyLayout,
            @NonNull RemoveAdsBinding removeAdsLayout,
            @NonNull ImageView themeToggle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.buttonlessSwitch = buttonlessSwitch;
        this.colorsSwitch = colorsSwitch;
        this.consentSwitch = consentSwitch;
        this.dieSwitch = dieSwitch;
        this.energyPointsSwitch = energyPointsSwitch;
        this.infectPointsSwitch = infectPointsSwitch;
        this.initialLifePointsChanger = initialLifePointsChanger;
        this.numberOfPlayersChanger = numberOfPlayersChanger;
        this.playerLogSwitch = playerLogSwitch;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.removeAdsLayout = removeAdsLayout;
        this.themeToggle = themeToggle;
    }

    /**
     * Returns the same view that bind was given, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from one.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so inflation only reads the parent's layout parameters; the root
        // is added below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so when the block is left early it still holds the id
        // that failed.
        int id;
        missingId: {
            // Lookups follow field order, and the first missing view stops the search, so later
            // views are never checked and only one missing id is reported at a time.
            id = R.id.backButton;
            TextView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.buttonlessSwitch;
            SwitchSettingView buttonlessSwitch = rootView.findViewById(id);
            if (buttonlessSwitch == null) {
                break missingId;
            }

            id = R.id.colorsSwitch;
            SwitchSettingView colorsSwitch = rootView.findViewById(id);
            if (colorsSwitch == null) {
                break missingId;
            }

            id = R.id.consentSwitch;
            SwitchSettingView consentSwitch = rootView.findViewById(id);
            if (consentSwitch == null) {
                break missingId;
            }

            id = R.id.dieSwitch;
            SwitchSettingView dieSwitch = rootView.findViewById(id);
            if (dieSwitch == null) {
                break missingId;
            }

            id = R.id.energyPointsSwitch;
            SwitchSettingView energyPointsSwitch = rootView.findViewById(id);
            if (energyPointsSwitch == null) {
                break missingId;
            }

            id = R.id.infectPointsSwitch;
            SwitchSettingView infectPointsSwitch = rootView.findViewById(id);
            if (infectPointsSwitch == null) {
                break missingId;
            }

            id = R.id.initialLifePointsChanger;
            NumberChangerSettingView initialLifePointsChanger = rootView.findViewById(id);
            if (initialLifePointsChanger == null) {
                break missingId;
            }

            id = R.id.numberOfPlayersChanger;
            NumberChangerSettingView numberOfPlayersChanger = rootView.findViewById(id);
            if (numberOfPlayersChanger == null) {
                break missingId;
            }

            id = R.id.playerLogSwitch;
            SwitchSettingView playerLogSwitch = rootView.findViewById(id);
            if (playerLogSwitch == null) {
                break missingId;
            }

            id = R.id.privacyPolicyLayout;
            // Found as a plain View, since only the nested binding needs its type; a missing
            // include exits before bind is called on it.
            View privacyPolicyLayout = rootView.findViewById(id);
            if (privacyPolicyLayout == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so an exception from inside this nested bind
            // comes before any check on removeAdsLayout or themeToggle.
            PrivacyPolicyBinding binding_privacyPolicyLayout = PrivacyPolicyBinding.bind(privacyPolicyLayout);

            id = R.id.removeAdsLayout;
            View removeAdsLayout = rootView.findViewById(id);
            if (removeAdsLayout == null) {
                break missingId;
            }
            // Same pattern as the privacy policy layout: the include must exist, and its own
            // binding is then built from it.
            RemoveAdsBinding binding_removeAdsLayout = RemoveAdsBinding.bind(removeAdsLayout);

            id = R.id.themeToggle;
            ImageView themeToggle = rootView.findViewById(id);
            if (themeToggle == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type makes this cast throw
            // ClassCastException.
            return new ActivitySettingsBinding(
                    (LinearLayout) rootView,
                    backButton,
                    buttonlessSwitch,
                    colorsSwitch,
                    consentSwitch,
                    dieSwitch,
                    energyPointsSwitch,
                    infectPointsSwitch,
                    initialLifePointsChanger,
                    numberOfPlayersChanger,
                    playerLogSwitch,
                    binding_privacyPolicyLayout,
                    binding_removeAdsLayout,
                    themeToggle);
        }
        // Example: if only consentSwitch is missing, id still holds R.id.consentSwitch and the
        // message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, like a failed non-null access, instead of returning a
        // partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
