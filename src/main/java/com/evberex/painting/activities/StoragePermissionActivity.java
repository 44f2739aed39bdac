/*
 * Checks and requests the read and write external storage permissions through a static Context
 * that the constructor sets. hasStoragePermission reports true only when both permissions are
 * granted. requestStoragePermission asks for both with request code 111, and it casts appContext
 * to Activity, so that context must be one. The constructor must run before either method, since
 * both read appContext.
 */
package com.evberex.painting.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

@SuppressLint("Registered")
public class StoragePermissionActivity extends AppCompatActivity {


    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    StoragePermissionActivity(Context context) {
        appContext = context;
    }

    /**
     * Returns false if either permission is missing; for example, read granted but write denied
     * gives false.
     */
    public static boolean hasStoragePermission() {

        boolean hasStoragePermission = false;
        int readExternalStoragePermissionCheck = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStoragePermissionCheck = ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (readExternalStoragePermissionCheck == PackageManager.PERMISSION_GRANTED
                && writeExternalStoragePermissionCheck == PackageManager.PERMISSION_GRANTED) {
            hasStoragePermission = true;
        }

        return hasStoragePermission;

    }


    public void requestStoragePermission() {

        ActivityCompat.requestPermissions((Activity) appContext,
                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 111: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
                    Log.e("", "");

                }

            }
            return;
        }

    }
}
