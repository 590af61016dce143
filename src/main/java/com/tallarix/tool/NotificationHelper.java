/*
 * Posts and clears local notifications using data passed over the React Native bridge.
 * showNotification reads "content" and "id" from the map and builds a high-importance notification
 * on the RC_NOTIFICATION channel. Tapping it broadcasts to NotificationReceiver.
 * cancelAllNotifications removes every notification this app has shown.
 */
package com.tallarix.tool;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.changqi.tallarix.R;
import com.facebook.react.bridge.ReadableMap;

public class NotificationHelper {
    public static void showNotification(
            Context context,
            ReadableMap notification
            ) {

        // 点击通知时发送广播给 NotificationReceiver
        Intent intent = new Intent(context, NotificationReceiver.class);
        // Request code 0 means every notification shares one PendingIntent for
        // NotificationReceiver; from Android 12 on it must be marked immutable or mutable.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "RC_NOTIFICATION")
                .setSmallIcon(R.mipmap.ic_nnotice)
                .setContentText(notification.getString("content"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDefaults(7);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one given to the builder above, because on Android 8+
            // a notification posted to a channel that was never created is not shown. Creating the
            // channel again on each call reuses the existing id.
            NotificationChannel channel = new NotificationChannel("RC_NOTIFICATION", "RC_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // Posting with an id that is already shown replaces that notification instead of adding
        // another one.
        int id = notification.getInt("id");
        notificationManager.notify(id, builder.build());
    }

    public static void cancelAllNotifications(
            Context context){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
