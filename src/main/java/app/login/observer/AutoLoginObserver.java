/*
 * Watches a result whose data is a map from login codes to timestamp strings and, when automatic
 * login is switched on in preferences, logs in with the code whose timestamp is latest. One
 * formatter parses every non-null value, and each parsed time is compared with the best so far.
 * The winning key and the activity's phone go to the activity's view model after a loading
 * indicator is shown. Anything thrown inside onChanged is rethrown as is through sneakyThrow.
 */
package app.login.observer;

import androidx.lifecycle.Observer;

import app.mvvm.ApiResult;
import com.branelor.worker.R;
import com.branelor.worker.module.login.activity.LoginVerifyCodeActivity;
import com.branelor.worker.viewmodel.AccountViewModel;
import kotlin.jvm.internal.Intrinsics;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import app.util.AppUtils;
import prefs.AppPreferencesHolder;

public final class AutoLoginObserver implements Observer {
    public final LoginVerifyCodeActivity activity;

    public AutoLoginObserver(LoginVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            ApiResult apiResult = (ApiResult) obj;
            if (apiResult.isSuccess() && apiResult.data != null) {
                String newestCode = null;
                Date newestDate = null;
                // Each value must begin with this pattern, or parse fails with a ParseException
                // that ends the scan and escapes onChanged.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Map map = (Map) apiResult.data;
                Iterator it = map.keySet().iterator();
                // Keep the key with the latest timestamp
                while (it.hasNext()) {
                    String code = (String) it.next();
                    // Null values are skipped, so an all-null map leaves newestCode null and no login
                    // happens.
                    if (map.get(code) != null) {
                        Object value = map.get(code);
                        Intrinsics.checkNotNull(value);
                        Date codeDate = simpleDateFormat.parse((String) value);
                        // Strict less-than means that among equal timestamps the first key met in
                        // the map's iteration order wins; with parsed times of 5000 and 9000 ms,
                        // the 9000 one is chosen.
                        if (newestDate == null || newestDate.getTime() < codeDate.getTime()) {
                            newestDate = codeDate;
                            newestCode = code;
                        }
                    }
                }
                // A code may be found and still do nothing, because the stored flag must be true
                // and defaults to false when absent.
                if (newestCode != null && AppPreferencesHolder.getInstance().sharedPreferences.getBoolean("KEY_AUTO_LOGIN_WITH_CODE", false)) {
                    AppUtils.showLoading(AppUtils.getString(R.string.login_logging));
                    AccountViewModel accountViewModel = activity.viewModel;
                    String phone = activity.phone;
                    // A null phone fails with an uninitialized-property error naming phone, which
                    // the catch below rethrows.
                    if (phone != null) {
                        accountViewModel.login(phone, newestCode);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("phone");
                        throw null;
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception (such as a ParseException) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
