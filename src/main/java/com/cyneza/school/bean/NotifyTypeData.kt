/*
 * Subclasses ArrayList so a NotifyTypeItem list gets its own type and stays directly usable as a
 * mutable list.
 */
package com.cyneza.school.bean

class NotifyTypeData : ArrayList<NotifyTypeItem>()
