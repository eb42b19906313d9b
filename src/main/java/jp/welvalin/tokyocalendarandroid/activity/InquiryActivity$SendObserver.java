/*
 * Receives the result of an inquiry send on the main thread. A response with an empty error
 * message opens the activity's completion dialog; a non-empty error message or a failed send shows
 * the send-error dialog. The subscription handle is kept by the activity, not here.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import app.support.AppUtils;
import app.support.Logger;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.ErrorMessage;

import io.reactivex.rxjava3.core.SingleObserver;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.disposables.Disposable;

public final class InquiryActivity$SendObserver implements SingleObserver {
    final InquiryActivity activity;

    InquiryActivity$SendObserver(InquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object msg) {
        // The Single emits an ErrorMessage; any other type fails this cast.
        handleResponse((ErrorMessage) msg);
    }

    public void handleResponse(ErrorMessage msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        String errorMessage = msg.getError_message();
        // Null and "" both count as success: an error_message of "" leads to the completion
        // dialog.
        if (errorMessage == null || errorMessage.length() == 0) {
            InquiryActivity.access$showSendCompleteDialog(activity);
            return;
        }
        Logger.instance.info("inquiryActivity", "onNext" + msg);
        AppUtils.showDialogWithMessageDefaults(AppUtils.INSTANCE, activity, R.string.dialog_send_error, null, 4, null);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Nothing to keep here, because InquiryActivity stores the Disposable through
        // doOnSubscribe.
        Intrinsics.checkNotNullParameter(d, "d");
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Logger.logException(e);
        AppUtils.showDialogWithMessageDefaults(AppUtils.INSTANCE, activity, R.string.dialog_send_error, null, 4, null);
    }
}
