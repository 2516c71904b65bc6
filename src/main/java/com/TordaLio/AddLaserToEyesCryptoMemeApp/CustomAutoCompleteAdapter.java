package com.TordaLio.AddLaserToEyesCryptoMemeApp;

/**
 * Holds the callback the editors implement to be told that a suggestion was removed, so that
 * they reload their suggestion list.
 */
public class CustomAutoCompleteAdapter {

    public interface AdapterremoveCallback {
        void onMethodCallbackforremove(int position);
    }
}
