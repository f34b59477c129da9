/*
 * Routes a tapped notification's broadcast to the shared DownloadController: code 1 pauses, 2
 * resumes and 3 starts the URL again, as DownloadController.buildActionIntent sets them.
 */
package com.edu.education.http.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadReceiver extends BroadcastReceiver {

    public static String extraUrlKey = "extra_url";
    public static String extraActionKey = "extra_action";


    @Override
    public void onReceive(Context context, Intent intent) {


        String downloadUrl = intent.getStringExtra(extraUrlKey);

        // A missing extra yields -1, which matches no case, so the broadcast is ignored.
        int action = intent.getIntExtra(extraActionKey, -1);

        switch(action){
            case 1:
                DownloadController.getInstance().pauseDownload(downloadUrl);
                break;

            case 2:
                DownloadController.getInstance().resumeDownload(downloadUrl);
                break;

            case 3:
                DownloadController.getInstance().startDownload(downloadUrl);
                break;
        }
    }
}
