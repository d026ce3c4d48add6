package com.dralalio.app.android.widget;
