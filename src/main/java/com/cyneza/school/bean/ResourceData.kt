/*
 * Gives a mutable ArrayList of ResourceDataItem its own class name.
 */
package com.cyneza.school.bean

class ResourceData : ArrayList<ResourceDataItem>()
