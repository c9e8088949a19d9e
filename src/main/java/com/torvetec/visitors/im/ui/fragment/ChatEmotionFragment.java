/*
 * Builds the panel from a constant string array: an ArrayAdapter renders each string as one grid
 * cell. Every cell's click goes to one listener supplied by the utility, which receives the
 * clicked position.
 */
package com.torvetec.visitors.im.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;
import com.torvetec.visitors.im.base.IMBaseFragment;
import com.torvetec.visitors.im.util.GlobalOnItemClickManagerUtils;

/**
 * Emotion page of the chat's bottom panel: a grid of emoji characters plus a delete cell; a tap
 * goes into the chat's edit text through GlobalOnItemClickManagerUtils.
 */
public class ChatEmotionFragment extends IMBaseFragment {
    /**
     * The array order is the display order. The utility's DELETE constant sits last, so the delete
     * cell follows all the emoji.
     */
    private static final String[] EMOJIS = {
            "😀", "😁", "😂", "😊", "😍", "😘", "😎",
            "🤔", "😅", "😭", "😡", "😱", "👍", "👏",
            "🙏", "💪", "🌹", "🎉", "🏠", "🔑", GlobalOnItemClickManagerUtils.DELETE
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_chat_emotion, container, false);
        GridView gridView = view.findViewById(R.id.chat_emotion_grid);
        // Each string fills one item_chat_emotion cell.
        gridView.setAdapter(new ArrayAdapter<>(inflater.getContext(), R.layout.item_chat_emotion, EMOJIS));
        // getActivity() is non-null here because onCreateView runs only for an attached fragment.
        gridView.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(getActivity()).getOnItemClickListener());
        return view;
    }
}
