package com.ys7.enterprise.core.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are YsBaseDto items. The dto's class picks the YsDtoStyle, which gives
 * the layout (or the holder's @YsLayoutId when the style gives 0) and the holder class, built through its
 * (View, Context) constructor.
 */
public class YsBaseAdapter extends RecyclerView.Adapter<YsRvBaseHolder> {
    private final Context context;
    private final List<YsDtoStyle> styles;
    private List<? extends YsBaseDto> dataList = new ArrayList<>();

    public YsBaseAdapter(Context context, List<YsDtoStyle> styles) {
        this.context = context;
        this.styles = styles;
    }

    /**
     * Keeps the list by reference and redraws every row.
     */
    public void update(List<? extends YsBaseDto> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> dtoClass = dataList.get(position).getClass();
        for (int i = 0; i < styles.size(); i++) {
            if (styles.get(i).dtoClass == dtoClass) {
                return i;
            }
        }
        for (int i = 0; i < styles.size(); i++) {
            if (((Class<?>) styles.get(i).dtoClass).isAssignableFrom(dtoClass)) {
                return i;
            }
        }
        throw new IllegalStateException("no YsDtoStyle for " + dtoClass.getName());
    }

    @NonNull
    @Override
    public YsRvBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        YsDtoStyle style = styles.get(viewType);
        int layoutId = style.layoutId;
        if (layoutId == 0) {
            YsLayoutId annotation = ((Class<?>) style.holderClass).getAnnotation(YsLayoutId.class);
            if (annotation != null) {
                layoutId = annotation.value();
            }
        }
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        try {
            Constructor<?> constructor = ((Class<?>) style.holderClass).getDeclaredConstructor(View.class, Context.class);
            constructor.setAccessible(true);
            return (YsRvBaseHolder) constructor.newInstance(view, context);
        } catch (Exception e) {
            throw new RuntimeException("cannot create " + style.holderClass.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull YsRvBaseHolder holder, int position) {
        holder.adapter = this;
        holder.setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
