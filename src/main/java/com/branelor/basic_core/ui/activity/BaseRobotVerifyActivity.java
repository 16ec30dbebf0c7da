/*
 * An activity base that sends every result it receives to one static handler, which all subclasses
 * share. The framework handles the result first.
 */
package com.branelor.basic_core.ui.activity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.mvvm.ActivityResultListener;

/**
 * Hands every activity result on to {@link #verifyResultHandler} (the robot-verification result).
 */
public abstract class BaseRobotVerifyActivity extends AppCompatActivity {

    public static ActivityResultListener verifyResultHandler;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no handler set, the result only goes to the superclass. Because the handler is
        // static, whichever handler was set last gets results from every subclass.
        if (verifyResultHandler != null) {
            verifyResultHandler.onActivityResult(requestCode, resultCode, data);
        }
    }
}
