/*
 * Receives the position and text of the row the user tapped.
 */
package ui.adapters;

public interface OnItemSelectedListener {
        void onItemSelected(int position, String text);
    }
