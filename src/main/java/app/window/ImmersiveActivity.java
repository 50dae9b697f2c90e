package app.window;

public abstract class ImmersiveActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Builds a fresh controller on each call; nothing is kept between calls.
     */
    protected final void hideSystemBars() {
        final var controller = new androidx.core.view.WindowInsetsControllerCompat(
                getWindow(), getWindow().getDecorView()
        );
        controller.hide(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(2);
    }
}
