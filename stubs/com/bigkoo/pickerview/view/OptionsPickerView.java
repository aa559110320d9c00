// Stand-in for the options picker library com.bigkoo.pickerview (not served by Maven Central):
// a plain dialog lists the first-level options; a tap selects it (with the first entry of the
// lower levels). With a custom layout, the layout is shown above the list and its own buttons
// confirm or dismiss.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private List<T> options1 = new ArrayList<>();
    private int selected1;
    private int selected2;
    private int selected3;
    private AlertDialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1) {
        this.options1 = options1 == null ? new ArrayList<T>() : options1;
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        setPicker(options1);
    }

    public void setSelectOptions(int option1) {
        selected1 = option1;
    }

    public void setSelectOptions(int option1, int option2) {
        selected1 = option1;
        selected2 = option2;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected1 = option1;
        selected2 = option2;
        selected3 = option3;
    }

    public void show() {
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, content, false);
            content.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        List<String> texts = new ArrayList<>();
        for (T option : options1) {
            texts.add(String.valueOf(option));
        }
        ListView listView = new ListView(builder.context);
        listView.setAdapter(new ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_1, texts));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected1 = position;
                selected2 = 0;
                selected3 = 0;
                if (builder.changeListener != null) {
                    builder.changeListener.onOptionsSelectChanged(selected1, selected2, selected3);
                }
                if (builder.layoutRes == 0) {
                    returnData();
                    dismiss();
                }
            }
        });
        content.addView(listView);
        dialog = new AlertDialog.Builder(builder.context).setTitle(builder.title).setView(content).create();
        dialog.show();
    }

    public void returnData() {
        if (builder.selectListener != null) {
            builder.selectListener.onOptionsSelect(selected1, selected2, selected3, null);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
