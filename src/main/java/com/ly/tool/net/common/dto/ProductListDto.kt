package com.ly.tool.net.common.dto

import com.ly.tool.constants.FeatureEnum
import com.ly.tool.net.BaseDto

/**
 * Asks for the products that grant the feature.
 */
class ProductListDto(var feature: FeatureEnum) : BaseDto()
