// Stand-in for the com.mlsdev.rximagepicker library, which no registry serves: a small working
// replacement written from the app's calls.
package com.mlsdev.rximagepicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxImagePicker {
    private final Context context;

    private RxImagePicker(Context context) {
        this.context = context;
    }

    public static RxImagePicker with(Context context) {
        return new RxImagePicker(context);
    }

    /**
     * Starts HiddenActivity, which opens the system camera or gallery. The returned Observable
     * emits the image's Uri and completes; it completes without an item when the user cancels.
     * NEW_TASK lets an application context start it too.
     */
    public Observable<Uri> requestImage(Sources source) {
        PublishSubject<Uri> subject = PublishSubject.create();
        HiddenActivity.subject = subject;
        context.startActivity(new Intent(context, HiddenActivity.class)
                .putExtra(HiddenActivity.EXTRA_SOURCE, source.name())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return subject;
    }
}
