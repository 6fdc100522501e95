/*
 * Copies a string to the system clipboard as a plain-text clip; TorriTroHelper.setClipboardText
 * posts it to the UI thread.
 */
package com.torritro.lib;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

final class SetClipboardTextRunnable implements Runnable {

    final String text;

    SetClipboardTextRunnable(String text) {

        this.text = text;
    }

    public void run() {

        // Uses the activity stored by TorriTroHelper.setContext.
        ClipboardManager clipboard = (ClipboardManager)TorriTroHelper.mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("PlainText", text);
        clipboard.setPrimaryClip(clip);
    }
}
