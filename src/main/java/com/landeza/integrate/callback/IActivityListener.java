/*
 * Hooks that mirror the Android Activity callbacks, from creation through destruction, plus
 * results, new intents, configuration changes, state saving and the back key, so a host Activity
 * can forward each event to an implementation.
 */
package com.landeza.integrate.callback;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface IActivityListener
{
    void onCreate(Bundle savedInstanceState);
    
    void onStart();
    
    void onResume();
    
    void onNewIntent(Intent intent);
    
    void onActivityResult(int requestCode, int resultCode, Intent data);
    
    void onRestart();
    
    void onPause();
    
    void onStop();
    
    void onDestroy();
    
    void onConfigurationChanged(Configuration newConfig);
    
    void onSaveInstanceState(Bundle outState);
    
    void onBackPressed();
}
