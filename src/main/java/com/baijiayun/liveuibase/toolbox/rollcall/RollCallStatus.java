package com.baijiayun.liveuibase.toolbox.rollcall;

/** Where the teacher's roll call stands. */
public enum RollCallStatus {
    /**
     * Reordering these changes each ordinal, which any stored or compared ordinal relies on.
     */
    None, Start, Going, End, CoolDown
}
