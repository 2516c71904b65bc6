/*
 * Shows image categories in a vertical list, each row holding a horizontal strip of thumbnails,
 * and turns a tapped thumbnail into a cropped image for the editor. setimg fills the outer list
 * from the shared Constant.Wallpaperlist, fetching it first through Constant.geWallpapers when it
 * is empty. RecyclerAdapter parses each category's JSON image list into URLs and gives them to an
 * imgRecyclerAdapter. A thumbnail click runs DownloadFile, which saves the image to a fixed file,
 * media-scans it and starts UCrop on the scanned URI. onActivityResult then passes the crop output
 * to ActivityImageEditor and deletes the downloaded file. The sdImageMainDirectory field carries
 * the downloaded file from the background download to both later steps.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.model.wallpaper;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.loadpopup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityListofImages extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; setimg needs it bound before it runs.
     */
    @BindView(R.id.Rvcategory)
    RecyclerView Rvcategory;
    @BindView(R.id.llbanner)
    LinearLayout llbanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listof_images);

        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);

        setimg();
    }

    /**
     * Shows the progress popup, then attaches the adapter either at once from the cached list or,
     * when the list is empty, in the fetch callback. On a fetch error the popup is hidden and no
     * adapter is set, so the list stays empty.
     */
    public void setimg() {
        loadpopup.getInstance().showprogress(ActivityListofImages.this);
        if (Constant.Wallpaperlist.size() == 0) {

            Constant.geWallpapers(new Constant.MyCallback() {
                @Override
                public void callbackCall(boolean error) {

                    loadpopup.getInstance().hideprogress();
                    if (!error) {
                        // A span count of 1 makes the grid a single-column vertical list.
                        Rvcategory.setLayoutManager(new GridLayoutManager(ActivityListofImages.this, 1));
                        Rvcategory.setHasFixedSize(true);
                        Rvcategory.setAdapter(new RecyclerAdapter(ActivityListofImages.this, Constant.Wallpaperlist));
                    }
                }
            });
        } else {
            loadpopup.getInstance().hideprogress();
            Rvcategory.setLayoutManager(new GridLayoutManager(ActivityListofImages.this, 1));
            Rvcategory.setHasFixedSize(true);
            Rvcategory.setAdapter(new RecyclerAdapter(ActivityListofImages.this, Constant.Wallpaperlist));
        }

    }


    public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ReyclerViewHolder> {
        private Context context;
        private LayoutInflater layoutInflater;
        /**
         * This is the same list object as Constant.Wallpaperlist, passed in by setimg rather than
         * copied.
         */
        ArrayList<wallpaper> alImage;

        public RecyclerAdapter(Context context, ArrayList<wallpaper> alImage) {
            layoutInflater = LayoutInflater.from(context);
            this.context = context;
            this.alImage = alImage;
        }

        public class ReyclerViewHolder extends RecyclerView.ViewHolder {

            private TextView tvCatName;
            RecyclerView Rvimg;
            private TextView lblnew;

            private ReyclerViewHolder(View view) {
                super(view);

                tvCatName = view.findViewById(R.id.tvCatName);
                Rvimg = view.findViewById(R.id.Rvimg);
                lblnew = view.findViewById(R.id.lblnew);

            }
        }

        @Override
        public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReyclerViewHolder(layoutInflater.inflate(R.layout.listitem_img, parent, false));
        }

        @Override
        public void onBindViewHolder(final ReyclerViewHolder holder, final int position) {

            // Upper-cases the first character, so "bitcoin" shows as "Bitcoin". The category must
            // be at least one character long, or substring(0, 1) throws.
            holder.tvCatName.setText((alImage.get(position).getCategory().substring(0, 1).toUpperCase()) + alImage.get(position).getCategory().substring(1));
            // Only the exact string "1" shows the badge. Both branches set visibility because
            // recycled holders keep whatever the previous row left.
            if (alImage.get(position).getIs_new().equals("1")) {
                holder.lblnew.setVisibility(View.VISIBLE);
            } else {
                holder.lblnew.setVisibility(View.GONE);
            }

            ArrayList<String> alimg = new ArrayList<>();

            try {
                // images is a JSON array of objects with a "url" key, so [{"url":"a"},{"url":"b"}]
                // gives alimg = [a, b]. If parsing fails, the nested list is not reconfigured in
                // this bind.
                JSONArray jsonArray = new JSONArray(alImage.get(position).images);
                for (int i = 0; i < jsonArray.length(); i++) {
                    alimg.add(jsonArray.getJSONObject(i).getString("url"));
                }

                // Each bind builds a new horizontal adapter for this row's URLs.
                holder.Rvimg.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                holder.Rvimg.setHasFixedSize(true);
                holder.Rvimg.setAdapter(new imgRecyclerAdapter(context, alimg));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return alImage.size();
        }
    }

    /**
     * Adapter for one row's thumbnail strip; each item is an image URL string.
     */
    public class imgRecyclerAdapter extends RecyclerView.Adapter<imgRecyclerAdapter.ReyclerViewHolder> {
        private ArrayList<String> items;

        private Context context;
        private LayoutInflater layoutInflater;


        public imgRecyclerAdapter(Context context, ArrayList<String> items) {
            layoutInflater = LayoutInflater.from(context);
            this.context = context;
            this.items = items;
        }

        public class ReyclerViewHolder extends RecyclerView.ViewHolder {

            private ImageView imgShape;
            ProgressBar progressBar;

            private ReyclerViewHolder(View view) {
                super(view);

                imgShape = view.findViewById(R.id.imgShape);
                progressBar = view.findViewById(R.id.progress);
            }
        }

        @Override
        public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReyclerViewHolder(layoutInflater.inflate(R.layout.listitem_catimg, parent, false));
        }

        @Override
        public void onBindViewHolder(final ReyclerViewHolder holder, final int position) {

            try {
                // Source disk caching keeps the original download. Both listener callbacks hide
                // the spinner, so it disappears on success and on failure. Returning false leaves
                // Glide to set the drawable itself.
                Glide.with(context).load(items.get(position)).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                        .into(new GlideDrawableImageViewTarget(holder.imgShape));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The click downloads the URL at the position captured at bind time, and each tap
            // starts a new DownloadFile task.
            holder.imgShape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        new DownloadFile().execute(items.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }


    Uri tempuri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful crop opens the editor and a failed one shows a toast. A cancelled crop does
        // nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                try {
                    final Uri resultUri = UCrop.getOutput(data);
                    // Sets the shared isfromimg flag before the editor starts, and hands over the
                    // cropped image as the "imageUri" string extra.
                    Constant.getInstance().isfromimg = true;
                    Intent i = new Intent(this, ActivityImageEditor.class);
                    i.putExtra("imageUri",resultUri.toString());
                    startActivity(i);
                    try {
                        // Remove the downloaded temporary image
                        if (sdImageMainDirectory.exists()) {
                            sdImageMainDirectory.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            Toast.makeText(this, "Crop failed", Toast.LENGTH_SHORT).show();
        }
    }

    public String getRealPathFromURI(Uri contentUri) {

        String path = "";
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            File file = new File(tempuri.getPath());
            file.delete();
            MediaScannerConnection.scanFile(ActivityListofImages.this,
                    new String[]{file.getAbsolutePath()},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Holds the downloaded image file. doInBackground sets it, and onPostExecute and
     * onActivityResult read it.
     */
    File sdImageMainDirectory;


    /**
     * Returns null on success or the exception's text on failure. onPreExecute shows the progress
     * popup and onPostExecute hides it on both paths.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {
        /**
         * Crop output goes to this fixed name in the cache directory, so each crop overwrites the
         * previous one.
         */
        private final String destinationFileName = "destination.jpg";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadpopup.getInstance().showprogress(ActivityListofImages.this);
        }

        @Override
        public String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            try {
                // The connection is used only to read the content length; the bytes themselves
                // come from a second stream opened by url.openStream().
                URL url = new URL(sUrl[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int fileLength = connection.getContentLength();
                SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String format = s.format(new Date());
                // download the file
                input = new BufferedInputStream(url.openStream());

                // Target folder is Download/Share Images/sent in public external storage; mkdirs
                // creates any missing levels.
                File mediaDirectory = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS) +
                        File.separator + "Share Images" + File.separator + "sent" + File.separator);

                mediaDirectory.mkdirs();

                // A fixed file name, so each download overwrites the previous temporary image.
                sdImageMainDirectory = new File(mediaDirectory, "tempImg.jpg");

                output = new FileOutputStream(sdImageMainDirectory);

                byte data[] = new byte[1024];
                long total = 0;

                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // A failed download returns its error, so onPostExecute crops no missing, earlier
                // or partial file.
                e.printStackTrace();
                return e.toString();
            } finally {
                // Closing again here releases the streams when an exception skipped the closes
                // inside the try.
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // null: the file was downloaded whole.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // A non-null result is the error text, so no scan or crop is attempted.
            if (result != null) {
                loadpopup.getInstance().hideprogress();
                Toast.makeText(ActivityListofImages.this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                loadpopup.getInstance().hideprogress();
                // Scanning registers the file with the media store, and the callback's uri is the
                // one UCrop uses as its source.
                MediaScannerConnection.scanFile(ActivityListofImages.this,
                        new String[]{sdImageMainDirectory.getAbsolutePath()},
                        null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                // The crop result returns to onActivityResult with request code
                                // UCrop.REQUEST_CROP.
                                UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName))).start(ActivityListofImages.this);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
