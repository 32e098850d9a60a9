/*
 * Checks the card form: its picture and live preview, the logo from a preset or the gallery, and
 * the Add card button's field check and ad flow. FIELDS, PREVIEWS and TEXTS line up by index, so
 * the i-th text goes into the i-th field and must show in the i-th preview. CardEditorTest reuses
 * these arrays and the helpers.
 */
package com.galtetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardFillupActivityTest {
    /**
     * Reordering FIELDS without PREVIEWS, or either of them without TEXTS, pairs a field with the
     * wrong preview.
     */
    static final int[] FIELDS = {R.id.etCompName, R.id.etPersonName, R.id.etPersonEmail, R.id.etPersonContact,
            R.id.etPersonAddress, R.id.etJobTitle, R.id.etWebsite};
    static final int[] PREVIEWS = {R.id.txtCompName, R.id.txtPersonName, R.id.txtPersonEmail, R.id.txtPersonContact,
            R.id.txtPersonAdress, R.id.txtTitle, R.id.txtWebsite};
    static final String[] TEXTS = {"Acme", "Jo Lee", "jo@acme.test", "555 0199", "2 Elm Row", "Designer", "acme.test"};

    /** The form for a card, as the grid opens it. */
    static Activity form(Intent intent) {
        // setup() takes the activity from create to visible, so its views are ready for clicks.
        return Robolectric.buildActivity(CardFillupActivity.class, intent).setup().get();
    }

    static void fill(Activity form) {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) form.findViewById(FIELDS[i])).setText(TEXTS[i]);
        }
    }

    /** The colour that an image view's picture starts with. */
    static int colour(Activity activity, int view) {
        // Throws ClassCastException if the view holds no BitmapDrawable. Only pixel (0,0) is
        // compared, so two pictures that share that corner colour pass as the same.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(view)).getDrawable()).getBitmap().getPixel(0, 0);
    }

    static int drawableColour(Activity activity, int drawable) {
        // Decodes the resource anew, so it is compared by its top-left pixel, not by identity.
        return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(0, 0);
    }

    @Test
    public void previewShowsTheChosenCardAndFollowsTheFields() {
        // An intent without "id" shows card1.
        Activity plain = form(new Intent());
        assertEquals(drawableColour(plain, R.drawable.card1), colour(plain, R.id.setImage));
        Activity form = form(new Intent().putExtra("id", 24));
        assertEquals(drawableColour(form, R.drawable.crdju), colour(form, R.id.setImage));

        Spanned label = (Spanned) ((TextView) form.findViewById(R.id.sPersonAddress)).getText();
        assertEquals("Address *", label.toString());
        ForegroundColorSpan star = label.getSpans(0, label.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, star.getForegroundColor());
        // "Address".length() is 7, the index of the space before the star, so the red span covers
        // " *" and leaves the word itself uncoloured.
        assertEquals("Address".length(), label.getSpanStart(star));

        fill(form);
        for (int i = 0; i < PREVIEWS.length; i++) {
            assertEquals(TEXTS[i], ((TextView) form.findViewById(PREVIEWS[i])).getText().toString());
        }
    }

    @Test
    public void presetOrGalleryPictureBecomesTheLogo() {
        Activity form = form(new Intent());
        form.findViewById(R.id.b3).performClick();
        assertEquals(drawableColour(form, R.drawable.b3), colour(form, R.id.ivSetLogo));

        form.findViewById(R.id.btnSetLogof).performClick();
        // The gallery button must start an ACTION_PICK for a result.
        // getNextStartedActivityForResult hands back that request so its intent can be answered.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        ImageView logo = form.findViewById(R.id.ivSetLogo);
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Robolectric decodes any picked image as a blank picture, which now stands in for the preset.
        Drawable picked = logo.getDrawable();
        assertEquals(Color.TRANSPARENT, colour(form, R.id.ivSetLogo));

        // A cancelled pick with no data must keep the very same drawable object, which assertSame
        // checks by identity.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertSame(picked, logo.getDrawable());
    }

    @Test
    public void addCardFlagsTheFirstEmptyFieldElseOpensTheEditorWithOrWithoutAnAd() {
        Activity form = form(new Intent().putExtra("id", 7));
        ((EditText) form.findViewById(R.id.etCompName)).setText("Acme");
        // With only the company filled, the error, the focus and the refusal to open the editor
        // all land on the person name.
        form.findViewById(R.id.btnAddCard).performClick();
        EditText personName = form.findViewById(R.id.etPersonName);
        assertEquals("Person Name", personName.getError().toString());
        assertTrue(personName.isFocused());
        // getNextStartedActivity returns null when nothing was started.
        assertNull(shadowOf(form).getNextStartedActivity());

        fill(form);
        // The ad that onCreate asked for has loaded: the editor opens once it is dismissed.
        form.findViewById(R.id.btnAddCard).performClick();
        assertEditorStarted(form, "The ad was dismissed.");
        // The next ad is still loading, so this tap opens the editor at once.
        form.findViewById(R.id.btnAddCard).performClick();
        assertEditorStarted(form, "The interstitial ad wasn't ready yet.");
        // The next ad loads, then goes stale while the form stays open, so it fails to show.
        shadowOf(Looper.getMainLooper()).idle();
        // Two hours is past the ad's one-hour lifetime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        form.findViewById(R.id.btnAddCard).performClick();
        assertEditorStarted(form, "The interstitial ad wasn't ready yet.");
    }

    private static void assertEditorStarted(Activity form, String log) {
        // Each call takes the next started intent off the queue, so the three calls check three
        // separate starts. CardId arrives as the string "7", though the form got id as the int 7.
        Intent editor = shadowOf(form).getNextStartedActivity();
        assertEquals(CardEditor.class.getName(), editor.getComponent().getClassName());
        assertEquals("7", editor.getStringExtra("CardId"));
        assertEquals("Acme", editor.getStringExtra("CompName"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TAG");
        // Only the latest message under tag TAG counts, and an empty log throws
        // IndexOutOfBoundsException.
        assertEquals(log, logs.get(logs.size() - 1).msg);
    }
}
