package com.caldatix.heartstikers.emojigif.whatsapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: a titled layout with up navigation, and opening another screen.
 */
public class BaseLBGEActivity extends AppCompatActivity {

    /**
     * Sets the layout and shows the title in the action bar, with an up arrow that closes this
     * screen.
     */
    public void setContentWithTitle(int layoutResId, String title) {
        setContentView(layoutResId);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Starts that screen with the bundle as its extras.
     */
    public void openActivity(Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
