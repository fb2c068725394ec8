/*
 * Keeps one shared helper that holds an application context, the screen size and a font, all
 * filled in by init, and offers toasts, error logging, a connectivity check and file access under
 * external storage. Media files live in a folder named by the header string resource, with a video
 * or image subfolder beneath it, and every file method builds that same path through the stored
 * context. init must run first, as ApplicationClass.onCreate does, because those methods read
 * resources through context, which is null until then.
 */
package com.cynorio.mahadevstatus.config;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.cynorio.mahadevstatus.R;

import java.io.File;
import java.io.FileOutputStream;

public class AppUtils {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AppUtils instance;
    /**
     * Set only by init, and every storage-path method reads resources through it.
     */
    private Context context = null;
    /**
     * Pixel sizes of the default display as read in init; both stay zero until init runs.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * Stays null until init loads it.
     */
    private Typeface typeface = null;
    private String key = "abcdef123456";

    /**
     * Private, so the only instance comes from getInstance.
     */
    private AppUtils() {
    }

    public static AppUtils getInstance() {
        if (instance == null)
            instance = new AppUtils();
        return instance;
    }

    /**
     * True only for the mounted-read-only state; any other state, including not mounted, gives
     * false.
     */
    private static boolean isExternalStorageReadOnly() {
        String extStorageState = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState);
    }

    private static boolean isExternalStorageAvailable() {
        String extStorageState = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(extStorageState);
    }

    /**
     * Package-private, so only code in this package can call it. ApplicationClass passes the
     * Application itself, so the stored context lives as long as the process.
     */
    void init(Context context) {
        this.context = context;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Fills displayMetrics with the default display's size in pixels.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Loaded once here and shared through getTypeface.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/font.ttf");
    }

    /**
     * Uses the context passed in rather than the stored one, and shows for the short duration.
     */
    public void showToast(Context context, String text) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();

    }

    public void logError(Exception e) {
        // Logs at error level under the tag AppUtils, with the stack trace.
        Log.e("AppUtils", "Error", e);
    }

    public void logMessage(String tag, String message) {
    }

    /**
     * Writes under the external storage root, in the header folder and then the video folder when
     * isVideo is true or the image folder when false. An existing file of the same name is
     * overwritten. Returns false, and leaves no file, when the write fails.
     */
    public boolean saveFile(byte[] data, String name ,boolean isVideo) {
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();

        File file;
        if (isVideo){
            file = new File(extStorageDirectory + File.separator + context.getResources().getString(R.string.header) + File.separator + context.getResources().getString(R.string.video));
        }else {
            file = new File(extStorageDirectory + File.separator + context.getResources().getString(R.string.header) + File.separator + context.getResources().getString(R.string.image));
        }

        // The result is ignored. If the folders cannot be made, opening the stream below throws
        // and the method returns false.
        file.mkdirs();
        File outFile = new File(file, name);
        // Try-with-resources closes the stream on success and on failure. For example, name
        // "a.jpg" with isVideo false gives <root>/<header>/<image>/a.jpg.
        try (FileOutputStream outputStream = new FileOutputStream(outFile)) {
            outputStream.write(data);
            outputStream.flush();
            return true;
        } catch (Exception e) {
            getInstance().logError(e);
            outFile.delete();
            return false;
        }
    }

    /**
     * Returns true only when an active network exists and reports both connected and available.
     * With no active network, activeNetworkInfo is null and the result is false. The
     * internet_error toast shows only on false, and only when isShowToast is true.
     */
    public boolean isNetworkAvailable(Context context, boolean isShowToast) {
        /**
         * Check Connectivity for wifi or data connection
         */

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();

        boolean isConnected = (activeNetworkInfo != null && activeNetworkInfo
                .isConnected() && activeNetworkInfo.isAvailable());
        if (isConnected) {
            return true;
        } else {
            if (isShowToast) {
                showToast(context, context.getString(R.string.internet_error));
            }
            return false;
        }
    }

    public boolean fileExists(String fileName, boolean isVideo) {
        File internalFile;
        // The two states cannot both hold, so this early false happens only when storage is
        // mounted read-only.
        if (!isExternalStorageAvailable() && isExternalStorageReadOnly()) {
            return false;
        }
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        if (isVideo){
           internalFile= new File(extStorageDirectory + File.separator + context.getResources().getString(R.string.header) + File.separator + context.getResources().getString(R.string.video));
        }
       else {
            internalFile= new File(extStorageDirectory + File.separator + context.getResources().getString(R.string.header) + File.separator + context.getResources().getString(R.string.image));
        }

        // Checking for a file also creates the media folder when it is missing.
        if (!internalFile.exists()) {
            internalFile.mkdirs();
        }


        File appImage = new File(internalFile, fileName);
        return appImage.exists();
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Returns the path whether or not the file exists, and creates only its parent folder.
     */
    public File getFile(String fileName, boolean isVideo) {
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();

        File internalFile;
        if (isVideo){
            internalFile= new File(extStorageDirectory + File.separator + context.getResources().getString(R.string.header) + File.separator + context.getResources().getString(R.string.video));
        }
        else {
            internalFile= new File(extStorageDirectory + File.separator + context.getResources().getString(R.string.header) + File.separator + context.getResources().getString(R.string.image));
        }

        if (!internalFile.exists()) {
            internalFile.mkdirs();
        }

        return new File(internalFile, fileName);
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * Returns the same folder that saveFile, fileExists and getFile use when isVideo is true, and
     * creates it if missing.
     */
    public File getVideoDirectory() {
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        File file = new File(extStorageDirectory + File.separator + context.getResources().getString(R.string.header) + File.separator + context.getResources().getString(R.string.video));

        if (!file.exists()) {
            file.mkdirs();
        }
        return (file);
    }

    /**
     * The image counterpart of getVideoDirectory, matching the isVideo false path of the other
     * methods.
     */
    public File getImageDirectory() {
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        File file = new File(extStorageDirectory + File.separator + context.getResources().getString(R.string.header) + File.separator + context.getResources().getString(R.string.image));
        if (!file.exists()) {
            file.mkdirs();
        }
        return (file);

    }
}
