// Stand-in for the com.mlsdev.rximagepicker library, which no registry serves: a small working
// replacement written from the app's calls.
package com.mlsdev.rximagepicker;

/** Where RxImagePicker takes the image from. */
public enum Sources {
    CAMERA, GALLERY
}
