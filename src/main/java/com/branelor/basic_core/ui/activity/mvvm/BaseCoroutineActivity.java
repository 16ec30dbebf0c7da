package com.branelor.basic_core.ui.activity.mvvm;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the mvvm activity chain ({@link BaseMVVMActivity}, {@link BaseDataBindingActivity}).
 */
public abstract class BaseCoroutineActivity extends AppCompatActivity {
}
