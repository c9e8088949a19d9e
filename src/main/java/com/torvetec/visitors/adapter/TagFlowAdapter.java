/*
 * Wires a list of strings into a TagFlowLayout as tags that turn blue with white text when
 * selected and gray when not. The Builder collects context, data and layout. Its setAdapter
 * creates the TagAdapter, installs it and the selection listener on the layout, and returns it.
 * build only copies the same three fields into a TagFlowAdapter, which exposes nothing further.
 */
package com.torvetec.visitors.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ruffian.library.widget.RTextView;
import com.torvetec.visitors.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class TagFlowAdapter {
    private Context mContext;
    private List<String> strings;
    private TagFlowLayout flowLayout;

    private TagFlowAdapter(Builder builder) {
        mContext = builder.mContext;
        strings = builder.strings;
        flowLayout = builder.flowLayout;
    }



    /**
     * Each setter returns the builder so calls chain. setContext, setDatas and setFlowLayout must
     * all run before setAdapter, which reads these fields directly.
     */
    public static final class Builder {
        private Context mContext;
        private List<String> strings;
        private TagFlowLayout flowLayout;

        public Builder() {
        }

        public Builder setContext(Context val) {
            mContext = val;
            return this;
        }

        public Builder setDatas(List<String> val) {
            strings = val;
            return this;
        }

        public Builder setFlowLayout(TagFlowLayout val) {
            flowLayout = val;
            return this;
        }

        public TagFlowAdapter build() {
            return new TagFlowAdapter(this);
        }


        public TagAdapter setAdapter(TagFlowLayout.OnSelectListener onSelectListener) {
            TagAdapter adapter = new TagAdapter<String>(strings) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // The view is inflated against flowLayout without attaching. Its root must be
                    // an RTextView, because onSelected and unSelected cast to that type.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_tag_flow_layout,
                            flowLayout, false);
                    tv.setText(s);
                    return tv;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    RTextView tv = (RTextView) view;
                    // Selection sets the helper's checked background color and white text, and
                    // unSelected sets the normal background and gray text. Each tag's look
                    // therefore follows the last callback it received.
                    tv.getHelper().setBackgroundColorChecked((ContextCompat.getColor(mContext, R.color.blue_bg)));
                    tv.setTextColor(Color.WHITE);
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    RTextView tv = (RTextView) view;
                    tv.getHelper().setBackgroundColorNormal((ContextCompat.getColor(mContext, R.color.gray8)));
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                }
            };
            // The adapter is installed before the listener and then returned, so the caller can
            // hold the same instance the layout uses.
            flowLayout.setAdapter(adapter);
            flowLayout.setOnSelectListener(onSelectListener);
            return adapter;
        }
    }
}
