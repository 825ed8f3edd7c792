/*
 * Lets the user change a stored medicine: its name and description arrive as intent extras, and
 * its photo is loaded from Medicine/<name>.jpg on external storage. The user picks a date range,
 * then up to five daily times in a slot dialog, and each pick adds one Calendar per selected date
 * to calendarArrayList. Update validates the form and writes the new photo. It then deletes the
 * old photo, cancels the old alarms, schedules one AlarmReciever alarm per Calendar under a fresh
 * id, and rewrites the database row for the old name before opening Medicine. Dates must be chosen
 * before times, and the alarm button enforces this.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Pill_Reminder;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses.DBHelper;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

import com.squareup.timessquare.CalendarPickerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class Edit_Details extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches to recognise the camera result.
     */
    private static final int CAMERA_PIC_REQUEST = 1111;
    Bitmap imageBitmap;
    /**
     * Holds the folder name until save() sets it to the full path of the written photo;
     * cancelOldAlarms compares the old photo's path against it.
     */
    String pictureImagePath = "Medicine";
    /**
     * okButton and tvtime point at the slot whose time is being picked; the take buttons in
     * setTime set them before the picker can return.
     */
    Button okButton;
    TextView tvtime;
    /**
     * Dates chosen in datedialog. While it is empty, the alarm button will not open the time
     * slots.
     */
    List<Date> selectedDates;
    /**
     * Gains one Calendar per selected date on every time pick, so picks in several slots add up. A
     * new pick in a slot replaces that slot's times, and a new date selection clears them all.
     */
    ArrayList<Calendar> calendarArrayList = new ArrayList<>();
    ImageView img;

    DBHelper db;
    /**
     * medicineName is the name the screen opened with. It stays the key for the old photo, the old
     * alarm ids and the database update, even after the user renames the medicine.
     */
    String medicineName, desc;

    /**
     * Runs when a time is picked for the current slot. For each selected date it builds a Calendar
     * on that date at the picked hour and minute, with seconds cleared. It records that Calendar
     * in calendarArrayList and in the slot's own list, and shows the time under the slot.
     */
    TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // The slot's OK button keeps the times it added, so a new pick there replaces them.
            if (okButton.getTag() != null) {
                for (Calendar old : (List<Calendar>) okButton.getTag()) {
                    calendarArrayList.remove(old);
                }
            }
            List<Calendar> slotTimes = new ArrayList<>();
            okButton.setTag(slotTimes);
            for (int i = 0; i < selectedDates.size(); i++) {
                Date da = selectedDates.get(i);

                // Day, month and year are read from the date as text and written into a copy of
                // now, so the fields not set below keep the current moment's values.
                final String dd = new SimpleDateFormat("dd").format(da);
                final String mm = new SimpleDateFormat("MM").format(da);
                final String yyyy = new SimpleDateFormat("yyyy").format(da);

                Calendar now = Calendar.getInstance();

                Calendar calendar = (Calendar) now.clone();
                calendar.set(Calendar.YEAR, Integer.parseInt(yyyy));
                // Calendar months start at 0, so "03" becomes 2.
                calendar.set(Calendar.MONTH, Integer.parseInt(mm) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dd));
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // A time not later than now moves one day ahead: with now at 10:00 today, picking
                // 09:30 for today gives 09:30 tomorrow, while 09:30 on a later day is kept.
                if (calendar.compareTo(now) <= 0) {
                    //Today Set time passed, count to tomorrow
                    calendar.add(Calendar.DATE, 1);
                }
                calendarArrayList.add(calendar);
                slotTimes.add(calendar);

                okButton.setVisibility(View.VISIBLE);
                // Minutes are not padded, so 9:05 shows as "Time :- 9:5".
                tvtime.setText("Time :- " + hourOfDay + ":" + minute);

            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__details);

        imageBitmap = null;
        // Opens the database file mydb.db through DBHelper.
        db = new DBHelper(this, "mydb.db");
        medicineName = getIntent().getStringExtra("medname");
        desc = getIntent().getStringExtra("meddesc");

        getSupportActionBar().setTitle("Edit Details");

        selectedDates = new ArrayList<>();
        final EditText et1 = (EditText) findViewById(R.id.et1);
        final EditText et2 = (EditText) findViewById(R.id.et2);

        et1.setText(medicineName);
        et2.setText(desc);


        Button take = (Button) findViewById(R.id.take);
        Button alarm = (Button) findViewById(R.id.alarm);
        Button date = (Button) findViewById(R.id.date);
        Button update = (Button) findViewById(R.id.update);

        img = (ImageView) findViewById(R.id.image);


        // decodeFile returns null when the file is missing or unreadable, which leaves imageBitmap
        // null, so update asks for a new photo.
        imageBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Medicine/" + medicineName + ".jpg");
        img.setImageBitmap(imageBitmap);

        take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);

            }
        });

        alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Times are built from selectedDates, so without a date a time pick would add
                // nothing.
                if (selectedDates.isEmpty())
                    Toast.makeText(Edit_Details.this, "Select date first..", Toast.LENGTH_SHORT).show();
                else
                    setTime();
            }
        });

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datedialog();
            }
        });


        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in order: name, description, photo, at least one alarm time, then
                // writing the photo. The first failure stops the update.
                if (et1.getText().toString().isEmpty() || et1.getText().toString().equals("")) {
                    et1.setError("Enter Medicine Name");
                    et1.requestFocus();
                } else if (et2.getText().toString().isEmpty()) {
                    et2.setError("Enter Medicine Desciption");
                    et2.requestFocus();
                } else if (imageBitmap == null) {
                    Toast.makeText(Edit_Details.this, "Please click image..", Toast.LENGTH_SHORT).show();
                } else if (calendarArrayList.size() == 0) {
                    Toast.makeText(Edit_Details.this, "Please select date..", Toast.LENGTH_SHORT).show();
                } else if (!save(et1.getText().toString())) {
                    Toast.makeText(Edit_Details.this, "Photo could not be saved..", Toast.LENGTH_SHORT).show();
                } else {
                    // Runs after save(), because cancelOldAlarms keeps the old photo file only
                    // when its path equals the one save() just wrote.
                    cancelOldAlarms();

                    String time = "";
                    String ids = "";
                    for (int i = 0; i < calendarArrayList.size(); i++) {
                        // This dd/MM/yyyy HH:mm text goes into the stored time list, one entry per
                        // line, and into the alarm's date extra.
                        String date = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(calendarArrayList.get(i).getTime());
                        time = time + date + "\n";
                        // Each time gets a fresh id of "58" followed by a number from 0 to 9999,
                        // such as "584127". The ids are joined with trailing commas, as in
                        // "584127,5812,", and stored so a later edit can cancel them.
                        int randomNum = new Random().nextInt(10000);
                        ids = ids + "58" + randomNum + ",";
                        AlarmReciever ar = new AlarmReciever();
                        ar.SetAlarm(Edit_Details.this, calendarArrayList.get(i), "58" + randomNum, et1.getText().toString(), et2.getText().toString(), date);

                    }

                    Toast.makeText(Edit_Details.this, "Details updated.", Toast.LENGTH_SHORT).show();
                    storeMedicine(et1.getText().toString(), et2.getText().toString(), time, ids);

                    Intent i = new Intent(Edit_Details.this, Medicine.class);
                    startActivity(i);


                }

            }
        });

    }

    /**
     * Deletes the photo and cancels the alarms stored under the old name.
     */
    void cancelOldAlarms() {
        // The old photo is the file named after the old name in the Medicine folder.
        File root = new File(android.os.Environment.getExternalStorageDirectory(), "Medicine");
        File file = new File(root, medicineName + ".jpg");
        // save() has already written the new photo; the old one goes unless it is that file.
        if (!file.getAbsolutePath().equals(pictureImagePath)) {
            file.delete();
        }
        // The stored id string is split on commas. Java's split drops trailing empty pieces, so
        // "584127,5812," yields two ids, and each is parsed and cancelled.
        String idsofalarms = db.getrandomdata(medicineName);
        String alarmids[] = idsofalarms.split(",");
        for (int i = 0; i < alarmids.length; i++) {
            AlarmReciever ar = new AlarmReciever();
            ar.CancelAlarm(Edit_Details.this, Integer.parseInt(alarmids[i]));
        }
    }

    void storeMedicine(String name, String description, String time, String ids) {
        // The old name goes last, alongside the new name, description, times and ids.
        db.updatemedicine(name, description, time, ids, medicineName);
    }

    /**
     * Shows a dialog of five slots. Each slot has a button that opens the time picker, plus an OK
     * button and a label that onTimeSet fills.
     */
    public void setTime() {
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.buttons_layout, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setView(promptsView);
        final AlertDialog builderOpenP = alertDialogBuilder.create();

        Button take1 = (Button) promptsView.findViewById(R.id.btn1);
        Button take2 = (Button) promptsView.findViewById(R.id.btn2);
        Button take3 = (Button) promptsView.findViewById(R.id.btn3);
        Button take4 = (Button) promptsView.findViewById(R.id.btn4);
        Button take5 = (Button) promptsView.findViewById(R.id.btn5);

        final Button ok1 = (Button) promptsView.findViewById(R.id.ok1);
        final Button ok2 = (Button) promptsView.findViewById(R.id.ok2);
        final Button ok3 = (Button) promptsView.findViewById(R.id.ok3);
        final Button ok4 = (Button) promptsView.findViewById(R.id.ok4);
        final Button ok5 = (Button) promptsView.findViewById(R.id.ok5);

        final TextView t1 = (TextView) promptsView.findViewById(R.id.time1);
        final TextView t2 = (TextView) promptsView.findViewById(R.id.time2);
        final TextView t3 = (TextView) promptsView.findViewById(R.id.time3);
        final TextView t4 = (TextView) promptsView.findViewById(R.id.time4);
        final TextView t5 = (TextView) promptsView.findViewById(R.id.time5);

        // The slot is stored after the picker opens; this works because onTimeSet runs only once
        // the user confirms a time.
        take1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTimePickerDialog(false);
                okButton = ok1;
                tvtime = t1;

            }
        });

        take2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTimePickerDialog(false);
                okButton = ok2;
                tvtime = t2;


            }
        });

        take3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTimePickerDialog(false);
                okButton = ok3;
                tvtime = t3;


            }
        });

        take4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTimePickerDialog(false);
                okButton = ok4;
                tvtime = t4;


            }
        });

        take5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTimePickerDialog(false);
                okButton = ok5;
                tvtime = t5;


            }
        });


        // The OK button warns when no time has been picked yet.
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (calendarArrayList.size() == 0) {
                    Toast.makeText(Edit_Details.this, "Please select time ..", Toast.LENGTH_SHORT).show();
                } else
                    builderOpenP.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialogBuilder.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera returns a small thumbnail Bitmap in the "data" extra; only a result that
        // carries data replaces the shown photo.
        if (requestCode == CAMERA_PIC_REQUEST && data != null) {
            imageBitmap = (Bitmap) data.getExtras().get("data");
            img.setImageBitmap(imageBitmap);

        }
    }

    /**
     * Writes imageBitmap as JPEG at quality 100 to Medicine/<pic>.jpg, creating the folder if
     * needed. imageBitmap must not be null, which update checks first. Returns false when the file
     * could not be written.
     */
    public boolean save(String pic) {
        // The whole JPEG is compressed into memory first, then written in one go.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File wallpaperDirectory = new File(Environment.getExternalStorageDirectory(), "Medicine");

        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }

        // For pic "X" the path is <external storage>/Medicine/X.jpg; an existing file of that name
        // is overwritten.
        pictureImagePath = wallpaperDirectory.getAbsolutePath() + "/" + pic + ".jpg";
        File f = new File(pictureImagePath);
        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Opens a 12-hour picker, since every caller passes false, starting at the current time; the
     * chosen time goes to onTimeSetListener.
     */
    private void openTimePickerDialog(boolean is24r) {
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                this,
                onTimeSetListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                is24r);
        timePickerDialog.setTitle("Set Alarm Time");

        if (isBrokenSamsungDevice()) {
            new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog);
        }

        timePickerDialog.show();
    }

    private void datedialog() {
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.datedialogbox, null);

        // Dates can be chosen from today up to one year ahead, and RANGE mode selects a span of
        // days rather than one.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        final CalendarPickerView calendar = (CalendarPickerView) promptsView.findViewById(R.id.calendar_view);

        calendar.init(new Date(), nextYear.getTime())
                .inMode(CalendarPickerView.SelectionMode.RANGE);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.create();

        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Replaces the earlier selection, and the times picked for it.
                selectedDates = calendar.getSelectedDates();
                calendarArrayList.clear();


            }
        });

        // Cancel keeps the earlier dates and times.
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialogBuilder.show();


    }

    /**
     * True on Samsung devices running API 21 or 22, the Lollipop versions.
     */
    private static boolean isBrokenSamsungDevice() {
        return (Build.MANUFACTURER.equalsIgnoreCase("samsung")
                && isBetweenAndroidVersions(
                Build.VERSION_CODES.LOLLIPOP,
                Build.VERSION_CODES.LOLLIPOP_MR1));
    }

    /**
     * Both bounds are inclusive.
     */
    private static boolean isBetweenAndroidVersions(int min, int max) {
        return Build.VERSION.SDK_INT >= min
                && Build.VERSION.SDK_INT <= max;
    }
}
