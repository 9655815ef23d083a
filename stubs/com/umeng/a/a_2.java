// Stand-in for the analytics library's second name for the same session calls (com.umeng.a),
// which no registry serves: a(Context) on pause, b(Context) on resume, as in f.
package com.umeng.a;

public class a_2 extends f {
}
