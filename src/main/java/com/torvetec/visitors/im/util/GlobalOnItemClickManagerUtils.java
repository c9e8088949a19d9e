package com.torvetec.visitors.im.util;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * Connects the emotion grid to the chat's edit text: a tapped emoji is inserted at the cursor,
 * the DELETE cell deletes one character (a whole emoji) before the cursor.
 */
public class GlobalOnItemClickManagerUtils {
    /**
     * Text of the delete cell of the emotion grid.
     */
    public static final String DELETE = "⌫";

    private static GlobalOnItemClickManagerUtils instance;
    private EditText mEditText;

    public static synchronized GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GlobalOnItemClickManagerUtils();
        }
        return instance;
    }

    /**
     * The latest chat screen's edit text receives the emojis.
     */
    public void attachToEditText(EditText editText) {
        mEditText = editText;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mEditText == null) {
                    return;
                }
                Object item = parent.getAdapter().getItem(position);
                Editable text = mEditText.getText();
                int a = Math.max(mEditText.getSelectionStart(), 0);
                int b = Math.max(mEditText.getSelectionEnd(), 0);
                int start = Math.min(a, b);
                int end = Math.max(a, b);
                if (DELETE.equals(item)) {
                    if (start == end && start > 0) {
                        // One code point back, so an emoji (a surrogate pair) goes as a whole.
                        start = Character.offsetByCodePoints(text, end, -1);
                    }
                    text.delete(start, end);
                } else if (item != null) {
                    text.replace(start, end, item.toString());
                }
            }
        };
    }
}
