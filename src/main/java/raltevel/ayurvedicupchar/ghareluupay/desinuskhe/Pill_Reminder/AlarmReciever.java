/*
 * Schedules, rings and cancels medicine alarms. SetAlarm registers a broadcast back to this
 * receiver with the AlarmManager under a numeric request code, and CancelAlarm rebuilds a matching
 * PendingIntent with that code to remove it. When an alarm fires, onReceive plays a looping sound
 * kept going by a one-minute timer. It also posts a notification that opens MainDashBoard with the
 * medicine's details and a stop flag. The player and timer are static, so stopRinging can reach
 * them without an instance, and each new alarm replaces the previous one.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Pill_Reminder;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys.MainDashBoard;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

import java.util.Calendar;

public class AlarmReciever extends BroadcastReceiver {

    /**
     * Shared by onReceive, the timer callbacks and stopRinging; it is null once stopRinging has
     * released it.
     */
    public static MediaPlayer mMediaPlayer;
    public static CountDownTimer ct;
    Ringtone ringtone;

    @Override
    public void onReceive(final Context context, Intent intent) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The partial wake lock keeps the CPU running while the sound, timer and notification are
        // set up, and is released at the end of this method.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
        wl.acquire();
        Toast.makeText(context, "Alarm !!!!!!!!!!", Toast.LENGTH_LONG).show();

        final String name = intent.getStringExtra("name");
        final String desc = intent.getStringExtra("desc");
        final String date = intent.getStringExtra("date");

        // An alarm still ringing is stopped first, so its timer cannot reach the new player.
        stopRinging();

        mMediaPlayer = MediaPlayer.create(context, R.raw.alarmring);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setLooping(true);
        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 20,
                0);


        // Ticks every second for 60 seconds, and each tick calls start() on the looping player.
        // After the minute, onFinish stops and releases the player if it is still playing and
        // clears all of the app's notifications.
        ct = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mMediaPlayer.start();
            }

            @Override
            public void onFinish() {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    NotificationManager notificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                }
            }
        };
        ct.start();


        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                        .setContentTitle("Alarm")
                        .setContentText("Time for medicine")
                        .setOngoing(false)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true);
        // Tapping the notification opens MainDashBoard with stop set to yes, plus the name,
        // description and date received with this alarm; FLAG_ONE_SHOT lets the PendingIntent be
        // used once.
        Intent i = new Intent(context, MainDashBoard.class);
        i.putExtra("stop", "yes");
        i.putExtra("name", name);
        i.putExtra("desc", desc);
        i.putExtra("date", date);
        PendingIntent piReg = PendingIntent.getActivity(context, 0, i,
                PendingIntent.FLAG_ONE_SHOT);
        builder.setLights(0xffB71C1C, 1000, 2000);
        builder.setContentIntent(piReg);
        // The id is fixed, so a later alarm replaces the earlier notification instead of adding
        // one.
        notificationManager.notify(12345, builder.build());

        wl.release();


    }

    /**
     * Silences the ringing alarm, if any: its timer is cancelled and its player released.
     */
    public static void stopRinging() {
        if (ct != null) {
            ct.cancel();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void SetAlarm(Context context, Calendar c, String alarmid, String medname, String meddesc, String date) {
        // alarmid must be a decimal integer string, or parseInt throws NumberFormatException;
        // "58123" gives request code 58123.
        int aid = Integer.parseInt(alarmid);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, AlarmReciever.class);
        i.putExtra("name", medname);
        i.putExtra("desc", meddesc);
        i.putExtra("date", date);
        // The request code keeps the PendingIntents of different alarms apart. Extras play no part
        // in PendingIntent matching, so CancelAlarm finds this one with the same code and an
        // Intent without extras.
        PendingIntent pi = PendingIntent.getBroadcast(context, aid, i, 0);
        // RTC_WAKEUP fires at the wall-clock time of c and wakes the device if it is asleep.
        am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
    }

    public void CancelAlarm(Context context, int aid) {
        // Cancels both the scheduled alarm and the PendingIntent itself; any exception is shown as
        // a short toast instead of being thrown.
        try {
            Intent intent = new Intent(context, AlarmReciever.class);
            PendingIntent sender = PendingIntent.getBroadcast(context, aid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(sender);
            sender.cancel();

        } catch (Exception e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }


}
