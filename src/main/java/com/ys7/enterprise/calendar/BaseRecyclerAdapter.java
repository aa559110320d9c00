/*
 * Generic RecyclerView adapter base that holds items in a list and leaves creating and binding
 * view holders to subclasses. Each created holder's item view stores the holder as its tag and
 * shares one internal click listener. A click passes through SingleClickAspect's around advice; if
 * that proceeds, the holder's adapter position and item id reach the registered item click
 * listener, if there is one. addItems and addItem append to the list and send the matching insert
 * notification.
 */
package com.ys7.enterprise.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    LayoutInflater inflater;
    Context context;
    private List<T> items;
    private OnItemClickListener itemClickListener;
    /**
     * One instance is shared by every item view and reads itemClickListener at click time, so a
     * listener set after views exist still receives clicks.
     */
    private OnClickListener internalClickListener;

    BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<T>();
        this.inflater = LayoutInflater.from(context);
        this.internalClickListener = new OnClickListener() {
            @Override
            public void onItemClicked(int position, long itemId) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, itemId);
                }
            }
        };
    }

    /**
     * Out-of-range positions, including RecyclerView's -1 NO_POSITION, return null instead of
     * throwing.
     */
    final T getItem(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Unlike getItem, this indexes directly and relies on RecyclerView passing a valid
        // position.
        onBindItemViewHolder(holder, items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = onCreateItemViewHolder(parent, viewType);
        // A null holder from the subclass is returned without a tag or listener; otherwise the tag
        // lets dispatchClick recover the holder from the clicked view.
        if (viewHolder != null) {
            viewHolder.itemView.setTag(viewHolder);
            viewHolder.itemView.setOnClickListener(internalClickListener);
        }
        return viewHolder;
    }

    void setOnItemClickListener(OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    void addItems(List<T> dataList) {
        // Null or empty lists are ignored; the insert range starts at the old size, so 5 items
        // plus 3 notifies positions 5 to 7.
        if (dataList != null && dataList.size() > 0) {
            items.addAll(dataList);
            notifyItemRangeInserted(items.size() - dataList.size(), dataList.size());
        }
    }

    final void addItem(T data) {
        // Null items are ignored; a new item is notified at the last position.
        if (data != null) {
            items.add(data);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * Returns the live backing list, and changes made through it send no adapter notification.
     */
    final List<T> getItems() {
        return items;
    }

    abstract void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, T data, int position);

    abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    interface OnItemClickListener {
        void onItemClick(int position, long itemId);
    }

    static abstract class OnClickListener implements View.OnClickListener {

        /**
         * Static join point for onClick, built once in the static initializer and reused for every
         * click.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        /**
         * Clicks are routed through SingleClickAspect before reaching dispatchClick.
         */
        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                // The closure reads this array by index (listener, view, join point), so the order
                // must match AjcClosure1.run.
                Object[] args = {this, v, joinPoint};
                aspect.singleClickHook(new BaseRecyclerAdapter$OnClickListener$AjcClosure1(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                // rethrow lets a checked Throwable from the advice leave onClick without being
                // wrapped or declared.
                throw rethrow(thrown);
            }
        }

        static final void dispatchClick(OnClickListener listener, View view, JoinPoint joinPoint) {
            // The tag must be the holder set in onCreateViewHolder; getAdapterPosition can be -1
            // while an update is pending, and that value is passed on unchanged.
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) view.getTag();
            listener.onItemClicked(viewHolder.getAdapterPosition(), viewHolder.getItemId());
        }

        public abstract void onItemClicked(int position, long itemId);

        private static final void initStaticPart() {
            Factory factory = new Factory("BaseRecyclerAdapter.java", OnClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.calendar.BaseRecyclerAdapter$OnClickListener", "android.view.View", "v", "", "void"), 115);
        }

        static {
            initStaticPart();
        }

        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
            throw (E) thrown;
        }
    }

}
