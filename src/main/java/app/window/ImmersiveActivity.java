package app.window;

public abstract class ImmersiveActivity extends androidx.appcompat.app.c_2 {
    /**
     * Builds a fresh controller on each call; nothing is kept between calls.
     */
    protected final void hideSystemBars() {
        final var controller = new androidx.core.view.p1_2(
                getWindow(), getWindow().getDecorView()
        );
        controller.a(androidx.core.view.q0_2.m_2.b());
        controller.b(2);
    }
}
