package viewmodels

import jp.welvalin.tokyocalendarandroid.models.SalonProfile

/** Taps on a follow list row: its follow button (with the row position) or the member itself. */
interface SalonMemberFollowListener {
    fun onFollowClick(profile: SalonProfile, position: Int)
    fun onSalonClick(profile: SalonProfile)
}
