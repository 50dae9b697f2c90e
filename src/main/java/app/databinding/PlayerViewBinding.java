// Written by hand in the shape that view binding generates (the library is not available).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import app.R;

/**
 * Binds the thirteen views of the player_view layout, which are inflated straight into a given
 * parent that then serves as the root.
 */
public final class PlayerViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView currentPointsText;

    /**
     * Kept as a plain View, so any view type under this id is accepted.
     */
    @NonNull
    public final View currentTypeBackground;

    @NonNull
    public final ImageView decreaseButton;

    @NonNull
    public final ImageView energyIcon;

    @NonNull
    public final TextView energyText;

    @NonNull
    public final ImageView increaseButton;

    @NonNull
    public final ImageView lifeIcon;

    @NonNull
    public final TextView lifeText;

    /**
     * The binding only finds this list; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView logList;

    @NonNull
    public final TextView playerName;

    /**
     * Typed FrameLayout, so the view under pointsArea must be one.
     */
    @NonNull
    public final FrameLayout pointsArea;

    @NonNull
    public final ImageView poisonIcon;

    @NonNull
    public final TextView poisonText;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private PlayerViewBinding(
            @NonNull View rootView,
            @NonNull TextView currentPointsText,
            @NonNull View currentTypeBackground,
            @NonNull ImageView decreaseButton,
            @NonNull ImageView energyIcon,
            @NonNull TextView energyText,
            @NonNull ImageView increaseButton,
            @NonNull ImageView lifeIcon,
            @NonNull TextView lifeText,
            @NonNull RecyclerView logList,
            @NonNull TextView playerName,
            @NonNull FrameLayout pointsArea,
            @NonNull ImageView poisonIcon,
            @NonNull TextView poisonText) {
        this.rootView = rootView;
        this.currentPointsText = currentPointsText;
        this.currentTypeBackground = currentTypeBackground;
        this.decreaseButton = decreaseButton;
        this.energyIcon = energyIcon;
        this.energyText = energyText;
        this.increaseButton = increaseButton;
        this.lifeIcon = lifeIcon;
        this.lifeText = lifeText;
        this.logList = logList;
        this.playerName = playerName;
        this.pointsArea = pointsArea;
        this.poisonIcon = poisonIcon;
        this.poisonText = poisonText;
    }

    /**
     * Returns the parent from inflate, or whatever view bind was given; it is not cast to any
     * layout type.
     */
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No attach flag is offered: the parent is required and always receives the inflated views.
     */
    @NonNull
    public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The NonNull annotation has no runtime effect, so this check gives a null parent a
        // NullPointerException whose message is parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a root given, inflate attaches the layout's views to the parent, so bind below
        // searches inside the parent for them.
        inflater.inflate(R.layout.player_view, parent);
        // Binding the parent means the root field holds the caller's view, and every bound view
        // must be findable beneath it.
        return bind(parent);
    }

    @NonNull
    public static PlayerViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order with id set first, so a missing view ends the block and id
        // names it; later ids are never searched.
        missingId: {
            id = R.id.currentPointsText;
            // Each typed local relies on the generic findViewById, so a view of the wrong type
            // under an id throws ClassCastException, not the missing-view exception.
            TextView currentPointsText = rootView.findViewById(id);
            if (currentPointsText == null) {
                break missingId;
            }

            id = R.id.currentTypeBackground;
            View currentTypeBackground = rootView.findViewById(id);
            if (currentTypeBackground == null) {
                break missingId;
            }

            id = R.id.decreaseButton;
            ImageView decreaseButton = rootView.findViewById(id);
            if (decreaseButton == null) {
                break missingId;
            }

            id = R.id.energyIcon;
            ImageView energyIcon = rootView.findViewById(id);
            if (energyIcon == null) {
                break missingId;
            }

            id = R.id.energyText;
            TextView energyText = rootView.findViewById(id);
            if (energyText == null) {
                break missingId;
            }

            id = R.id.increaseButton;
            ImageView increaseButton = rootView.findViewById(id);
            if (increaseButton == null) {
                break missingId;
            }

            id = R.id.lifeIcon;
            ImageView lifeIcon = rootView.findViewById(id);
            if (lifeIcon == null) {
                break missingId;
            }

            id = R.id.lifeText;
            TextView lifeText = rootView.findViewById(id);
            if (lifeText == null) {
                break missingId;
            }

            id = R.id.logList;
            RecyclerView logList = rootView.findViewById(id);
            if (logList == null) {
                break missingId;
            }

            id = R.id.playerName;
            TextView playerName = rootView.findViewById(id);
            if (playerName == null) {
                break missingId;
            }

            id = R.id.pointsArea;
            FrameLayout pointsArea = rootView.findViewById(id);
            if (pointsArea == null) {
                break missingId;
            }

            id = R.id.poisonIcon;
            ImageView poisonIcon = rootView.findViewById(id);
            if (poisonIcon == null) {
                break missingId;
            }

            id = R.id.poisonText;
            TextView poisonText = rootView.findViewById(id);
            if (poisonText == null) {
                break missingId;
            }

            // Unlike the activity bindings, the root is passed on as a plain View with no cast, so
            // any root type is accepted.
            return new PlayerViewBinding(
                    rootView,
                    currentPointsText,
                    currentTypeBackground,
                    decreaseButton,
                    energyIcon,
                    energyText,
                    increaseButton,
                    lifeIcon,
                    lifeText,
                    logList,
                    playerName,
                    pointsArea,
                    poisonIcon,
                    poisonText);
        }
        // Example: with poisonIcon absent, the checks up to pointsArea pass, the block exits at
        // poisonIcon, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
