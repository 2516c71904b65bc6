// Stand-in for the com.kizitonwose.colorpreference library, which no registry serves: a small
// working replacement written from the app's calls (only the listener interface is used).
package com.kizitonwose.colorpreference;

public class ColorDialog {

    public interface OnColorSelectedListener {
        void onColorSelected(int newColor, String tag);
    }
}
