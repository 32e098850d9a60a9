/*
 * Lets the user fill in a business card design picked by an integer "id" extra, showing each typed
 * field live on the inflated card preview and letting them choose a logo from five bundled
 * drawables or from the device gallery. onCreate inflates the matching card layout into the SSC1
 * container, wires every input to its preview TextView through TextWatchers, and loads banner and
 * interstitial ads. Tapping the add button checks five required fields, snapshots the logo view
 * into BitmapHelper, and starts CardEditor with the preview texts as extras. When an interstitial
 * has loaded, it is shown first. mInterstitialAd is shared between the load callback, the click
 * handler and the show callbacks.
 */
package com.galtetec;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.galtetec.utils.BitmapHelper;

import java.io.IOException;

public class CardFillupActivity extends AppCompatActivity {
    ImageView ivsetImage,b1,b2,b3,b4,b5;
    /**
     * Preview TextViews on the card (txt*) and the form labels (s*) that receive a red " *"
     * suffix; the txt* views hold the values that are later sent to CardEditor.
     */
    TextView txtCompName, txtPersonName, txtPersonEmail, txtPersonContact,txtPersonAddress,txtTitle,txtWebsite,sCompName,
            s1CompName,sPersonName,sPersonEmail,sPersonContact,sPersonAddress,sWebsite;
    /**
     * Form inputs; each one copies its text into the matching txt* preview on every change.
     */
    EditText etCompName, etPersonName, etPersonEmail, etPersonContact, etPersonAddress,etJobTitle,etWebsite;
    ImageView ivSetLogo;
    Button btnAddCard,btnSetLogof;
    /**
     * Card design number from the launching intent, used both to pick the layout and as the CardId
     * extra.
     */
    int imgId;
    float dX,dY,x,y;
    private static final String TAG = "CardEditor";
    public static final int MY_REQUEST_CODE = 1;
    /**
     * Holds a loaded interstitial or null; set by loadInterstitial's callbacks, cleared as soon as
     * an ad shows or fails to show, and read by the add button to choose between the ad path and
     * the direct path.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Request code for the gallery pick; onActivityResult only reacts when the result carries this
     * code.
     */
    private static int RESULT_LOAD_IMAGE = 1;
        /**
         * Builds the screen in a fixed order: ads, then the card layout, then view lookups, labels
         * and listeners.
         */
        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_fillup);
        // INIT ADS
            loadInterstitial();

            // The banner request is separate from the interstitial, and its outcome isn't checked
            // here.
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // END ADS
        Intent intent=getIntent();
        // A missing "id" extra falls back to 1, giving the card1 layout.
        imgId=intent.getIntExtra("id",1);
        RelativeLayout layout=findViewById(R.id.SSC1);
        LayoutInflater inflater=LayoutInflater.from(getApplicationContext());// with this we can set the xml file to our Java page
        // This inflated tree is never attached to the screen; it is only passed as the parent to
        // inflate, with attachToRoot false, so the card's root layout parameters are resolved
        // against it.
        ViewGroup container=(ViewGroup)inflater.inflate(R.layout.activity_card_fillup, null);

        // Preset to card1 so that any id outside 1 to 26 still shows a card; for example, id 0 or
        // 27 matches no case and keeps this view.
        View vg=inflater.inflate(R.layout.card1,container,false);
        switch (imgId){
            case 1:
                vg=inflater.inflate(R.layout.card1,container,false);break;
            case 2:
                vg=inflater.inflate(R.layout.card2,container,false);break;
            case 3:
                vg=inflater.inflate(R.layout.card3,container,false);break;
            case 4:
                vg=inflater.inflate(R.layout.card4,container,false);break;
            case 5:
                vg=inflater.inflate(R.layout.card5,container,false);break;
            case 6:
                vg=inflater.inflate(R.layout.card6,container,false);break;
            case 7:
                vg=inflater.inflate(R.layout.card7,container,false);break;
            case 8:
                vg=inflater.inflate(R.layout.card8,container,false);break;
            case 9:
                vg=inflater.inflate(R.layout.card9,container,false);break;
            case 10:
                vg=inflater.inflate(R.layout.card10,container,false);break;
            case 11:
                vg=inflater.inflate(R.layout.card11,container,false);break;
            case 12:
                vg=inflater.inflate(R.layout.card12,container,false);break;
            case 13:
                vg=inflater.inflate(R.layout.card13,container,false);break;
            case 14:
                vg=inflater.inflate(R.layout.card14,container,false);break;
            case 15:
                vg=inflater.inflate(R.layout.card15,container,false);break;
            case 16:
                vg=inflater.inflate(R.layout.card16,container,false);break;
            case 17:
                vg=inflater.inflate(R.layout.card17,container,false);break;
            case 18:
                vg=inflater.inflate(R.layout.card18,container,false);break;
            case 19:
                vg=inflater.inflate(R.layout.card19,container,false);break;
            case 20:
                vg=inflater.inflate(R.layout.card20,container,false);break;
            case 21:
                vg=inflater.inflate(R.layout.card21,container,false);break;
            case 22:
                vg=inflater.inflate(R.layout.card22,container,false);break;
            case 23:
                vg=inflater.inflate(R.layout.card23,container,false);break;
            case 24:
                vg=inflater.inflate(R.layout.card24,container,false);break;
            case 25:
                vg=inflater.inflate(R.layout.card25,container,false);break;
            case 26:
                vg=inflater.inflate(R.layout.card26,container,false);break;
        }
        // The chosen card is added to SSC1 before the lookups below, so any id that lives inside
        // the card layout can be found by the activity's findViewById.
        layout.addView(vg);


        // These lookups search the whole activity tree, which now includes the card, so preview
        // views and form views are found the same way.
        ivsetImage=findViewById(R.id.setImage);
        txtCompName = findViewById(R.id.txtCompName);      //linking the xml file elements with the java file
        txtPersonName = findViewById(R.id.txtPersonName);
        txtPersonEmail = findViewById(R.id.txtPersonEmail);
        txtPersonContact = findViewById(R.id.txtPersonContact);
        txtPersonAddress = findViewById(R.id.txtPersonAdress);
        txtTitle = findViewById(R.id.txtTitle);
        txtWebsite = findViewById(R.id.txtWebsite);
        s1CompName = findViewById(R.id.s1CompName);
        sPersonName = findViewById(R.id.sPersonName);
        sPersonEmail = findViewById(R.id.sPersonEmail);
        sPersonContact = findViewById(R.id.sPersonContact);
        sPersonAddress = findViewById(R.id.sPersonAddress);
        sWebsite = findViewById(R.id.sWebsite);

        etCompName = findViewById(R.id.etCompName);
        etPersonName = findViewById(R.id.etPersonName);
        etPersonEmail = findViewById(R.id.etPersonEmail);
        etPersonContact = findViewById(R.id.etPersonContact);
        etPersonAddress = findViewById(R.id.etPersonAddress);
        etJobTitle = findViewById(R.id.etJobTitle);
        etWebsite = findViewById(R.id.etWebsite);

        btnAddCard = findViewById(R.id.btnAddCard);
        btnSetLogof=findViewById(R.id.btnSetLogof);
        ivSetLogo=findViewById(R.id.ivSetLogo);


        b1=findViewById(R.id.b1);
        b2=findViewById(R.id.b2);
        b3=findViewById(R.id.b3);
        b4=findViewById(R.id.b4);
        b5=findViewById(R.id.b5);

        // Each required label gets " *" appended and a red span over just those two characters.
        // For a label of length 7 the text has length 9 and the span runs from 7 to 9, leaving the
        // label itself in its normal colour.
        String compName=getResources().getString(R.string.company_name);
        String addStar=" *";
        String combined_string = compName+addStar;                                                                 //Making Company Name Red With *
        Spannable spannable_string1 = new SpannableStringBuilder(combined_string);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.RED);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading to text inserted at either of its
        // ends.
        spannable_string1.setSpan(foregroundColorSpan1, compName.length(), spannable_string1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s1CompName.setText(spannable_string1);

        String perName=getResources().getString(R.string.person_name);
        String sPeN= perName+addStar;                                                                       //Making Name text Red With *
        Spannable spannable_perName = new SpannableStringBuilder(sPeN);
        ForegroundColorSpan foregroundColor1 = new ForegroundColorSpan(Color.RED);
        spannable_perName.setSpan(foregroundColor1, perName.length(), spannable_perName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sPersonName.setText(spannable_perName);

        String emailId=getResources().getString(R.string.person_email);
        String sPeE= emailId+addStar;
        Spannable spannable_Email = new SpannableStringBuilder(sPeE);                                       //Making Email Text Red With *
        ForegroundColorSpan foregroundColor2 = new ForegroundColorSpan(Color.RED);
        spannable_Email.setSpan(foregroundColor2, emailId.length(), spannable_Email.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sPersonEmail.setText(spannable_Email);

        String contactNo=getResources().getString(R.string.contact_no);
        String sPhno= contactNo+addStar;                                       //Making Phone Text Red With *
        Spannable spannable_Phone = new SpannableStringBuilder(sPhno);
        ForegroundColorSpan foregroundColor3 = new ForegroundColorSpan(Color.RED);
        spannable_Phone.setSpan(foregroundColor3, contactNo.length(), spannable_Phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sPersonContact.setText(spannable_Phone);

        String address=getResources().getString(R.string.address);
        String sPadd= address+addStar;                                       //Making Address Text Red With *
        Spannable spannable_address = new SpannableStringBuilder(sPadd);
        ForegroundColorSpan foregroundColor4 = new ForegroundColorSpan(Color.RED);
        spannable_address.setSpan(foregroundColor4, address.length(), spannable_address.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sPersonAddress.setText(spannable_address);

          String webAddress=getResources().getString(R.string.txt_website);
          String sWeb= webAddress+addStar;                                       //Making Website Text Red With *
          Spannable spannable_web = new SpannableStringBuilder(sWeb);
          ForegroundColorSpan foregroundColor5 = new ForegroundColorSpan(Color.RED);
         spannable_web.setSpan(foregroundColor5, webAddress.length(), spannable_web.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sWebsite.setText(spannable_web);


        // Opens the system picker for images in external storage; the chosen image arrives in
        // onActivityResult under RESULT_LOAD_IMAGE.
        btnSetLogof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent2, RESULT_LOAD_IMAGE);
            }
        });


        // onTextChanged copies the whole current text into the preview on every edit, so the
        // preview always equals the input. The watchers below follow the same pattern for title,
        // name, email, contact, address and website.
        etCompName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtCompName.setText(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        etJobTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtTitle.setText(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        etPersonName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtPersonName.setText(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        etPersonEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtPersonEmail.setText(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        etPersonContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtPersonContact.setText(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        etPersonAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtPersonAddress.setText(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        etWebsite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtWebsite.setText(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // The five thumbnails replace the logo with a bundled drawable, overriding any image
        // chosen from the gallery; whichever source is picked last wins.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSetLogo.setImageResource(R.drawable.b1);
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSetLogo.setImageResource(R.drawable.b2);
            }
        });
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSetLogo.setImageResource(R.drawable.b3);
            }
        });
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSetLogo.setImageResource(R.drawable.b4);
            }
        });
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSetLogo.setImageResource(R.drawable.b5);
            }
        });

        // Validates, snapshots the logo, then opens CardEditor either right away or after an
        // interstitial.
        btnAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks company, name, email, contact and address in that order. Only the first
                // empty one gets an error and focus, and the tap ends there, so job title and
                // website may be left empty.
                if (etCompName.getText().toString().isEmpty()){
                    etCompName.setError(getResources().getString(R.string.company_name));               //Checking the Error if the Fields are empty
                    etCompName.requestFocus();
                } else if (etPersonName.getText().toString().isEmpty()) {
                    etPersonName.setError(getResources().getString(R.string.person_name));
                    etPersonName.requestFocus();
                }  else if (etPersonEmail.getText().toString().isEmpty()) {
                    etPersonEmail.setError(getResources().getString(R.string.person_email));
                    etPersonEmail.requestFocus();
                } else if (etPersonContact.getText().toString().isEmpty()) {
                    etPersonContact.setError(getResources().getString(R.string.contact_no));
                    etPersonContact.requestFocus();
                }  else if (etPersonAddress.getText().toString().isEmpty()) {
                    etPersonAddress.setError(getResources().getString(R.string.address));
                   etPersonAddress.requestFocus();
                } else {

                   // The logo view is rendered to a bitmap and stored in BitmapHelper rather than
                   // in the intent; the extras below carry text only.
                   Bitmap bitmap=getImage(ivSetLogo);
                    BitmapHelper.getInstance().setBitmap(bitmap);                              //Here is setting the bitmap so that easy access using bitmaphelper
                   // With an ad loaded, the editor opens once the interstitial is dismissed or fails to show.
                   // With none loaded, it opens at once from the else branch.
                   if (mInterstitialAd != null) {
                       // The callback is attached before show() so the dismiss and failure events
                       // reach it; both of those paths end by opening CardEditor.
                       mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                           @Override
                           public void onAdDismissedFullScreenContent() {
                               // Called when fullscreen content is dismissed.
                               Log.d("TAG", "The ad was dismissed.");
                               // The extras are read from the preview TextViews, which the
                               // watchers keep equal to the inputs; CardId is sent as a String, so
                               // imgId 7 becomes "7".
                               Intent intent1=new Intent(getApplicationContext(), CardEditor.class);
                               intent1.putExtra("CardId",Integer.toString(imgId));
                               intent1.putExtra("CompName",txtCompName.getText().toString());
                               intent1.putExtra("PersName",txtPersonName.getText().toString());
                               intent1.putExtra("Title",txtTitle.getText().toString());
                               intent1.putExtra("Address",txtPersonAddress.getText().toString());
                               intent1.putExtra("Phone",txtPersonContact.getText().toString());
                               intent1.putExtra("Email",txtPersonEmail.getText().toString());
                               intent1.putExtra("Website",txtWebsite.getText().toString());
                               startActivity(intent1);
                               // Starts loading the next interstitial so a later tap can show one;
                               // until it loads, taps take the direct path.
                               loadInterstitial();
                           }

                           @Override
                           public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                               // Called when fullscreen content failed to show.
                               Log.d("TAG", "The ad failed to show.");
                               // Drops the ad and taps again, so the editor opens down the no-ad path.
                               mInterstitialAd = null;
                               // With the field now null, the repeated click passes the same
                               // validation, snapshots the logo again and opens CardEditor through
                               // the direct branch.
                               btnAddCard.performClick();
                           }

                           // Clearing the reference as soon as the ad shows keeps a second tap
                           // from showing the same ad again. Until loadInterstitial finishes, taps take
                           // the no-ad path.
                           @Override
                           public void onAdShowedFullScreenContent() {
                               // Called when fullscreen content is shown.
                               // Make sure to set your reference to null so you don't
                               // show it a second time.
                               mInterstitialAd = null;
                               Log.d("TAG", "The ad was shown.");
                           }
                       });

                       // show() returns before the ad finishes; CardEditor is started later from
                       // the dismiss callback, not here.
                       mInterstitialAd.show(CardFillupActivity.this);
                   }else{
                       // Direct path, taken when no ad has loaded, a previous ad has already been
                       // shown, or showing failed.
                       Log.d("TAG", "The interstitial ad wasn't ready yet.");
                       Intent intent1=new Intent(getApplicationContext(), CardEditor.class);
                       intent1.putExtra("CardId",Integer.toString(imgId));
                       intent1.putExtra("CompName",txtCompName.getText().toString());
                       intent1.putExtra("PersName",txtPersonName.getText().toString());
                       intent1.putExtra("Title",txtTitle.getText().toString());
                       intent1.putExtra("Address",txtPersonAddress.getText().toString());
                       intent1.putExtra("Phone",txtPersonContact.getText().toString());
                       intent1.putExtra("Email",txtPersonEmail.getText().toString());
                       intent1.putExtra("Website",txtWebsite.getText().toString());
                       startActivity(intent1);
                       // Same reload as on the dismiss path, so both branches leave a new load in
                       // flight.
                       loadInterstitial();
                   }

                }

            }
        });

    }

    /**
     * Receives the result of the gallery pick started by btnSetLogof.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        // Ignores other request codes, a cancelled pick and a result without an image URI, leaving
        // the logo unchanged in those cases.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && intent!=null && intent.getData()!=null) { //is the bitmap data usable?
            Uri imgUri = intent.getData();
            try {
                // Decodes the full image behind the URI through the content resolver and shows it
                // in the logo view, replacing any bundled logo.
                Bitmap bit=MediaStore.Images.Media.getBitmap(this.getContentResolver(),imgUri);
                //Draw the bitmap
                ivSetLogo.setImageBitmap(bit);
            } catch (IOException e) {
                // On a read failure only the stack trace is printed, and the previous logo
                // remains.
                e.printStackTrace();
            }
        }

    }
    /**
     * Snapshots a view as drawn: it enables the drawing cache, copies the cached bitmap with
     * createBitmap while the cache is enabled, then turns caching off again, returning the copy.
     */
    private static Bitmap getImage(View v) {
        v.setDrawingCacheEnabled(true);
        Bitmap bmp=Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bmp;
    }
    /**
     * Requests an interstitial asynchronously; the result reaches mInterstitialAd through the
     * callback, so code running right after a call can still see null.
     */
    private void loadInterstitial() {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The ad unit id comes from the interes_id_g string resource.
            InterstitialAd.load(this,getString(R.string.interes_id_g), adRequest, new InterstitialAdLoadCallback(){

                                    // A loaded ad replaces whatever reference is held, and the
                                    // next valid add tap will show it.
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                        // The mInterstitialAd reference will be null until
                                        // an ad is loaded.
                                        mInterstitialAd = interstitialAd;
                                        Log.i(TAG, "onAdLoaded");
                                    }

                                    // On failure the field is cleared, so the add button opens
                                    // CardEditor without an ad until a later load succeeds.
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        // Handle the error
                                        Log.i(TAG, loadAdError.getMessage());
                                        mInterstitialAd = null;
                                    }
                                });
    }
}
