// Stand-in for flowlayout (com.zhy.view.flowlayout): supplies the tag views of a TagFlowLayout
// and the positions shown as selected; notifyDataChanged() rebuilds the layout's tags.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> checkedPositions = new HashSet<>();
    private Runnable onDataChanged;

    /** The list is kept, not copied: refill it and call notifyDataChanged(). */
    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** The tag at position has become selected; view is the one getView returned. */
    public void onSelected(int position, View view) {
    }

    /** The tag at position has become unselected. */
    public void unSelected(int position, View view) {
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** Positions to show selected; the layout is rebuilt with them. */
    public void setSelectedList(Set<Integer> positions) {
        checkedPositions.clear();
        if (positions != null) {
            checkedPositions.addAll(positions);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return checkedPositions;
    }

    void setOnDataChangedListener(Runnable listener) {
        onDataChanged = listener;
    }

    /** Rebuilds the tags from the data; the selection goes back to the one set by setSelectedList. */
    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }
}
