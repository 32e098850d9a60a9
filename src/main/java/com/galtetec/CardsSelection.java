/*
 * Shows 26 card designs in a three-column grid for the user to pick from. Each CardG pairs a
 * preview drawable with a label from "1" to "26", and CardsAdapter turns the array into grid
 * cells.
 */
package com.galtetec;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtetec.adapter.CardsAdapter;
import com.galtetec.model.CardG;

public class CardsSelection extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards_selection);
        // Array order is display order: index 0 holds label "1" and index 25 holds "26"; the entry
        // labelled "24" uses the crdju drawable.
        CardG[] cardG={
                new CardG(R.drawable.card1,"1"),
                new CardG(R.drawable.card2,"2"),
                new CardG(R.drawable.card3,"3"),
                new CardG(R.drawable.card4,"4"),
                new CardG(R.drawable.card5,"5"),
                new CardG(R.drawable.card6,"6"),
                new CardG(R.drawable.card7,"7"),
                new CardG(R.drawable.card8,"8"),
                new CardG(R.drawable.card9,"9"),
                new CardG(R.drawable.card10,"10"),
                new CardG(R.drawable.card11,"11"),
                new CardG(R.drawable.card12,"12"),
                new CardG(R.drawable.card13,"13"),
                new CardG(R.drawable.card14,"14"),
                new CardG(R.drawable.card15,"15"),
                new CardG(R.drawable.card16,"16"),
                new CardG(R.drawable.card17,"17"),
                new CardG(R.drawable.card18,"18"),
                new CardG(R.drawable.card19,"19"),
                new CardG(R.drawable.card20,"20"),
                new CardG(R.drawable.card21,"21"),
                new CardG(R.drawable.card22,"22"),
                new CardG(R.drawable.card23,"23"),
                new CardG(R.drawable.crdju,"24"),
                new CardG(R.drawable.card25,"25"),
                new CardG(R.drawable.card26,"26")
        };
        RecyclerView recyclerView= findViewById(R.id.rvCards);
        CardsAdapter adapter=new CardsAdapter(this,cardG);
        recyclerView.setHasFixedSize(true);
        // With 3 columns, the 26 cards fill 8 full rows plus a last row of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setAdapter(adapter);
    }
}
