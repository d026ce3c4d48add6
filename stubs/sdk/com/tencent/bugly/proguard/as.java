// Stand-in for an internal of the Tencent Bugly crash SDK (vendor-obfuscated com.tencent.bugly.proguard.as: its strategy handler), called by the first commit's copy of CrashReport.
package com.tencent.bugly.proguard;

/** Strategy handler (no strategy is fetched). */
public class as {
}
