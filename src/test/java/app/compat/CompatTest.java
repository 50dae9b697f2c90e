/*
 * Checks two platform helpers under Robolectric: a channel from ChannelFactory keeps the given id,
 * name and importance, and WindowLayouts writes the requested cutout mode into the params'
 * layoutInDisplayCutoutMode field.
 */
package app.compat;

import static org.junit.Assert.assertEquals;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.view.WindowManager.LayoutParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {
    @Test
    public void makesChannelAndSetsCutoutMode() {
        NotificationChannel c = ChannelFactory.createNotificationChannel("game", "Game", NotificationManager.IMPORTANCE_LOW);
        assertEquals("game", c.getId());
        assertEquals("Game", c.getName());
        assertEquals(NotificationManager.IMPORTANCE_LOW, c.getImportance());
        LayoutParams p = new LayoutParams();
        // Fresh params start in the default mode, so reading short-edges back shows the helper
        // wrote it.
        WindowLayouts.setLayoutInDisplayCutoutMode(p, LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        assertEquals(LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, p.layoutInDisplayCutoutMode);
    }
}
