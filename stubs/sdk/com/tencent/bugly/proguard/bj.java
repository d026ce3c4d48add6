// Stand-in for an internal of the Tencent Bugly crash SDK (vendor-obfuscated com.tencent.bugly.proguard.bj: its debug log sink), called by the first commit's copy of CrashReport.
package com.tencent.bugly.proguard;

/** Marker that debug logging is on. */
public class bj {
}
