/*
 * Holds the user name and password for registration, as a BaseDto.
 */
package com.ly.tool.net.common.dto

import com.ly.tool.net.BaseDto

class RegisterUserDto(var userName: String, var password: String) : BaseDto()
