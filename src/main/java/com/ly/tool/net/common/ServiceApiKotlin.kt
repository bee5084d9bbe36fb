/*
 * Retrofit service interface. Each method is a suspending POST that sends its dto as the request
 * body. Status-only calls return ApiResponse, and calls with a payload return DataResponse
 * wrapping the value object. Callers get an implementation from HttpUtils.getService and call it
 * inside a coroutine. Nullability differs by method: registerLogin and configs return non-null
 * responses, while the rest are nullable, so callers need null-safe checks such as ?.success().
 */
package com.ly.tool.net.common

import com.ly.tool.net.ApiResponse
import com.ly.tool.net.BaseDto
import com.ly.tool.net.DataResponse
import com.ly.tool.net.common.dto.AddFeedbackDto
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.dto.DeleteUserBySelfDto
import com.ly.tool.net.common.dto.OrderStatusDto
import com.ly.tool.net.common.dto.ProductListDto
import com.ly.tool.net.common.dto.RegisterUserDto
import com.ly.tool.net.common.vo.ConfirmOrderVO
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.net.common.vo.OrderVO
import com.ly.tool.net.common.vo.ProductVO
import com.ly.tool.net.common.vo.UserFeatureVO

import retrofit2.http.Body
import retrofit2.http.POST

interface ServiceApiKotlin {

    /**
     * Each path starts with "/", so Retrofit resolves it from the host root and ignores any path
     * segment in the base URL. The non-null return lets autoLoginLaunch read response.data without
     * a null check.
     */
    @POST("/xly/webcloud/user/register_login")
    suspend fun registerLogin(@Body dto: RegisterUserDto): DataResponse<LoginVO>


    /**
     * Returns only a status, which LoginViewModel reduces to a Boolean.
     */
    @POST("/xly/webcloud/user/register_secure")
    suspend fun register(@Body dto: RegisterUserDto): ApiResponse?

    @POST("/xly/webcloud/config/configs")
    suspend fun configs(@Body dto: BaseDto): DataResponse<Map<String, String>?>

    /**
     * Both the response and its payload may be null, so callers must check each level.
     */
    @POST("/xly/webcloud/order/confirm_order")
    suspend fun confirmOrder(@Body dto: ConfirmOrderDto): DataResponse<ConfirmOrderVO?>?

    @POST("/xly/webcloud/order/order_status")
    suspend fun orderStatus(@Body dto: OrderStatusDto): DataResponse<OrderVO?>?

    @POST("/xly/webcloud/user/delete_user_by_self")
    suspend fun deleteUserBySelf(@Body dto: DeleteUserBySelfDto): ApiResponse?

    @POST("/xly/webcloud/product/list")
    suspend fun productList(@Body dto: ProductListDto): DataResponse<List<ProductVO>?>?

    @POST("/xly/webcloud/user/login_secure")
    suspend fun login(@Body dto: RegisterUserDto): DataResponse<LoginVO?>?

    @POST("/xly/webcloud/feedback/addfeedback")
    suspend fun addFeedback(@Body dto: AddFeedbackDto): ApiResponse?

    @POST("/xly/webcloud/user/user_features")
    suspend fun userFeatures(@Body dto: BaseDto): DataResponse<List<UserFeatureVO?>?>?


}
