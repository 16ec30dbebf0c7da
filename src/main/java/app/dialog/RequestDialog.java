/*
 * Non-cancelable progress dialog with a transparent window background that shows an optional
 * message passed in at construction.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.branelor.basic_core.R;


import java.util.Objects;
import com.blankj.utilcode.util.StringUtils;

public class RequestDialog extends Dialog {

    /**
     * Assigned in onCreate, so it is null until the dialog has been created.
     */
    public TextView messageView;
    public String message;

    public RequestDialog(Context context, String message) {
        super(context, R.style.HalfTransparentDialogOfRequest);
        // Read only in onCreate; changing the field later does not update a view that is already
        // built.
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_request);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        // With cancel disabled, neither the back key nor outside taps close the dialog, so code
        // must call dismiss.
        setCancelable(false);
        messageView = findViewById(R.id.tv_msg);
        // A message that StringUtils.isSpace reports as blank hides the text view entirely.
        if (StringUtils.isSpace(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }
}
