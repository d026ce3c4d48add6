package com.dralalio.videoplayer;

public final class R {
}
