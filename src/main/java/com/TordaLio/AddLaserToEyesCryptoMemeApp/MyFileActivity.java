/*
 * Shows the saved jpg, jpeg and png images from a "Text on photo" folder inside public Downloads
 * as a two-column grid, newest first. Tapping an image opens ActivityOutput. Each row also has its
 * own delete button, and a long press switches every row to checkbox selection for a bulk delete
 * from the toolbar icon. filelist holds the state shared by the adapter, the dialogs and setfile,
 * and setfile rebuilds it together with a new adapter after each deletion.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.model.wallpaper;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class MyFileActivity extends AppCompatActivity {

    @BindView(R.id.Rvfilelist)
    RecyclerView Rvfilelist;
    @BindView(R.id.imgdelete)
    ImageView imgdelete;
    @BindView(R.id.llbanner)
    LinearLayout llbanner;
    SnapRecyclerAdapter emojiadapter;
    /**
     * One entry per image file, each holding an isselect flag. The adapter reads from and writes
     * to this list directly.
     */
    ArrayList<wallpaper> filelist = new ArrayList<>();
    /**
     * Set to true by a long press. No code in this class sets it back to false, so selection mode
     * stays on until the activity is recreated.
     */
    boolean isdeletemode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_file);
        if (Constant.InterConstant==2){
            _AdAdmob.FullscreenAd(MyFileActivity.this);
            Constant.InterConstant=0;
        }else {
            Constant.InterConstant++;
        }
        ButterKnife.bind(MyFileActivity.this);



        setfile();
    }

    /**
     * Rebuilds filelist from the folder and attaches a new layout manager and a new adapter, so
     * every call resets scrolling and all selections.
     */
    public void setfile() {
        filelist.clear();
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/Text on photo/");
        // Create the storage directory if it does not exist
        mediaStorageDir.mkdirs();
        File[] files = mediaStorageDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // The match is case-sensitive, so a name ending in ".JPG" or ".PNG" is left out.
                return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
            }
        });
        if (files == null) {
            // listFiles returns null when the path cannot be read as a directory. An empty array
            // turns that case into an empty grid.
            files = new File[0];
        }

        if (files.length > 0 && files != null) {
            try {
                if (files.length > 1) {
                    // Newest first
                    Collections.sort(Arrays.asList(files), new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            long f1 = o1.lastModified();
                            long f2 = o2.lastModified();
                            // For example, if o1 was modified at 200 and o2 at 100, this returns
                            // -1 and o1 comes first. Equal times return 0.
                            if (f2 < f1)
                                return -1;
                            else
                                return f1 < f2 ? 1 : 0;
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (File file : files) {
            wallpaper wallpaper = new wallpaper();
            wallpaper.setFile(file);
            wallpaper.setIsselect(false);
            filelist.add(wallpaper);
        }

        Rvfilelist.setLayoutManager(new GridLayoutManager(MyFileActivity.this, 2));
        Rvfilelist.setHasFixedSize(true);
        emojiadapter = new SnapRecyclerAdapter(MyFileActivity.this);
        Rvfilelist.setAdapter(emojiadapter);
    }


    /**
     * Deletes the file of every selected entry, then reloads the list (every entry comes back
     * unselected) and leaves through onBackPressed to the home screen.
     */
    @OnClick(R.id.imgdelete)
    public void calltodeleteall() {
        new AlertDialog.Builder(MyFileActivity.this)
                .setTitle("Alert!!")

                .setMessage("Are you sure to delete selected image ?")

                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // An exception on any entry makes the method return early, which skips the
                        // reload, the navigation back and the dismiss.
                        for (int i = 0; i < filelist.size(); i++) {
                            try {
                                if (filelist.get(i).isselect) {
                                    filelist.get(i).getFile().delete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        filelist.clear();
                        setfile();
                        // Leads to ActivityHomescreen and finishes this screen, so the list
                        // reloaded above is not shown again.
                        onBackPressed();
                        dialog.dismiss();
                    }
                })



                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                    }
                })
                .setIcon(R.drawable.alert)
                .show();
    }


    /**
     * Inner class, so it reads filelist and isdeletemode and calls setfile on the enclosing
     * activity directly.
     */
    public class SnapRecyclerAdapter extends RecyclerView.Adapter<SnapRecyclerAdapter.ReyclerViewHolder> {

        private LayoutInflater layoutInflater;

        public SnapRecyclerAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);

        }

        @Override
        public ReyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = layoutInflater.inflate(R.layout.filelistitem, viewGroup, false);
            return new ReyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ReyclerViewHolder holder, final int position) {
            try {
                // The URI comes from a FileProvider with the authority packageName + ".provider".
                // If that lookup throws, the outer catch skips the remaining setup for this row,
                // including its listeners.
                Glide.with(MyFileActivity.this).load(FileProvider.getUriForFile(MyFileActivity.this,
                        getPackageName() + ".provider", filelist.get(position).getFile())).into(holder.Imgsticker);

                holder.Imgsticker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isdeletemode) {
                            // The chosen file is handed to ActivityOutput through the Constant
                            // singleton instead of an intent extra.
                            Constant.getInstance().file = filelist.get(position).file;
                            startActivity(new Intent(MyFileActivity.this, ActivityOutput.class));
                        }
                    }
                });
                // Selection mode shows the checkbox and hides the row's own delete button. Normal
                // mode does the opposite.
                if (isdeletemode) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    holder.imgdelete.setVisibility(View.GONE);

                } else {
                    holder.checkBox.setVisibility(View.GONE);
                    holder.imgdelete.setVisibility(View.VISIBLE);
                }
                if (filelist.get(position).isselect) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Checking or unchecking writes the state back into the entry, which is
                        // where calltodeleteall reads it.
                        filelist.get(position).setIsselect(b);

                    }
                });
                holder.imgdelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new AlertDialog.Builder(MyFileActivity.this)
                                .setTitle("Alert!!")

                                .setMessage("Are you sure to delete image ?")

                                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        try {
                                            filelist.get(position).getFile().delete();
                                            // setfile rebuilds the list and the adapter from disk,
                                            // so positions bound before the deletion are not used
                                            // again.
                                            setfile();
                                            dialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })



                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();

                                    }
                                })
                                .setIcon(R.drawable.alert)
                                .show();

                    }
                });
                holder.Imgsticker.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Entering selection mode clears earlier choices, so a bulk delete covers
                        // only the rows checked after this long press.
                        for (int i = 0; i < filelist.size(); i++) {
                            try {
                                filelist.get(i).setIsselect(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        isdeletemode = true;
                        // Rebinding every row makes each one switch to its checkbox. The toolbar
                        // delete icon appears here for the first time.
                        emojiadapter.notifyDataSetChanged();
                        imgdelete.setVisibility(View.VISIBLE);
                        // Returning false does not consume the event. The tap listener checks
                        // isdeletemode, which is now true, so no output screen opens.
                        return false;
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return filelist.size();
        }

        public class ReyclerViewHolder extends RecyclerView.ViewHolder {
            private ImageView Imgsticker;
            RelativeLayout imgdelete;
            private CheckBox checkBox;

            private ReyclerViewHolder(View view) {
                super(view);
                Imgsticker = view.findViewById(R.id.imgShape);
                imgdelete = view.findViewById(R.id.imgdelete);
                checkBox = view.findViewById(R.id.checkbox);
            }

        }
    }


    @Override
    public void onBackPressed() {
        startActivity(new Intent(MyFileActivity.this, ActivityHomescreen.class));
        finish();
    }
}
