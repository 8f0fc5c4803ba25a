/* Answers a TapTap login call: the account's map on success, an error on failure or cancel. */
package unnamed;

import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

import io.flutter.plugin.common.MethodChannel;

public final class LoginCallback implements TapTapLogin.Callback {
    public final MethodChannel.Result result;
    public final TapTapPlugin plugin;

    public LoginCallback(MethodChannel.Result result, TapTapPlugin plugin) {
        this.result = result;
        this.plugin = plugin;
    }

    @Override
    public final void onSuccess(TapTapAccount account) {
        // TapTapPlugin.toAccountMap turns the account into a map, which is the form sent back over
        // the method channel.
        result.success(TapTapPlugin.toAccountMap(account));
    }

    @Override
    public final void onCancel() {
        // A cancel is reported as an error with code LOGIN_CANCELED, so the caller can tell it
        // apart from LOGIN_FAILED.
        result.error("LOGIN_CANCELED", "用户取消登录", null);
    }

    @Override
    public final void onFail(Throwable error) {
        String message = error.getMessage();
        // A null exception message is replaced by a fixed text, so the error always carries a
        // message. The details argument is always null.
        result.error("LOGIN_FAILED", message == null ? "TapTap 登录失败" : message, null);
    }
}
