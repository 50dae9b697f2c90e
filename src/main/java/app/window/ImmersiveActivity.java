/*
 * Gives subclass activities a helper that hides the status and navigation bars, which a swipe
 * brings back for a short while before they hide again.
 */
package app.window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class ImmersiveActivity extends AppCompatActivity {
    protected final void hideSystemBars() {
        final var controller = new WindowInsetsControllerCompat(
                getWindow(), getWindow().getDecorView()
        );
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
