package app.common

import com.torvafen.common.model.UserInfoModel

/** A user is a member when the stored user says so or a purchase on this device marked is_vip. */
object VipChecker {
    fun isMemberOrVip(): Boolean {
        val user = KvStore.getInstance().getObject("user_info", UserInfoModel::class.java)
        // Only the string "1" counts for the stored user. Either flag alone is enough, and a
        // missing user falls back to is_vip.
        return user?.isMember == "1" || KvStore.getInstance().getBoolean("is_vip")
    }
}
