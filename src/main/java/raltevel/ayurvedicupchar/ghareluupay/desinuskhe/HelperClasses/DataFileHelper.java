package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the UTF-8 data files in assets/remedies: one entry a line, its fields split at "|". A
 * category file's lines hold a remedy's title, its three description parts joined by "~" and its
 * recommended medicine.
 */
public class DataFileHelper {

    public static List<String[]> read(Context context, String file) {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(file), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    rows.add(line.split("\\|"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("assets/" + file + " cannot be read", e);
        }
        return rows;
    }

    /**
     * The field at index of every row, in order.
     */
    public static String[] column(List<String[]> rows, int index) {
        String[] values = new String[rows.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = rows.get(i)[index];
        }
        return values;
    }
}
