/*
 * Static helper that writes the given display-cutout mode into a window's layout params, changing
 * the passed object in place.
 */
package app.compat;

import android.view.WindowManager;

public abstract class WindowLayouts {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params,
                                                    int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
