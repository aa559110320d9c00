package com.ys7.sdk.devops.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A search box that remembers the last words typed under a key and offers them again.
 */
public class MemoryEditText extends AutoCompleteTextView {

    private static final int MAX = 20;
    private String key = "default";

    public MemoryEditText(Context context) {
        super(context);
    }

    public MemoryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemoryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences("mdp_search_history", Context.MODE_PRIVATE);
    }

    public void setKey(String key) {
        this.key = key;
        setThreshold(1);
        updateAdapter();
    }

    private List<String> history() {
        String saved = prefs().getString(key, "");
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(saved)) {
            list.addAll(Arrays.asList(saved.split("\n")));
        }
        return list;
    }

    public void remember(String word) {
        if (TextUtils.isEmpty(word) || word.contains("\n")) {
            return;
        }
        List<String> list = history();
        list.remove(word);
        list.add(0, word);
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        prefs().edit().putString(key, TextUtils.join("\n", list)).apply();
        updateAdapter();
    }

    private void updateAdapter() {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, history()));
    }
}
