/*
 * Shows each CardG of an array as one item_card row with its picture and label, and turns a tap on
 * a row into a start of CardFillupActivity for that card's number. The one context both inflates
 * the rows and starts the activity, and the row count is the array's length.
 */
package com.galtetec.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtetec.CardFillupActivity;
import com.galtetec.R;
import com.galtetec.model.CardG;

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.ViewHolder> {
    Context context;
    CardG[] cardG;

    public CardsAdapter(Context context, CardG[] cardG) {
        this.context = context;
        this.cardG = cardG;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CardG card = cardG[position];
        holder.ivCard.setImageResource(card.getImage());
        holder.tvCard.setText(card.getLabel());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is the card's number, which CardFillupActivity reads as "id".
                Intent intent = new Intent(context, CardFillupActivity.class);
                // parseInt runs on tap, not on bind: a label such as "24" sends id 24, and a label
                // that is not a decimal number throws NumberFormatException at that moment.
                intent.putExtra("id", Integer.parseInt(card.getLabel()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cardG.length;
    }

    /**
     * Looks up the two child views once per row, so each later bind reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCard;
        TextView tvCard;

        ViewHolder(View itemView) {
            super(itemView);
            ivCard = itemView.findViewById(R.id.ivCard);
            tvCard = itemView.findViewById(R.id.tvCard);
        }
    }
}
