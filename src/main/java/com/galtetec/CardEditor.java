package com.galtetec;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galtetec.utils.BitmapHelper;

/** Shows the finished card: the layout that CardFillupActivity previewed, with its texts and logo. */
public class CardEditor extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // CardId is the card's number as a string, and the card layouts are named card1 to card26 by it.
        setContentView(getResources().getIdentifier("card" + intent.getStringExtra("CardId"), "layout", getPackageName()));
        ((TextView) findViewById(R.id.txtCompName)).setText(intent.getStringExtra("CompName"));
        ((TextView) findViewById(R.id.txtPersonName)).setText(intent.getStringExtra("PersName"));
        ((TextView) findViewById(R.id.txtTitle)).setText(intent.getStringExtra("Title"));
        ((TextView) findViewById(R.id.txtPersonAdress)).setText(intent.getStringExtra("Address"));
        ((TextView) findViewById(R.id.txtPersonContact)).setText(intent.getStringExtra("Phone"));
        ((TextView) findViewById(R.id.txtPersonEmail)).setText(intent.getStringExtra("Email"));
        ((TextView) findViewById(R.id.txtWebsite)).setText(intent.getStringExtra("Website"));
        ((ImageView) findViewById(R.id.ivSetLogo)).setImageBitmap(BitmapHelper.getInstance().getBitmap());
    }
}
