/*
 * A ViewModel whose updateSettings sends a bug report, handing its eight fields to the auth
 * repository in the same order and returning that Single.
 */
package app.article;

import androidx.lifecycle.ViewModel;

import api.requests.AuthRepository;

import io.reactivex.rxjava3.core.Single;

public final class SettingsViewModel extends ViewModel {
    // updateSettings(...): Single — sendBugReport(detailType, detail, contactEmail, contactName,
    // appVersion, osVersion, deviceModel, bookId)
    public final Single updateSettings(String detailType, String detail, String contactEmail,
                                                       String contactName, String appVersion, String osVersion,
                                                       String deviceModel, int bookId) {
        return AuthRepository.INSTANCE.sendBugReport(
                detailType, detail, contactEmail, contactName, appVersion, osVersion, deviceModel, bookId);
    }
}
