/*
 * Holds the phone and content of a feedback request, as a BaseDto.
 */
package com.ly.tool.net.common.dto

import com.ly.tool.net.BaseDto

class AddFeedbackDto(var phone: String, var content: String) : BaseDto()
