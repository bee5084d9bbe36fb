/*
 * Holds an order's pay status, which stays null until set.
 */
package com.ly.tool.net.common.vo

import com.ly.tool.constants.PayStatusEnum

class OrderVO(var payStatus: PayStatusEnum? = null)
