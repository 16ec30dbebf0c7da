/*
 * Abstract base dialog that shows the base_dialog_loading layout with its label hidden and nothing
 * dimmed behind the window; subclasses only pass a context to the constructor.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.branelor.basic_core.R;

public abstract class BaseLoadingDialog extends Dialog {
    protected BaseLoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_loading);
        TextView tv = findViewById(R.id.tv_base_loading);
        // TextUtils.isEmpty returns true for null, so this test is false and the else branch
        // always hides the label.
        if (!TextUtils.isEmpty(null)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(null);
        } else {
            tv.setVisibility(View.GONE);
        }
        Window window = getWindow();
        // A dim amount of zero leaves the screen behind the dialog undarkened; the check skips
        // this when getWindow returns null.
        if (window != null) {
            window.setDimAmount(0.0F);
        }
    }
}
