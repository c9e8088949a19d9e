/*
 * Base fragment that inflates a card layout, keeps its CardView for adapters to reach, and sets
 * the card's maximum elevation from its resting elevation.
 */
package com.torvetec.visitors.widget.viewpagercards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.torvetec.visitors.R;

public abstract class CardFragment extends Fragment {

    private CardView mCardView;

    public CardView getCardView() {
        return mCardView;
    }

    public int getLayoutId() {
        return R.layout.fragment_viewpager_card1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // A layout from an overriding getLayoutId must contain a CardView with this id, since the
        // next line dereferences it.
        mCardView = ((CardView) view.findViewById(R.id.cardView));
        // Max elevation becomes eight times the resting one, e.g. 2 becomes 16.
        mCardView.setMaxCardElevation(mCardView.getCardElevation() * ICardAdapter.MAX_ELEVATION_FACTOR);
        return view;
    }
}
