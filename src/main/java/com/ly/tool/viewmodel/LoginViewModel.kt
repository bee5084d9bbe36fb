package com.ly.tool.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ly.tool.base.BaseViewModel
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.BaseDto
import com.ly.tool.net.DataResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.DeleteUserBySelfDto
import com.ly.tool.net.common.dto.RegisterUserDto
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil

/**
 * Runs account requests through launchRequest and publishes each result to its own LiveData for
 * the UI to observe. Each method builds a dto, calls the ServiceApiKotlin obtained from HttpUtils,
 * and checks success(). On success, some methods write the result into CacheUtils. Observers
 * receive the response whether or not it succeeded. The LiveData values are set directly, so the
 * launchRequest block must run on the main thread.
 */
class LoginViewModel : BaseViewModel() {
    /**
     * Exposes the LiveData to Java callers as a plain field rather than through a getter.
     */
    @JvmField
    val registerLiveData = MutableLiveData<Boolean?>()
    val loginLiveData = MutableLiveData<DataResponse<LoginVO?>?>()
    val loginAutoLiveData = MutableLiveData<DataResponse<LoginVO>>()

    fun autoLoginLaunch() {
        launchRequest({
            var name = CacheUtils.getUserPassword().getUserName()
            var pwd = CacheUtils.getUserPassword().getPassword()

            // When nothing is cached yet, the device's unique id stands in as the user name.
            if (name.isNullOrEmpty()) {
                name = PublicUtil.uniqueId
            }
            if (pwd.isNullOrEmpty()) {
                pwd = "123456"
            }

            val dto = RegisterUserDto(name, pwd)
            val response = HttpUtils.getService(ServiceApiKotlin::class.java).registerLogin(dto)
            if (response.success()) {
                // Caches the user name returned by the server, not the local one, so a first login
                // made with the unique id is stored under the server-assigned name.
                CacheUtils.setUserNamePassword(response.data.userName, pwd, true)
                CacheUtils.setLoginData(response.data)
            }
            loginAutoLiveData.value = response
            return@launchRequest response
        })
    }

    val configsLiveData = MutableLiveData<DataResponse<Map<String, String>?>?>()

    fun register(userName: String, password: String) {
        launchRequest({
            val response = HttpUtils.getService(ServiceApiKotlin::class.java)
                .register(RegisterUserDto(userName, password))
            // A null response and a failed response both become false.
            registerLiveData.value = response?.success() == true
            return@launchRequest response
        })
    }

    fun login(userName: String, password: String) {
        launchRequest({
            val response = HttpUtils.getService(ServiceApiKotlin::class.java)
                .login(RegisterUserDto(userName, password))
            // The null-safe check treats a null response as a failure, and loginLiveData may then
            // receive null.
            if (response?.success() == true) {
                CacheUtils.setLoginData(response.data)
            }
            loginLiveData.value = response
            return@launchRequest response
        })
    }

    fun getConfigs() {
        launchRequest({
            val service = HttpUtils.getService(ServiceApiKotlin::class.java)
            val dto = BaseDto()
            val dataResponse: DataResponse<Map<String, String>?> = service.configs(dto)
            if (dataResponse.success()) {
                // Configs are cached only on success, and the cached map itself may still be null.
                CacheUtils.setConfigs(dataResponse.data)
            }
            configsLiveData.setValue(dataResponse)
            return@launchRequest dataResponse
        })
    }

    val deleteUserBySelfLiveData = MutableLiveData<ApiResponse?>()
    fun deleteUserBySelf(password: String) {
        launchRequest({
            val response = HttpUtils.getService(ServiceApiKotlin::class.java)
                .deleteUserBySelf(DeleteUserBySelfDto(password))
            // Nothing is cached here, so the raw response, possibly null, goes straight to
            // observers.
            deleteUserBySelfLiveData.value = response
            return@launchRequest response
        })
    }
}
