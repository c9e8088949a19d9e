/*
 * Feeds a list of strings into a flow layout as CheckBox tags and mirrors the layout's selection
 * state into each box's checked flag. The constructors choose the tag layout, item_tag_normal by
 * default, and whether that mirroring is on.
 */
package com.torvetec.visitors.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.LayoutRes;

import com.torvetec.visitors.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class MyTagAdapter extends TagAdapter<String> {
    private boolean enabled;
    private Context mContext;
    private int layoutRes;

    public MyTagAdapter(Context context, List<String> datas) {
        super(datas);
        mContext = context;
        layoutRes = R.layout.item_tag_normal;
        enabled = true;
    }

    public MyTagAdapter(Context context, List<String> datas, @LayoutRes int layoutRes) {
        super(datas);
        mContext = context;
        this.layoutRes = layoutRes;
        enabled = true;
    }

    public MyTagAdapter(Context context, List<String> datas, @LayoutRes int layoutRes, boolean enabled) {
        super(datas);
        mContext = context;
        this.layoutRes = layoutRes;
        this.enabled = enabled;
    }


    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // The layout's root view must be a CheckBox or this cast fails. Passing false for
        // attachToRoot lets the flow layout add the view itself.
        CheckBox tv = (CheckBox) LayoutInflater.from(mContext).inflate(layoutRes,
                parent, false);
        tv.setText(s);
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        // When enabled is false, the flow layout's selection still changes through super, but the
        // box keeps whatever checked state it had.
        if(enabled){
            ((CheckBox) view).setChecked(true);
        }
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        if(enabled){
            ((CheckBox) view).setChecked(false);
        }
    }
}
