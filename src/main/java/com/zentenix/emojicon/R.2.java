package com.zentenix.emojicon;

public final class R {}
