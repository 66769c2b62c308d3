/*
 * Acts as a short launch screen: a Timer waits 800 ms, then starts HomeLbgeActivity and finishes
 * this one, and onDestroy cancels the timer so a destroyed screen does not redirect.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class HomeLoveBGEActivity extends AppCompatActivity {

     public Timer redirectTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redirectTimer = new Timer();
        // The TimerTask runs on the Timer's own background thread, not on the UI thread.
        redirectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(HomeLoveBGEActivity.this, HomeLbgeActivity.class);
                startActivity(intent);
                finish();
            }
        }, 800);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (redirectTimer != null) {
            redirectTimer.cancel();
        }
    }
}
