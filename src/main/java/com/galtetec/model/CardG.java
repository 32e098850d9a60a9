package com.galtetec.model;

/** One card design in the grid: its picture (a drawable id) and the label shown under it, its number. */
public class CardG {
    private int image;
    private String label;

    public CardG(int image, String label) {
        this.image = image;
        this.label = label;
    }

    public int getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }
}
