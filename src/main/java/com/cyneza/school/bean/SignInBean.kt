/*
 * Holds the sign-in result (periods, a status code, a message and a student name) and lets it
 * travel through an Android Parcel. Data nests three levels deep: SignInBean holds Periods, and
 * each Period holds Teachers. At each level, writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor reads them back in that same order. Nullable Ints and lists get a leading
 * presence flag (0 for null, 1 then the value). Any change to the write order must be made to the
 * read order too, or every later field is read from the wrong slot.
 */
package com.cyneza.school.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class SignInBean(
    val periodList: List<Period>? = mutableListOf(),
    val signCode: Int? = 0,
    val signMsg: String? = "",
    val studentName: String? = ""
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: list flag, count and periods, then the
     * signCode flag and value, signMsg and studentName.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // Each Period is read directly with no per-element flag, because writeToParcel never
            // writes one for periods.
            mutableListOf<Period>().apply {
                parcel.readInt().also { n ->
                    for (i in 0 until n) {
                        add(Period(parcel))
                    }
                }
            }
        } else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (periodList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader knows how many Periods to read. An
            // empty list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(periodList.size)
            periodList.forEach {
                it.writeToParcel(parcel, 0)
            }
        }

        // The flag keeps null and 0 apart: null writes a single 0, while a code of 5 writes 1 then
        // 5.
        if (signCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(signCode)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(signMsg)
        parcel.writeString(studentName)
    }

    override fun describeContents(): Int {
        return 0
    }

    @SuppressLint("ParcelCreator")
    data class Period(
        val className: String? = "",
        val courseName: String? = "",
        val dayName: String? = "",
        val endTime: String? = "",
        val periodId: Int? = 0,
        val roomName: String? = "",
        val signedCount: Int? = 0,
        val startTime: String? = "",
        val teacherList: List<Teacher?>? = emptyList()
    ) : Parcelable {
        /**
         * Mirrors Period.writeToParcel field by field: four strings, the periodId flag and value,
         * roomName, the signedCount flag and value, startTime, then the teacher list.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) {
                mutableListOf<Teacher?>().apply {
                    parcel.readInt().also { n ->
                        for (i in 0 until n) {
                            // A 0 flag adds a null entry rather than skipping it, so list
                            // positions and size match what was written.
                            var teacher: Teacher? = null
                            if (parcel.readInt() != 0) {
                                teacher = Teacher(parcel)
                            }
                            add(teacher)
                        }
                    }
                }
            } else null
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(className)
            parcel.writeString(courseName)
            parcel.writeString(dayName)
            parcel.writeString(endTime)
            if(periodId == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(periodId)
            }
            parcel.writeString(roomName)
            if(signedCount == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(signedCount)
            }
            parcel.writeString(startTime)

            // Writes the list flag, the size, then a flag and the Teacher fields for each entry.
            // For example, [t, null] writes 1, 2, 1, t's fields, 0.
            if(teacherList == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(teacherList.size)
                teacherList.forEach {
                    if(it == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, 0)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        @SuppressLint("ParcelCreator")
        data class Teacher(
            val id: Int? = 0,
            val periodId: Int? = 0,
            val teacherId: Int? = 0,
            val trueName: String? = "",
            val type: Int? = 0
        ) : Parcelable {
            /**
             * Read order is id, periodId, teacherId, trueName, type, matching
             * Teacher.writeToParcel; each Int is preceded by its presence flag.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if(id == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(id)
                }
                if(periodId == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(periodId)
                }
                if(teacherId == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(teacherId)
                }
                parcel.writeString(trueName)
                if(type == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(type)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The framework uses this CREATOR to rebuild a Teacher from a Parcel; it delegates to
             * the Parcel constructor. newArray returns an array of the given size filled with
             * nulls.
             */
            companion object CREATOR : Parcelable.Creator<Teacher> {
                override fun createFromParcel(parcel: Parcel): Teacher {
                    return Teacher(parcel)
                }

                override fun newArray(size: Int): Array<Teacher?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Rebuilds a Period through its Parcel constructor, which in turn rebuilds its Teachers.
         */
        companion object CREATOR : Parcelable.Creator<Period> {
            override fun createFromParcel(parcel: Parcel): Period {
                return Period(parcel)
            }

            override fun newArray(size: Int): Array<Period?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Entry point for unparcelling a SignInBean; nested Periods and Teachers are rebuilt from
     * inside the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<SignInBean> {
        override fun createFromParcel(parcel: Parcel): SignInBean {
            return SignInBean(parcel)
        }

        override fun newArray(size: Int): Array<SignInBean?> {
            return arrayOfNulls(size)
        }
    }
}
