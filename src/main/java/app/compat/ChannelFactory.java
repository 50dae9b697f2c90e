/*
 * Static helper that constructs a NotificationChannel from an id, a display name and an importance
 * level.
 */
package app.compat;

import android.app.NotificationChannel;

public abstract class ChannelFactory {
    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
