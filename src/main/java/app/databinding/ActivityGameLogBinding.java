// Written by hand in the shape that view binding generates (the library is not available).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import app.R;

/**
 * Holds the views of the activity_game_log layout so callers reach them without their own lookups;
 * bind sets every field once, and none is null afterwards.
 */
public final class ActivityGameLogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final RecyclerView gameLogList;

    @NonNull
    public final RecyclerView playerList;

    @NonNull
    public final RecyclerView pointsList;

    private ActivityGameLogBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView backButton,
            @NonNull RecyclerView gameLogList,
            @NonNull RecyclerView playerList,
            @NonNull RecyclerView pointsList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.gameLogList = gameLogList;
        this.playerList = playerList;
        this.pointsList = pointsList;
    }

    /**
     * Returns the same root view that bind was given, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The same as inflating with no parent, so the root gets no layout parameters from one.
     */
    @NonNull
    public static ActivityGameLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the root by hand, so the parent only supplies
     * layout parameters during inflation; attachToParent true needs a non-null parent, or addView
     * throws NullPointerException.
     */
    @NonNull
    public static ActivityGameLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_game_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameLogBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so a failed lookup leaves id naming the first
        // missing view, and later views are not searched. Example: with gameLogList absent, the
        // block exits there and the message ends with the resource name of gameLogList.
        int id;
        missingId: {
            id = R.id.backButton;
            TextView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.gameLogList;
            RecyclerView gameLogList = rootView.findViewById(id);
            if (gameLogList == null) {
                break missingId;
            }

            id = R.id.playerList;
            RecyclerView playerList = rootView.findViewById(id);
            if (playerList == null) {
                break missingId;
            }

            id = R.id.pointsList;
            RecyclerView pointsList = rootView.findViewById(id);
            if (pointsList == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityGameLogBinding(
                    (LinearLayout) rootView,
                    backButton,
                    gameLogList,
                    playerList,
                    pointsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
