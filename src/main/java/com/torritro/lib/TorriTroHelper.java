/*
 * Static device and app utilities, all of which read the activity stored by setContext, so that
 * call must come first. They return clipboard text, clocks, package and version data, a device
 * identifier and random UUIDs, and open a package's store page. Failures in version lookups and
 * store launching are caught and give default results instead of exceptions.
 */
package com.torritro.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.UUID;

public class TorriTroHelper {

    /**
     * Shared by every method here and by SetClipboardTextRunnable; null until setContext runs, and
     * replaced by each later call.
     */
    static Activity mActivity;

    public static String getClipbordText() {

        // An empty clipboard, or a clip whose first item holds no text, gives an empty string.
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemAt(0).getText() == null) {

            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    /**
     * Milliseconds since boot, counting time in deep sleep, widened to double.
     */
    public static double getElapsedRealtime() {

        return SystemClock.elapsedRealtime();
    }

    public static String getPackageName() {

        return mActivity.getPackageName();
    }

    public static String getRandomUUID() {

        return UUID.randomUUID().toString();
    }

    /**
     * Wall-clock milliseconds since the epoch as a double; unlike getElapsedRealtime it moves when
     * the user changes the clock.
     */
    public static double getSystemTime() {

        return System.currentTimeMillis();
    }

    /**
     * Falls through four sources in order: the platform's ID setting, the value saved under the
     * preference key uuid, the telephony IMEI or device ID, then a fresh random UUID. A value
     * found by the last two steps is saved, so later calls stop at the preference; a value from
     * the first source is returned without saving.
     */
    public static String getUUID() {

        String uuid = Settings.System.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (uuid == null || uuid.isEmpty()) {

            // UUID is null cry... try to get it by preference
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( mActivity );
            uuid = preferences.getString("uuid", "");
            if (uuid == null || uuid.isEmpty()) {

                // UUID is no where, cry again... try to get imei
                try {
                    TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
                    // API 26 and up use getImei on slot 0, API 23 to 25 use getDeviceId on slot 0,
                    // and older ones use the single-slot getDeviceId.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        uuid = tm.getImei(0);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        uuid = tm.getDeviceId(0);
                    } else {

                        uuid = tm.getDeviceId();
                    }
                } catch (SecurityException ignore) {
                    // No READ_PHONE_STATE permission

                }
                if (uuid == null || uuid.isEmpty()) {

                    // Everything cry... use randomUUID instead
                    uuid = UUID.randomUUID().toString();
                }

                // save uuid to preference
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("uuid", uuid);
                // commit writes synchronously, so the id is stored before it is returned.
                editor.commit();
            }
        }

        return uuid;
    }

    /**
     * Any failure, such as a missing package record, leaves the result at 0.
     */
    public static int getVersionCode() {

        int versionCode = 0;
        try {

            versionCode = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode;
        } catch (Exception ignore) {

        }

        return versionCode;
    }

    /**
     * Returns null when the lookup throws.
     */
    public static String getVersionName() {

        String version = null;
        try {

            version = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName;
        } catch (Exception ignore) {

        }

        return version;
    }

    /**
     * Tries the Play Store app first, then a web page for the same package; if neither resolves to
     * an activity, nothing happens.
     */
    public static void gotoMarket(String packageName) {

        try
        {
            Intent googleMarketIntent = new Intent(Intent.ACTION_VIEW);
            googleMarketIntent.setData(Uri.parse("market://details?id=" + packageName));
            googleMarketIntent.setPackage("com.android.vending");

            if (googleMarketIntent.resolveActivity(mActivity.getPackageManager()) != null)
            {
                mActivity.startActivity(googleMarketIntent);
            }
            else
            {
                // No Google Market installed, try opening with generic Android browser
                Intent browserMarketIntent = new Intent(Intent.ACTION_VIEW);
                browserMarketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));

                if (browserMarketIntent.resolveActivity(mActivity.getPackageManager()) != null)
                {
                    mActivity.startActivity(browserMarketIntent);
                }
            }
        }
        catch (ActivityNotFoundException anfe)
        {
            Log.e("gotoGoogleMarket", "GoogleMarket Intent not found");
        }
    }

    public static void setClipboardText(String text) {

        // runOnUiThread runs the copy at once when already on the UI thread and otherwise queues
        // it there.
        mActivity.runOnUiThread(new SetClipboardTextRunnable(text));
    }

    public static void setContext(Activity context) {

        mActivity = context;
    }
}
