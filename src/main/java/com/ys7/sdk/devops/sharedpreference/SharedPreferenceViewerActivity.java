/*
 * Lists every XML file in the app's shared_prefs directory and loads each as a SharedPreferences
 * store. It then prints all key and value pairs to standard output; the inflated layout is only
 * shown, not filled here.
 */
package com.ys7.sdk.devops.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ys7.sdk.devops.R;

import java.io.File;
import java.util.Map;

public class SharedPreferenceViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_shared_preference_viewer);

        // The directory sits beside files under the app's data folder. If it is missing, listFiles
        // returns null and the early return skips the dump.
        File sharedPrefsDir = new File(getFilesDir().getParentFile(),"shared_prefs");
        File[] sprFiles = sharedPrefsDir.listFiles((dir, name) -> name.endsWith(".xml"));
        if (sprFiles == null) {
            return;
        }
        for (File sprFile:sprFiles) {
            String name = sprFile.getName();
            // Dropping the four-character ".xml" suffix gives the store name, e.g. "settings.xml"
            // becomes "settings".
            name = name.substring(0,name.length()-4);
            SharedPreferences sp  = getSharedPreferences(name,Context.MODE_PRIVATE);
            Map<String, ?> all = sp.getAll();
            for (Map.Entry<String, ?> entry: all.entrySet()) {
                System.out.println(entry.getKey()+" : "+entry.getValue());
            }
        }

    }



}
