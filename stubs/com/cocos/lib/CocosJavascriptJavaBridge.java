package com.cocos.lib;

import android.util.Log;

// Stand-in for the Cocos engine's script bridge: with no script engine here, it logs each script.
public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", script);
    }
}
