// A small replacement for the data binding adapters library's TextViewBindingAdapter (androidx.databinding:
// databinding-adapters, not served), only the member the generated bindings call: android:text.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text unless it is unchanged (null counts as empty), so the cursor and spans stay put. */
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Skips span-only changes, which the library applies.
        if (text != null && TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
