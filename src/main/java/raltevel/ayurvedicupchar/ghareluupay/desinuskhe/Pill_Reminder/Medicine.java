/*
 * Lists the stored medicines, read from mydb.db through DBHelper, each shown as its name,
 * description and alarm times on three lines. A tap opens Edit_Details for that medicine and the
 * add button opens Add_Medicine. The list is loaded only in onCreate, so it shows the rows stored
 * when the activity was created.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Pill_Reminder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses.DBHelper;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored medicines with their alarm times. A tap opens the medicine in Edit_Details; the
 * add button opens Add_Medicine.
 */
public class Medicine extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine);

        // The same list backs the display rows and the click handler, so a position in one is the
        // same medicine in the other.
        final List<String[]> medicines = new DBHelper(this, "mydb.db").getMedicines();
        List<String> rows = new ArrayList<>();
        for (String[] medicine : medicines) {
            // Fields 0, 1 and 2 are name, description and time, in the order getMedicines selects
            // them.
            rows.add(medicine[0] + "\n" + medicine[1] + "\n" + medicine[2]);
        }
        ListView listView = (ListView) findViewById(R.id.medicine_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(Medicine.this, Edit_Details.class);
                // Only the name and description travel with the intent.
                intent.putExtra("medname", medicines.get(i)[0]);
                intent.putExtra("meddesc", medicines.get(i)[1]);
                startActivity(intent);
            }
        });

        findViewById(R.id.add_medicine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Medicine.this, Add_Medicine.class));
            }
        });
    }
}
