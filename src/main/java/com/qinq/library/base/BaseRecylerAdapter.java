/*
 * Adapter positions run through the headers, then the data rows, then the footers. getItemViewType
 * gives each header and footer a view type of its own, so onCreateViewHolder can return the very
 * view that was added, while data rows share TYPE_ITEM and are inflated from layoutId.
 * onBindViewHolder binds only data rows: it turns the adapter position into a data index, calls
 * convert, and sets click listeners that report that index.
 */
package com.qinq.library.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of mDatas (the caller's own list) in rows of layoutId, between any header and footer views.
 * The positions given to convert and to the click listeners index mDatas, headers not counted.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {

    private static final int TYPE_ITEM = 0;
    /** Header i has view type TYPE_HEADER + i, footer i TYPE_FOOTER + i. */
    private static final int TYPE_HEADER = 1000;
    /**
     * Header types run from 1000 to 1999, so any type of 2000 or more is read as a footer and up
     * to 1000 headers fit below that range.
     */
    private static final int TYPE_FOOTER = 2000;

    protected Context context;
    /**
     * The caller's list is held directly, so after changing it the caller must notify the adapter.
     */
    protected List<T> mDatas;
    private final int layoutId;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private OnItemClickLitener onItemClickLitener;
    private OnItemLongClickLitener onItemLongClickLitener;

    public BaseRecylerAdapter(Context context, List<T> mDatas, int layoutId) {
        this.context = context;
        this.mDatas = mDatas;
        this.layoutId = layoutId;
    }

    public abstract void convert(MyRecylerViewHolder holder, int position);

    public void addHeaderView(View header) {
        // The view is kept as given and appended after any earlier headers; notifyDataSetChanged
        // refreshes every position, since the data rows shift.
        headers.add(fullWidth(header));
        notifyDataSetChanged();
    }

    public void addFootView(View footer) {
        footers.add(fullWidth(footer));
        notifyDataSetChanged();
    }

    private static View fullWidth(View view) {
        // Only a view with no layout params gets full width; params the caller already set are
        // kept.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    public void setOnLongItemClickLitener(OnItemLongClickLitener onItemLongClickLitener) {
        this.onItemLongClickLitener = onItemLongClickLitener;
    }

    private int dataCount() {
        // A null list counts as empty, so only headers and footers are shown.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + dataCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, 5 data rows and 1 footer, positions 0 and 1 give 1000 and 1001,
        // positions 2 to 6 give TYPE_ITEM, and position 7 gives 2000 + 7 - 2 - 5 = 2000.
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        if (position >= headers.size() + dataCount()) {
            return TYPE_FOOTER + position - headers.size() - dataCount();
        }
        return TYPE_ITEM;
    }

    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer range is checked first because it lies above the header range.
        if (viewType >= TYPE_FOOTER) {
            return new MyRecylerViewHolder(footers.get(viewType - TYPE_FOOTER));
        }
        if (viewType >= TYPE_HEADER) {
            return new MyRecylerViewHolder(headers.get(viewType - TYPE_HEADER));
        }
        // parent is passed for layout params with attachToRoot false, because RecyclerView
        // attaches the row itself.
        return new MyRecylerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyRecylerViewHolder holder, int adapterPosition) {
        // Header and footer views are shown as they are; nothing is bound to them.
        if (getItemViewType(adapterPosition) != TYPE_ITEM) {
            return;
        }
        // With 2 headers, adapter position 4 becomes data index 2.
        final int position = adapterPosition - headers.size();
        convert(holder, position);
        // Listeners are set anew on each bind and capture this bind's index; if no listener is set
        // at click time, the click does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLitener != null) {
                    onItemClickLitener.onItemClick(v, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickLitener == null) {
                    // Returning false leaves the long press unconsumed when no listener is set.
                    return false;
                }
                onItemLongClickLitener.onItemLongClick(v, position);
                return true;
            }
        });
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickLitener {
        void onItemLongClick(View view, int position);
    }
}
