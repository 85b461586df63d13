/*
 * Stand-in for the cocos2d-x engine's Lua bridge (the engine is not part of this project): each
 * call into Lua is logged under the tag "Lua", so runs and tests can read what reached Lua.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i("Lua", luaFunctionId + " " + value);
    }
}
