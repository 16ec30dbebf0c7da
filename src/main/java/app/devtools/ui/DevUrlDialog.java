/*
 * Builds a developer dialog for choosing which server the app talks to, and saves the choice on
 * confirm. show() inflates the layout once, fills the spinner from a string array, selects the
 * saved option and restores the saved dev URL. It then hooks up the spinner listener and the text
 * watcher, and both of them call refreshExample, which rebuilds a preview URL from the spinner
 * choice and the two inputs. The view fields are assigned only inside show(), so the listeners and
 * refreshExample rely on show() having run first. The positive button hands this object to
 * SaveDevUrlListener, which reads the same fields.
 */
package app.devtools.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.branelor.worker.R;
import prefs.AppPreferencesHolder;


public class DevUrlDialog {

    public Activity activity;
    public Dialog dialog;
    public Spinner serverSpinner;
    public EditText devUrlInput;
    public EditText cmlUrlInput;
    public TextView exampleView;
    public TextView devLabel;

    public DevUrlDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only onTextChanged acts: each keystroke in either URL input re-runs refreshExample, so the
     * preview follows the text live.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshExample();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Shows the dev label and both URL inputs only while the selected item is exactly "Dev"
     * (case-sensitive), hides them for any other item, and then refreshes the preview for the new
     * choice.
     */
    public AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (TextUtils.equals("Dev", (String) serverSpinner.getSelectedItem())) {
                // The label's visibility stands for all three views, since they are switched
                // together in both branches, so the setters run only on a real change.
                if (devLabel.getVisibility() != View.VISIBLE) {
                    devLabel.setVisibility(View.VISIBLE);
                    devUrlInput.setVisibility(View.VISIBLE);
                    cmlUrlInput.setVisibility(View.VISIBLE);
                }
            } else {
                if (devLabel.getVisibility() != View.GONE) {
                    devLabel.setVisibility(View.GONE);
                    devUrlInput.setVisibility(View.GONE);
                    cmlUrlInput.setVisibility(View.GONE);
                }
            }
            refreshExample();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @SuppressLint("SetTextI18n")
    public final void refreshExample() {
        // The prefix is the dev input text for "Dev", a fixed test URL for "Test", and the
        // production URL for any other item; the path input is appended as-is. For example, Test
        // with path "api/v1" shows the test URL directly followed by "api/v1", with no separator
        // added between them.
        exampleView.setText("示例：" + (TextUtils.equals(
                "Dev", (String) serverSpinner.getSelectedItem()) ?
                devUrlInput.getText().toString()
                : TextUtils.equals("Test", (String) serverSpinner.getSelectedItem()) ?
                "http://test.example/"
                : "https://prod.example") + cmlUrlInput.getText().toString());
    }

    @SuppressLint("SetTextI18n")
    public void show() {
        // The dialog and its views are built only on the first call; later calls re-show the same
        // dialog, so earlier edits and the current selection remain.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_dev_tools, null, false);
            serverSpinner = view.findViewById(R.id.dev_setting_url_option);
            //先初始化数据
            CharSequence[] items = activity.getResources().getTextArray(R.array.spinner_url_option);
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(activity,
                    android.R.layout.simple_spinner_item, items);
            serverSpinner.setAdapter(adapter);
            //初始化此前 "选项"的默认值
            String urlOption = AppPreferencesHolder.getInstance().sharedPreferences.getString("url_option", "Product");
            //然后做转换; an option the list lacks shows Product, the server WorkerApp uses for it
            int position = 0;
            // Compares the stored option with the array text exactly; when nothing matches,
            // position stays 0, the first item.
            for (int i = 0; i < items.length; i++) {
                if (TextUtils.equals(urlOption, items[i])) {
                    position = i;
                    break;
                }
            }
            //最终设置了下拉列表的默认值
            serverSpinner.setSelection(position);
            // The handler reads devLabel and both inputs, which are looked up in the lines right
            // below.
            serverSpinner.setOnItemSelectedListener(spinnerListener);
            devUrlInput = view.findViewById(R.id.dev_setting_url);
            cmlUrlInput = view.findViewById(R.id.dev_setting_cml_url);
            exampleView = view.findViewById(R.id.dev_url_example);
            devLabel = view.findViewById(R.id.dev_setting_url_label);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // Stretches the dev URL input to fill its parent in both directions.
            devUrlInput.setLayoutParams(params);
            // Until a dev URL has been saved, the input starts with a default dev address.
            String devUrl = AppPreferencesHolder.getInstance().sharedPreferences.getString("dev_url", "http://dev-api.example");
            devUrlInput.setText(devUrl);
            // The watchers are added after setText above, so filling in the saved value does not
            // trigger a refresh; refreshExample is called once explicitly below instead.
            cmlUrlInput.addTextChangedListener(textWatcher);
            devUrlInput.addTextChangedListener(textWatcher);
            builder.setView(view)
                    .setPositiveButton("确定", new SaveDevUrlListener(this))
                    .setNegativeButton("取消", EmptyDialogListener.INSTANCE);
            // Runs after every view field is assigned, giving the preview its first value before
            // the dialog appears.
            refreshExample();
            dialog = builder.create();
            //屏蔽外部点击事件
            dialog.setCancelable(false);
        }
        dialog.show();
    }
}
