/*
 * Starts the app as Android would and expects 26 cards. It then taps the 24th card, at 0-based
 * position 23, which must open the form with id 24.
 */
package com.galtetec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardsSelectionTest {

    @Test
    public void tappedCardOpensTheFormForItsNumber() throws Exception {
        Activity grid = AppStart.launch();
        RecyclerView cards = grid.findViewById(R.id.rvCards);
        assertEquals(26, cards.getAdapter().getItemCount());

        cards.scrollToPosition(23);
        // Scrolling only asks for a layout. Idling the main looper runs it, and without that the
        // holder at 23 may be null.
        shadowOf(Looper.getMainLooper()).idle();
        cards.findViewHolderForAdapterPosition(23).itemView.performClick();

        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(CardFillupActivity.class.getName(), started.getComponent().getClassName());
        // The default 0 keeps a missing extra from passing.
        assertEquals(24, started.getIntExtra("id", 0));
    }
}
