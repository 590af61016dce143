/*
 * Runs a foreground service that keeps a silent audio resource playing in a loop for as long as
 * the service lives. onCreate posts the foreground notification and prepares a looping
 * MediaPlayer. Each onStartCommand starts playback on a new thread and returns START_STICKY.
 * onDestroy stops and releases the player. The service is only started, never bound.
 */
package com.tallarix.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.changqi.tallarix.R;
import com.tallarix.fly.Logger;

/**
 * 前台服务，启动后循环播放静音音频
 */
public class AliveService extends Service {

    private static final String TAG = "AliveService";

    // 定义前台服务的默认服务ID
    public static final int NOTIFICATION_ID = 102;

    // 前台服务渠道的ID
    private static final String CHANNEL_ID = "KA_M";

    private MediaPlayer mediaPlayer;
    private void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8 (O), so older versions build the
        // notification without a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "咔_萌", NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID).build();
            startForeground(NOTIFICATION_ID, notification);
        } else {
            startForeground(NOTIFICATION_ID, new Notification.Builder(this).build());
        }
        // MediaPlayer.create returns an already prepared player, or null if creation fails, which
        // is why every later use checks for null.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.silent);
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start commands each spawn a thread that calls start on the same shared player;
        // no second player is created.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startPlayer();
            }
        }).start();
        return START_STICKY;//如果kill了AliveService服务，系统会尝试再次启动它
    }

    private void startPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null refuses every bind request, so the service can only be started.
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped, then released.
        stopPlayer();
        // Release comes last because onDestroy is the final callback, and a released player must
        // not be used again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        Logger.log(TAG,"AliveService---->onDestroy，前台service被杀死");
    }


}
