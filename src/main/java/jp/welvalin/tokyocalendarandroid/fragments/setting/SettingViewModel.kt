/*
 * Builds the settings screen's two menu lists from the signed-in user's info and publishes them as
 * one state flow. A caller asks for a refresh through fetchUserInfo, which sends an action into a
 * channel. The loop started in init reads that channel, follows the auth token flow into a user
 * fetch, and turns each user response, or any failure, into a new State. Only that loop writes the
 * state, and the service menu list is the same eight items on both paths.
 */
package jp.welvalin.tokyocalendarandroid.fragments.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.AuthRepository
import jp.welvalin.tokyocalendarandroid.models.LoginType
import jp.welvalin.tokyocalendarandroid.models.SettingMenu
import jp.welvalin.tokyocalendarandroid.models.SettingMenuType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SettingViewModel : ViewModel() {
    /**
     * それぞれの値を渡します
     */
    data class State(
        val isCalled: Boolean = false, // UserInfoを取得済かどうか
        val settingMenus: List<SettingMenu> = emptyList(),
        val serviceMenus: List<SettingMenu> = emptyList(),
    )
    /**
     * Every write replaces the whole State instead of changing it in place, so collectors of
     * uiState always see one consistent snapshot.
     */
    private val _uiState = MutableStateFlow(State())
    /**
     * Read-only view for the UI; it holds the default State, with isCalled false and both lists
     * empty, until the first fetch ends.
     */
    val uiState = _uiState.asStateFlow()

    sealed class Action {
        data object FetchUserInfo: Action()
    }
    /**
     * Created without a capacity, so it is a rendezvous channel: each send waits until the init
     * loop takes the action.
     */
    private val actions = Channel<Action>()

    /**
     * init
     * ViewModelが生成された際に実行される
     * 後はもうスレッドが動いてるから、そいつに指示送るだけ
     */
    init {
        // Runs for the ViewModel's lifetime in viewModelScope and handles actions one at a time,
        // in the order they arrive.
        actions
            .receiveAsFlow()
            .onEach { signal ->
                when(signal) {
                    Action.FetchUserInfo -> {
                        // flatMapLatest cancels the user fetch for an older token as soon as a new
                        // token is emitted, so only the newest token's response reaches
                        // collectLatest.
                        AuthRepository.authenticationTokenFlow().flatMapLatest { authToken ->
                            AuthRepository.fetchUser(authToken)
                        }
                        .catch {
                            // On any upstream error, publishes a fallback: member-info editing is
                            // shown but disabled, the mail, password and leave items are absent,
                            // and the service menu is unchanged.
                            val settingMenus = mutableListOf<SettingMenu>()
                            settingMenus.add(SettingMenu(type = SettingMenuType.NOTICE))
                            settingMenus.add(SettingMenu(type = SettingMenuType.UPDATE_MEMBER_INFO, isEnable = false))
                            val returnSettingMenus = settingMenus.toList()
                            val returnServiceMenus = listOf(
                                SettingMenu(type = SettingMenuType.MEMBER_TERM),
                                SettingMenu(type = SettingMenuType.PRIVACY_POLICY),
                                SettingMenu(type = SettingMenuType.ABOUT_PRIVACY_POLICY),
                                SettingMenu(type = SettingMenuType.NOTICE_POLICY),
                                SettingMenu(type = SettingMenuType.LEGAL_POLICY),
                                SettingMenu(type = SettingMenuType.CORP_INFO),
                                SettingMenu(type = SettingMenuType.APP_REVIEW),
                                SettingMenu(type = SettingMenuType.INQUIRY)
                            )
                            // isCalled is set to true here as well, so the UI can tell the fetch
                            // has ended even when it failed.
                            _uiState.value = State(isCalled = true, settingMenus = returnSettingMenus, serviceMenus = returnServiceMenus)
                        }
                        .collectLatest { userResponse ->
                            val isMember = (userResponse.userInfo.memberId != null)
                            val isEmailLogin = (userResponse.userInfo.loginType == LoginType.EMAIL)

                            val settingMenus = mutableListOf<SettingMenu>()
                            settingMenus.add(SettingMenu(type = SettingMenuType.NOTICE))
                            settingMenus.add(SettingMenu(type = SettingMenuType.UPDATE_MEMBER_INFO, isEnable = isMember))

                            // For example, an email user with no memberId gets four items: NOTICE,
                            // a disabled UPDATE_MEMBER_INFO, EDIT_MAIL_ADDRESS and EDIT_PASSWORD.
                            // A member with another login type gets three: NOTICE, an enabled
                            // UPDATE_MEMBER_INFO and LEAVE_MEMBER.
                            if (isEmailLogin) {
                                settingMenus.add(SettingMenu(type = SettingMenuType.EDIT_MAIL_ADDRESS))
                                settingMenus.add(SettingMenu(type = SettingMenuType.EDIT_PASSWORD))
                            }
                            if (isMember) {
                                settingMenus.add(SettingMenu(type = SettingMenuType.LEAVE_MEMBER))
                            }
                            val returnSettingMenus = settingMenus.toList()
                            val returnServiceMenus = listOf(
                                SettingMenu(type = SettingMenuType.MEMBER_TERM),
                                SettingMenu(type = SettingMenuType.PRIVACY_POLICY),
                                SettingMenu(type = SettingMenuType.ABOUT_PRIVACY_POLICY),
                                SettingMenu(type = SettingMenuType.NOTICE_POLICY),
                                SettingMenu(type = SettingMenuType.LEGAL_POLICY),
                                SettingMenu(type = SettingMenuType.CORP_INFO),
                                SettingMenu(type = SettingMenuType.APP_REVIEW),
                                SettingMenu(type = SettingMenuType.INQUIRY)
                            )
                            _uiState.value = State(isCalled = true, settingMenus = returnSettingMenus, serviceMenus = returnServiceMenus)
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Launched in a coroutine so callers need not suspend; the launched send waits until the init
     * loop is ready to receive.
     */
    fun fetchUserInfo() {
        viewModelScope.launch {
            actions.send(Action.FetchUserInfo)
        }
    }

}
