/*
 * Handles the app's image files as static helpers that share albumPath. listSavedImages and
 * containsSavedImage both resolve that folder under the app's external files directory and walk
 * its entries. listAssetImages reads names from the bundled assets. shareImage wraps a file path
 * in a send intent and starts a chooser.
 */
package com.evberex.painting.b;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.evberex.painting.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageFileHelper {

    /**
     * Subfolder name given to getExternalFilesDir, so the listing and the lookup always read the
     * same directory.
     */
    public static String albumPath = "/GColorBook";
    public static String imageName = "paintimage";

    /*
     * list file under the specific directory
     * */
    public static List<String> listSavedImages(Context mContext) {
        List<String> savedImages = new ArrayList<>();
        String albumDirPath = mContext.getExternalFilesDir(albumPath)
                .getAbsolutePath();
        File albumDirFile = new File(albumDirPath);
        if (albumDirFile.exists()) {
            File[] fileList = albumDirFile.listFiles();
            // Every entry, subfolders included, is added by absolute path, in whatever order
            // listFiles returns them.
            for (File currentFile : fileList) {
                savedImages.add(currentFile.getAbsolutePath());
            }
        }
        return savedImages;
    }

    /*
     * list files under the given assets directory
     * */
    public static List<String> listAssetImages(String path, Context mContext) {
        // Starts as an empty array so a failed asset listing returns an empty list rather than
        // throwing.
        String[] mStringArray = new String[0];
        try {
            mStringArray = mContext.getAssets().list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Entries are bare names relative to path, copied into an ArrayList so callers can modify
        // the list.
        return new ArrayList<>(Arrays.asList(mStringArray));
    }

    /*
     * check whether the path is one of the saved images
     * */
    public static boolean containsSavedImage(String fileName, Context mContext) {
        if (fileName != null) {
            String albumDirPath = mContext.getExternalFilesDir(albumPath)
                    .getAbsolutePath();
            File albumDirFile = new File(albumDirPath);
            if (albumDirFile.exists()) {
                File[] fileList = albumDirFile.listFiles();
                for (File currentFile : fileList) {
                    // Only an exact absolute path string matches; a bare file name such as "a.png"
                    // returns false even when that file exists.
                    boolean match = fileName.equals(currentFile.getAbsolutePath());
                    if (match) {
                        Log.e("match==", "" + match);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /*
     * share the image to the other app
     * */
    public static void shareImage(String filePath, Context mContext) {
        File image = new File(filePath);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // The MIME type is always PNG, whatever the file's extension.
        sharingIntent.setType("image/png");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String contentProviderName = mContext.getResources().getString(R.string.package_name) + ".provider";
            uri = FileProvider.getUriForFile(mContext,
                    contentProviderName,
                    image);
        } else {
            uri = Uri.fromFile(image);
        }
        // NEW_TASK is set on both the inner intent and the chooser so the activity can start from
        // a non-Activity context.
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        Intent chooserIntent = Intent.createChooser(sharingIntent, "Share Image");
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(chooserIntent);
    }
}
