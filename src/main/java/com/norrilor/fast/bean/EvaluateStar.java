/*
 * Holds only a selected flag, false until setSelected is called; EvaluateStarAdapter reads it for
 * each row.
 */
package com.norrilor.fast.bean;

/** One star of the rating dialog. */
public class EvaluateStar {
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
