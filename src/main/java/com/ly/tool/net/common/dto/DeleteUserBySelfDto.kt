package com.ly.tool.net.common.dto

import com.ly.tool.net.BaseDto

/**
 * The user is the one the request's token names; the password confirms the deletion.
 */
class DeleteUserBySelfDto(var password: String) : BaseDto()
