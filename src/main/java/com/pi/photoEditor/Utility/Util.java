/*
 * Static helpers with no state: a network check, which decides whether interstitial ads are built,
 * a plain folder listing, and a two-button confirmation dialog that reports the user's choice
 * through AlertDialogConfirmation.
 */
package com.pi.photoEditor.Utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pi.photoEditor.interfaces.AlertDialogConfirmation;

import java.io.File;

public class Util {

    /**
     * True when the active network is connected.
     */
    public static boolean isConnectedToInternet(Context context) {
        // getActiveNetworkInfo answers null when there is no network at all, so the null check
        // comes before isConnected. Tests set it to null to simulate being offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The files of the folder, or null when it is not a readable folder.
     */
    public static File[] getFilesList(File folder) {
        return folder.listFiles();
    }

    /**
     * The Ok button calls onDialogConfirmation, the Cancel button onCancel.
     */
    public static void showAlertBoxConfirmation(String message, String title, Context context, final AlertDialogConfirmation confirmation) {
        // confirmation must not be null: each button calls into it without a check. Either button
        // also closes the dialog, as AlertDialog buttons do by default.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        confirmation.onDialogConfirmation();
                    }
                });
        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        confirmation.onCancel();
                    }
                }).show();
    }
}
