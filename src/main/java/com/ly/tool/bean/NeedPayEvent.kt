/*
 * Declares NeedPayEvent, an empty class with no fields or behavior.
 */
package com.ly.tool.bean

class NeedPayEvent
