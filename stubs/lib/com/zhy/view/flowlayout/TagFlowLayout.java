// Stand-in for flowlayout (com.zhy.view.flowlayout): a FlowLayout showing a TagAdapter's views.
// Tapping a tag toggles its selection (at most setMaxSelectCount tags; with 1 a tap moves the
// selection), tells the adapter through onSelected/unSelected and reports the selected positions
// to the OnSelectListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Selection is not saved across instance state here; the library's TagFlowLayout saves and
 * restores the selected positions.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter tagAdapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        // The max_select attribute is not read here, so the limit stays -1 until
        // setMaxSelectCount; the library reads it from XML.
        super(context, attrs, defStyle);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this::rebuild);
        rebuild();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    /** A value of 0 or below means no limit. */
    public void setMaxSelectCount(int count) {
        // The count is just stored; the library also clears the selection when more tags than
        // count are already selected.
        maxSelectCount = count;
    }

    /** The selected positions (a copy). */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        selected.clear();
        TagAdapter adapter = tagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            // The tag's margins move to the wrapper; the tag takes the wrapper's state.
            ViewGroup.LayoutParams tagLp = tag.getLayoutParams();
            MarginLayoutParams wrapperLp;
            if (tagLp instanceof MarginLayoutParams) {
                wrapperLp = new MarginLayoutParams((MarginLayoutParams) tagLp);
            } else {
                wrapperLp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            int w = tagLp != null ? tagLp.width : LayoutParams.WRAP_CONTENT;
            int h = tagLp != null ? tagLp.height : LayoutParams.WRAP_CONTENT;
            wrapperLp.width = w == LayoutParams.MATCH_PARENT ? LayoutParams.WRAP_CONTENT : w;
            wrapperLp.height = h == LayoutParams.MATCH_PARENT ? LayoutParams.WRAP_CONTENT : h;
            tag.setDuplicateParentStateEnabled(true);
            tag.setClickable(false);
            tag.setFocusable(false);
            tagView.addView(tag, new FrameLayout.LayoutParams(w, h));
            addView(tagView, wrapperLp);
            final int position = i;
            tagView.setOnClickListener(v -> onTagClick(position));
            if (preChecked.contains(i)) {
                setChecked(position, true);
            }
        }
    }

    private void onTagClick(int position) {
        if (selected.contains(position)) {
            setChecked(position, false);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            setChecked(selected.iterator().next(), false);
            setChecked(position, true);
        } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            return;
        } else {
            setChecked(position, true);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    private void setChecked(int position, boolean checked) {
        TagView tagView = (TagView) getChildAt(position);
        tagView.setChecked(checked);
        if (checked) {
            selected.add(position);
            tagAdapter.onSelected(position, tagView.getChildAt(0));
        } else {
            selected.remove(position);
            tagAdapter.unSelected(position, tagView.getChildAt(0));
        }
    }

    /** Clickable wrapper of one tag; its checked state shows as state_checked on the tag. */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED_STATE);
            }
            return state;
        }
    }
}
