/*
 * Drives the pill reminder screens (Medicine, Add_Medicine, Edit_Details), their DBHelper rows and
 * AlarmReciever's alarms through Robolectric shadows. The fields give every test one application
 * context, a shadowed AlarmManager to read and fire alarms, and a database handle to inspect rows.
 * The helpers act as a user would: fill calls takePhoto, pickDate and pickTime, and at builds the
 * expected trigger time. Add_Medicine is passed where Edit_Details is expected, so the same
 * helpers serve both screens. Dates are picked before times because a new date range empties the
 * list of picked times.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Pill_Reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.timessquare.CalendarPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys.MainDashBoard;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses.DBHelper;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

/**
 * Native graphics, so that a photo file that is not there decodes to null as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PillReminderTest {

    Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow records each scheduled alarm and can fire one, which delivers its PendingIntent.
     */
    ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    /**
     * Opened by the file name the screens write to, so the assertions see the screens' rows.
     */
    DBHelper db = new DBHelper(context, "mydb.db");

    @Test
    public void addedMedicineIsScheduledStoredListedAndOpensForEditing() {
        Medicine medicine = Robolectric.setupActivity(Medicine.class);
        medicine.findViewById(R.id.add_medicine).performClick();
        // The intent Medicine started is handed to buildActivity, so Add_Medicine starts with the
        // same extras.
        Add_Medicine add = Robolectric.buildActivity(Add_Medicine.class, shadowOf(medicine).getNextStartedActivity()).setup().get();
        Calendar tomorrow = fill(add, "आंवला", "सुबह एक", daysFromNow(1), 21, 30);
        // The text expected in the alarm and the list: the date as dd/MM/yyyy, a space, then the
        // picked time.
        String listed = new SimpleDateFormat("dd/MM/yyyy").format(tomorrow.getTime()) + " 21:30";
        add.findViewById(R.id.update).performClick();

        assertEquals(Medicine.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The trigger matches to the millisecond, which is why at() zeroes the seconds and
        // milliseconds.
        assertEquals(tomorrow.getTimeInMillis(), alarm.triggerAtTime);
        assertEquals("आंवला", shadowOf(alarm.operation).getSavedIntent().getStringExtra("name"));
        assertEquals(listed, shadowOf(alarm.operation).getSavedIntent().getStringExtra("date"));
        // One date with one time gives one id, written as 58, more digits and a trailing comma.
        assertTrue(db.getrandomdata("आंवला").matches("58\\d+,"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Medicine/आंवला.jpg").exists());

        // A fresh Medicine builds its list from the database, not from the earlier instance.
        Medicine list = Robolectric.setupActivity(Medicine.class);
        ListView rows = list.findViewById(R.id.medicine_list);
        assertEquals(1, rows.getCount());
        // startsWith leaves room for anything the row adds after the date and time.
        assertTrue(((String) rows.getItemAtPosition(0)).startsWith("आंवला\nसुबह एक\n" + listed));
        rows.performItemClick(null, 0, 0);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(Edit_Details.class.getName(), edit.getComponent().getClassName());
        assertEquals("आंवला", edit.getStringExtra("medname"));
        assertEquals("सुबह एक", edit.getStringExtra("meddesc"));
    }

    @Test
    public void updateCancelsTheOldAlarmsAndReplacesTheRow() {
        // Two comma-terminated ids, matching the two alarms scheduled next under request codes
        // 58100 and 58101.
        db.addmedicine("आंवला", "सुबह एक", "", "58100,58101,");
        new AlarmReciever().SetAlarm(context, daysFromNow(1), "58100", "आंवला", "सुबह एक", "");
        new AlarmReciever().SetAlarm(context, daysFromNow(2), "58101", "आंवला", "सुबह एक", "");
        Intent intent = new Intent().putExtra("medname", "आंवला").putExtra("meddesc", "सुबह एक");
        // Edit_Details finds the row through the medname and meddesc extras.
        Edit_Details edit = Robolectric.buildActivity(Edit_Details.class, intent).setup().get();
        assertEquals("आंवला", ((EditText) edit.findViewById(R.id.et1)).getText().toString());

        fill(edit, "आंवला रस", "शाम को", daysFromNow(1), 20, 0);
        edit.findViewById(R.id.update).performClick();

        for (int id : new int[]{58100, 58101}) {
            // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so both old
            // alarms were cancelled.
            assertNull(PendingIntent.getBroadcast(context, id, new Intent(context, AlarmReciever.class), PendingIntent.FLAG_NO_CREATE));
        }
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The old name now looks up to an empty string, not null.
        assertEquals("", db.getrandomdata("आंवला"));
        assertTrue(db.getrandomdata("आंवला रस").matches("58\\d+,"));
        // The single row is at index 0, and its column 1 holds the description.
        assertEquals("शाम को", db.getMedicines().get(0)[1]);
    }

    @Test
    public void aPhotoThatCannotBeWrittenLeavesTheEntryAsItWasAndTheSameNameKeepsItsNewPhoto() throws Exception {
        db.addmedicine("आंवला", "सुबह एक", "", "58100,");
        new AlarmReciever().SetAlarm(context, daysFromNow(1), "58100", "आंवला", "सुबह एक", "");
        File photo = new File(Environment.getExternalStorageDirectory(), "Medicine/आंवला.jpg");
        photo.getParentFile().mkdirs();
        // The existing photo is an empty file, so a later write shows up as a length above zero.
        photo.createNewFile();
        // A folder stands where the renamed entry's photo would be written.
        new File(photo.getParentFile(), "आंवला रस.jpg").mkdirs();
        Intent intent = new Intent().putExtra("medname", "आंवला").putExtra("meddesc", "सुबह एक");
        Edit_Details edit = Robolectric.buildActivity(Edit_Details.class, intent).setup().get();
        fill(edit, "आंवला रस", "शाम को", daysFromNow(1), 20, 0);
        edit.findViewById(R.id.update).performClick();

        // The write fails because a directory occupies the renamed photo's path.
        assertEquals("Photo could not be saved..", ShadowToast.getTextOfLatestToast());
        // After the failure the old photo, the old ids and the one scheduled alarm are all
        // unchanged.
        assertTrue(photo.exists());
        assertEquals("58100,", db.getrandomdata("आंवला"));
        assertEquals(1, alarms.getScheduledAlarms().size());

        ((EditText) edit.findViewById(R.id.et1)).setText("आंवला");
        // Saving again under the original name writes the photo over the empty file.
        edit.findViewById(R.id.update).performClick();
        assertEquals("Details updated.", ShadowToast.getTextOfLatestToast());
        assertTrue(photo.length() > 0);
    }

    @Test
    public void aNewTimeInTheSameSlotOrANewDateRangeReplacesTheEarlierTimes() {
        Add_Medicine add = Robolectric.setupActivity(Add_Medicine.class);
        pickDate(add, daysFromNow(1).getTime());
        add.findViewById(R.id.alarm).performClick();
        Dialog slots = ShadowDialog.getLatestDialog();
        // Two picks in the same slot keep one entry, the later hour.
        pickInFirstSlot(slots, 9, 0);
        pickInFirstSlot(slots, 10, 0);
        assertEquals(1, add.calendarArrayList.size());
        assertEquals(10, add.calendarArrayList.get(0).get(Calendar.HOUR_OF_DAY));

        pickDate(add, daysFromNow(2).getTime());
        // Choosing a different date range empties the picked times.
        assertEquals(0, add.calendarArrayList.size());
    }

    @Test
    public void saveRefusesEachMissingFieldInTurn() {
        Add_Medicine add = Robolectric.setupActivity(Add_Medicine.class);
        EditText name = add.findViewById(R.id.et1);
        EditText desc = add.findViewById(R.id.et2);
        // Each click stops at the first missing field, in the order name, description, photo,
        // date.
        add.findViewById(R.id.update).performClick();
        assertEquals("Enter Medicine Name", name.getError().toString());
        name.setText("आंवला");
        add.findViewById(R.id.update).performClick();
        assertEquals("Enter Medicine Desciption", desc.getError().toString());
        desc.setText("सुबह एक");
        add.findViewById(R.id.update).performClick();
        assertEquals("Please click image..", ShadowToast.getTextOfLatestToast());
        takePhoto(add);
        add.findViewById(R.id.update).performClick();
        assertEquals("Please select date..", ShadowToast.getTextOfLatestToast());

        // None of the refused saves scheduled an alarm or stored a row.
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertEquals(0, db.getMedicines().size());
    }

    @Test
    public void aTimeAlreadyPastTodayMovesToTomorrow() {
        Add_Medicine add = Robolectric.setupActivity(Add_Medicine.class);
        Calendar now = Calendar.getInstance();
        pickDate(add, now.getTime());
        // The current minute with its seconds zeroed is not later than now, so the screen moves it
        // to the same time tomorrow.
        pickTime(add, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        Calendar tomorrow = at(daysFromNow(1), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        assertEquals(tomorrow.getTimeInMillis(), add.calendarArrayList.get(0).getTimeInMillis());
    }

    @Test
    public void firedAlarmRingsAndItsNotificationStopsIt() {
        // A 500 ms ringtone, still playing when checked just after the alarm fires.
        ringtoneLasts(500);
        new AlarmReciever().SetAlarm(context, daysFromNow(1), "58100", "आंवला", "सुबह एक", "17/12/2026 09:30");
        // fireAlarm delivers the broadcast, and idling the main looper lets the receiver run.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver keeps its player in a static field, which the test reads.
        MediaPlayer player = AlarmReciever.mMediaPlayer;
        assertTrue(player.isPlaying());

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's content intent carries stop=yes.
        Intent open = shadowOf(shadowOf(notifications).getNotification(12345).contentIntent).getSavedIntent();
        assertEquals("yes", open.getStringExtra("stop"));
        // Opening the dashboard with that intent stops and releases the player.
        Robolectric.buildActivity(MainDashBoard.class, open).setup();
        // The timer is cancelled too: a tick on the released player would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        // END is the MediaPlayer state after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("आंवला", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // The dialog message is the description, a newline, then the date text given to SetAlarm.
        assertEquals("सुबह एक\n17/12/2026 09:30", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aSecondAlarmReplacesTheOneStillRinging() {
        // A 600 s ringtone, so neither player ends on its own during the test.
        ringtoneLasts(600000);
        new AlarmReciever().SetAlarm(context, daysFromNow(1), "58100", "आंवला", "सुबह एक", "");
        new AlarmReciever().SetAlarm(context, daysFromNow(1), "58101", "त्रिफला", "रात को", "");
        // Taken while both alarms are scheduled, so index 1 is the second.
        ShadowAlarmManager.ScheduledAlarm second = alarms.getScheduledAlarms().get(1);
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        MediaPlayer first = AlarmReciever.mMediaPlayer;
        alarms.fireAlarm(second);
        shadowOf(Looper.getMainLooper()).idle();
        // The second alarm releases the first alarm's player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        // The first alarm's minute ends while the second one rings on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        // 30 + 40 = 70 s after the first alarm fired, past its 60 s, but only 40 s into the
        // second.
        assertTrue(AlarmReciever.mMediaPlayer.isPlaying());
    }

    /**
     * Fills the screen as a user would: name, description, a photo, one date and one time. Returns
     * the date at that time.
     */
    private static Calendar fill(Edit_Details screen, String name, String desc, Calendar day, int hour, int minute) {
        ((EditText) screen.findViewById(R.id.et1)).setText(name);
        ((EditText) screen.findViewById(R.id.et2)).setText(desc);
        takePhoto(screen);
        // The date comes before the time, since picking a date clears earlier times.
        pickDate(screen, day.getTime());
        pickTime(screen, hour, minute);
        // at() changes day in place, so the caller's Calendar now holds the picked time.
        return at(day, hour, minute);
    }

    private void ringtoneLasts(int millis) {
        // Gives the shadow player a duration for the alarm ring resource (millis), with zero
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context,
                Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alarmring)),
                new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    private static Calendar at(Calendar day, int hour, int minute) {
        // For example, 20 and 0 turn day into that day at 20:00:00.000.
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, minute);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static void takePhoto(Edit_Details screen) {
        screen.findViewById(R.id.take).performClick();
        // The intent the screen started for a result, answered as the camera would be.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
    }

    private static void pickDate(Edit_Details screen, Date date) {
        screen.findViewById(R.id.date).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CalendarPickerView) dialog.findViewById(R.id.calendar_view)).selectDate(date);
        // The positive button applies the selected date; idling then runs any work it posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickTime(Edit_Details screen, int hour, int minute) {
        screen.findViewById(R.id.alarm).performClick();
        // The alarm button opens the slot dialog; the pick goes into its first slot.
        pickInFirstSlot(ShadowDialog.getLatestDialog(), hour, minute);
    }

    private static void pickInFirstSlot(Dialog slots, int hour, int minute) {
        slots.findViewById(R.id.btn1).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker, and the positive button reports the time to the screen.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps the current time of day; callers that need an exact time pass the result through at().
     */
    private static Calendar daysFromNow(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return day;
    }
}
