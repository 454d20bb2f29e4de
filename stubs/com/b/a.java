/*
 * Plain stand-in for the UnionPay payment plug-in. No payment can be made here: a.a starts no
 * payment and reports none, so every order stays unpaid. It answers 0 (the plug-in took the
 * transaction); only a test's own call may set another answer, such as -1 for a missing plug-in.
 */
package com.b;

import android.content.Context;

public class a {
    /** What the plug-in answers; 0 unless a test sets it. */
    public static int answer;
    /** The transaction number the plug-in was last given. */
    public static String lastTn;

    public static int a(Context context, String spId, String sysProvide, String tn, String mode) {
        lastTn = tn;
        return answer;
    }
}
