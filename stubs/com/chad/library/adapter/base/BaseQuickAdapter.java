// Working replacement for the BaseRecyclerViewAdapterHelper library (not served): a list-backed RecyclerView adapter that inflates one row layout, binds rows through convert(), and adds item clicks, simple load-more and expand/collapse.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a {@code List<T>}. Subclasses implement {@link #convert} to fill a row.
 *
 * <p>The list passed in is kept as is (not copied): callers that change it in place and then call
 * {@code notifyDataSetChanged()} see their changes. Adapter positions equal list indexes (there are
 * no header or footer rows).
 *
 * <p>Load-more: once a listener is set, binding the last row asks the listener for more, once.
 * {@link #loadMoreComplete()} allows the next request, {@link #loadMoreEnd()} stops requests until
 * {@link #loadMoreComplete()} or {@link #setNewData} is called, and {@link #setEnableLoadMore}
 * switches requests off and on without touching the "ended" state.
 *
 * @param <T> item type
 * @param <K> holder type: {@link BaseViewHolder} or a subclass with a (View) constructor
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Called when a row is tapped, unless convert() put its own click listener on the row. */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Called when the last row is shown and more rows may be loaded. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** Context of the list; set from the parent view when the first row is created, if still null. */
    protected Context mContext;
    /** The rows. Never null after construction or {@link #setNewData}. */
    protected List<T> mData;
    /** Row layout used for every row (multi-type adapters pick one per type instead). */
    protected int mLayoutResId;

    private OnItemClickListener mOnItemClickListener;

    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnabled;
    private boolean mLoadMoreEnded;
    private boolean mLoadMoreRequested;
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one row. {@code helper.getAdapterPosition()} is the index of {@code item} in the data. */
    protected abstract void convert(K helper, T item);

    // ------------------------------------------------------------------ data

    /** The list the adapter shows (the same instance the caller passed in). */
    public List<T> getData() {
        return mData;
    }

    /** The item at {@code position}, or null when the position is outside the list. */
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /** Shows {@code data} (kept, not copied; null means an empty list) and re-arms load-more. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreEnded = false;
        mLoadMoreRequested = false;
        notifyDataSetChanged();
    }

    /** Inserts one item at {@code position}; rows below it are rebound with their new positions. */
    public void addData(int position, T data) {
        mData.add(position, data);
        notifyItemInserted(position);
        notifyItemRangeChanged(position + 1, mData.size() - position - 1);
    }

    /** Appends the items at the end of the list. */
    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    /** Removes the item at {@code position}; rows below it are rebound with their new positions. */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    // ------------------------------------------------------------------ RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** Layout to inflate for rows of {@code viewType}; one layout for all rows here. */
    protected int getLayoutResIdForType(int viewType) {
        return mLayoutResId;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutResIdForType(viewType), parent, false);
        return createHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new ItemClick(holder));
        }
        convert(holder, mData.get(position));
        if (position == getItemCount() - 1) {
            requestLoadMoreIfArmed();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    /** Creates the holder of the class given as K, through its (View) constructor. */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        Class<?> holderClass = findHolderClass();
        if (holderClass == null || holderClass == BaseViewHolder.class) {
            return (K) new BaseViewHolder(view);
        }
        try {
            Constructor<?> constructor;
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                // An inner class of the adapter: its constructor takes the adapter first.
                constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName()
                    + " from its (View) constructor", e);
        }
    }

    /** The BaseViewHolder class given as a type argument somewhere up the subclass chain. */
    private Class<?> findHolderClass() {
        Class<?> type = getClass();
        while (type != null && type != BaseQuickAdapter.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    Type raw = argument instanceof ParameterizedType
                            ? ((ParameterizedType) argument).getRawType() : argument;
                    if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<?>) raw;
                    }
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }

    private final class ItemClick implements View.OnClickListener {
        private final K holder;

        ItemClick(K holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        }
    }

    // ------------------------------------------------------------------ clicks

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    // ------------------------------------------------------------------ load more

    /** Sets the listener and switches load-more on. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
        mLoadMoreEnabled = listener != null;
        mLoadMoreEnded = false;
        mLoadMoreRequested = false;
    }

    /**
     * Same as {@link #setOnLoadMoreListener(RequestLoadMoreListener)}; requests are posted to
     * {@code recyclerView} (until the adapter is attached to a list of its own).
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    /** Switches requests off or on; an ended load-more stays ended. */
    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    /** The requested page has arrived: the next time the last row is shown, ask again. */
    public void loadMoreComplete() {
        mLoadMoreRequested = false;
        mLoadMoreEnded = false;
    }

    /** There is nothing more to load: stop asking until loadMoreComplete() or setNewData(). */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * Same as {@link #loadMoreEnd()}. {@code gone} would choose whether a "no more" row is shown;
     * this adapter shows no such row, so it is ignored.
     */
    public void loadMoreEnd(boolean gone) {
        mLoadMoreEnded = true;
        mLoadMoreRequested = false;
    }

    private boolean loadMoreArmed() {
        return mLoadMoreListener != null && mLoadMoreEnabled && !mLoadMoreEnded && !mLoadMoreRequested;
    }

    /**
     * Asks the listener once. The call is posted, so the listener may change the data and notify
     * the adapter, which is not allowed while the list is laying out rows.
     */
    private void requestLoadMoreIfArmed() {
        if (!loadMoreArmed()) {
            return;
        }
        mLoadMoreRequested = true;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                // Skipped when setNewData, loadMoreComplete, loadMoreEnd or setEnableLoadMore(false)
                // came in between: the request is then out of date.
                if (mLoadMoreRequested && mLoadMoreListener != null && mLoadMoreEnabled && !mLoadMoreEnded) {
                    mLoadMoreListener.onLoadMoreRequested();
                } else {
                    mLoadMoreRequested = false;
                }
            }
        };
        if (mRecyclerView != null) {
            mRecyclerView.post(request);
        } else {
            request.run();
        }
    }

    // ------------------------------------------------------------------ expand / collapse

    /**
     * Shows the sub-items of the {@link IExpandable} item at {@code position} right below it and
     * marks it expanded.
     *
     * @return the number of rows inserted (0 if the item is not expandable or already expanded)
     */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) item;
        if (expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        List<?> subItems = expandable.getSubItems();
        int count = subItems == null ? 0 : subItems.size();
        if (count > 0) {
            mData.addAll(position + 1, (Collection<? extends T>) subItems);
        }
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeInserted(position + 1, count);
            notifyItemRangeChanged(position + 1 + count, mData.size() - position - 1 - count);
        }
        return count;
    }

    /**
     * Removes the shown sub-items of the {@link IExpandable} item at {@code position} (collapsing
     * expanded sub-items too) and marks it collapsed.
     *
     * @return the number of rows removed (0 if the item is not expandable or not expanded)
     */
    public int collapse(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) item;
        if (!expandable.isExpanded()) {
            return 0;
        }
        int count = removeShownSubItems(position, expandable);
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
            notifyItemRangeChanged(position + 1, mData.size() - position - 1);
        }
        return count;
    }

    /** Removes from mData the sub-items shown right after {@code parentPosition}; returns how many. */
    private int removeShownSubItems(int parentPosition, IExpandable<?> parent) {
        parent.setExpanded(false);
        List<?> subItems = parent.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int removed = 0;
        int next = parentPosition + 1;
        for (Object subItem : subItems) {
            if (next >= mData.size() || mData.get(next) != subItem) {
                break;
            }
            if (subItem instanceof IExpandable && ((IExpandable<?>) subItem).isExpanded()) {
                removed += removeShownSubItems(next, (IExpandable<?>) subItem);
            }
            mData.remove(next);
            removed++;
        }
        return removed;
    }
}
