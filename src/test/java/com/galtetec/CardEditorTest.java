/*
 * Runs the whole path to a finished card: it fills the form for card 24, picks the preset logo b3,
 * taps Add card, then opens CardEditor with the intent the form started and checks its picture,
 * seven texts and logo. The field, preview and colour helpers come from CardFillupActivityTest.
 */
package com.galtetec;

import static com.galtetec.CardFillupActivityTest.PREVIEWS;
import static com.galtetec.CardFillupActivityTest.TEXTS;
import static com.galtetec.CardFillupActivityTest.colour;
import static com.galtetec.CardFillupActivityTest.drawableColour;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardEditorTest {

    @Test
    public void addCardShowsTheFinishedCardWithItsTextsAndLogo() {
        Activity form = CardFillupActivityTest.form(new Intent().putExtra("id", 24));
        CardFillupActivityTest.fill(form);
        form.findViewById(R.id.b3).performClick();
        form.findViewById(R.id.btnAddCard).performClick();

        // Robolectric only records the started intent, so the test builds CardEditor from it
        // itself.
        Activity card = Robolectric.buildActivity(CardEditor.class, shadowOf(form).getNextStartedActivity()).setup().get();
        assertEquals(drawableColour(card, R.drawable.crdju), colour(card, R.id.setImage));
        for (int i = 0; i < PREVIEWS.length; i++) {
            assertEquals(TEXTS[i], ((TextView) card.findViewById(PREVIEWS[i])).getText().toString());
        }
        Bitmap logo = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.ivSetLogo)).getDrawable()).getBitmap();
        // The logo is read at its centre but b3 at its top-left, so this holds only while b3 has
        // one colour at both points.
        assertEquals(drawableColour(card, R.drawable.b3), logo.getPixel(logo.getWidth() / 2, logo.getHeight() / 2));
    }
}
