package com.ys7.enterprise.calendar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rows added to a list already shown are announced where they were added. */
@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    @Test
    public void rowsAddedToAShownListAreAnnouncedWhereTheyAre() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(a) {
            @Override
            void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, String data, int position) {
                ((TextView) viewHolder.itemView).setText(data);
            }

            @Override
            RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }
        };
        final List<String> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        adapter.addItems(Arrays.asList("1", "2"));
        adapter.addItems(Arrays.asList("3", "4"));
        adapter.addItem("5");
        assertEquals(Arrays.asList("0+2", "2+2", "4+1"), inserted);
    }
}
