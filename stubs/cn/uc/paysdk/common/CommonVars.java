/*
 * Stand-in for the UC pay SDK's shared state: the game's activity.
 */
package cn.uc.paysdk.common;

import android.app.Activity;

public class CommonVars {
    public static Activity activity;
}
