/*
 * Posts a high-priority reminder notification when its broadcast arrives, using the title and
 * message extras of the intent, and clears it when tapped.
 */
package com.zy.bj.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Fires at the time CenterDateDialog set and posts the reminder on "reminder_channel", the
 * channel that dialog creates, with the "title" and "message" extras.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "reminder_channel")
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("message"))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);
        // The id is the current time cast to int, so reminders fired at different milliseconds get
        // different ids and don't replace one another.
        NotificationManagerCompat.from(context).notify((int) System.currentTimeMillis(), builder.build());
    }
}
