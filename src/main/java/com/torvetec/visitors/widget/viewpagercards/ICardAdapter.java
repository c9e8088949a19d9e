/*
 * Lets a pager reach each card's view and base elevation by position.
 */
package com.torvetec.visitors.widget.viewpagercards;

import androidx.cardview.widget.CardView;

public interface ICardAdapter {
    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
