// Stand-in for the com.mlsdev.rximagepicker library, which no registry serves: a small working
// replacement written from the app's calls.
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

import io.reactivex.subjects.PublishSubject;

/**
 * Invisible screen that starts the system camera or gallery for a result and hands the picked
 * image's Uri to the subject RxImagePicker returned.
 */
public class HiddenActivity extends Activity {
    static final String EXTRA_SOURCE = "source";
    static PublishSubject<Uri> subject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (isCamera()) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri())
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            subject.onNext(isCamera() ? cameraUri() : data.getData());
        }
        subject.onComplete();
        finish();
    }

    private boolean isCamera() {
        return Sources.CAMERA.name().equals(getIntent().getStringExtra(EXTRA_SOURCE));
    }

    /** The camera writes its photo to this file in the cache dir, shared through the app's FileProvider. */
    private Uri cameraUri() {
        return FileProvider.getUriForFile(this, getPackageName() + ".provider",
                new File(getCacheDir(), "rximagepicker_camera.jpg"));
    }
}
