/*
 * Three lifecycle states for the push connection: stopped, stopping and running.
 */
package com.dralalio.app.android.im.go;

enum ConnectionState {STOPPED, STOPPING, RUNNING;}
