/*
 * Stores a successful user-info reply: the model is saved under "user_info", and "is_vip" is set
 * when isMember is "1", which navigateToMain later reads.
 */
package com.torvafen.chunshui.main.activity

import androidx.lifecycle.Observer
import app.common.KvStore
import com.torvafen.common.api.base.BaseResponse
import com.torvafen.common.model.UserInfoModel

object UserInfoCallback : Observer<BaseResponse<UserInfoModel>> {
    override fun onChanged(value: BaseResponse<UserInfoModel>) {
        saveUserInfo(value)
    }

    fun saveUserInfo(response: BaseResponse<UserInfoModel>) {
        // Failed replies leave the previously stored values untouched.
        if (response.succ) {
            KvStore.getInstance().putObject("user_info", response.data)
            KvStore.getInstance().putBoolean("is_vip", "1" == response.data.isMember)
        }
    }
}
